/*
 * Runs a small HTTP server on the loopback address and answers paths under /ur/api/ with JSON
 * built from the api-data.json resource. It serves menus, tickers, filtered and paged item lists,
 * item and page details, departments and a name search. A request whose slug query differs from
 * the data's slug, or whose path is unknown, gets 404 with an error body; the rest get 200. Lists
 * honour offset and limit, web-service-list sorts by descending id when order is desc, and an
 * empty search key matches nothing.
 */
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's web API (https://www.app-api.example/), which can't be had here: a small
 * HTTP server on the loopback address answering the ur/api/... paths the app calls. Each answer is
 * worked out from the request's query over the data in api-data.json.
 */
public class StubApiServer {
    private final JsonObject data;
    private final HttpServer server;

    private StubApiServer(int port) throws IOException {
        data = new Gson().fromJson(new InputStreamReader(StubApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ur/api/", this::handle);
        server.start();
    }

    /** Starts the server; port 0 takes a free port. */
    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(port);
    }

    /** The base URL to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String api = exchange.getRequestURI().getPath().substring("/ur/api/".length());
        JsonElement answer = answer(api, query(exchange.getRequestURI().getRawQuery()));
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** The JSON answer of one API path, or null (404) for an unknown path or scholar. */
    JsonElement answer(String api, Map<String, String> q) {
        if (q.containsKey("slug") && !q.get("slug").equals(data.get("slug").getAsString())) {
            return null;
        }
        String service = q.getOrDefault("service", "");
        switch (api) {
            case "web-menu": {
                JsonArray services = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("services")) {
                    JsonObject entry = s.getAsJsonObject().deepCopy();
                    JsonArray featured = new JsonArray();
                    for (JsonObject item : items(entry.get("parameter").getAsString())) {
                        if (item.get("featured").getAsBoolean()) {
                            featured.add(item);
                        }
                    }
                    entry.add("featured", featured);
                    services.add(entry);
                }
                return wrap("scholar", wrap("services", services));
            }
            case "web-common": {
                JsonArray tickers = new JsonArray();
                for (JsonElement name : data.getAsJsonArray("tickers")) {
                    tickers.add(wrap("name", name));
                }
                JsonArray services = new JsonArray();
                services.add(wrap("tickers", tickers));
                return wrap("scholar", wrap("services", services));
            }
            case "web-service-related-menu": {
                JsonElement menu = data.getAsJsonObject("menus").get(service);
                return wrap("menu", menu == null ? new JsonArray() : menu);
            }
            case "web-service-related-list": {
                String filter = q.getOrDefault("filter", "");
                JsonObject related = wrap("related_list", page(filtered(service, filter), q));
                related.add("related_detail", data.getAsJsonObject("related_detail").get(service + "/" + filter));
                return wrap("scholar_related", related);
            }
            case "web-service-list": {
                List<JsonObject> list = filtered(service, q.getOrDefault("filter", ""));
                if ("desc".equals(q.get("order"))) {
                    list.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
                }
                return wrap("list", page(list, q));
            }
            case "web-service-detail": {
                JsonObject detail = null;
                for (JsonObject item : items(service)) {
                    if (item.get("slug").getAsString().equals(q.get("slug-detail"))) {
                        detail = item;
                    }
                }
                JsonElement scholar = JsonNull.INSTANCE;
                for (JsonElement s : data.getAsJsonArray("services")) {
                    if (s.getAsJsonObject().get("parameter").getAsString().equals(service)) {
                        scholar = wrap("detail", detail == null ? JsonNull.INSTANCE : detail);
                        scholar.getAsJsonObject().add("name", s.getAsJsonObject().get("name"));
                    }
                }
                return wrap("scholar", scholar);
            }
            case "web-service-product-detail": {
                JsonElement found = JsonNull.INSTANCE;
                for (JsonElement page : data.getAsJsonArray("department".equals(service) ? "departments" : "pages")) {
                    if (page.getAsJsonObject().get("id").getAsString().equals(q.get("id"))) {
                        found = page;
                    }
                }
                return wrap("scholar", found);
            }
            case "web-service-department-list":
                return wrap("menu", data.getAsJsonArray("departments"));
            case "web-simple-search": {
                String key = q.getOrDefault("key", "").toLowerCase();
                JsonArray products = new JsonArray();
                for (String name : data.getAsJsonObject("products").keySet()) {
                    for (JsonObject item : items(name)) {
                        if (!key.isEmpty() && item.get("name").getAsString().toLowerCase().contains(key)) {
                            JsonObject found = item.deepCopy();
                            found.addProperty("service", name);
                            products.add(found);
                        }
                    }
                }
                return wrap("scholar", wrap("products", products));
            }
            default:
                return null;
        }
    }

    private List<JsonObject> items(String service) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = data.getAsJsonObject("products").getAsJsonArray(service);
        if (array != null) {
            for (JsonElement item : array) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    /** The service's items; with a filter, only those listed under it. */
    private List<JsonObject> filtered(String service, String filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : items(service)) {
            if (filter.isEmpty() || item.getAsJsonArray("filters").contains(new Gson().toJsonTree(filter))) {
                list.add(item);
            }
        }
        return list;
    }

    /** The items from "offset" on, at most "limit" of them. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> q) {
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", String.valueOf(list.size())));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
