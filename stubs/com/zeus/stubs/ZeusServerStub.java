package com.zeus.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the SDK's server on port 18090, state in memory: the A/B configs per appKey from
 * a JSON file (appKey -> {"name", "data"}), accounts, cash-out orders and the server time.
 * Handlers run one at a time on the server's own thread.
 */
public final class ZeusServerStub {

    public static final int PORT = 18090;
    private final JSONObject configs;
    private final Map<String, JSONObject> accounts = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();

    private ZeusServerStub(JSONObject configs) {
        this.configs = configs;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/abtesting_configs.json");
        System.out.println("Zeus server stand-in on http://localhost:" + PORT);
    }

    /**
     * Starts the server with the A/B configs of the given JSON file.
     */
    public static HttpServer start(String configPath) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get(configPath));
        ZeusServerStub stub = new ZeusServerStub(JSON.parseObject(new String(file, StandardCharsets.UTF_8)));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        switch (exchange.getRequestURI().getPath()) {
            case "/abtesting/config":
                JSONObject config = configs.getJSONObject(String.valueOf(query.get("appKey")));
                send(exchange, config == null ? 404 : 200, config == null ? "没有此应用的配置" : config.toJSONString());
                break;
            case "/account/register":
                register(exchange, body(exchange));
                break;
            case "/account/login":
                JSONObject request = body(exchange);
                JSONObject account = accounts.get(request.getString("name"));
                if (account == null || !account.getString("password").equals(request.getString("password"))) {
                    send(exchange, 401, "用户名或密码错误");
                } else {
                    send(exchange, 200, answer(account));
                }
                break;
            case "/cash/out":
                cashOut(exchange, body(exchange));
                break;
            case "/cash/order":
                JSONObject order = orders.get(query.get("orderId"));
                send(exchange, order == null ? 404 : 200, order == null ? "订单不存在" : order.toJSONString());
                break;
            case "/cash/history":
                JSONArray history = new JSONArray();
                for (JSONObject item : orders.values()) {
                    if (item.getString("androidId").equals(query.get("androidId"))) {
                        history.add(item);
                    }
                }
                send(exchange, 200, history.toJSONString());
                break;
            case "/time":
                send(exchange, 200, "");
                break;
            default:
                send(exchange, 404, "");
        }
    }

    private void register(HttpExchange exchange, JSONObject request) throws IOException {
        String name = request.getString("name");
        if (accounts.containsKey(name)) {
            send(exchange, 409, "用户名已存在");
            return;
        }
        JSONObject account = new JSONObject();
        account.put("accountId", String.valueOf(10001 + accounts.size()));
        account.put("name", name);
        account.put("password", request.getString("password"));
        accounts.put(name, account);
        send(exchange, 200, answer(account));
    }

    private void cashOut(HttpExchange exchange, JSONObject request) throws IOException {
        String orderId = request.getString("cpBizNo");
        if (orders.containsKey(orderId)) {
            send(exchange, 409, "订单号重复");
            return;
        }
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("cash", request.getIntValue("amount"));
        order.put("status", 1);
        order.put("androidId", String.valueOf(request.getString("androidId")));
        orders.put(orderId, order);
        send(exchange, 200, order.toJSONString());
    }

    private static String answer(JSONObject account) {
        JSONObject answer = new JSONObject();
        answer.put("accountId", account.getString("accountId"));
        answer.put("name", account.getString("name"));
        return answer.toJSONString();
    }

    private static JSONObject body(HttpExchange exchange) {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        return JSON.parseObject(scanner.hasNext() ? scanner.next() : "{}");
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    query.put(pair.substring(0, split), URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
