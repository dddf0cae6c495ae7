package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which can't be had here: answers every *.jspx endpoint the app
 * calls from in-memory state (catalogue seeded from standin-data.json, the rest made by requests),
 * stands in for the SMS gateway (codes are printed on the console) and for the Aliyun OSS bucket
 * (path-style PUT/GET of objects), and serves generated solid-colour PNGs under img/.
 * Listens on 127.0.0.1 only.
 */
public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A request's parameters (query string and form body, UTF-8). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();

        /** The value, or "" when missing. */
        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !get(key).isEmpty();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        BigDecimal money(String key) {
            try {
                return new BigDecimal(get(key));
            } catch (NumberFormatException e) {
                throw new Fail("金额格式不正确");
            }
        }
    }

    /** Ends a request with success=false and the message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();   // OSS: object key -> bytes
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    final Seed seed;
    final Accounts accounts;
    final Catalog catalog;
    final Orders orders;
    final Community community;
    final Shops shops;
    final Promotions promotions;

    private StandInServer(int port) throws IOException {
        seed = Seed.load();
        accounts = new Accounts(this);
        catalog = new Catalog(this);
        orders = new Orders(this);
        community = new Community(this);
        shops = new Shops(this);
        promotions = new Promotions(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server can't listen on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on " + s.url());
    }

    /** Stands in for the merchant's back office, which has no endpoint in the app: ships a paid order. */
    public synchronized void shipOrder(String orderId) {
        orders.ship(orderId);
    }

    /** Stands in for the shop's back office, which has no endpoint in the app: a paid booking has been served. */
    public synchronized void serveBooking(String bookingId) {
        shops.served(bookingId);
    }

    /** Stands in for the back office publishing an app version: appVersion.jspx answers this number from now on. */
    public synchronized void publishVersion(String number) {
        seed.version.number = number;
    }

    /** The last SMS sent to the phone, as the phone would show it (null if none). */
    public synchronized String lastSms(String phone) {
        return accounts.outbox.get(phone);
    }

    void on(String endpoint, Function<Req, Map<String, Object>> handler) {
        routes.put(endpoint, handler);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            // The OSS SDK sends "//<objectKey>", which URI would read as a host: take the raw target.
            String path = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("\\?.*", ""), StandardCharsets.UTF_8)
                    .replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.endsWith(".jspx")) {
                Req r = new Req();
                parseForm(ex.getRequestURI().getRawQuery(), r.p);
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
                Function<Req, Map<String, Object>> h = routes.get(path);
                Map<String, Object> answer;
                int code = h == null ? 404 : 200;
                synchronized (this) {
                    try {
                        answer = h == null ? fail("接口不存在：" + path) : h.apply(r);
                    } catch (Fail f) {
                        answer = fail(f.getMessage());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        answer = fail("服务器错误");
                        code = 500;
                    }
                }
                send(ex, code, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if ("PUT".equals(method) && !path.isEmpty()) {
                // OSS PutObject: the SDK, given an IP endpoint, sends /<objectKey>; any credentials are accepted
                synchronized (this) {
                    objects.put(path, body);
                }
                try {
                    ex.getResponseHeaders().add("ETag", "\"" + HexFormat.of().withUpperCase()
                            .formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                ex.getResponseHeaders().add("x-oss-request-id", String.format("%024X", System.nanoTime()));
                ex.sendResponseHeaders(200, -1);
            } else {
                byte[] obj;
                synchronized (this) {
                    obj = objects.get(path);
                }
                if ("GET".equals(method) && obj != null) {
                    send(ex, 200, "application/octet-stream", obj);
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A 120x120 PNG of one colour taken from the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] b = pngs.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.9f);
            for (int y = 0; y < 120; y++) {
                for (int x = 0; x < 120; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            pngs.put(name, b);
        }
        return b;
    }

    // ---- helpers for the areas ----

    /** Next id of a kind, as text: "1", "2", ... */
    String nextId(String kind) {
        int n = seq.merge(kind, 1, Integer::sum);
        return String.valueOf(n);
    }

    /**
     * Image URLs in the data are relative to the server; uploaded ones (http://bucket.host/key) map to
     * the object key here, also while the upload is still running (a 404 until then, as at the store).
     */
    String img(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (!path.startsWith("http")) {
            return url() + path;
        }
        String rest = path.substring(path.indexOf("//") + 2);
        int slash = rest.indexOf('/');
        String key = slash < 0 ? "" : rest.substring(slash + 1);
        return key.isEmpty() ? path : url() + key;
    }

    /** HTML from the data with its relative picture addresses made absolute. */
    String html(String html) {
        return html == null ? "" : html.replace("src=\"img/", "src=\"" + url() + "img/");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = m("success", true, "msg", "操作成功");
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> fail(String msg) {
        return m("success", false, "msg", msg);
    }

    /** One page (pageNo from 1, pageSize default 10) of the list under key, with totalCount. */
    static Map<String, Object> page(Req r, List<?> all, String key) {
        int size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, r.num("pageNo", 1)) - 1) * size);
        return ok("totalCount", all.size(), key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static Reader seedReader() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/data/standin-data.json"));
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
