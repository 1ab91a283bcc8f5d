/*
 * Stand-in for the app's API server, which can't be had: a small working server, JDK only.
 * It answers every path in mvp/model/http/api/MyApis.java, the lock-screen feed, the ad click
 * answer, the tracking urls, article pages, images and downloads.
 *
 * Start (from the repository root, or from stubs/server; Java 17):
 *     java stubs/server/ApiServer.java [port]        (default port 8089, bound to 127.0.0.1)
 *
 * State (users, passwords, collections, history, logs, track hits, ad clicks) lives in memory.
 * Content comes from data.tsv beside this file: tab-separated, a header line naming the columns,
 * one item per line, lists (images, tracking urls) separated by '|', urls relative to the server.
 * The `kind` column says what a line is:
 *   news   - an XDNewsInfo of news channel `cat` (type news | video | ad)
 *   init   - an ad answered by info/init
 *   video  - a VideoListBean of video channel `cat` (source = catname, author = f_author_id,
 *            type = f_info_flag, itype = f_info_type, detail = f_link, images = f_pics)
 *   lock   - a lock-screen item (source = from, images = img, detail = url)
 *   update - an app version (id = version_code, title = version_name, detail = download_url)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    static final int PAGE_SIZE = 10;

    static class User {
        int userid;
        String mobile;
        String pwd;
        LinkedHashMap<String, Map<String, Object>> collected = new LinkedHashMap<>();
        List<Map<String, Object>> history = new ArrayList<>();
    }

    /** data.tsv lines, each a column -> value map, in file order. */
    static final List<Map<String, String>> items = new ArrayList<>();
    static final Map<String, User> usersByMobile = new HashMap<>();
    static final Map<Integer, User> usersById = new HashMap<>();
    static int nextUserId = 10001;
    static final List<Map<String, String>> detailLog = new ArrayList<>();
    static final List<Map<String, String>> geoLog = new ArrayList<>();
    static final List<Map<String, String>> trackHits = new ArrayList<>();
    /** click id -> the click's parameters (ad, down_x, ...). */
    static final Map<String, Map<String, String>> adClicks = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Files.exists(Path.of("stubs/server/data.tsv")) ? Path.of("stubs/server/data.tsv") : Path.of("data.tsv");
        List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] cols = line.split("\t", -1);
            Map<String, String> item = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) item.put(header[i], i < cols.length ? cols[i] : "");
            items.add(item);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer: " + items.size() + " items, listening on http://127.0.0.1:" + port + "/");
    }

    // ---- dispatch ----

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, List<String>> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : ex.getLocalAddress().getHostString() + ":"
                    + ex.getLocalAddress().getPort()) + "/";
            switch (path) {
                case "buser/register": register(ex, p); return;
                case "buser/sendmsg": sendMsg(ex, p); return;
                case "buser/login": login(ex, p); return;
                case "buser/editpwd": editPwd(ex, p); return;
                case "buser/collect": collect(ex, p); return;
                case "buser/iscollect": isCollect(ex, p); return;
                case "buser/gcollect": gcollect(ex, p, base); return;
                case "buser/history": history(ex, p); return;
                case "info/getxdinfo": newsPage(ex, p, base); return;
                case "info/getinfo": videoPage(ex, p, base); return;
                case "info/init": initAds(ex, base); return;
                case "info/update": update(ex, base); return;
                case "info/detaillog": detailLog.add(flat(p)); ok(ex, "ok", null); return;
                case "info/geolog": geoLog.add(flat(p)); ok(ex, "ok", null); return;
                case "lock/news": lockNews(ex, base); return;
                case "ad/click": adClick(ex, p, base); return;
                case "track": trackHits.add(flat(p)); send(ex, 200, "text/plain; charset=utf-8", bytes("ok")); return;
                default:
            }
            if (path.startsWith("article/")) article(ex, path.substring(8));
            else if (path.startsWith("img/") && path.endsWith(".png")) png(ex, path.substring(4, path.length() - 4));
            else if (path.startsWith("download/") && path.endsWith(".apk")) apk(ex, path.substring(9, path.length() - 4));
            else send(ex, 404, "text/plain; charset=utf-8", bytes("not found: " + path));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    // ---- buser/* ----

    static void register(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        String mobile = one(p, "mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) { refuse(ex, "手机号格式不正确"); return; }
        if (usersByMobile.containsKey(mobile)) { refuse(ex, "该手机号已注册"); return; }
        User u = new User();
        u.userid = nextUserId++;
        u.mobile = mobile;
        u.pwd = one(p, "pwd");
        usersByMobile.put(mobile, u);
        usersById.put(u.userid, u);
        ok(ex, "注册成功", loginBean(u));
    }

    static void sendMsg(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        String mobile = one(p, "mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) refuse(ex, "手机号格式不正确");
        else ok(ex, "验证码已发送至" + mobile, null);
    }

    static void login(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        User u = usersByMobile.get(one(p, "mobile"));
        if (u == null) refuse(ex, "用户不存在");
        else if (!u.pwd.equalsIgnoreCase(one(p, "pwd"))) refuse(ex, "密码错误");
        else ok(ex, "登录成功", loginBean(u));
    }

    static void editPwd(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        User u = user(p);
        if (u == null) { refuse(ex, "用户不存在"); return; }
        if (!u.pwd.equalsIgnoreCase(one(p, "oldpwd"))) { refuse(ex, "原密码错误"); return; }
        u.pwd = one(p, "newpwd");
        ok(ex, "密码修改成功", null);
    }

    static void collect(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        User u = user(p);
        if (u == null) { refuse(ex, "用户不存在"); return; }
        String id = one(p, "id");
        if (u.collected.remove(id) != null) { ok(ex, "已取消收藏", null); return; }
        Map<String, Object> info = sentItem(p);
        info.put("type", one(p, "type").isEmpty() ? "news" : one(p, "type"));
        u.collected.put(id, info);
        ok(ex, "收藏成功", null);
    }

    static void isCollect(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        User u = user(p);
        ok(ex, "ok", u != null && u.collected.containsKey(one(p, "id")) ? "1" : "0");
    }

    static void gcollect(HttpExchange ex, Map<String, List<String>> p, String base) throws IOException {
        User u = user(p);
        List<Map<String, Object>> all = new ArrayList<>();
        if (u != null) all.addAll(u.collected.values());
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> info : page(all, p)) {
            Map<String, Object> m = new LinkedHashMap<>(info);
            m.put("images", urls(base, String.join("|", strings(info.get("images")))));
            m.put("detail_url", url(base, (String) info.get("detail_url")));
            out.add(m);
        }
        ok(ex, "ok", out);
    }

    static void history(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        User u = user(p);
        if (u == null) { refuse(ex, "用户不存在"); return; }
        u.history.add(sentItem(p));
        ok(ex, "ok", null);
    }

    /** An XDNewsInfo made of the fields the app sends (collect, history), stamped with now. */
    static Map<String, Object> sentItem(Map<String, List<String>> p) {
        Map<String, Object> info = new LinkedHashMap<>();
        String id = one(p, "id");
        Map<String, String> known = find(id);
        info.put("id", id);
        info.put("title", one(p, "title"));
        info.put("source", one(p, "source"));
        info.put("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        info.put("images", new ArrayList<>(p.getOrDefault("images[]", List.of())));
        info.put("cat_id", known == null ? 0 : num(known.get("cat")));
        info.put("detail_url", one(p, "detail_url"));
        return info;
    }

    // ---- info/*, lock, ads ----

    static void newsPage(HttpExchange ex, Map<String, List<String>> p, String base) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> it : page(select("news", one(p, "catid")), p)) out.add(newsInfo(it, base));
        ok(ex, "ok", out);
    }

    static void videoPage(HttpExchange ex, Map<String, List<String>> p, String base) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> it : page(select("video", one(p, "catid")), p)) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("f_id", num(it.get("id")));
            v.put("f_title", it.get("title"));
            v.put("f_desc", it.get("desc"));
            v.put("f_link", url(base, it.get("detail")));
            v.put("f_info_type", num(it.get("itype")));
            v.put("f_pics", url(base, it.get("images")));
            v.put("f_cat_id", num(it.get("cat")));
            v.put("f_author_id", num(it.get("author")));
            v.put("f_info_flag", it.get("type"));
            v.put("f_addtime", it.get("time"));
            v.put("catname", it.get("source"));
            v.put("adddate", it.get("time").length() >= 10 ? it.get("time").substring(0, 10) : it.get("time"));
            out.add(v);
        }
        ok(ex, "ok", out);
    }

    static void initAds(HttpExchange ex, String base) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> it : select("init", null)) out.add(newsInfo(it, base));
        ok(ex, "ok", out);
    }

    static void update(HttpExchange ex, String base) throws IOException {
        Map<String, String> newest = null;
        for (Map<String, String> it : select("update", null)) {
            if (newest == null || num(it.get("id")) > num(newest.get("id"))) newest = it;
        }
        if (newest == null) { refuse(ex, "暂无版本信息"); return; }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("version_code", num(newest.get("id")));
        u.put("version_name", newest.get("title"));
        u.put("download_url", url(base, newest.get("detail")));
        u.put("desc", newest.get("desc"));
        ok(ex, "ok", u);
    }

    static void lockNews(HttpExchange ex, String base) throws IOException {
        List<Object> data = new ArrayList<>();
        for (Map<String, String> it : select("lock", null)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("img", url(base, it.get("images")));
            d.put("title", it.get("title"));
            d.put("from", it.get("source"));
            d.put("url", url(base, it.get("detail")));
            data.add(d);
        }
        json(ex, Map.of("data", data));
    }

    static void adClick(HttpExchange ex, Map<String, List<String>> p, String base) throws IOException {
        String ad = one(p, "ad");
        Map<String, String> it = find(ad);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (it == null || !"ad".equals(it.get("type"))) {
            answer.put("ret", 1);
            answer.put("data", null);
        } else {
            String clickId = UUID.randomUUID().toString().replace("-", "");
            adClicks.put(clickId, flat(p));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("clickid", clickId);
            d.put("dstlink", base + "download/" + ad + ".apk");
            answer.put("ret", 0);
            answer.put("data", d);
        }
        json(ex, answer);
    }

    static Map<String, Object> newsInfo(Map<String, String> it, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.get("id"));
        m.put("title", it.get("title"));
        m.put("source", it.get("source"));
        m.put("update_time", it.get("time"));
        m.put("images", urls(base, it.get("images")));
        m.put("type", it.get("type"));
        m.put("cat_id", num(it.get("cat")));
        m.put("detail_url", url(base, it.get("detail")));
        m.put("interaction_type", num(it.get("itype")));
        m.put("strLinkUrl", url(base, it.get("link")));
        m.put("brand_name", it.get("brand"));
        m.put("other_notice_url", urls(base, it.get("notice")));
        m.put("other_click_url", urls(base, it.get("click")));
        m.put("arrDownloadTrackUrl", urls(base, it.get("dl")));
        m.put("arrDownloadedTrakUrl", urls(base, it.get("dled")));
        m.put("arrIntalledTrackUrl", urls(base, it.get("inst")));
        return m;
    }

    // ---- pages, pictures, downloads ----

    static void article(HttpExchange ex, String id) throws IOException {
        Map<String, String> it = find(id);
        if (it == null) { send(ex, 404, "text/plain; charset=utf-8", bytes("not found: " + id)); return; }
        String body = it.get("desc").isEmpty() ? it.get("title") + "。" : it.get("desc");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(it.get("title"))
                + "</title></head><body><h1>" + html(it.get("title")) + "</h1><p>" + html(it.get("source")) + " "
                + html(it.get("time")) + "</p><p>" + html(body) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", bytes(html));
    }

    static void png(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    static void apk(HttpExchange ex, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/name.txt"));
            zip.write(bytes(name));
            zip.closeEntry();
        }
        send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
    }

    // ---- helpers ----

    static List<Map<String, String>> select(String kind, String cat) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> it : items) {
            if (it.get("kind").equals(kind) && (cat == null || it.get("cat").equals(cat))) out.add(it);
        }
        return out;
    }

    static Map<String, String> find(String id) {
        for (Map<String, String> it : items) if (it.get("id").equals(id) && !it.get("kind").equals("update")) return it;
        return null;
    }

    static <T> List<T> page(List<T> all, Map<String, List<String>> p) {
        int page = Math.max(1, num(one(p, "page")));
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static User user(Map<String, List<String>> p) {
        return usersById.get(num(one(p, "userid")));
    }

    static Map<String, Object> loginBean(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.userid);
        m.put("username", u.mobile);
        return m;
    }

    static String url(String base, String relative) {
        if (relative == null || relative.isEmpty() || relative.startsWith("http://") || relative.startsWith("https://")) {
            return relative;
        }
        return base + relative;
    }

    static List<String> urls(String base, String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null && !joined.isEmpty()) for (String s : joined.split("\\|")) out.add(url(base, s));
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object o) {
        return o instanceof List ? (List<String>) o : List.of();
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String one(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** The request's fields with their first values, as recorded in the logs. */
    static Map<String, String> flat(Map<String, List<String>> p) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : p.entrySet()) m.put(e.getKey(), String.join(",", e.getValue()));
        return m;
    }

    static void ok(HttpExchange ex, String msg, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", msg);
        m.put("data", data);
        json(ex, m);
    }

    static void refuse(HttpExchange ex, String msg) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 400);
        m.put("msg", msg);
        m.put("data", null);
        json(ex, m);
    }

    static void json(HttpExchange ex, Object o) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        send(ex, 200, "application/json; charset=utf-8", bytes(sb.toString()));
    }

    /** A small JSON writer: null, strings, numbers, booleans, maps and lists. */
    static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object v : (List<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, v);
            }
            sb.append(']');
        } else {
            String s = o.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    case '\b': sb.append("\\b"); break;
                    case '\f': sb.append("\\f"); break;
                    default:
                        if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
