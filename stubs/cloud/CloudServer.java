// Stands in for the app's cloud service: the /app REST API behind ApiService, the upgrade check
// (/version/android/app), the APK download and the static pages (agreement). In-memory state,
// loaded from seed.json at start.
package cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class CloudServer {

    static class User { String id, mobile, name, avatar, sex; }
    static class Family { String id, project, member, name, role; }
    static class Current { String projectId, deviceId; }
    static class Device {
        String id, name, iot, productKey, sn, productFlag, indoorTemperature, indoorHumidity;
        Map<String, String> props = new LinkedHashMap<>();
        Map<String, String> specs = new LinkedHashMap<>();
        List<Device> panels = new ArrayList<>();
    }
    static class Project {
        String id, name;
        Map<String, String> readings = new LinkedHashMap<>();
        Device unit, hotWater;
        List<Device> areas = new ArrayList<>();
    }
    static class Version {
        int versionCode;
        boolean forceUpdate, fatalError;
        String versionName, upgradeIntro, downloadPath, apkResource, fatalPagePath;
    }
    static class Seed {
        String servicePhone;
        List<User> users;
        List<Family> families;
        Map<String, Current> current;
        List<Project> projects;
        Version version;
        Map<String, String> pages;
    }
    static class Upload { String type; byte[] bytes; }
    static class Reply {
        final int status; final String type; final byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final String JSON = "application/json;charset=UTF-8";

    private Seed s;
    private byte[] apk;
    private HttpServer server;
    private int nextId = 9000;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public static CloudServer start(int port) {
        CloudServer c = new CloudServer();
        try {
            c.s = GSON.fromJson(new InputStreamReader(open("seed.json"), StandardCharsets.UTF_8), Seed.class);
            c.apk = readAll(open(c.s.version.apkResource));
            c.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        c.server.createContext("/", c::handle);
        c.server.start();
        c.log("cloud stand-in listening on " + c.url());
        return c;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes the release under this version code (the upgrade check answers with it). */
    public synchronized void publishVersion(int versionCode) {
        s.version.versionCode = versionCode;
    }

    /** Sets the service phone number the app's Mine tab shows. */
    public synchronized void setServicePhone(String number) {
        s.servicePhone = number;
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        new CountDownLatch(1).await();
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = CloudServer.class.getResourceAsStream(name);
        return in != null ? in : new FileInputStream(new File("stubs/cloud", name));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                r = route(ex, ex.getRequestMethod() + " " + path, body);
            }
        } catch (RuntimeException e) {
            r = json(500, envelope(false, 500, "服务器错误: " + e, null));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
        ex.getResponseBody().write(r.bytes);
        ex.close();
    }

    private Reply route(HttpExchange ex, String call, byte[] body) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host : url();
        String path = call.substring(call.indexOf(' ') + 1);
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            f.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
        }

        if (call.startsWith("GET /files/") && files.containsKey(path.substring(7))) {
            Upload u = files.get(path.substring(7));
            return new Reply(200, u.type, u.bytes);
        }
        if (call.startsWith("GET /qr/") && path.endsWith(".png") && user(path.substring(4, path.length() - 4)) != null) {
            return new Reply(200, "image/png", qr(path.substring(4, path.length() - 4)));
        }
        if (call.equals("GET " + s.version.downloadPath)) {
            return new Reply(200, "application/vnd.android.package-archive", apk);
        }
        if (call.equals("GET /version/android/app")) {
            Version v = s.version;
            JsonObject d = new JsonObject();
            d.addProperty("versionCode", v.versionCode);
            d.addProperty("versionName", v.versionName);
            d.addProperty("forceUpdate", v.forceUpdate);
            d.addProperty("fatalError", v.fatalError);
            d.addProperty("upgradeIntro", v.upgradeIntro);
            d.addProperty("downloadUrl", base + v.downloadPath);
            d.addProperty("fatalPageUrl", v.fatalPagePath.isEmpty() ? "" : base + v.fatalPagePath);
            JsonObject o = envelope(true, 200, "操作成功", null);
            o.remove("result");
            o.add("data", d);
            return json(200, o);
        }
        if (call.startsWith("GET ") && s.pages.containsKey(path)) {
            return new Reply(200, "text/html;charset=UTF-8", s.pages.get(path).getBytes(StandardCharsets.UTF_8));
        }
        if (!path.startsWith("/app/")) {
            return json(404, envelope(false, 404, "接口不存在", null));
        }

        if (call.equals("GET /app/sys/code")) {
            String mobile = strip(f.get("mobile"));
            if (mobile.isEmpty()) return fail("请输入手机号");
            if (userByMobile(mobile) == null) return fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(mobile, code);
            log("code for " + mobile + ": " + code);
            return json(200, envelope(true, 200, "验证码已发送", null));
        }
        if (call.equals("POST /app/sys/login")) {
            String mobile = strip(f.get("mobile"));
            String code = codes.get(mobile);
            if (code == null || !code.equals(strip(f.get("captcha")))) return fail("验证码错误");
            codes.remove(mobile);
            String token = hex(16);
            tokens.put(token, userByMobile(mobile).id);
            JsonObject r = new JsonObject();
            r.addProperty("token", token);
            return ok(r);
        }

        String token = ex.getRequestHeaders().getFirst("X-Access-Token");
        User me = token == null ? null : user(tokens.get(token));
        if (me == null) {
            return json(401, envelope(false, 401, "Token失效，请重新登录", null));
        }
        JsonObject in = call.startsWith("PUT ") || call.startsWith("POST ") ? jsonBody(body) : new JsonObject();

        if (call.startsWith("GET /app/room/queryProjectParentDevice/")) {
            Project p = mine(me, path.substring(path.lastIndexOf('/') + 1));
            if (p == null) return fail("房屋不存在");
            JsonArray a = new JsonArray();
            for (Device d : p.areas) a.add(device(d));
            return ok(a);
        }
        switch (call) {
            case "GET /app/sys/logout": {
                tokens.remove(token);
                return ok(null);
            }
            case "GET /app/my/queryMember":
                return ok(userJson(me, base));
            case "GET /app/my/servicePhone": {
                JsonObject r = new JsonObject();
                r.addProperty("telPhone", s.servicePhone);
                return ok(r);
            }
            case "GET /app/sys/queryCurrentMember": {
                Current c = s.current.get(me.id);
                Family fam = c == null ? null : family(c.projectId, me.id);
                if (fam == null) return fail("当前用户未绑定房屋");
                Project p = project(c.projectId);
                Device a = area(p, c.deviceId);
                JsonObject r = new JsonObject();
                r.addProperty("familyId", fam.id);
                r.addProperty("projectId", p.id);
                r.addProperty("projectName", p.name);
                r.addProperty("deviceId", a == null ? null : a.id);
                r.addProperty("deviceName", a == null ? null : a.name);
                r.addProperty("role", fam.role);
                return ok(r);
            }
            case "GET /app/my/queryMemberProjectList": {
                Current c = s.current.get(me.id);
                JsonArray a = new JsonArray();
                for (Family fam : s.families) {
                    if (!fam.member.equals(me.id)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("currentStatus", c != null && fam.project.equals(c.projectId) ? "1" : "0");
                    o.addProperty("familyId", fam.id);
                    o.addProperty("projectId", fam.project);
                    o.addProperty("projectName", project(fam.project).name);
                    o.addProperty("role", fam.role);
                    a.add(o);
                }
                return ok(a);
            }
            case "GET /app/home/changeProjectOrDevice": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                String deviceId = f.get("deviceId");
                Device a = deviceId == null || deviceId.isEmpty() ? (p.areas.isEmpty() ? null : p.areas.get(0)) : area(p, deviceId);
                if (a == null && deviceId != null && !deviceId.isEmpty()) return fail("区域不存在");
                setCurrent(me.id, p, a);
                return ok(null);
            }
            case "GET /app/home/queryHomeDeviceData": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                JsonObject r = new JsonObject();
                for (Map.Entry<String, String> e : p.readings.entrySet()) r.addProperty(e.getKey(), e.getValue());
                r.add("powerSwitchVo", vo(p.unit, "PowerSwitch", false));
                r.add("freshAirSpeedVo", vo(p.unit, "FreshAirSpeed", false));
                r.add("workModeVo", vo(p.unit, "WorkMode", false));
                JsonObject hw = new JsonObject();
                hw.addProperty("installStatus", p.hotWater != null ? "1" : "0");
                JsonObject t = null;
                if (p.hotWater != null) {
                    t = new JsonObject();
                    t.addProperty("deviceId", p.hotWater.id);
                    t.addProperty("iot", p.hotWater.iot);
                    t.addProperty("productKey", p.hotWater.productKey);
                    t.addProperty("sn", p.hotWater.sn);
                    t.add("hotWaterPowerSwitchVo", vo(p.hotWater, "PowerSwitch", false));
                    t.add("hotWaterWorkModeVo", vo(p.hotWater, "WorkMode", false));
                    t.add("targetTemperatureVo", vo(p.hotWater, "TargetTemperature", false));
                    t.add("waterTemperatureVo", vo(p.hotWater, "WaterTemperature", false));
                }
                hw.add("hotWaterTemperatureVo", t);
                r.add("hotWaterVo", hw);
                return ok(r);
            }
            case "GET /app/room/queryProjectChildDevice": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                String deviceId = f.get("deviceId");
                List<Device> areas = p.areas;
                if (deviceId != null && !deviceId.isEmpty()) {
                    Device a = area(p, deviceId);
                    if (a == null) return fail("区域不存在");
                    areas = Collections.singletonList(a);
                }
                JsonArray r = new JsonArray();
                for (Device a : areas) {
                    for (Device d : a.panels) {
                        JsonObject o = device(d);
                        o.addProperty("parentId", a.id);
                        o.addProperty("productFlag", d.productFlag);
                        o.addProperty("indoorTemperature", d.indoorTemperature);
                        o.addProperty("indoorHumidity", d.indoorHumidity);
                        o.add("roomPowerSwitchVo", vo(d, "PowerSwitch", true));
                        o.add("roomTargetTemperatureVo", vo(d, "TargetTemperature", true));
                        o.add("roomWindSpeedVo", vo(d, "WindSpeed", true));
                        r.add(o);
                    }
                }
                return ok(r);
            }
            case "PUT /app/home/setDeviceProperty": {
                Device d = null;
                for (Project p : myProjects(me)) {
                    for (Device x : devices(p)) if (x.sn.equals(str(in, "sn"))) d = x;
                }
                if (d == null) return fail("设备不存在");
                JsonObject params;
                try {
                    params = GSON.fromJson(str(in, "params"), JsonObject.class);
                } catch (JsonParseException e) {
                    params = null;
                }
                if (params == null || params.size() == 0) return fail("参数错误");
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (!d.props.containsKey(e.getKey()) || !e.getValue().isJsonPrimitive()) {
                        return fail("设备不支持属性 " + e.getKey());
                    }
                }
                for (Map.Entry<String, JsonElement> e : params.entrySet()) d.props.put(e.getKey(), e.getValue().getAsString());
                log("set " + d.sn + " " + params);
                return ok(null);
            }
            case "PUT /app/my/member/edit": {
                if (!str(in, "name").isEmpty()) me.name = str(in, "name");
                if (!str(in, "sex").isEmpty()) me.sex = str(in, "sex");
                if (in.has("avatar") && !in.get("avatar").isJsonNull()) me.avatar = str(in, "avatar");
                return ok(null);
            }
            case "POST /app/my/upload": {
                Upload u = new Upload();
                String name = multipart(contentType, body, u);
                if (name == null) return fail("未找到上传文件");
                String key = hex(8) + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "");
                files.put(key, u);
                return ok(new JsonPrimitive(base + "/files/" + key));
            }
            case "GET /app/my/family/queryFamilyListByProjectId": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                JsonArray r = new JsonArray();
                for (Family fam : s.families) {
                    if (!fam.project.equals(p.id)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", fam.id);
                    o.addProperty("name", fam.name);
                    o.addProperty("avatar", user(fam.member).avatar);
                    o.addProperty("member", fam.member);
                    o.addProperty("role", fam.role);
                    o.addProperty("project", fam.project);
                    r.add(o);
                }
                return ok(r);
            }
            case "GET /app/my/queryMemberById": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                User u = user(f.get("id"));
                if (u == null) return fail("未找到该用户");
                if (family(p.id, u.id) != null) return fail("该用户已是房屋成员");
                return ok(userJson(u, base));
            }
            case "POST /app/my/family/add": {
                Project p = mine(me, str(in, "project"));
                if (p == null) return fail("房屋不存在");
                User u = user(str(in, "member"));
                if (u == null) return fail("未找到该用户");
                if (family(p.id, u.id) != null) return fail("该用户已是房屋成员");
                Family fam = new Family();
                fam.id = "f" + (nextId++);
                fam.project = p.id;
                fam.member = u.id;
                fam.name = str(in, "name").isEmpty() ? u.name : str(in, "name");
                fam.role = str(in, "role").isEmpty() ? "3" : str(in, "role");
                s.families.add(fam);
                if (!s.current.containsKey(u.id)) setCurrent(u.id, p, p.areas.isEmpty() ? null : p.areas.get(0));
                return ok(null);
            }
            case "PUT /app/my/family/edit": {
                Family fam = familyById(str(in, "id"));
                if (fam == null || mine(me, fam.project) == null) return fail("成员不存在");
                if (!str(in, "name").isEmpty()) fam.name = str(in, "name");
                if (!str(in, "role").isEmpty()) fam.role = str(in, "role");
                return ok(null);
            }
            case "DELETE /app/my/family/delete": {
                Family fam = familyById(f.get("id"));
                if (fam == null || mine(me, fam.project) == null) return fail("成员不存在");
                s.families.remove(fam);
                fixCurrent(fam.member);
                return ok(null);
            }
            case "DELETE /app/my/deleteProjectRel": {
                Family fam = familyById(f.get("id"));
                if (fam == null || !fam.member.equals(me.id)) return fail("房屋不存在");
                s.families.remove(fam);
                fixCurrent(me.id);
                return ok(null);
            }
            case "PUT /app/my/updateProjectName": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                String name = f.get("homeName") == null ? "" : f.get("homeName").trim();
                if (name.isEmpty()) return fail("名称不能为空");
                p.name = name;
                return ok(null);
            }
            case "PUT /app/my/updateDeviceName": {
                String name = f.get("newName") == null ? "" : f.get("newName").trim();
                if (name.isEmpty()) return fail("名称不能为空");
                for (Project p : myProjects(me)) {
                    for (Device d : devices(p)) {
                        if (d.id.equals(f.get("id"))) {
                            d.name = name;
                            return ok(null);
                        }
                    }
                }
                return fail("设备不存在");
            }
            case "GET /app/my/project/queryDeviceListByProjectId": {
                Project p = mine(me, f.get("projectId"));
                if (p == null) return fail("房屋不存在");
                JsonArray r = new JsonArray();
                for (Device a : p.areas) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", a.id);
                    o.addProperty("name", a.name);
                    JsonArray list = new JsonArray();
                    for (Device d : a.panels) {
                        JsonObject x = new JsonObject();
                        x.addProperty("id", d.id);
                        x.addProperty("name", d.name);
                        list.add(x);
                    }
                    o.add("deviceVoList", list);
                    r.add(o);
                }
                return ok(r);
            }
            default:
                return json(404, envelope(false, 404, "接口不存在", null));
        }
    }

    // ---- state helpers

    private User user(String id) {
        for (User u : s.users) if (u.id.equals(id)) return u;
        return null;
    }

    private User userByMobile(String mobile) {
        for (User u : s.users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private Project project(String id) {
        for (Project p : s.projects) if (p.id.equals(id)) return p;
        return null;
    }

    private Family family(String projectId, String userId) {
        for (Family f : s.families) if (f.project.equals(projectId) && f.member.equals(userId)) return f;
        return null;
    }

    private Family familyById(String id) {
        for (Family f : s.families) if (f.id.equals(id)) return f;
        return null;
    }

    /** The project, if the user belongs to it. */
    private Project mine(User me, String projectId) {
        return family(projectId, me.id) == null ? null : project(projectId);
    }

    private List<Project> myProjects(User me) {
        List<Project> r = new ArrayList<>();
        for (Family f : s.families) if (f.member.equals(me.id)) r.add(project(f.project));
        return r;
    }

    private static Device area(Project p, String id) {
        for (Device a : p.areas) if (a.id.equals(id)) return a;
        return null;
    }

    /** Every device of a project: unit, hot water, areas and their panels. */
    private static List<Device> devices(Project p) {
        List<Device> r = new ArrayList<>();
        if (p.unit != null) r.add(p.unit);
        if (p.hotWater != null) r.add(p.hotWater);
        for (Device a : p.areas) {
            r.add(a);
            r.addAll(a.panels);
        }
        return r;
    }

    private void setCurrent(String userId, Project p, Device area) {
        Current c = new Current();
        c.projectId = p.id;
        c.deviceId = area == null ? null : area.id;
        s.current.put(userId, c);
    }

    /** After a membership is removed: keep the user's current home if still a member, else take the next one. */
    private void fixCurrent(String userId) {
        Current c = s.current.get(userId);
        if (c != null && family(c.projectId, userId) != null) return;
        s.current.remove(userId);
        for (Family f : s.families) {
            if (f.member.equals(userId)) {
                Project p = project(f.project);
                setCurrent(userId, p, p.areas.isEmpty() ? null : p.areas.get(0));
                return;
            }
        }
    }

    // ---- JSON helpers

    private JsonObject userJson(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("phone", u.mobile);
        o.addProperty("sex", u.sex);
        o.addProperty("qrCode", base + "/qr/" + u.id + ".png");
        return o;
    }

    private static JsonObject device(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("iot", d.iot);
        o.addProperty("productKey", d.productKey);
        o.addProperty("sn", d.sn);
        return o;
    }

    /** A property of a device: home/hot-water form names it "identity" and carries the device keys, panels use "identifier". */
    private static JsonObject vo(Device d, String key, boolean panel) {
        if (d == null || !d.props.containsKey(key)) return null;
        JsonObject o = new JsonObject();
        if (panel) {
            o.addProperty("identifier", key);
        } else {
            o.addProperty("identity", key);
            o.addProperty("iot", d.iot);
            o.addProperty("productKey", d.productKey);
            o.addProperty("sn", d.sn);
        }
        o.addProperty("value", d.props.get(key));
        o.addProperty("specs", d.specs.get(key));
        return o;
    }

    private static JsonObject envelope(boolean success, int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", result);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static Reply ok(JsonElement result) {
        return json(200, envelope(true, 200, "操作成功", result));
    }

    private static Reply fail(String message) {
        return json(200, envelope(false, 500, message, null));
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, JSON, GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject jsonBody(byte[] body) {
        try {
            JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- request helpers

    private static Map<String, String> form(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                r.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return r;
    }

    private static String strip(String v) {
        return v == null ? "" : v.replaceAll("\\s", "");
    }

    /** Reads the multipart part named "file" into u; returns its file name, or null when there is none. */
    private static String multipart(String contentType, byte[] body, Upload u) {
        int i = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (i < 0) return null;
        String boundary = contentType.substring(i + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headersEnd < next && headers.contains("name=\"file\"")) {
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                String fileName = name.find() ? name.group(1) : "file";
                String guessed = URLConnection.guessContentTypeFromName(fileName);
                u.type = guessed != null ? guessed : type.find() ? type.group(1) : "application/octet-stream";
                u.bytes = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
                return fileName;
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** PNG of a QR code whose text is the user id (QrScanActivity sends the scanned text as queryMemberById's id). */
    private static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
