/*
 * Serves every path from one in-memory handler: the query string and JSON body are parsed, then
 * the path picks the reply. Registration rejects a taken name with 409 and numbers accounts from
 * 10001; login checks the stored password; cash-out orders are keyed by cpBizNo, duplicates get
 * 409, and history filters by androidId. A null reply becomes 404, while /time answers 200 with no
 * body.
 */
package com.zeus.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

/**
 * Stand-in for the SDK's server on localhost:18090, state in memory: A/B configs of a JSON file
 * (appKey -> {"name", "data"}), accounts, cash-out orders, the time (Date header).
 */
public final class ZeusServerStub {

    private final JSONObject configs;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JSONObject> accounts = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();

    private ZeusServerStub(JSONObject configs) {
        this.configs = configs;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/abtesting_configs.json");
    }

    public static HttpServer start(String configPath) throws IOException {
        String configs = new String(Files.readAllBytes(Paths.get(configPath)), StandardCharsets.UTF_8);
        ZeusServerStub stub = new ZeusServerStub(JSON.parseObject(configs));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18090), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        JSONObject body = JSON.parseObject(scanner.hasNext() ? scanner.next() : "{}");
        String name = body.getString("name");
        String orderId = body.getString("cpBizNo");
        switch (exchange.getRequestURI().getPath()) {
            case "/abtesting/config":
                send(exchange, configs.get(query.get("appKey")));
                break;
            case "/account/register":
                if (passwords.putIfAbsent(name, body.getString("password")) != null) {
                    send(exchange, 409, "用户名已存在");
                } else {
                    accounts.put(name, new JSONObject().fluentPut("accountId", String.valueOf(10000 + accounts.size() + 1)).fluentPut("name", name));
                    send(exchange, accounts.get(name));
                }
                break;
            case "/account/login":
                if (body.getString("password").equals(passwords.get(name))) {
                    send(exchange, accounts.get(name));
                } else {
                    send(exchange, 401, "用户名或密码错误");
                }
                break;
            case "/cash/out":
                if (orders.containsKey(orderId)) {
                    send(exchange, 409, "订单号重复");
                } else {
                    orders.put(orderId, new JSONObject().fluentPut("orderId", orderId).fluentPut("cash", body.get("amount"))
                            .fluentPut("status", 1).fluentPut("androidId", String.valueOf(body.get("androidId"))));
                    send(exchange, orders.get(orderId));
                }
                break;
            case "/cash/order":
                send(exchange, orders.get(query.get("orderId")));
                break;
            case "/cash/history":
                send(exchange, orders.values().stream()
                        .filter(order -> order.get("androidId").equals(query.get("androidId"))).collect(Collectors.toList()));
                break;
            default:
                send(exchange, exchange.getRequestURI().getPath().equals("/time") ? "" : null);
        }
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, answer == null ? 404 : 200, answer == null ? "不存在" : answer instanceof String ? (String) answer : JSON.toJSONString(answer));
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
