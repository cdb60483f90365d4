/*
 * Loads news.json from the classpath once, then serves it over HTTP on a loopback port the system
 * picks. Each request is routed by path to the feed, to the search, or to a 404 JSON error.
 */
package app.newsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the portal's news API, which cannot be had here. It serves, on this machine only,
 * the items of news.json (beside this file):
 * <ul>
 * <li>GET api: the feed, every item as written;</li>
 * <li>GET everything?q=&amp;languange=&amp;sortBy=: the items whose title or description contain
 * q (ignoring case), newest first when sortBy=publishedAt;</li>
 * <li>any other path: 404.</li>
 * </ul>
 * Answers are JSON in the shape SearchResponse reads: {"status":"ok","totalResults":n,"articles":[..]}.
 */
public final class NewsApiStandIn implements AutoCloseable {
    private final HttpServer server;
    private final List<JsonObject> items = new ArrayList<>();

    public NewsApiStandIn() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                NewsApiStandIn.class.getResourceAsStream("/news.json"), StandardCharsets.UTF_8)) {
            for (JsonElement item : new Gson().fromJson(reader, JsonArray.class)) {
                items.add(item.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address to point the app at, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals("/api")) {
            answer(exchange, 200, articles(items));
        } else if (path.equals("/everything")) {
            answer(exchange, 200, articles(search(query.getOrDefault("q", ""), query.get("sortBy"))));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("status", "error");
            error.addProperty("message", "no such path: " + path);
            answer(exchange, 404, error);
        }
    }

    private List<JsonObject> search(String q, String sortBy) {
        String needle = q.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (text(item, "title").contains(needle) || text(item, "description").contains(needle)) {
                found.add(item);
            }
        }
        if ("publishedAt".equals(sortBy)) {
            // ISO 8601 timestamps in UTC sort as text
            found.sort(Comparator.comparing((JsonObject item) -> item.get("publishedAt").getAsString()).reversed());
        }
        return found;
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    private static JsonObject articles(List<JsonObject> list) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.addProperty("totalResults", list.size());
        JsonArray articles = new JsonArray();
        list.forEach(articles::add);
        body.add("articles", articles);
        return body;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
