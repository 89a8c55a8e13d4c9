/*
 * Backend stand-in (stubs/backend): an HTTP server on 127.0.0.1 that
 * serves every endpoint of the app's REST API (ru.priberex.app.data.net.Api) under /api/ from
 * the in-memory state in StubState, the PDF files its document links name (/files/...), and the
 * pay-card pages: a billing stand-in whose result page always answers unpaid. This is not part
 * of the app. Point the app at it with -Dpriberex.server=<baseUrl()>.
 * Start: BackendStub.start(0) in tests (a free port), or stubs/backend/run.sh [port].
 */
package ru.priberex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import ru.priberex.stub.StubState.Account;
import ru.priberex.stub.StubState.Session;
import ru.priberex.stub.StubState.Subscription;
import ru.priberex.stub.StubState.Tariff;
import ru.priberex.stub.StubState.Txn;
import ru.priberex.stub.StubState.User;

public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final int OFFER_VERSION = 1;
    private static final int MAX_LIMIT = 5000;
    private static final int MAX_UPLOAD = 20 * 1024 * 100;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Path segments that are names; any other segment is an argument (an id, a code). */
    private static final Set<String> NAMES = Set.of("api", "user", "token", "revoke", "recovery", "docs", "account",
        "transact", "dict", "transact_types", "holds", "qr", "limit", "notif", "sms", "offer", "feedback", "faq",
        "pay_card", "result", "pay", "files", "downloader");

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubState state = StubState.seed();
    private final SecureRandom random = new SecureRandom();
    private long tokenTtlMillis = Long.getLong("priberex.stub.tokenTtl", 3600L) * 1000;

    private BackendStub(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendStub start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendStub stub = new BackendStub(server, executor);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private int failNext;

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every access token issued so far expires now: the next call with it answers 401. */
    public synchronized void expireAccessTokens() {
        state.sessions.values().forEach(s -> s.expiresAt = 0);
    }

    /** Lifetime of access tokens issued from now on (default 3600 s, or -Dpriberex.stub.tokenTtl). */
    public synchronized void setAccessTokenTtl(long seconds) {
        tokenTtlMillis = seconds * 1000;
    }

    /** The last password recovery code sent for this login (the stand-in of the e-mail), or null. */
    public synchronized String recoveryCode(String login) {
        User u = state.userByLogin(phone(login));
        String code = null;
        for (Map.Entry<String, Integer> e : state.recoveryCodes.entrySet())
            if (u != null && e.getValue() == u.id) code = e.getKey();
        return code;
    }

    /** The next API call answers [status] with a server error, as a failing backend does. */
    public synchronized void failNextCall(int status) {
        failNext = status;
    }

    /** The feedback messages received so far (fields, plus upload name and size). */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(state.feedback);
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + stub.baseUrl() + " (API " + stub.baseUrl() + "api/)");
        System.out.println("Run the app with -Dpriberex.server=" + stub.baseUrl());
        System.out.print(stub.state.describe());
    }

    // ---- HTTP plumbing ----

    private record Reply(int status, String type, byte[] body, String location) { }

    private record Part(String filename, String type, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private static final class Req {
        final String method;
        final List<String> args = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        final String pattern;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            body = ex.getRequestBody().readAllBytes();
            List<String> names = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (s.isEmpty()) continue;
                String v = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
                if (NAMES.contains(v)) names.add(v);
                else {
                    names.add("*");
                    args.add(v);
                }
            }
            pattern = String.join("/", names);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Fail(errors(400, "body", "Некорректный JSON в теле запроса"));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) {
        try {
            Reply r;
            try {
                Req q = new Req(ex);
                synchronized (this) {
                    r = failNext != 0 ? oauth(failNext, "server_error", "failure") : route(q);
                    failNext = 0;
                }
            } catch (Fail f) {
                r = f.reply;
            } catch (Exception e) {
                e.printStackTrace();
                r = oauth(500, "server_error", String.valueOf(e));
            }
            if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
            if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) ex.getResponseBody().write(r.body);
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply ok(Object o) {
        return json(200, o);
    }

    private static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    /** The login and token error shape: {"error":..., "error_description":...}. */
    private static Reply oauth(int status, String error, String description) {
        return json(status, obj("error", error, "error_description", description));
    }

    /** The field error shape: {"errors":[{"type":..., "errors":[...]}]}. */
    private static Reply errors(int status, Map<String, List<String>> byType) {
        List<Object> list = new ArrayList<>();
        byType.forEach((type, messages) -> list.add(obj("type", type, "errors", messages)));
        return json(status, obj("errors", list));
    }

    private static Reply errors(int status, String type, String message) {
        return errors(status, Map.of(type, List.of(message)));
    }

    /** Collects field errors; fail() answers them as 400 when there are any. */
    private static final class Errors extends LinkedHashMap<String, List<String>> {
        void add(String type, String message) {
            computeIfAbsent(type, k -> new ArrayList<>()).add(message);
        }

        void fail() {
            if (!isEmpty()) throw new Fail(errors(400, this));
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An integer field: null when absent, Integer.MIN_VALUE when it is not an integer. */
    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return new BigDecimal(e.getAsString().trim()).intValueExact();
        } catch (RuntimeException x) {
            return Integer.MIN_VALUE;
        }
    }

    /** A phone login in the form 7XXXXXXXXXX ("8..." and "+7 (...)" forms are accepted), or "" if not one. */
    private static String phone(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        if (d.length() == 10) d = "7" + d;
        if (d.length() == 11 && d.charAt(0) == '8') d = "7" + d.substring(1);
        return d.length() == 11 && d.charAt(0) == '7' ? d : "";
    }

    private static String money(long kopecks) {
        return (kopecks < 0 ? "-" : "") + Math.abs(kopecks) / 100 + "." + String.format("%02d", Math.abs(kopecks) % 100);
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- routing ----

    private Reply route(Req q) {
        switch (q.method + " " + q.pattern) {
            case "POST api/user": return register(q);
            case "GET api/user": return userInfo(auth(q));
            case "PUT api/user", "PATCH api/user": return updateUser(auth(q), q);
            case "POST api/user/token": return token(q);
            case "POST api/user/revoke": return revoke(q);
            case "POST api/user/recovery": return sendCode(q);
            case "GET api/user/recovery/*": return checkCode(q.args.get(0));
            case "POST api/user/recovery/*": return changePassword(q.args.get(0), q);
            case "GET api/docs": return docs();
            case "GET api/account": return children(auth(q));
            case "POST api/account": return addChild(auth(q), q);
            case "GET api/account/*": return ok(child(account(q)));
            case "DELETE api/account/*": return removeChild(q);
            case "POST api/transact/*": return transactions(account(q), q);
            case "GET api/transact/*/*": return transaction(account(q), q.args.get(1));
            case "GET api/dict/transact_types": return transactTypes(q);
            case "GET api/holds/*": return holds(account(q));
            case "GET api/qr/*": return qr(account(q));
            case "GET api/limit/*": return ok(obj("limit_one", account(q).limit));
            case "POST api/limit/*": return setLimit(account(q), q);
            case "GET api/notif/*": return notif(account(q));
            case "POST api/notif/*": return setNotif(account(q), q);
            case "GET api/sms": return tariffs(q);
            case "GET api/sms/*": return smsStatus(account(q));
            case "POST api/sms/*": return enableSms(account(q), q);
            case "POST api/sms/*/offer": return acceptOffer(account(q), q);
            case "DELETE api/sms/*/*": return disableSms(account(q), q.args.get(1));
            case "POST api/feedback": return feedback(q);
            case "GET api/faq": return faq();
            case "GET api/pay_card/*": return payCard(account(q));
            case "GET api/pay_card/*/pay", "POST api/pay_card/*/pay": return pay(q);
            case "GET api/pay_card/*/result": return payResult(q);
            case "GET files/*": return pdf(q.args.get(0));
            case "GET files/downloader": return pdf(q.query.getOrDefault("file", ""));
            default: return errors(404, "path", "Нет такого метода: " + q.method + " " + q.ex.getRequestURI().getPath());
        }
    }

    /** The user of the request's access token ("Authorization: <type> <token>"), or 401. */
    private User auth(Req q) {
        String h = q.header("Authorization").trim();
        Session s = state.sessions.get(h.substring(h.lastIndexOf(' ') + 1));
        if (s == null) throw new Fail(oauth(401, "invalid_token", "Неизвестный токен доступа"));
        if (s.expiresAt <= System.currentTimeMillis())
            throw new Fail(oauth(401, "invalid_token", "Срок действия токена доступа истёк"));
        return state.users.get(s.userId);
    }

    /** The account named by the first path argument, if the token's user has it linked; else 404. */
    private Account account(Req q) {
        User u = auth(q);
        Account a = null;
        try {
            int id = Integer.parseInt(q.args.get(0));
            if (u.accounts.contains(id)) a = state.accounts.get(id);
        } catch (NumberFormatException ignored) {
            // not an id: not found
        }
        if (a == null) throw new Fail(errors(404, "account", "Счёт не найден"));
        return a;
    }

    // ---- user, tokens, recovery ----

    private void checkPassword(Errors e, String password) {
        if (password.isEmpty()) e.add("password", "Укажите пароль");
        else if (password.length() < 7) e.add("password", "Пароль должен содержать не менее 7 символов");
        else if (!password.matches(".*\\p{L}.*") || !password.matches(".*\\d.*"))
            e.add("password", "Пароль должен содержать буквы и цифры");
    }

    private void checkProfile(Errors e, String first, String last, String email, User self) {
        if (first.isEmpty()) e.add("first_name", "Укажите имя");
        else if (first.length() >= 50) e.add("first_name", "Имя должно быть короче 50 символов");
        if (last.isEmpty()) e.add("last_name", "Укажите фамилию");
        else if (last.length() >= 50) e.add("last_name", "Фамилия должна быть короче 50 символов");
        if (email.isEmpty()) e.add("email", "Укажите e-mail");
        else if (!EMAIL.matcher(email).matches()) e.add("email", "Некорректный e-mail");
        else if (state.users.values().stream().anyMatch(u -> u != self && u.email.equalsIgnoreCase(email)))
            e.add("email", "Этот e-mail уже используется");
    }

    private Reply register(Req q) {
        JsonObject b = q.json();
        String first = str(b, "first_name").trim(), last = str(b, "last_name").trim(), email = str(b, "email").trim();
        String login = phone(str(b, "login")), password = str(b, "password");
        Errors e = new Errors();
        checkProfile(e, first, last, email, null);
        if (str(b, "login").isBlank()) e.add("login", "Укажите номер телефона");
        else if (login.isEmpty()) e.add("login", "Неверный формат номера телефона");
        else if (state.userByLogin(login) != null) e.add("login", "Пользователь с таким номером уже зарегистрирован");
        checkPassword(e, password);
        e.fail();
        User u = state.addUser(login, password, first, last, email);
        return ok(obj("id", u.id));
    }

    private Reply userInfo(User u) {
        return ok(obj("id", u.id, "role_id", 2, "last_name", u.lastName, "first_name", u.firstName, "login", u.login,
            "email", u.email, "accounts", u.accounts.size()));
    }

    private Reply updateUser(User u, Req q) {
        JsonObject b = q.json();
        String first = str(b, "first_name").trim(), last = str(b, "last_name").trim(), email = str(b, "email").trim();
        String password = str(b, "password");
        Errors e = new Errors();
        checkProfile(e, first, last, email, u);
        if (!password.isEmpty()) checkPassword(e, password);
        e.fail();
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        if (!password.isEmpty()) u.password = password;
        return ok(obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "login", u.login, "email", u.email));
    }

    /** A new token pair; login names the log-in it belongs to (null: a new log-in). */
    private Reply issueTokens(int userId, String login) {
        Session s = new Session();
        s.userId = userId;
        s.refresh = newToken();
        s.login = login != null ? login : s.refresh;
        s.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        String access = newToken();
        state.sessions.put(access, s);
        state.refreshTokens.put(s.refresh, s);
        return ok(obj("access_token", access, "expires_in", tokenTtlMillis / 1000, "token_type", "Bearer",
            "scope", null, "refresh_token", s.refresh));
    }

    private Reply token(Req q) {
        JsonObject b = q.json();
        String grant = str(b, "grant_type");
        if (grant.isEmpty()) grant = b.has("refresh_token") ? "refresh_token" : "password";
        if (grant.equals("password")) {
            String login = phone(str(b, "username")), password = str(b, "password");
            if (str(b, "username").isBlank() || password.isEmpty())
                return oauth(400, "invalid_request", "Укажите логин и пароль");
            User u = state.userByLogin(login);
            if (u == null || !u.password.equals(password))
                return oauth(400, "invalid_grant", "Неверный логин или пароль");
            return issueTokens(u.id, null);
        }
        if (grant.equals("refresh_token")) {
            String refresh = str(b, "refresh_token");
            // A refresh token stays valid until its log-in is revoked, so calls refreshing at once all succeed.
            Session old = state.refreshTokens.get(refresh);
            if (old == null) return oauth(400, "invalid_grant", "Недействительный токен обновления");
            return issueTokens(old.userId, old.login);
        }
        return oauth(400, "unsupported_grant_type", "Неподдерживаемый тип авторизации: " + grant);
    }

    /** Revokes an access or refresh token with every token of its log-in; an expired one too. No auth needed. */
    private Reply revoke(Req q) {
        String token = str(q.json(), "token");
        Session s = state.sessions.containsKey(token) ? state.sessions.get(token) : state.refreshTokens.get(token);
        if (s != null) {
            state.sessions.values().removeIf(x -> x.login.equals(s.login));
            state.refreshTokens.values().removeIf(x -> x.login.equals(s.login));
        }
        return ok(obj("revoked", s != null));
    }

    private Reply sendCode(Req q) {
        JsonObject b = q.json();
        String login = phone(str(b, "login")), email = str(b, "email").trim();
        Errors e = new Errors();
        User u = state.userByLogin(login);
        if (str(b, "login").isBlank()) e.add("login", "Укажите номер телефона");
        else if (login.isEmpty()) e.add("login", "Неверный формат номера телефона");
        else if (u == null) e.add("login", "Пользователь с таким номером не найден");
        if (email.isEmpty()) e.add("email", "Укажите e-mail");
        else if (!EMAIL.matcher(email).matches()) e.add("email", "Некорректный e-mail");
        else if (u != null && !u.email.equalsIgnoreCase(email)) e.add("email", "E-mail не совпадает с указанным при регистрации");
        e.fail();
        state.recoveryCodes.values().removeIf(id -> id == u.id);
        String code;
        do code = String.format("%06d", random.nextInt(1_000_000)); while (state.recoveryCodes.containsKey(code));
        state.recoveryCodes.put(code, u.id);
        state.recoveryExpiry.put(code, System.currentTimeMillis() + 15 * 60_000);
        System.out.println("[backend stub] recovery code for " + u.login + " (" + u.email + "): " + code);
        return ok(obj());
    }

    private User codeUser(String code) {
        Integer id = state.recoveryCodes.get(code.trim());
        if (id == null || state.recoveryExpiry.get(code.trim()) < System.currentTimeMillis())
            throw new Fail(errors(400, "guid", "Неверный или устаревший код"));
        return state.users.get(id);
    }

    private Reply checkCode(String code) {
        codeUser(code);
        return ok(obj());
    }

    private Reply changePassword(String code, Req q) {
        User u = codeUser(code);
        String password = str(q.json(), "password");
        Errors e = new Errors();
        checkPassword(e, password);
        e.fail();
        u.password = password;
        state.recoveryCodes.remove(code.trim());
        state.sessions.values().removeIf(s -> s.userId == u.id);
        state.refreshTokens.values().removeIf(s -> s.userId == u.id);
        return ok(obj());
    }

    // ---- documents, FAQ, feedback ----

    private Reply docs() {
        return ok(state.docs.stream().map(d -> obj("title", d.title, "doc_date", d.date, "link", baseUrl() + "files/" + d.file))
            .collect(Collectors.toList()));
    }

    private Reply pdf(String file) {
        if (state.docs.stream().noneMatch(d -> d.file.equals(file))) return errors(404, "file", "Файл не найден");
        String text = "Priberex: " + file;
        String stream = "BT /F1 18 Tf 72 770 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1), null);
    }

    private Reply faq() {
        return ok(state.faq.stream().map(f -> obj("title", f[0], "answer", f[1])).collect(Collectors.toList()));
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(Req q) {
        String s = new String(q.body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(q.header("Content-Type"));
        String boundary = m.find() ? m.group(1) : s.startsWith("--") && s.indexOf("\r\n") > 2 ? s.substring(2, s.indexOf("\r\n")) : null;
        if (boundary == null) throw new Fail(errors(400, "body", "Ожидается multipart/form-data"));
        String delimiter = "--" + boundary;
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = s.indexOf(delimiter);
        while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int next = s.indexOf("\r\n" + delimiter, start);
            int headersEnd = s.indexOf("\r\n\r\n", start);
            if (start < 2 || next < 0) break;
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(Arrays.copyOfRange(q.body, start, headersEnd), StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                    type.find() ? type.group(1).trim() : null, Arrays.copyOfRange(q.body, headersEnd + 4, next)));
            }
            pos = next + 2;
        }
        return parts;
    }

    private Reply feedback(Req q) {
        Map<String, Part> parts = multipart(q);
        Map<String, String> f = new LinkedHashMap<>();
        for (String key : List.of("fio", "email", "phone", "city", "question"))
            f.put(key, parts.containsKey(key) ? parts.get(key).text() : "");
        Errors e = new Errors();
        if (f.get("fio").isEmpty()) e.add("fio", "Укажите, как к вам обращаться");
        else if (f.get("fio").length() > 100) e.add("fio", "Не более 100 символов");
        if (f.get("email").isEmpty()) e.add("email", "Укажите e-mail");
        else if (!EMAIL.matcher(f.get("email")).matches()) e.add("email", "Некорректный e-mail");
        if (f.get("phone").isEmpty()) e.add("phone", "Укажите номер телефона");
        else if (phone(f.get("phone")).isEmpty()) e.add("phone", "Неверный формат номера телефона");
        if (f.get("city").isEmpty()) e.add("city", "Укажите город");
        else if (f.get("city").length() > 100) e.add("city", "Не более 100 символов");
        if (f.get("question").isEmpty()) e.add("question", "Напишите ваш вопрос");
        else if (f.get("question").length() > 2000) e.add("question", "Не более 2000 символов");
        Part upload = parts.get("upload");
        if (upload != null && upload.data.length > MAX_UPLOAD) e.add("upload", "Файл больше 2 МБ");
        e.fail();
        Map<String, Object> message = new LinkedHashMap<>(f);
        message.put("id", state.feedback.size() + 1);
        if (upload != null) {
            message.put("upload", upload.filename);
            message.put("upload_type", upload.type);
            message.put("upload_size", upload.data.length);
        }
        state.feedback.add(message);
        System.out.println("[backend stub] feedback " + GSON.toJson(message));
        return ok(obj("id", message.get("id")));
    }

    // ---- accounts, transactions, holds, QR ----

    /** sms_on: the SMS service is open to the account (every school here has it), with a tariff on or not. */
    private Map<String, Object> child(Account a) {
        return obj("account_id", a.id, "account", a.number, "blocked", a.blocked ? 1 : 0, "stopped", a.stopped ? 1 : 0,
            "balance", money(a.balance()), "sms_on", 1, "holds", money(a.holdsTotal()),
            "prepaid", a.prepaid, "first_name", a.firstName, "last_name", a.lastName, "id_place", a.placeId,
            "place_name", a.placeName, "time_zone", a.timeZone, "identification_status",
            obj("status_id", a.identified ? 1 : 0, "name", a.identified ? "Идентифицирован" : "Не идентифицирован"));
    }

    private Reply children(User u) {
        return ok(u.accounts.stream().map(id -> child(state.accounts.get(id))).collect(Collectors.toList()));
    }

    private Reply addChild(User u, Req q) {
        JsonObject b = q.json();
        String number = str(b, "account").replaceAll("\\s", ""), code = str(b, "code_word").trim();
        Errors e = new Errors();
        if (number.isEmpty()) e.add("account", "Укажите номер лицевого счёта");
        if (code.isEmpty()) e.add("account", "Укажите кодовое слово");
        e.fail();
        Account a = state.accounts.values().stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        if (a == null || !a.codeWord.equalsIgnoreCase(code))
            return errors(400, "account", "Неверный номер счёта или кодовое слово");
        if (u.accounts.contains(a.id)) return errors(400, "account", "Этот счёт уже добавлен");
        u.accounts.add(a.id);
        return ok(child(a));
    }

    private Reply removeChild(Req q) {
        Account a = account(q);
        auth(q).accounts.remove(a.id);
        return ok(obj());
    }

    private Reply transactions(Account a, Req q) {
        JsonObject b = q.json();
        Errors e = new Errors();
        LocalDate date = null;
        String d = str(b, "date").trim();
        if (!d.isEmpty()) try {
            String[] p = d.split("-");
            date = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException x) {
            e.add("date", "Некорректная дата, ожидается год-месяц-день");
        }
        Integer type = integer(b, "type_id"), pageNumber = integer(b, "page");
        int page = pageNumber == null ? 1 : pageNumber;
        if (type != null && type != 0 && !state.transactTypes.containsKey(type)) e.add("type_id", "Неизвестный тип операции");
        if (page < 1) e.add("page", "Номер страницы начинается с 1");
        e.fail();
        LocalDate day = date;
        List<Object> list = a.txns.stream()
            .filter(t -> day == null || t.at.toLocalDate().equals(day))
            .filter(t -> type == null || type == 0 || t.type == type)
            .sorted(Comparator.comparing((Txn t) -> t.at).thenComparing(t -> t.id).reversed())
            .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
            .map(t -> obj("id", t.id, "date", t.at.format(DATE) + " " + t.at.format(TIME),
                "sign", t.kopecks < 0 ? "-" : t.kopecks > 0 ? "+" : "", "amount", Math.abs(t.kopecks) / 100f,
                "description", t.description, "details", t.groups != null, "type_icon", t.type))
            .collect(Collectors.toList());
        return ok(obj("transactions", list));
    }

    private Reply transaction(Account a, String id) {
        Txn t = a.txns.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
        if (t == null) return errors(404, "transact", "Операция не найдена");
        List<Object> details = t.groups == null ? null : t.groups.stream().map(g -> obj("type", g.type, "name", g.name,
            "count", g.count, "price", g.price / 100f, "dishes", g.dishes == null ? null
                : g.dishes.stream().map(n -> obj("type", "dish", "name", n)).collect(Collectors.toList())))
            .collect(Collectors.toList());
        return ok(obj("title", t.description, "account", a.number, "date", t.at.format(DATE), "time", t.at.format(TIME),
            "number", 500000 + t.id, "amount", Math.abs(t.kopecks) / 100f, "code_term", t.terminal,
            "first_name", a.firstName, "details", details));
    }

    private Reply transactTypes(Req q) {
        auth(q);
        List<Object> list = new ArrayList<>();
        state.transactTypes.forEach((id, name) -> list.add(obj("type_id", id, "type_name", name)));
        return ok(obj("transact_types", list));
    }

    private Reply holds(Account a) {
        return ok(a.holds.stream().map(h -> obj("order", h.order, "to_date", h.toDate, "description", h.description,
            "amount", money(h.kopecks), "date_create", h.created)).collect(Collectors.toList()));
    }

    private Reply qr(Account a) {
        return ok(obj("qr_data", "PRIBEREX;ACC=" + a.number + ";ID=" + a.id));
    }

    // ---- limit and e-mail notification ----

    private Reply setLimit(Account a, Req q) {
        Integer limit = integer(q.json(), "limit_one");
        if (limit == null) return errors(400, "limit_one", "Укажите лимит");
        if (limit < 0 || limit > MAX_LIMIT)
            return errors(400, "limit_one", "Лимит — целое число от 0 до " + MAX_LIMIT + " ₽ (0 — без лимита)");
        a.limit = limit;
        return ok(obj("limit_one", a.limit));
    }

    private Reply notif(Account a) {
        return ok(obj("email", a.notifEmail, "activate", a.notifOn));
    }

    private Reply setNotif(Account a, Req q) {
        JsonObject b = q.json();
        String email = str(b, "email").trim();
        Integer on = integer(b, "activate");
        Errors e = new Errors();
        if (on == null || (on != 0 && on != 1)) e.add("activate", "Допустимые значения: 0 или 1");
        if (email.isEmpty() && on != null && on == 1) e.add("email", "Укажите e-mail для уведомлений");
        else if (!email.isEmpty() && !EMAIL.matcher(email).matches()) e.add("email", "Некорректный e-mail");
        e.fail();
        a.notifEmail = email;
        a.notifOn = on;
        return notif(a);
    }

    // ---- SMS tariffs ----

    private Reply tariffs(Req q) {
        auth(q);
        return ok(obj("sms_tariffs", state.tariffs.stream().map(t -> obj("id", t.id, "name", t.name, "blocked", 0,
            "description", t.description, "price", t.price, "per_variant", t.perVariant, "online", t.online,
            "no_edit", 0, "count_of_days", t.days, "select_time", t.selectTime, "actions",
            t.actions.stream().map(x -> obj("action_id", x.id, "action_name", x.name, "code_action", x.code))
                .collect(Collectors.toList()))).collect(Collectors.toList())));
    }

    private Map<String, Object> subscription(Account a, Object phone) {
        Subscription s = a.sms;
        Tariff t = state.tariff(s.tariffId);
        return obj("id", s.tariffId, "send_time", String.valueOf(s.sendTime), "phone", phone,
            "status", s.suspect == 1 ? "Приостановлен" : "Подключен", "payed_from", s.payedFrom, "payed_to", s.payedTo,
            "suspect", s.suspect, "time_zone_msk", a.timeZone, "actions", t.actions.stream()
                .filter(x -> s.actions.contains(x.id))
                .map(x -> obj("action_id", x.id, "action_name", x.name, "code_action", x.code)).collect(Collectors.toList()));
    }

    private Reply smsStatus(Account a) {
        if (a.sms == null) return errors(400, "sms", "СМС-информирование не подключено");
        return ok(subscription(a, Long.parseLong(a.sms.phone)));
    }

    private Reply acceptOffer(Account a, Req q) {
        Integer accept = integer(q.json(), "accept");
        if (accept == null || accept != OFFER_VERSION) return errors(400, "accept", "Необходимо принять условия оферты");
        a.offerAccepted = true;
        return ok(obj("accept", accept, "offer", baseUrl() + "files/ofertasms.pdf"));
    }

    private Reply enableSms(Account a, Req q) {
        JsonObject b = q.json();
        Integer tariffId = integer(b, "tariff_id"), suspect = integer(b, "suspect"), sendTime = integer(b, "send_time");
        Tariff t = tariffId == null ? null : state.tariff(tariffId);
        String number = phone(str(b, "phone"));
        List<Integer> actions = new ArrayList<>();
        boolean badAction = false;
        if (b.has("action") && b.get("action").isJsonArray())
            for (JsonElement x : b.getAsJsonArray("action")) {
                int id = x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber() ? x.getAsInt() : Integer.MIN_VALUE;
                actions.add(id);
                badAction |= t == null || t.actions.stream().noneMatch(y -> y.id == id);
            }
        Errors e = new Errors();
        if (t == null) e.add("tariff_id", "Тариф не найден");
        else if (!a.offerAccepted) throw new Fail(errors(403, "tariff_id", "Сначала примите оферту"));
        if (str(b, "phone").isBlank()) e.add("phone", "Укажите номер телефона");
        else if (number.isEmpty()) e.add("phone", "Неверный формат номера телефона");
        if (suspect != null && suspect != 0 && suspect != 1) e.add("suspect", "Допустимые значения: 0 или 1");
        if (t != null && t.selectTime == 1 && (sendTime == null || sendTime < 0 || sendTime > 23))
            e.add("send_time", "Укажите час отправки от 0 до 23");
        if (t != null && t.online == 1 && actions.isEmpty()) e.add("action", "Выберите хотя бы одно событие");
        else if (badAction) e.add("action", "Неизвестное событие");
        e.fail();
        if (a.sms == null || a.sms.tariffId != t.id) {
            a.sms = new Subscription();
            a.sms.tariffId = t.id;
            a.sms.payedFrom = LocalDate.now().format(DATE);
            a.sms.payedTo = LocalDate.now().plusDays(Integer.parseInt(t.days)).format(DATE);
        }
        a.sms.phone = number;
        a.sms.suspect = suspect == null ? 0 : suspect;
        a.sms.sendTime = t.selectTime == 1 ? sendTime : 0;
        a.sms.actions = t.online == 1 ? actions : new ArrayList<>();
        return ok(subscription(a, number));
    }

    private Reply disableSms(Account a, String tariffId) {
        if (a.sms == null || !String.valueOf(a.sms.tariffId).equals(tariffId))
            return errors(400, "tariff_id", "Этот тариф не подключен");
        a.sms = null;
        return ok(obj());
    }

    // ---- pay card: the check, the pay page and the billing stand-in ----

    /** The billing check (the API call, which reads only the status) and the pay page (the WebView). */
    private Reply payCard(Account a) {
        if (a.blocked) return errors(403, "account", "Счёт заблокирован, пополнение недоступно");
        if (!a.identified) return errors(403, "account", "Пополнение недоступно: ученик не идентифицирован");
        return payPage(a, 200, null);
    }

    private Reply payPage(Account a, int status, String error) {
        String key = newToken();
        state.payForms.put(key, a.id);
        return html(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Пополнение счёта</title></head>"
            + "<body><h1>Пополнение счёта № " + esc(a.number) + "</h1><p>" + esc(a.lastName + " " + a.firstName)
            + ", баланс " + money(a.balance()) + " ₽</p>" + (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
            + "<form method=\"get\" action=\"/api/pay_card/" + a.id + "/pay\"><input type=\"hidden\" name=\"form\" value=\""
            + key + "\"><label>Сумма, ₽ <input name=\"amount\" type=\"number\" min=\"1\" max=\"15000\" value=\"500\">"
            + "</label> <button type=\"submit\" id=\"pay\">Оплатить картой</button></form>"
            + "<p><a href=\"/files/oferta_2019_nko.pdf\">Публичная оферта</a></p>"
            + "<button class=\"accept\" onclick=\"window.Android&&Android.onBackButtonClick()\">Вернуться в приложение</button>"
            + "</body></html>");
    }

    /** The pay form's target: opens an order and sends the browser to its result page. */
    private Reply pay(Req q) {
        Map<String, String> form = new LinkedHashMap<>(q.query);
        for (String kv : new String(q.body, StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) form.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        Integer accountId = state.payForms.get(form.getOrDefault("form", ""));
        if (accountId == null || !String.valueOf(accountId).equals(q.args.get(0)))
            return html(403, "<html><body><p>Сессия оплаты недействительна, откройте пополнение заново.</p></body></html>");
        Account a = state.accounts.get(accountId);
        int amount;
        try {
            amount = Integer.parseInt(form.getOrDefault("amount", "").trim());
        } catch (NumberFormatException x) {
            amount = 0;
        }
        if (amount < 1 || amount > 15000) return payPage(a, 400, "Сумма — целое число от 1 до 15000 ₽");
        state.payForms.remove(form.get("form"));
        int order = state.nextOrderId++;
        state.orders.put(order, accountId);
        return new Reply(302, null, new byte[0], "/api/pay_card/" + accountId + "/result?orderId=" + order + "&lang=ru");
    }

    /** The billing answer for an order: always unpaid. With orderId (the browser) it is a page. */
    private Reply payResult(Req q) {
        String id = q.query.containsKey("orderId") ? q.query.get("orderId") : q.query.getOrDefault("queryId", "");
        Integer accountId = null;
        try {
            accountId = state.orders.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
            // unknown order
        }
        boolean known = accountId != null && String.valueOf(accountId).equals(q.args.get(0));
        Map<String, Object> answer = known
            ? obj("error", "payment_not_completed", "error_description", "Оплата не проведена: банк не подтвердил платёж")
            : obj("error", "order_not_found", "error_description", "Заказ не найден");
        if (!q.query.containsKey("orderId")) return json(known ? 200 : 404, answer);
        return html(known ? 200 : 404, "<html><head><meta charset=\"utf-8\"></head><body><pre>" + GSON.toJson(answer)
            + "</pre></body></html>");
    }
}
