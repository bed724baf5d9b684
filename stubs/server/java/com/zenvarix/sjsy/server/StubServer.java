// Stand-in for the app's backend (mobileRestful/): computes each answer from the request and the data in sjsy-data.json.
package com.zenvarix.sjsy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String PREFIX = "/mobileRestful/";

    public final JSONObject data;
    public final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "sjsy-stub");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        data = JSON.parseObject(new String(StubServer.class.getResourceAsStream("/sjsy-data.json").readAllBytes(), UTF_8), Feature.OrderedField);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        String base = System.getProperty("sjsy.base");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : base != null ? URI.create(base).getPort() : 18723;
        start(port);
        System.out.println("http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PREFIX.length());
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> form = parseForm((query == null ? "" : query) + "&"
                + new String(ex.getRequestBody().readAllBytes(), UTF_8));
        Object answer = answer(name, form);
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        boolean html = answer instanceof String;
        byte[] body = (html ? (String) answer : JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object answer(String name, Map<String, String> f) {
        String uid = f.get("userId");
        JSONObject user = first(data.getJSONArray("users").toJavaList(JSONObject.class), "id", uid);
        List<JSONObject> loans = data.getJSONArray("loans").toJavaList(JSONObject.class);
        loans.removeIf(l -> !l.getString("userId").equals(uid));
        return switch (name) {
            case "login" -> login(f.get("phone"), f.get("password"));
            case "logout" -> reply(true, "退出成功", null);
            case "checkGesturePwd" -> user.getBooleanValue("gesture")
                    ? reply(true, "已设置手势密码", null) : reply(false, "未设置手势密码", null);
            case "isHavingPayMentLoan" -> hasStatus(loans, "回购中", "逾期中")
                    ? reply(false, "您有待还款的订单", null) : reply(true, "没有待还款的订单", null);
            case "checkHaveProGressing" -> hasStatus(loans, "审核中", "回购中", "逾期中")
                    ? reply(false, "您有正在进行中的订单", null) : reply(true, "没有进行中的订单", null);
            case "getPhotoByType" -> reply(true, "查询成功",
                    data.getJSONObject("photos").getOrDefault(f.get("type"), new JSONArray()));
            case "getMaxAndMinLoanDay" -> reply(true, "查询成功", data.getJSONObject("loanDay"));
            case "getLoanDetail" -> reply(true, "查询成功", new JSONObject().fluentPut("accounts", loans));
            case "getPayByLoanId" -> {
                JSONObject loan = first(loans, "loanId", f.get("loanId"));
                yield loan.isEmpty() ? reply(false, "订单不存在", null) : reply(true, "查询成功", loan);
            }
            case "checkContblStatus" -> hasStatus(List.of(first(loans, "contblId", f.get("contblId"))), "回购中", "逾期中")
                    ? reply(true, "该订单需要付款", null) : reply(false, "该订单无需付款", null);
            case "userWalletMoney" -> reply(true, "查询成功",
                    new JSONObject().fluentPut("walletMoney", data.getJSONObject("wallets").getDoubleValue(f.get("id"))));
            case "limuSDKTokenInit" -> {
                tokens.put(uid, new JSONObject().fluentPut("token", f.get("token")).fluentPut("bizType", f.get("bizType")));
                yield reply(true, "初始化成功", null);
            }
            case "getAndroidVersion" -> data.getJSONObject("version");
            case "getContract" -> "<html><body><h1>回购协议</h1><p>type: " + f.get("type")
                    + "</p><p>loanId: " + f.get("loanId") + "</p></body></html>";
            default -> null;
        };
    }

    private JSONObject login(String phone, String password) {
        for (JSONObject u : data.getJSONArray("users").toJavaList(JSONObject.class)) {
            if (u.getString("phone").equals(phone) && u.getString("password").equals(password)) {
                JSONObject obj = u.clone();
                obj.remove("password");
                obj.remove("gesture");
                return reply(true, "登录成功", obj);
            }
        }
        return reply(false, "手机号或密码错误", null);
    }

    private static JSONObject first(List<JSONObject> list, String key, String value) {
        return list.stream().filter(o -> o.getString(key).equals(value)).findFirst().orElseGet(JSONObject::new);
    }

    private static boolean hasStatus(List<JSONObject> loans, String... statuses) {
        return loans.stream().anyMatch(l -> Arrays.asList(statuses).contains(l.getString("status")));
    }

    private static JSONObject reply(boolean success, String msg, Object obj) {
        return new JSONObject(true).fluentPut("success", success).fluentPut("msg", msg).fluentPut("obj", obj);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return form;
    }
}
