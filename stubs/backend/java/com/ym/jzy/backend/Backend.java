// Stand-in for the app's HTTP backend (index.php?s=<route>), which cannot be reached here.
package com.ym.jzy.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every route the app calls from the data file plus what the screens create, all in memory.
 * Tests read the state through the public fields: {@link #tables} (rows by table name: users, bmi,
 * blood_pressure, blood, blood_lipid, blood_oxygen, consultations, images, jieguo, notices, koufei,
 * refunds, chongzhi, star_news, star_doctor, and the seed tables), {@link #codes} and {@link #orders}.
 */
public class Backend {

    /** A payment order; nothing here sets {@link #paid}, only a test may. */
    public static class Order {
        public final int id;
        public final String kind, userId, ref, money;
        public final int number;
        public final JsonObject payment;
        public volatile boolean paid;

        Order(int id, String kind, String userId, String ref, String money, int number, JsonObject payment) {
            this.id = id; this.kind = kind; this.userId = userId; this.ref = ref; this.money = money;
            this.number = number; this.payment = payment;
        }
    }

    /** A business error answered as {"code":0,"msg":...}. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    public final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    /** The data file's single objects (dict, device, about, version, pay...). */
    public JsonObject content;
    /** The last SMS code sent for each phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    /** Uploaded files by name, served at files/<name>. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final AtomicInteger seq = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String path = System.getProperty("jzy.backend.data", "stubs/backend/data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        b.content = JsonParser.parseString(text.replace("{base}", b.baseUrl())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : b.content.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> rows = b.table(e.getKey());
                for (JsonElement r : v.getAsJsonArray()) rows.add(r.getAsJsonObject());
            }
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The live rows of a table. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/app_release.apk")) {
                // An empty zip archive stands for the update's package.
                send(ex, 200, "application/vnd.android.package-archive", Arrays.copyOf(new byte[]{'P', 'K', 5, 6}, 22));
                return;
            }
            if (path.startsWith("/files/")) {
                send(ex, 200, "image/png", file(path.substring(7)));
                return;
            }
            Object data;
            Map<String, String> p = new HashMap<>();
            Map<String, Upload> up = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            } else if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, p, up);
            }
            if (path.equals("/index.php") || path.equals("/") || path.startsWith("/index.php/")) {
                // The route comes as index.php?s=/<route>, or (the update check) as index.php/<route>.
                String s = path.startsWith("/index.php/") ? path.substring(10) : p.getOrDefault("s", "");
                synchronized (this) {
                    data = route(s.startsWith("/") ? s.substring(1) : s, p, up);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject res = new JsonObject();
            res.addProperty("code", 1);
            res.addProperty("msg", "ok");
            res.add("data", gson.toJsonTree(data));
            json(ex, res);
        } catch (Fail f) {
            JsonObject res = new JsonObject();
            res.addProperty("code", 0);
            res.addProperty("msg", f.getMessage());
            res.add("data", null);
            json(ex, res);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void json(HttpExchange ex, JsonObject res) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            try {
                p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) { this.fileName = fileName; this.bytes = bytes; }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to p, file parts to up. */
    static void multipart(byte[] body, String type, Map<String, String> p, Map<String, Upload> up) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return;
        String mark = "--" + m.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int i = s.indexOf(mark);
        while (i >= 0 && !s.startsWith("--", i + mark.length())) {
            int head = s.indexOf("\r\n", i) + 2;
            int start = s.indexOf("\r\n\r\n", head) + 4;
            int end = s.indexOf("\r\n" + mark, start);
            if (start < 4 || end < 0) break;
            String headers = new String(s.substring(head, start).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, start, end);
            Matcher name = NAME.matcher(headers.replace("filename=", "_="));
            Matcher file = FILE_NAME.matcher(headers);
            if (name.find()) {
                if (file.find()) up.put(name.group(1), new Upload(file.group(1), part));
                else p.put(name.group(1), new String(part, StandardCharsets.UTF_8));
            }
            i = end + 2;
        }
    }

    /** An uploaded file, or a small generated picture for any other name. */
    private byte[] file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数：" + k);
        return v.trim();
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double money(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new Fail("金额格式错误");
        }
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject r : table(table)) if (s(r, key).equals(value)) return r;
        return null;
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (s(r, key).equals(value)) out.add(r);
        return out;
    }

    JsonObject must(String table, String key, String value) {
        JsonObject r = find(table, key, value);
        if (r == null) throw new Fail("记录不存在");
        return r;
    }

    /** The rows of this user, newest first (tables keep newest first). */
    List<JsonObject> mine(String table, JsonObject u) { return where(table, "user_id", s(u, "user_id")); }

    JsonObject mineOne(String table, String key, String value, JsonObject u) {
        JsonObject r = must(table, key, value);
        if (!s(r, "user_id").equals(s(u, "user_id")) && !staff(u)) throw new Fail("记录不存在");
        return r;
    }

    /** A customer-service account (address_id 1). */
    static boolean staff(JsonObject u) { return num(s(u, "address_id")) == 1; }

    JsonObject user(Map<String, String> p) {
        JsonObject u = optUser(p);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    JsonObject staffUser(Map<String, String> p) {
        JsonObject u = user(p);
        if (!staff(u)) throw new Fail("无权限");
        return u;
    }

    static <T> List<T> page(List<T> rows, Map<String, String> p, String sizeKey, int def) {
        int size = p.containsKey(sizeKey) ? Math.max(1, num(p.get(sizeKey))) : def;
        int from = (Math.max(1, p.containsKey("page") ? num(p.get("page")) : 1) - 1) * size;
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Gives the row a new id under idKey and the user's id, and puts it first in its table. */
    JsonObject add(String table, JsonObject u, String idKey, JsonObject row) {
        row.addProperty(idKey, String.valueOf(seq.incrementAndGet()));
        if (u != null) row.addProperty("user_id", s(u, "user_id"));
        row.addProperty("create_time", now());
        row.addProperty("update_time", now());
        row.add("delete_time", null);
        table(table).add(0, row);
        return row;
    }

    boolean paid(String kind, JsonObject u, String ref) {
        for (Order o : orders)
            if (o.paid && o.kind.equals(kind) && o.userId.equals(s(u, "user_id")) && (ref == null || ref.equals(o.ref))) return true;
        return false;
    }

    /** Whether the consultation's order (consultation/appBuy) is paid: only then does it reach customer service. */
    boolean queued(JsonObject c) { return paid("consultation", c, s(c, "c_id")); }

    /** The user's balance: the stored one plus paid recharges. */
    BigDecimal balance(JsonObject u) {
        BigDecimal b = new BigDecimal(s(u, "rmb").isEmpty() ? "0" : s(u, "rmb"));
        for (Order o : orders)
            if (o.paid && o.kind.equals("recharge") && o.userId.equals(s(u, "user_id"))) b = b.add(new BigDecimal(o.money));
        return b.setScale(2, RoundingMode.HALF_UP);
    }

    JsonObject image(String id) {
        JsonObject img = find("images", "image_id", id);
        if (img != null) return img;
        for (JsonObject j : table("jieguo"))
            for (JsonElement e : j.getAsJsonArray("image"))
                if (s(e.getAsJsonObject(), "image_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        int g = num(s(u, "gender_id"));
        v.addProperty("gender", g == 1 ? "男" : g == 2 ? "女" : "");
        v.addProperty("name", s(u, "true_name"));
        v.addProperty("rmb", balance(u).toPlainString());
        v.add("idcardpic1", image(s(u, "id_card_pic1")));
        v.add("idcardpic2", image(s(u, "id_card_pic2")));
        return v;
    }

    JsonObject header(JsonObject u) {
        JsonObject v = userView(u);
        return o("name", s(v, "true_name"), "age", s(v, "age"), "gender", s(v, "gender"));
    }

    JsonObject doctor(JsonObject d, JsonObject u) {
        JsonObject v = d.deepCopy();
        JsonObject dept = find("departments", "d_id", s(d, "d_id"));
        JsonObject org = find("orgs", "h_id", s(d, "h_id"));
        v.addProperty("d_name", s(dept, "d_name"));
        v.addProperty("h_guahao", s(org, "h_guahao"));
        v.addProperty("h_guahao_text", s(org, "h_guahao_text"));
        boolean star = u != null && starred("star_doctor", u, "doc_id", s(d, "doc_id")) != null;
        v.addProperty("shoucang", star ? "star" : "");
        return v;
    }

    JsonObject department(JsonObject d, JsonObject u) {
        JsonObject v = d.deepCopy();
        JsonArray docs = new JsonArray();
        for (JsonObject doc : where("doctors", "d_id", s(d, "d_id"))) docs.add(doctor(doc, u));
        v.add("doctor", docs);
        return v;
    }

    JsonObject starred(String table, JsonObject u, String key, String id) {
        for (JsonObject r : mine(table, u)) if (s(r, key).equals(id)) return r;
        return null;
    }

    /** Toggles a collection row; answers "star" when now collected. */
    String toggle(String table, JsonObject u, String key, String id) {
        JsonObject r = starred(table, u, key, id);
        if (r != null) {
            table(table).remove(r);
            return "cancel";
        }
        add(table, u, "id", o(key, id));
        return "star";
    }

    /** The token user, or null when the request has no known token. */
    JsonObject optUser(Map<String, String> p) {
        String token = p.get("token");
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** Creates an unpaid order and its pay parameters. */
    Order pay(JsonObject u, String kind, String ref, String money, int number) {
        JsonObject cfg = content.getAsJsonObject("pay");
        int id = seq.incrementAndGet();
        String nonce = hex(16);
        String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(8);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + s(cfg, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(cfg, "partnerid") + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + s(cfg, "key");
        JsonObject payment = o("appid", s(cfg, "appid"), "partnerid", s(cfg, "partnerid"), "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", md5(signed));
        Order order = new Order(id, kind, s(u, "user_id"), ref, money, number, payment);
        orders.add(order);
        return order;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    int unread(List<JsonObject> rows, String key, String unreadValue) {
        int n = 0;
        for (JsonObject r : rows) if (s(r, key).equals(unreadValue)) n++;
        return n;
    }

    JsonObject storeImage(JsonObject u, Upload f) {
        JsonObject img = add("images", u, "image_id", new JsonObject());
        String id = s(img, "image_id");
        String name = "u" + id + (f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "");
        files.put(name, f.bytes);
        img.addProperty("id", id);
        img.addProperty("file_id", id);
        img.addProperty("file_name", name);
        img.addProperty("file_path", baseUrl() + "files/" + name);
        img.addProperty("file_url", baseUrl() + "files/");
        return img;
    }

    // ---- routes ----

    Object route(String s, Map<String, String> p, Map<String, Upload> up) {
        JsonObject u;
        switch (s) {
            // account
            case "api/user/sendCode": {
                String tel = p.containsKey("tel") ? req(p, "tel") : s(user(p), "tel");
                StringBuilder code = new StringBuilder();
                for (int i = 4 + random.nextInt(3); i > 0; i--) code.append(random.nextInt(10));
                codes.put(tel, code.toString());
                System.out.println("SMS code for " + tel + ": " + code);
                return null;
            }
            case "api/user/telLogin": {
                String tel = req(p, "tel");
                if (!req(p, "code").equals(codes.get(tel))) throw new Fail("验证码错误");
                codes.remove(tel);
                u = find("users", "tel", tel);
                if (u == null) {
                    u = o("tel", tel, "address_id", 0, "nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)),
                            "gender_id", 0, "age", "", "id_card", "", "avatarUrl", "", "jifen", "0", "rmb", "0.00", "sn", "");
                    add("users", null, "user_id", u);
                }
                if (s(u, "token").isEmpty()) u.addProperty("token", hex(16));
                return userView(u);
            }
            case "api/index/wode":
            case "api/index/edit_user": {
                u = user(p);
                JsonObject vip = new JsonObject();
                for (int i = 1; i <= 4; i++) vip.addProperty("vip" + i, paid("vip", u, String.valueOf(i)));
                JsonObject n = o("chongzhi", unread(mine("chongzhi", u), "read", "0"),
                        "jieguo", unread(mine("jieguo", u), "jg_read", "normal"),
                        "koufei", unread(mine("koufei", u), "kf_read", "normal"),
                        "refund", unread(mine("refunds", u), "r_read", "normal"),
                        "systeminfo", mine("notices", u).size() - unread(mine("notices", u), "has_read", "read"));
                return o("userInfo", userView(u), "vip", vip, "is_review", "0", "new_info_num", n);
            }
            case "api/user/saveInfo": {
                u = user(p);
                for (String k : new String[]{"true_name", "id_card", "tel", "avatarUrl", "nickName", "id_card_pic1", "id_card_pic2"})
                    if (p.containsKey(k)) u.addProperty(k, p.get(k));
                if (p.containsKey("gender")) u.addProperty("gender_id", num(p.get("gender")));
                String card = s(u, "id_card");
                if (card.length() == 18 && card.substring(6, 10).matches("\\d{4}"))
                    u.addProperty("age", String.valueOf(Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(card.substring(6, 10))));
                return null;
            }
            case "api/upload/image": {
                u = user(p);
                Upload f = up.get("iFile");
                if (f == null) throw new Fail("请选择图片");
                JsonObject img = storeImage(u, f);
                return o("file_path", s(img, "file_path"), "file_id", s(img, "file_id"));
            }
            case "api/user/delete": {
                u = user(p);
                if (!req(p, "code").equals(codes.get(s(u, "tel")))) throw new Fail("验证码错误");
                codes.remove(s(u, "tel"));
                table("users").remove(u);
                return null;
            }
            // home, organisations, doctors
            case "api/index/index": {
                u = optUser(p);
                JsonArray orgs = new JsonArray();
                for (JsonObject org : table("orgs")) {
                    JsonObject v = org.deepCopy();
                    JsonArray depts = new JsonArray();
                    for (JsonObject d : where("departments", "h_id", s(org, "h_id"))) depts.add(department(d, u));
                    v.add("department", depts);
                    orgs.add(v);
                }
                return o("global", content.get("global"), "list", orgs, "system_title", content.get("system_title"), "is_review", "0");
            }
            case "api/index/swiper":
                return o("swiper", table("swiper"));
            case "api/index/getDoctorList": {
                u = optUser(p);
                List<JsonObject> docs = p.containsKey("hospital_id") ? where("doctors", "h_id", p.get("hospital_id")) : table("doctors");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : page(docs, p, "listRows", 15)) out.add(doctor(d, u));
                return out;
            }
            case "api/index/department":
                return o("department", department(must("departments", "d_id", req(p, "d_id")), optUser(p)));
            case "api/index/doctor":
                return o("doctor", doctor(must("doctors", "doc_id", req(p, "doc_id")), optUser(p)));
            case "api/index/doctor_shoucang":
                u = user(p);
                return toggle("star_doctor", u, "doc_id", must("doctors", "doc_id", req(p, "doc_id")).get("doc_id").getAsString());
            case "api/index/user_shoucang_doctor": {
                u = user(p);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : mine("star_doctor", u)) {
                    JsonObject d = find("doctors", "doc_id", s(r, "doc_id"));
                    if (d != null) out.add(doctor(d, u));
                }
                return out;
            }
            case "api/setting/dict":
                return content.get("dict");
            // device and panel
            case "api/device/open":
                return o("is_open_panel", paid("device", user(p), null) ? 1 : 0, "is_review", 0);
            case "api/device/detail": {
                JsonObject d = content.getAsJsonObject("device").deepCopy();
                int sold = num(s(d, "d_number"));
                for (Order o : orders) if (o.paid && o.kind.equals("device")) sold += o.number;
                d.addProperty("d_number", sold);
                return o("device", d);
            }
            case "api/device/appBuy": {
                u = user(p);
                JsonObject d = content.getAsJsonObject("device");
                if (!req(p, "d_id").equals(s(d, "d_id"))) throw new Fail("设备不存在");
                int n = Math.max(1, num(p.getOrDefault("number", "1")));
                return o("payment", pay(u, "device", s(d, "d_id"), new BigDecimal(s(d, "d_money")).multiply(BigDecimal.valueOf(n)).toPlainString(), n).payment);
            }
            case "api/panel/index": {
                u = user(p);
                List<JsonObject> sleep = where("sleep", "sn", s(u, "sn"));
                return o("bmi", first(mine("bmi", u)), "bloodPressure", first(mine("blood_pressure", u)),
                        "blood", first(mine("blood", u)), "bloodOxygen", first(mine("blood_oxygen", u)),
                        "bloodLipid", first(mine("blood_lipid", u)), "sleep", s(u, "sn").isEmpty() ? null : first(sleep));
            }
            // measurements
            case "api/bmi/create": {
                u = user(p);
                String h = req(p, "height"), w = req(p, "weight");
                double m = money(h) / 100;
                if (m <= 0) throw new Fail("身高格式错误");
                add("bmi", u, "id", o("height", h, "weight", w, "bmi", String.format(Locale.ROOT, "%.2f", money(w) / (m * m))));
                return null;
            }
            case "api/blood_pressure/create":
                return create("blood_pressure", "bp_id", user(p), p, "bp_systolic_pressure", "bp_diastolic_pressure", "bp_pr");
            case "api/blood/create":
                return create("blood", "b_id", user(p), p, "b_blood_sugar", "b_uric_acid");
            case "api/blood_lipid/create":
                return create("blood_lipid", "bl_id", user(p), p, "bl_tc", "bl_tg", "bl_hdl_c", "bl_ldl_c");
            case "api/blood_oxygen/create":
                return create("blood_oxygen", "bo_id", user(p), p, "bo_spo2", "bo_pr");
            case "api/bmi/list":
            case "api/blood_pressure/list":
            case "api/blood/list":
            case "api/blood_lipid/list":
            case "api/blood_oxygen/list": {
                u = user(p);
                return o("list", o("data", mine(s.substring(4, s.lastIndexOf('/')), u)), "user", header(u));
            }
            // sleep
            case "api/sleep/sn":
                return o("sn", s(user(p), "sn"));
            case "api/sleep/bind":
                user(p).addProperty("sn", req(p, "sn"));
                return null;
            case "api/sleep/list": {
                u = user(p);
                List<JsonObject> rows = new ArrayList<>();
                String date = p.getOrDefault("date", "");
                if (!s(u, "sn").isEmpty())
                    for (JsonObject r : where("sleep", "sn", s(u, "sn")))
                        if (date.isEmpty() || s(r, "date").equals(date)) rows.add(r);
                return o("user", header(u), "list", o("data", page(rows, p, "size", 20)));
            }
            case "api/sleep/detail": {
                JsonObject r = must("sleep", "s_id", req(p, "s_id"));
                if (!s(r, "sn").equals(s(user(p), "sn"))) throw new Fail("记录不存在");
                return o("detail", r);
            }
            // news and knowledge
            case "api/index/info": {
                List<JsonObject> rows = new ArrayList<>();
                String kw = p.getOrDefault("keyword", "");
                for (JsonObject r : table("news")) if (s(r, "i_title").contains(kw)) rows.add(r);
                int size = p.containsKey("size") ? Math.max(1, num(p.get("size"))) : 10;
                return o("global", content.get("global"), "info", o("current_page", Math.max(1, num(p.getOrDefault("page", "1"))),
                        "data", page(rows, p, "size", 10), "last_page", Math.max(1, (rows.size() + size - 1) / size),
                        "per_page", size, "total", rows.size()));
            }
            case "api/index/info_detail": {
                JsonObject v = must("news", "i_id", req(p, "i_id")).deepCopy();
                u = optUser(p);
                v.addProperty("shoucang", u != null && starred("star_news", u, "i_id", s(v, "i_id")) != null ? "star" : "");
                return o("global", content.get("global"), "info", v);
            }
            case "api/index/info_shoucang":
                u = user(p);
                return toggle("star_news", u, "i_id", s(must("news", "i_id", req(p, "i_id")), "i_id"));
            case "api/index/user_shoucang": {
                u = user(p);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : mine("star_news", u)) {
                    JsonObject n = find("news", "i_id", s(r, "i_id"));
                    if (n != null) out.add(n);
                }
                return out;
            }
            case "api/knowledge/swiper":
                return o("swiper", table("knowledge_swiper"));
            case "api/knowledge/typeList":
                return o("info", table("knowledge_types"));
            case "api/knowledge/index": {
                List<JsonObject> rows = p.containsKey("type") ? where("knowledge", "type", p.get("type")) : table("knowledge");
                return o("info", o("data", page(rows, p, "size", 10)));
            }
            case "api/knowledge/detail":
                return o("info", must("knowledge", "i_id", req(p, "k_id")));
            // home-care teams
            case "api/team/staffList":
                return o("list", where("staff", "t_id", req(p, "t_id")));
            case "api/team/staffDetail":
                return o("staff", must("staff", "s_id", req(p, "s_id")));
            case "api/team/priceList":
                return o("list", table("prices"));
            case "api/team/appBuy": {
                u = user(p);
                JsonObject price = must("prices", "tp_id", req(p, "tp_id"));
                return o("payment", pay(u, "team", s(price, "tp_id"), s(price, "tp_money"), 1).payment);
            }
            case "api/team/typeList":
                return o("list", content.get("team_types"));
            case "api/team/teamList":
                return o("list", o("data", page(where("teams", "t_type", p.getOrDefault("type", "0")), p, "size", 20)));
            // consultations
            case "api/consultation/create":
                return createConsultation(user(p), p, up);
            case "api/consultation/appBuy": {
                u = user(p);
                JsonObject c = mineOne("consultations", "c_id", req(p, "c_id"), u);
                String price = s(content.getAsJsonObject("dict").getAsJsonObject("price"), "type" + s(c, "c_type"));
                Order order = pay(u, "consultation", s(c, "c_id"), price.isEmpty() ? "0" : price, 1);
                c.addProperty("order_id", order.id);
                return o("payment", order.payment);
            }
            case "api/consultation/myList":
            case "api/consultation/getList": {
                u = s.endsWith("myList") ? user(p) : staffUser(p);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : s.endsWith("myList") ? mine("consultations", u) : table("consultations"))
                    if ((s.endsWith("myList") || queued(c)) && (!p.containsKey("c_type") || s(c, "c_type").equals(p.get("c_type")))
                            && (!p.containsKey("c_status") || s(c, "c_status").equals(p.get("c_status")))) rows.add(c);
                return o("list", o("data", p.containsKey("page") ? page(rows, p, "size", 20) : rows));
            }
            case "api/consultation/detail":
                return o("detail", mineOne("consultations", "c_id", req(p, "c_id"), user(p)));
            case "api/consultation/total": {
                staffUser(p);
                int[] n = new int[5];
                for (JsonObject c : table("consultations")) {
                    if (!queued(c)) continue;
                    if (num(s(c, "c_status")) == 1) {
                        n[0]++;
                        int type = num(s(c, "c_type"));
                        if (type >= 0 && type <= 2) n[2 + type]++;
                    } else n[1]++;
                }
                return o("status0", n[0], "status1", n[1], "type0", n[2], "type1", n[3], "type2", n[4]);
            }
            case "api/consultation/edit": {
                staffUser(p);
                JsonObject c = must("consultations", "c_id", req(p, "c_id"));
                if (!queued(c)) throw new Fail("记录不存在");
                for (String k : new String[]{"c_illness", "c_answer", "c_remark"}) c.addProperty(k, p.getOrDefault(k, ""));
                for (String k : new String[]{"h_id", "d_id", "doc_id"}) c.addProperty(k, num(p.getOrDefault(k, "0")));
                c.addProperty("c_status", 2);
                c.addProperty("c_visit_time", now());
                c.addProperty("update_time", now());
                JsonObject j = find("jieguo", "id", s(c, "j_id"));
                if (j != null) j.addProperty("is_consultation", "2");
                return null;
            }
            // examination results
            case "api/index/jieguo_list":
                return o("list", mine("jieguo", user(p)));
            case "api/index/jieguo_detail": {
                u = user(p);
                JsonObject j = mineOne("jieguo", "id", req(p, "id"), u);
                j.addProperty("jg_read", "read");
                List<JsonObject> cs = where("consultations", "j_id", s(j, "id"));
                return o("detail", j, "consultation", cs.isEmpty() ? null : cs.get(0));
            }
            // wallet, charges, refunds, VIP
            case "api/index/koufei_list": {
                List<JsonObject> rows = mine("koufei", user(p));
                return o("list", p.containsKey("size") ? page(rows, p, "size", 20) : rows);
            }
            case "api/index/koufei_detail": {
                JsonObject r = mineOne("koufei", "id", req(p, "id"), user(p));
                r.addProperty("kf_read", "read");
                return o("list", Collections.singletonList(r));
            }
            case "api/refund/list":
                return o("list", mine("refunds", user(p)));
            case "api/refund/detail": {
                JsonObject r = mineOne("refunds", "id", req(p, "id"), user(p));
                r.addProperty("r_read", "read");
                return o("detail", r);
            }
            case "api/index/chongzhi_money_list":
                return content.get("chongzhi");
            case "api/index/appChongzhi": {
                u = user(p);
                String amount = req(p, "money");
                if (money(amount) <= 0) throw new Fail("金额格式错误");
                amount = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
                Order order = pay(u, "recharge", null, amount, 1);
                add("chongzhi", u, "id", o("order_id", order.id, "order_no", s(order.payment, "prepayid"),
                        "order_type", "充值", "pay_money", amount, "read", "0", "wxapp_id", 10002));
                return o("payment", order.payment);
            }
            case "api/index/chongzhi_list":
                return o("list", rechargeRows(user(p)));
            case "api/index/levelList":
                return o("level", table("levels"), "userInfo", userView(user(p)));
            case "api/index/memberNotice":
                return o("i_content", s(must("levels", "level_id", req(p, "level_id")), "notice"));
            case "api/index/appBuyNow": {
                u = user(p);
                JsonObject level = must("levels", "level_id", req(p, "level_id"));
                return o("payment", pay(u, "vip", s(level, "level_id"), s(level, "level_money"), 1).payment);
            }
            // misc
            case "api/setting/version":
                return content.get("version");
            case "api/index/aboutus":
                return o("global", content.get("global"), "info", content.get("about"));
            case "api/index/notice_list":
                return o("list", mine("notices", user(p)));
            case "api/index/notice_set_read":
                mineOne("notices", "id", req(p, "id"), user(p)).addProperty("has_read", "read");
                return null;
            default:
                throw new Fail("接口不存在：" + s);
        }
    }

    static JsonObject first(List<JsonObject> rows) { return rows.isEmpty() ? null : rows.get(0); }

    /** Stores a measurement of the required fields, kept as the text sent. */
    Object create(String table, String idKey, JsonObject u, Map<String, String> p, String... keys) {
        JsonObject row = new JsonObject();
        for (String k : keys) row.addProperty(k, req(p, k));
        add(table, u, idKey, row);
        return null;
    }

    Object createConsultation(JsonObject u, Map<String, String> p, Map<String, Upload> up) {
        int type = num(req(p, "c_type"));
        JsonObject j = null;
        if (p.containsKey("j_id")) {
            j = mineOne("jieguo", "id", req(p, "j_id"), u);
            if (!s(j, "is_consultation").equals("0")) throw new Fail("该结果已申请复诊");
        }
        JsonObject view = userView(u);
        JsonObject c = o("c_type", type, "c_status", 1, "c_name", p.getOrDefault("c_name", s(view, "true_name")),
                "c_gender", p.getOrDefault("c_gender", s(view, "gender")), "c_tel", p.getOrDefault("c_tel", s(view, "tel")),
                "c_age", num(p.getOrDefault("c_age", s(view, "age"))), "c_desc", p.getOrDefault("c_desc", ""),
                "c_appointment_time", now(), "c_visit_time", "", "c_illness", "", "c_answer", "", "c_remark", "",
                "h_id", num(p.getOrDefault("h_id_history", "0")), "d_id", num(p.getOrDefault("d_id_history", "0")), "doc_id", 0,
                "h_id_history", num(p.getOrDefault("h_id_history", "0")), "d_id_history", num(p.getOrDefault("d_id_history", "0")),
                "c_visit_time_history", p.getOrDefault("c_visit_time_history", ""), "order_id", 0, "j_id", j == null ? "" : s(j, "id"));
        for (int i = 1; i <= 8; i++) {
            JsonObject img = up.containsKey("c_img_" + i) ? storeImage(u, up.get("c_img_" + i))
                    : p.containsKey("c_img_" + i) ? image(p.get("c_img_" + i)) : null;
            c.addProperty("c_img_" + i, img == null ? 0 : num(s(img, "image_id")));
            c.add("img" + i, img);
        }
        add("consultations", u, "c_id", c);
        if (j != null) j.addProperty("is_consultation", "1");
        return o("c_id", s(c, "c_id"));
    }

    /** Recharge rows with their pay state and the balance after each; listing marks them read. */
    List<JsonObject> rechargeRows(JsonObject u) {
        List<JsonObject> rows = mine("chongzhi", u);
        BigDecimal bal = new BigDecimal(s(u, "rmb").isEmpty() ? "0" : s(u, "rmb"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i);
            boolean paid = false;
            for (Order o : orders) if (o.id == num(s(r, "order_id")) && o.paid) paid = true;
            if (paid) bal = bal.add(new BigDecimal(s(r, "pay_money")));
            JsonObject v = r.deepCopy();
            v.add("pay_status", o("text", paid ? "支付成功" : "待支付", "value", paid ? 1 : 0));
            v.addProperty("rmb", bal.setScale(2, RoundingMode.HALF_UP).toPlainString());
            out.add(0, v);
            r.addProperty("read", "1");
        }
        return out;
    }
}
