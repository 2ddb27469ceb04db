/*
 * Stand-in for the app's REST backend (users/* and appv9/version) that the app
 * (com.bralerix.cark) reaches through Retrofit. State lives in memory only.
 * Lira rate: 1000 points = 1 lira (POINTS_PER_TL); a known invite code gives the new user 80 points.
 */
package com.bralerix.stub;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final int POINTS_PER_TL = 1000;
    private static final int INVITE_BONUS = 80;
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static class User {
        String id, phone, password, code, token, papara, hayhay, cheatMessage;
        int point;
        double tl;
        boolean cheat;
        final List<Draw> draws = new ArrayList<>(); // newest first
    }

    private static class Draw {
        String papara, hayhay;
        double price;
        boolean charged;
    }

    private static class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byCode = new HashMap<>();
    private JsonObject version; // null: no notice, 204
    private HttpServer server;
    private ExecutorService executor;

    private ApiServer() {
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api.executor = Executors.newCachedThreadPool();
        api.server.setExecutor(api.executor);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setVersion(String message, String url, boolean lock) {
        if (message == null) {
            version = null;
            return;
        }
        version = new JsonObject();
        version.addProperty("message", message);
        version.addProperty("url", url);
        version.addProperty("lock", lock);
    }

    public synchronized void setCheat(String phone, String message) {
        User user = byPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("unknown phone: " + phone);
        }
        user.cheat = true;
        user.cheatMessage = message;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            try {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Authorization"), body);
            } catch (RuntimeException e) { // malformed JSON or wrongly typed field
                reply = error(400, "Geçersiz istek.");
            }
            if (reply.status == 204) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized Reply route(String method, String path, String auth, String body) {
        String route = method + " " + path;
        switch (route) {
            case "POST /users/send-otp":
                return sendOtp(json(body));
            case "POST /users/register":
                return register(json(body));
            case "POST /users/login":
                return login(json(body));
            case "POST /users/change-password":
                return changePassword(json(body));
            case "GET /appv9/version":
                return version == null ? new Reply(204, null) : ok(version);
            case "GET /users/point":
            case "PUT /users/add-point":
            case "PUT /users/add-tl":
            case "PUT /users/request-draw":
            case "GET /users/has-request":
            case "GET /users/list-request":
                break;
            default:
                return error(404, "Bulunamadı.");
        }
        User user = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            user = byToken.get(auth.substring(7).trim());
        }
        if (user == null) {
            return error(401, "Oturum geçersiz.");
        }
        switch (route) {
            case "GET /users/point":
                return ok(pointJson(user));
            case "PUT /users/add-point":
                user.point += intOf(json(body), "point");
                return ok(userJson(user));
            case "PUT /users/add-tl":
                return addTl(user);
            case "PUT /users/request-draw":
                return requestDraw(user, json(body));
            case "GET /users/has-request":
                for (Draw draw : user.draws) {
                    if (!draw.charged) {
                        return ok(gson.toJsonTree(draw));
                    }
                }
                return new Reply(204, null);
            default: // GET /users/list-request
                return ok(gson.toJsonTree(user.draws));
        }
    }

    private Reply sendOtp(JsonObject req) {
        if (str(req, "phone") == null) {
            return error(400, "Telefon numarası gerekli.");
        }
        JsonObject res = new JsonObject();
        res.addProperty("code", String.format("%04d", random.nextInt(10000)));
        return ok(res);
    }

    private Reply register(JsonObject req) {
        String phone = str(req, "phone");
        String password = str(req, "password");
        if (phone == null || password == null) {
            return error(400, "Telefon numarası ve şifre gerekli.");
        }
        if (byPhone.containsKey(phone)) {
            return error(409, "Bu telefon numarası zaten kayıtlı.");
        }
        User user = new User();
        user.id = randomString("0123456789abcdef", 24);
        user.phone = phone;
        user.password = password;
        user.token = randomString("0123456789abcdef", 40);
        do {
            user.code = randomString(ALNUM, 6);
        } while (byCode.containsKey(user.code));
        String invite = str(req, "inviteCode");
        if (invite != null && byCode.containsKey(invite.trim().toUpperCase(Locale.ROOT))) {
            user.point = INVITE_BONUS;
        }
        byPhone.put(phone, user);
        byToken.put(user.token, user);
        byCode.put(user.code, user);
        return ok(userJson(user));
    }

    private Reply login(JsonObject req) {
        User user = byPhone.get(str(req, "phone"));
        if (user == null || !user.password.equals(str(req, "password"))) {
            return error(401, "Telefon numarası veya şifre hatalı.");
        }
        return ok(userJson(user));
    }

    private Reply changePassword(JsonObject req) {
        String password = str(req, "password");
        if (password == null) {
            return error(400, "Şifre gerekli.");
        }
        User user = byPhone.get(str(req, "phone"));
        if (user == null) {
            return error(404, "Bu telefon numarası kayıtlı değil.");
        }
        user.password = password;
        return ok(new JsonObject());
    }

    private Reply addTl(User user) {
        if (user.point < POINTS_PER_TL) {
            return ok(message("Çevirmek için en az " + POINTS_PER_TL + " puanınız olmalıdır."));
        }
        user.tl += user.point / POINTS_PER_TL;
        user.point %= POINTS_PER_TL;
        return ok(userJson(user));
    }

    private Reply requestDraw(User user, JsonObject req) {
        if (user.tl <= 0) {
            return ok(message("Çekilebilir bakiyeniz bulunmamaktadır."));
        }
        Draw draw = new Draw();
        draw.papara = str(req, "papara");
        draw.hayhay = str(req, "hayhay");
        draw.price = user.tl;
        user.draws.add(0, draw);
        user.papara = draw.papara;
        user.hayhay = draw.hayhay;
        user.tl = 0;
        return ok(userJson(user));
    }

    private JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", user.id);
        o.addProperty("phone", user.phone);
        o.addProperty("code", user.code);
        o.addProperty("token", user.token);
        return o;
    }

    private JsonObject pointJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", user.id);
        o.addProperty("point", user.point);
        o.addProperty("tl", user.tl);
        o.addProperty("papara", user.papara);
        o.addProperty("hayhay", user.hayhay);
        o.addProperty("cheat", user.cheat);
        o.addProperty("cheatMessage", user.cheatMessage);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("errorMsg", text);
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String text) {
        return new Reply(status, message(text));
    }

    /** The body as an object; an empty body counts as {}, anything else throws (answered 400). */
    private static JsonObject json(String body) {
        if (body.isBlank()) {
            return new JsonObject();
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private String randomString(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    /** Usage: ApiServer [port] [--version "message" url lock] (port 8080 by default). */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String[] notice = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--version")) {
                if (i + 3 >= args.length) {
                    throw new IllegalArgumentException("--version needs: message url lock");
                }
                notice = new String[] {args[i + 1], args[i + 2], args[i + 3]};
                i += 3;
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        ApiServer api = start(port);
        if (notice != null) {
            api.setVersion(notice[0], notice[1], Boolean.parseBoolean(notice[2]));
        }
        System.out.println(api.url());
    }
}
