package com.brileno.sabaksmartcenter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import app.network.ApiClient;
import app.newsapi.NewsApiStandIn;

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

    /** Runs the news API stand-in around each test, the app pointed at it and dates in UTC. */
    public static final class NewsApi extends ExternalResource {
        public NewsApiStandIn api;

        @Override
        protected void before() throws Throwable {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            api = new NewsApiStandIn();
            pointApiAt(api.baseUrl());
        }

        @Override
        protected void after() {
            api.close();
        }
    }

    /** The first text view under view that shows text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /**
     * Base addresses on this machine where the news API answers 404, 500 and 503, and where
     * nothing listens, in that order.
     */
    public static final class FailingApis implements AutoCloseable {
        private final HttpServer broken = statusServer(500);
        private final HttpServer unavailable = statusServer(503);
        public final List<String> urls = new ArrayList<>();

        public FailingApis(NewsApiStandIn api) throws IOException {
            urls.add(api.baseUrl() + "missing/");
            urls.add("http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            urls.add("http://127.0.0.1:" + unavailable.getAddress().getPort() + "/");
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                urls.add("http://127.0.0.1:" + closed.getLocalPort() + "/");
            }
        }

        @Override
        public void close() {
            broken.stop(0);
            unavailable.stop(0);
        }
    }

    /** A server on this machine that answers every request with the given status. */
    private static HttpServer statusServer(int status) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
