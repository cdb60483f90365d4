package com.brileno.sabaksmartcenter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;

/**
 * The host's part under Robolectric: points the app's news API setting at this machine and lets
 * the main looper run while the app waits for the network.
 */
public final class Host {
    private Host() {
    }

    /**
     * Points ApiClient at baseUrl. On a device Retrofit calls back on the main thread; it does so
     * only where java.vm.name is "Dalvik", so its platform is made to see Android here.
     */
    public static void pointApiAt(String baseUrl) throws Exception {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ApiClient.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        System.setProperty("portal.api.url", baseUrl);
        ApiClient.retrofit = null;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** A server on this machine that answers every request with the given status. */
    public static HttpServer statusServer(int status) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
