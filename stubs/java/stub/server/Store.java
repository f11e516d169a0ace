// Stand-in for the merchant back end's data: an in-memory store loaded from seed.json that computes
// the answer of each path the app posts to from its data and the request.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Store {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final JSONObject shop;
    final JSONObject version;
    private final JSONArray items;
    private final JSONArray sources;
    private final JSONArray salesmen;
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> payouts = new ArrayList<>();
    private final List<JSONObject> messages = new ArrayList<>();
    /** activityId -> activity, each with its activityItemId */
    private final Map<String, JSONObject> activities = new LinkedHashMap<>();
    private final List<String> suggestions = new ArrayList<>();

    Store() {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shop = seed.getJSONObject("shop");
        shop.put("password", md5(shop.getString("password")));
        version = seed.getJSONObject("version");
        items = seed.getJSONArray("items");
        sources = seed.getJSONArray("sources");
        salesmen = seed.getJSONArray("salesmen");
        for (int i = 0; i < items.size(); i++) {
            JSONArray list = items.getJSONObject(i).getJSONArray("activityList");
            for (int j = 0; j < list.size(); j++) {
                JSONObject a = list.getJSONObject(j);
                a.put("activityItemId", items.getJSONObject(i).getString("activityItemId"));
                activities.put(a.getString("activityId"), a);
            }
        }
        // Seed entries give times relative to now (daysAgo with a time of day, or monthsAgo with a
        // day), fixed against the clock when the store loads, so the same seed always yields
        // recent orders, messages and payouts rather than fixed dates.
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject o : seed.getJSONArray("orders").toJavaList(JSONObject.class)) {
            o.put("at", at(o, now));
            if (o.getIntValue("status") == 5) {
                o.put("useTime", TIME.format((LocalDateTime) o.get("at")));
                o.put("usedService", o.get("activityId"));
            }
            orders.add(o);
        }
        for (JSONObject m : seed.getJSONArray("messages").toJavaList(JSONObject.class)) {
            m.put("at", at(m, now));
            messages.add(m);
        }
        LocalDate today = now.toLocalDate();
        for (JSONObject p : seed.getJSONArray("payouts").toJavaList(JSONObject.class)) {
            LocalDate month = today.withDayOfMonth(1).minusMonths(p.getIntValue("monthsAgo"));
            LocalDate day = month.withDayOfMonth(Math.min(p.getIntValue("day"), month.lengthOfMonth()));
            p.put("at", day.isAfter(today) ? today : day);
            payouts.add(p);
        }
        Comparator<JSONObject> newest = (p, q) -> ((Comparable) q.get("at")).compareTo(p.get("at"));
        orders.sort(newest);
        messages.sort(newest);
        payouts.sort(newest);
    }

    /** Seeds' daysAgo + time as a date, never later than now. */
    private static LocalDateTime at(JSONObject o, LocalDateTime now) {
        LocalDateTime t = now.toLocalDate().minusDays(o.getIntValue("daysAgo")).atTime(LocalTime.parse(o.getString("time")));
        return t.isAfter(now) ? now : t;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String passwordMd5() {
        return shop.getString("password");
    }

    synchronized String lastSuggestion() {
        return suggestions.isEmpty() ? null : suggestions.get(suggestions.size() - 1);
    }

    /** The service an order was used with, or null while it is unused. */
    synchronized String usedService(String orderId) {
        JSONObject o = order("orderId", orderId);
        return o == null ? null : o.getString("usedService");
    }

    /**
     * The answer to a post on the given path name (e.g. "login", "transaction/checkOrder.jhtm"),
     * or null for an unknown name. files is the URL prefix of the served files.
     */
    synchronized JSONObject answer(String name, JSONObject req, String files) {
        switch (name) {
            case "login":
                if (!Objects.equals(shop.getString("account"), req.getString("userName"))
                        || !shop.getString("password").equalsIgnoreCase(String.valueOf(req.getString("password")))) {
                    return fail("用户名或密码错误");
                }
                return ok(new JSONObject().fluentPut("userId", shop.get("userId")).fluentPut("userName", shop.get("name"))
                        .fluentPut("shopCode", shop.get("shopCode")).fluentPut("phone", shop.get("phone"))
                        .fluentPut("logo", files + "shop-" + shop.get("shopCode") + ".png")
                        .fluentPut("codePic", files + "qr-" + shop.get("shopCode") + ".png"));
            case "updatePwd":
                if (!own(req, "shopId")) {
                    return noShop();
                }
                if (!shop.getString("password").equalsIgnoreCase(String.valueOf(req.getString("password")))) {
                    return fail("原密码错误");
                }
                if (empty(req.getString("newPassword"))) {
                    return fail("新密码不能为空");
                }
                shop.put("password", req.getString("newPassword").toLowerCase());
                return ok("密码修改成功");
            case "getOrderList":
                return own(req, "shopId") ? ok(page(orderList(req.getString("queryDate"), files), req)) : noShop();
            case "getOrderDetail":
                JSONObject o = order("orderId", req.getString("orderId"));
                return o == null ? fail("订单不存在") : ok(detail(o, files));
            case "getOrderStatistics":
                return own(req, "shopId") ? ok(statistics(req, files)) : noShop();
            case "getSourceList":
                if (!own(req, "userId")) {
                    return noShop();
                }
                List<JSONObject> partners = new ArrayList<>();
                for (JSONObject s : sources.toJavaList(JSONObject.class)) {
                    partners.add(new JSONObject().fluentPut("sourceId", s.get("sourceId")).fluentPut("sourceCode", s.get("sourceCode"))
                            .fluentPut("sourceName", s.get("sourceName")).fluentPut("sourcelogo", files + "source-" + s.get("sourceCode") + ".png"));
                }
                return ok(page(partners, req));
            case "getExpandUserList":
                if (!own(req, "userId")) {
                    return noShop();
                }
                List<JSONObject> men = new ArrayList<>();
                for (JSONObject m : salesmen.toJavaList(JSONObject.class)) {
                    men.add(new JSONObject().fluentPut("name", m.get("name")).fluentPut("tel", m.get("tel"))
                            .fluentPut("img", files + "user-" + m.get("tel") + ".png"));
                }
                return ok(page(men, req));
            case "getSettleList":
                return own(req, "userId") ? ok(page(settleList(req.getString("date")), req)) : noShop();
            case "shopMessageList":
                if (!own(req, "shopId")) {
                    return noShop();
                }
                List<JSONObject> msgs = new ArrayList<>();
                for (JSONObject m : messages) {
                    msgs.add(new JSONObject().fluentPut("id", String.valueOf(messages.indexOf(m) + 1))
                            .fluentPut("messageTitle", m.get("title")).fluentPut("messageContent", m.get("content"))
                            .fluentPut("createTime", TIME.format((LocalDateTime) m.get("at"))));
                }
                return ok(page(msgs, req));
            case "versionCheck":
                String newest = version.getString("versionNo");
                return ok(new JSONObject().fluentPut("flag", compareVersions(newest, req.getString("versionNo")) <= 0)
                        .fluentPut("versionNo", newest).fluentPut("result", version.get("result"))
                        .fluentPut("path", files + version.get("file")));
            case "querySourceActivity":
                JSONObject bought = order("orderId", req.getString("userName"));
                if (!own(req, "shopId") || bought == null) {
                    return fail("订单不存在");
                }
                List<JSONObject> services = new ArrayList<>();
                for (String id : serviceIds(source(bought))) {
                    JSONObject a = activities.get(id);
                    services.add(new JSONObject().fluentPut("activityId", id).fluentPut("activityName", a.get("activityName"))
                            .fluentPut("activitySize", a.get("activitySize")).fluentPut("usePrice", a.get("usePrice"))
                            .fluentPut("imagePath", files + "activity-" + id + ".png"));
                }
                return ok(services);
            case "getShopService":
                return own(req, "shopId") ? ok(shopServices(files)) : noShop();
            case "suggest":
                if (!own(req, "shopId")) {
                    return noShop();
                }
                if (empty(req.getString("suggestion"))) {
                    return fail("反馈内容不能为空");
                }
                suggestions.add(req.getString("suggestion"));
                return ok("提交成功");
            case "transaction/checkOrder.jhtm":
                return checkOrder(req);
            case "transaction/useOrder.jhtm":
                return useOrder(req);
            default:
                return null;
        }
    }

    private List<JSONObject> orderList(String queryDate, String files) {
        LocalDate today = LocalDate.now();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders) {
            long days = ChronoUnit.DAYS.between(((LocalDateTime) o.get("at")).toLocalDate(), today);
            if (empty(queryDate) || "0".equals(queryDate) && days == 0 || "1".equals(queryDate) && days == 1
                    || "2".equals(queryDate) && days <= 2 || "3".equals(queryDate) && days >= 3) {
                JSONObject a = activities.get(o.getString("activityId"));
                rows.add(new JSONObject().fluentPut("orderId", o.get("orderId")).fluentPut("activityName", a.get("activityName"))
                        .fluentPut("activityLogo", files + "activity-" + a.get("activityId") + ".png")
                        .fluentPut("date", TIME.format((LocalDateTime) o.get("at"))).fluentPut("orderStatus", o.get("status"))
                        .fluentPut("sourceName", source(o).get("sourceName")));
            }
        }
        return rows;
    }

    private JSONObject detail(JSONObject o, String files) {
        JSONObject a = activities.get(o.getString("activityId"));
        return new JSONObject().fluentPut("orderId", o.get("orderId")).fluentPut("activityName", a.get("activityName"))
                .fluentPut("price", a.get("price")).fluentPut("status", o.get("status")).fluentPut("userName", o.get("userName"))
                .fluentPut("createTime", TIME.format((LocalDateTime) o.get("at"))).fluentPut("useTime", o.get("useTime"))
                .fluentPut("remark", o.getString("remark") == null ? "" : o.get("remark"))
                .fluentPut("sourceName", source(o).get("sourceName")).fluentPut("relaMerchant", shop.get("name"));
    }

    /** Orders per activity between startTime and endTime (yyyy/MM/dd) with the settle status, item and activity asked for. */
    private List<JSONObject> statistics(JSONObject req, String files) {
        LocalDate from = date(req.getString("startTime"));
        LocalDate to = date(req.getString("endTime"));
        String settle = req.getString("setStatus");
        String itemId = req.getString("activityItemId");
        String activityId = req.getString("activityId");
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JSONObject o : orders) {
            LocalDate day = ((LocalDateTime) o.get("at")).toLocalDate();
            JSONObject a = activities.get(o.getString("activityId"));
            if (from != null && day.isBefore(from) || to != null && day.isAfter(to)
                    || !empty(settle) && !settle.equals(o.getString("settle"))
                    || !empty(itemId) && !itemId.equals(a.getString("activityItemId"))
                    || !empty(activityId) && !activityId.equals(a.getString("activityId"))) {
                continue;
            }
            counts.merge(a.getString("activityId"), 1, Integer::sum);
            total++;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : activities.values()) {
            Integer count = counts.get(a.getString("activityId"));
            if (count != null) {
                rows.add(new JSONObject().fluentPut("res", a.get("activityName")).fluentPut("count", String.valueOf(count))
                        .fluentPut("ratio", Math.round(count * 10000.0 / total) / 100.0)
                        .fluentPut("logo", files + "activity-" + a.get("activityId") + ".png"));
            }
        }
        return rows;
    }

    private List<JSONObject> settleList(String month) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : payouts) {
            String day = DAY.format((LocalDate) p.get("at"));
            if (empty(month) || day.startsWith(month + "-")) {
                rows.add(new JSONObject().fluentPut("id", String.valueOf(payouts.indexOf(p) + 1)).fluentPut("payDate", day)
                        .fluentPut("amount", p.get("amount")).fluentPut("bank", shop.get("bank")).fluentPut("creditCard", shop.get("creditCard")));
            }
        }
        return rows;
    }

    private List<JSONObject> shopServices(String files) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject i : items.toJavaList(JSONObject.class)) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : i.getJSONArray("activityList").toJavaList(JSONObject.class)) {
                list.add(new JSONObject().fluentPut("activityId", a.get("activityId")).fluentPut("activityName", a.get("activityName"))
                        .fluentPut("activityCode", a.get("activityCode")).fluentPut("imagePath", files + "activity-" + a.get("activityId") + ".png"));
            }
            rows.add(new JSONObject().fluentPut("activityItemId", i.get("activityItemId")).fluentPut("activityItemName", i.get("activityItemName"))
                    .fluentPut("activityItemCode", i.get("activityItemCode")).fluentPut("activityList", list)
                    .fluentPut("imagePath", files + "item-" + i.get("activityItemId") + ".png"));
        }
        return rows;
    }

    private JSONObject checkOrder(JSONObject req) {
        JSONObject o = order("code", req.getString("orderId"));
        if (o == null || !shop.getString("shopCode").equals(req.getString("shopCode"))) {
            return fail("无效的串码");
        }
        if (o.getIntValue("status") == 5) {
            return fail("该串码已使用");
        }
        int type = o.getIntValue("serviceType");
        return ok(new JSONObject().fluentPut("orderId", o.get("orderId")).fluentPut("serviceType", type)
                .fluentPut("sourceCode", source(o).get("sourceCode")).fluentPut("count", o.get("balance"))
                .fluentPut("serviceId", type == 0 ? o.get("activityId") : ""));
    }

    /** Marks the order used with the chosen service: type 0 its own, 1 one of its item's, 2 one of its source's (paid from the balance). */
    private JSONObject useOrder(JSONObject req) {
        JSONObject o = order("orderId", req.getString("orderId"));
        if (o == null || !shop.getString("shopCode").equals(req.getString("shopCode"))) {
            return fail("订单不存在");
        }
        if (o.getIntValue("status") == 5) {
            return fail("该订单已消费");
        }
        int type = o.getIntValue("serviceType");
        String serviceId = empty(req.getString("serviceId")) && type == 0 ? o.getString("activityId") : req.getString("serviceId");
        List<String> allowed = new ArrayList<>();
        if (type == 2) {
            allowed.addAll(serviceIds(source(o)));
        } else if (type == 1) {
            for (JSONObject a : activities.values()) {
                if (a.get("activityItemId").equals(activities.get(o.getString("activityId")).get("activityItemId"))) {
                    allowed.add(a.getString("activityId"));
                }
            }
        } else {
            allowed.add(o.getString("activityId"));
        }
        if (!allowed.contains(serviceId)) {
            return fail("不支持的服务");
        }
        if (type == 2) {
            BigDecimal left = new BigDecimal(o.getString("balance")).subtract(new BigDecimal(activities.get(serviceId).getString("usePrice")));
            if (left.signum() < 0) {
                return fail("余额不足");
            }
            o.put("balance", left.setScale(2).toPlainString());
        }
        o.put("status", 5);
        o.put("activityId", serviceId);
        o.put("usedService", serviceId);
        o.put("useTime", TIME.format(LocalDateTime.now()));
        return new JSONObject().fluentPut("resultCode", "SUCCESS").fluentPut("orderVO", new JSONObject().fluentPut("orderId", o.get("orderId")));
    }

    private JSONObject order(String key, String value) {
        for (JSONObject o : orders) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private JSONObject source(JSONObject order) {
        for (JSONObject s : sources.toJavaList(JSONObject.class)) {
            if (s.getString("sourceId").equals(order.getString("source"))) {
                return s;
            }
        }
        throw new IllegalStateException("no source " + order.getString("source"));
    }

    private static List<String> serviceIds(JSONObject source) {
        JSONArray ids = source.getJSONArray("services");
        return ids == null ? Collections.emptyList() : ids.toJavaList(String.class);
    }

    private boolean own(JSONObject req, String key) {
        return shop.getString("userId").equals(req.getString(key));
    }

    /** The page asked for by page (from 1) and pageSize; all rows without a pageSize. */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject req) {
        int size = req.getIntValue("pageSize");
        if (size <= 0) {
            return rows;
        }
        int from = (Math.max(req.getIntValue("page"), 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static LocalDate date(String text) {
        return empty(text) ? null : LocalDate.parse(text.replace('/', '-'), DAY);
    }

    /** Compares dotted version numbers, a missing one counting as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int num(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("resultCode", "SUCCESS").fluentPut("resultDesc", "成功").fluentPut("data", data);
    }

    private static JSONObject fail(String desc) {
        return new JSONObject().fluentPut("resultCode", "FAIL").fluentPut("resultDesc", desc);
    }

    private static JSONObject noShop() {
        return fail("商户不存在");
    }
}
