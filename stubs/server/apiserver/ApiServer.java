package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had. It loads its seed data from
 * stubs/server/seed.json, keeps all state in memory and computes every answer from the request.
 * Each request is a form post to /path; each reply is {"code": 1 success or 0, "msg", "data"}.
 * The routes live in the *Api classes beside it, one per part of the app.
 */
public class ApiServer {
    public static final int PAGE_SIZE = 10;
    final JsonObject seed;
    /** Orders of every kind: id, order_type, price, status ("unpaid", "paid") and what they are for. */
    final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public ApiServer(JsonObject seed) {
        this.seed = seed;
        UserApi.register(this);
        HomeApi.register(this);
        SearchApi.register(this);
        ConsultApi.register(this);
        OrderApi.register(this);
        CourseApi.register(this);
        ChatApi.register(this);
    }

    /** Starts on port (0 for a free one) with the seed file of this folder. */
    public static ApiServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        ApiServer api = new ApiServer(JsonParser.parseString(text).getAsJsonObject());
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.setExecutor(Executors.newCachedThreadPool());
        api.server.createContext("/", api::serve);
        api.server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("API server on http://127.0.0.1:" + api.getPort() + "/");
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (route == null) throw new ApiException("接口不存在");
            Object data;
            synchronized (this) {
                data = route.handle(new Request(read(exchange.getRequestBody())));
            }
            reply.addProperty("code", 1);
            reply.addProperty("msg", "");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        } catch (ApiException e) {
            reply.addProperty("code", 0);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> read(InputStream in) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** The seed's array under key, as objects (live: changes stay). */
    List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(key)) list.add(element.getAsJsonObject());
        return list;
    }

    /** The object of the seed's array under key whose "id" is id. */
    JsonObject find(String key, String id) throws ApiException {
        for (JsonObject item : list(key)) {
            if (item.get("id").getAsString().equals(id)) return item;
        }
        throw new ApiException("数据不存在");
    }

    /** Page page (from 1) of list, PAGE_SIZE a page. */
    static JsonArray page(List<? extends JsonElement> list, int page) {
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < list.size() && i < page * PAGE_SIZE; i++) array.add(list.get(i));
        return array;
    }

    /** A price row's price: its edited price when is_edit_price is set. */
    static int price(JsonObject row) {
        return row.get(row.get("is_edit_price").getAsInt() > 0 ? "edit_price" : "price").getAsInt();
    }

    /** The lowest price of a counselor's price rows. */
    static int minPrice(JsonArray priceList) {
        int min = Integer.MAX_VALUE;
        for (JsonElement row : priceList) min = Math.min(min, price(row.getAsJsonObject()));
        return min;
    }

    /** A new order of type with price; the caller adds what it is for. */
    JsonObject newOrder(int type, int price) {
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(orders.size() + 1));
        order.addProperty("order_type", type);
        order.addProperty("price", price);
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order;
    }

    interface Route {
        Object handle(Request request) throws ApiException;
    }

    static class Request {
        private final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        /** The parameter, "" when absent. */
        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static class ApiException extends Exception {
        ApiException(String msg) {
            super(msg);
        }
    }
}
