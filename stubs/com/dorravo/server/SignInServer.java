/*
 * Stand-in for the sign-in part of the app's server (party-api), which cannot be had here.
 * A JDK HttpServer on loopback at AppConfig.BASE_HOST's port: it binds a third-party login to a mobile number
 * and answers with a token made for that account and number, or refuses a bind without a number.
 * Run on its own: java -cp target/classes com.dorravo.server.SignInServer
 */
package com.dorravo.server;

import com.dorravo.data.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SignInServer {

    public static HttpServer start() throws IOException {
        int port = URI.create(AppConfig.BASE_HOST).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/party-api/user/bindMobile", SignInServer::bindMobile);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("sign-in stand-in at " + AppConfig.BASE_HOST);
    }

    private static void bindMobile(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
        }
        String mobile = form.getOrDefault("mobile", "");
        String answer;
        if (mobile.isEmpty()) {
            answer = "{\"code\":1,\"msg\":\"手机号不能为空\"}";
        } else {
            String account = form.get("openType") + ":" + form.get("uid") + ":" + mobile;
            answer = "{\"code\":0,\"msg\":\"绑定成功\",\"token\":\"" + UUID.nameUUIDFromBytes(account.getBytes(UTF_8)) + "\"}";
        }
        byte[] body = answer.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
