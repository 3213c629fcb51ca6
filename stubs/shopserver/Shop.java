// Stand-in for the shop's HTTP API: the in-memory state (seeded from seed.json) and the answer of
// every path, registered with ShopServer.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import static shopserver.ShopServer.*;

/** In-memory state and one handler per path. */
final class Shop {
    final JsonObject seed;
    final Map<Long, Cat> cats = new LinkedHashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> wxTokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Integer> words = new LinkedHashMap<>();
    final List<Activity> activities = new ArrayList<>();
    final Map<Long, List<JsonObject>> regions = new HashMap<>();
    long nextUser = 10001, nextOrder = 1001, nextItem = 1, nextBasket = 1, nextAddr = 1, nextCoupon = 1, nextComment = 1;

    static final class Cat {
        long id, parentId;
        String name, icon, group;
    }

    static final class Sku {
        long id, prodId;
        String name;
        double price;
        int stocks;
    }

    static final class Product {
        long id, categoryId, shopId;
        String name;
        double price, peak, share;
        int sales;
        boolean hot;
        List<String> imgs = new ArrayList<>();
        JsonObject props, params;
        List<Sku> skus = new ArrayList<>();

        String pic() {
            return imgs.get(0);
        }

        int stocks() {
            int n = 0;
            for (Sku s : skus) n += s.stocks;
            return n;
        }
    }

    static final class User {
        long id;
        String openid, unionid, nickName, avatarUrl, gender, code;
        double balance;
        Long inviterId;
        int fanSource;
        LocalDateTime created = LocalDateTime.now();
        final TreeSet<LocalDate> signins = new TreeSet<>();
        final List<Flow> flows = new ArrayList<>();
        final List<Reward> rewards = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Addr> addrs = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final Map<Long, LocalDateTime> favourites = new LinkedHashMap<>();
        final List<Browse> history = new ArrayList<>();
        final Map<Long, LocalDateTime> joined = new LinkedHashMap<>();
    }

    static final class Flow {
        int channelType;
        double amount;
        boolean income;
        String remarks, pic, nickname;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Reward {
        long orderId;
        int status; // 0 pending, 1 credited, 2 expired
        double amount;
        String nickname, pic, remarks;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Coupon {
        long id;
        String name;
        double faceValue;
        int type;
        LocalDateTime start, end;
        boolean used;
    }

    static final class Addr {
        long id, provinceId, cityId, areaId;
        String receiver, mobile, province, city, area, addr;
        int commonAddr;
    }

    static final class CartLine {
        long basketId, prodId, skuId, shopId;
        int count, cashbackType;
        String gnrztCode;
    }

    static final class Browse {
        long prodId;
        LocalDateTime time = LocalDateTime.now();
    }

    static final class Item {
        long id, prodId, skuId;
        String prodName, skuName, pic;
        double price;
        int count;
    }

    static final class Order {
        long id, userId, shopId, addrOrderId, couponId;
        String number, receiver, mobile, addr, remarks, cancelRemark, nu;
        int status = 1, reduceType = -1;
        double reduceAmount, balanceAmount;
        LocalDateTime created = LocalDateTime.now(), paid, shipped, received;
        final List<Item> items = new ArrayList<>();

        double total() {
            double t = 0;
            for (Item i : items) t += i.price * i.count;
            return money(t);
        }

        double actualTotal() {
            return money(Math.max(0, total() - reduceAmount));
        }
    }

    static final class Comment {
        long id, prodId;
        String nickName, avatar, content, skuName, pics;
        int score;
        LocalDateTime time;
    }

    static final class Activity {
        long id, prodId;
        int activityNum;
        double activityPrice;
        LocalDateTime end;
        String winnerName, winnerPic;
        final List<String[]> joins = new ArrayList<>(); // {nickName, pic}
    }

    Shop(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            Cat top = cat(c, 0, null);
            for (JsonElement s : c.getAsJsonArray("subs")) {
                cat(s.getAsJsonObject(), top.id, s.getAsJsonObject().get("group").getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = o.get("id").getAsLong();
            p.categoryId = o.get("cat").getAsLong();
            p.shopId = o.get("shop").getAsLong();
            p.name = o.get("name").getAsString();
            p.price = o.get("price").getAsDouble();
            p.peak = o.get("peak").getAsDouble();
            p.share = o.get("share").getAsDouble();
            p.sales = o.get("sales").getAsInt();
            p.hot = o.has("hot") && o.get("hot").getAsBoolean();
            p.props = o.getAsJsonObject("props");
            p.params = o.getAsJsonObject("params");
            p.imgs.add("/prod/" + p.id + ".jpg");
            p.imgs.add("/prod/" + p.id + "_2.jpg");
            p.imgs.add("/prod/" + p.id + "_3.jpg");
            buildSkus(p, o.get("stock").getAsInt());
            products.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = nextComment++;
            c.prodId = o.get("prodId").getAsLong();
            c.nickName = o.get("nickName").getAsString();
            c.avatar = "/avatar/c" + c.id + ".png";
            c.content = o.get("content").getAsString();
            c.score = o.get("score").getAsInt();
            c.skuName = products.get(c.prodId).skus.get(0).name;
            c.time = LocalDateTime.now().minusDays(o.get("daysAgo").getAsLong());
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("hotWords")) words.put(e.getAsString(), 0);
        for (JsonElement e : seed.getAsJsonArray("regions")) region(e.getAsJsonObject(), 0);
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("id").getAsLong();
            a.prodId = o.get("prodId").getAsLong();
            a.activityNum = o.get("activityNum").getAsInt();
            a.activityPrice = o.get("activityPrice").getAsDouble();
            a.end = LocalDateTime.now().plusHours(o.get("endHours").getAsLong()).withMinute(0).withSecond(0).withNano(0);
            if (o.has("joins")) {
                for (JsonElement j : o.getAsJsonArray("joins")) {
                    a.joins.add(new String[]{j.getAsJsonObject().get("nickName").getAsString(), j.getAsJsonObject().get("pic").getAsString()});
                }
            }
            if (o.has("winner")) {
                a.winnerName = o.getAsJsonObject("winner").get("nickName").getAsString();
                a.winnerPic = o.getAsJsonObject("winner").get("pic").getAsString();
            }
            activities.add(a);
        }
    }

    private Cat cat(JsonObject o, long parentId, String group) {
        Cat c = new Cat();
        c.id = o.get("id").getAsLong();
        c.parentId = parentId;
        c.name = o.get("name").getAsString();
        c.icon = o.get("icon").getAsString();
        c.group = group;
        cats.put(c.id, c);
        return c;
    }

    /** One SKU per combination of property values, named "v1 v2" as the spec dialog matches them. */
    private void buildSkus(Product p, int stock) {
        List<String> names = new ArrayList<>();
        names.add("");
        for (Map.Entry<String, JsonElement> prop : p.props.entrySet()) {
            List<String> next = new ArrayList<>();
            for (String n : names) {
                for (JsonElement v : prop.getValue().getAsJsonArray()) {
                    next.add(n.isEmpty() ? v.getAsString() : n + " " + v.getAsString());
                }
            }
            names = next;
        }
        for (int i = 0; i < names.size(); i++) {
            Sku s = new Sku();
            s.id = p.id * 100 + i + 1;
            s.prodId = p.id;
            s.name = names.get(i);
            // prices step from price to peak, to one decimal
            s.price = names.size() == 1 ? p.price : Math.round((p.price + (p.peak - p.price) * i / (names.size() - 1)) * 10) / 10.0;
            s.stocks = stock / names.size() + (i < stock % names.size() ? 1 : 0);
            p.skus.add(s);
        }
    }

    private void region(JsonObject o, long pid) {
        long id = o.get("id").getAsLong();
        String name = o.get("name").getAsString();
        // Both id names carry the same value: the app sends getId() for each level and uses
        // getCityId() as the next parent id.
        JsonObject a = obj("id", id, "cityId", id, "areaId", id, "cityName", name, "areaName", name, "parentId", pid);
        regions.computeIfAbsent(pid, k -> new ArrayList<>()).add(a);
        if (o.has("children")) {
            for (JsonElement c : o.getAsJsonArray("children")) region(c.getAsJsonObject(), id);
        }
    }

    // ---- lookups --------------------------------------------------------------------------

    User userByToken(String token) {
        if (token == null) throw new ApiError(UNAUTHORIZED, "请先登录");
        User u = tokens.get(token);
        if (u == null) throw new ApiError(UNAUTHORIZED, "登录已失效，请重新登录");
        return u;
    }

    User optionalUser(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    User userByCode(String code) {
        if (code == null) return null;
        for (User u : users.values()) if (code.equals(u.code)) return u;
        return null;
    }

    Product product(long id) {
        Product p = products.get(id);
        if (p == null) throw new ApiError(NOT_FOUND, "商品不存在");
        return p;
    }

    Order order(User u, long id) {
        for (Order o : orders) if (o.id == id && o.userId == u.id) return o;
        throw new ApiError(NOT_FOUND, "订单不存在");
    }

    Addr addr(User u, long id) {
        for (Addr a : u.addrs) if (a.id == id) return a;
        throw new ApiError(NOT_FOUND, "地址不存在");
    }

    Activity activity(long id) {
        for (Activity a : activities) if (a.id == id) return a;
        throw new ApiError(NOT_FOUND, "活动不存在");
    }

    /** Products of a category: its own id or its top category's id. */
    List<Product> inCategory(long catId) {
        List<Product> out = new ArrayList<>();
        for (Product p : products.values()) {
            if (catId == 0 || p.categoryId == catId || cats.get(p.categoryId).parentId == catId) out.add(p);
        }
        return out;
    }

    List<Product> bySales(List<Product> list) {
        List<Product> out = new ArrayList<>(list);
        out.sort((a, b) -> b.sales != a.sales ? Integer.compare(b.sales, a.sales) : Long.compare(a.id, b.id));
        return out;
    }

    /** A user sending another user's code becomes that user's fan (once), which pays the inviter. */
    void noteInvite(User u, String code, int source) {
        User inviter = userByCode(code);
        if (inviter == null || inviter == u || u.inviterId != null) return;
        u.inviterId = inviter.id;
        u.fanSource = source;
        double reward = seed.get("inviteReward").getAsDouble();
        inviter.balance = money(inviter.balance + reward);
        flow(inviter, 8, reward, true, "邀请新用户", u.nickName, "/icon/flow8.png");
    }

    void flow(User u, int channel, double amount, boolean income, String remarks, String nickname, String pic) {
        Flow f = new Flow();
        f.channelType = channel;
        f.amount = money(amount);
        f.income = income;
        f.remarks = remarks;
        f.nickname = nickname;
        f.pic = pic;
        u.flows.add(0, f);
    }

    List<Activity> ongoing(boolean wantOngoing) {
        List<Activity> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Activity a : activities) if (a.end.isAfter(now) == wantOngoing) out.add(a);
        return out;
    }

    List<User> fans(User u) {
        List<User> out = new ArrayList<>();
        for (User f : users.values()) if (f.inviterId != null && f.inviterId == u.id) out.add(f);
        return out;
    }

    // ---- order status changes ---------------------------------------------------------------

    void setOrderStatus(long orderId, int status) {
        Order o = null;
        for (Order x : orders) if (x.id == orderId) o = x;
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        User u = users.get(o.userId);
        if (status >= 2 && status <= 5 && o.paid == null) {
            o.paid = LocalDateTime.now();
            for (Coupon c : u.coupons) if (c.id == o.couponId) c.used = true;
            double fromBalance = Math.min(o.balanceAmount, u.balance);
            if (fromBalance > 0) {
                u.balance = money(u.balance - fromBalance);
                o.balanceAmount = fromBalance;
                flow(u, 0, fromBalance, false, "订单" + o.number + "余额抵扣", u.nickName, "/icon/flow0.png");
            } else {
                o.balanceAmount = 0;
            }
            for (Item i : o.items) products.get(i.prodId).sales += i.count;
        }
        if (status >= 3 && status <= 5 && o.shipped == null) {
            o.shipped = LocalDateTime.now();
            o.nu = "SF" + (1000000000L + o.id * 7919);
        }
        if (status >= 4 && status <= 5 && o.received == null) o.received = LocalDateTime.now();
        if (status == 6 && o.status != 6) close(o, u, "");
        if (status >= 4 && status <= 5) creditRewards(o, 1);
        o.status = status;
    }

    void close(Order o, User u, String remark) {
        o.cancelRemark = remark;
        for (Item i : o.items) {
            for (Sku s : products.get(i.prodId).skus) if (s.id == i.skuId) s.stocks += i.count;
        }
        if (o.paid != null && o.balanceAmount > 0) {
            u.balance = money(u.balance + o.balanceAmount);
            flow(u, 6, o.balanceAmount, true, "取消订单" + o.number + "退回余额抵扣", u.nickName, "/icon/flow6.png");
        }
        creditRewards(o, 2);
        o.status = 6;
    }

    /** Rewards of an order for the buyer's inviter: 1 credits them, 2 lets them expire. */
    void creditRewards(Order o, int to) {
        User buyer = users.get(o.userId);
        User inviter = buyer.inviterId == null ? null : users.get(buyer.inviterId);
        if (inviter == null) return;
        for (Reward rw : inviter.rewards) {
            if (rw.orderId == o.id && rw.status == 0) {
                rw.status = to;
                if (to == 1) {
                    inviter.balance = money(inviter.balance + rw.amount);
                    flow(inviter, 5, rw.amount, true, "推广商品收益", buyer.nickName, rw.pic);
                }
            }
        }
    }

    // ---- JSON shapes ------------------------------------------------------------------------

    JsonObject prodRecord(Product p) {
        return obj("id", p.id, "prodName", p.name, "pic", p.pic(), "price", p.price, "oriPrice", p.peak,
                "shareAmount", p.share, "generalize", p.sales, "categoryId", p.categoryId, "shopId", p.shopId);
    }

    JsonObject orderItem(Item i) {
        return obj("orderItemId", i.id, "prodId", i.prodId, "skuId", i.skuId, "prodName", i.prodName,
                "skuName", i.skuName, "properties", i.skuName, "prodPic", i.pic, "prodPrice", i.price,
                "prodCount", i.count, "subtotal", money(i.price * i.count));
    }

    JsonObject orderJson(Order o) {
        int n = 0;
        for (Item i : o.items) n += i.count;
        return obj("orderId", o.id, "orderNumber", o.number, "shopId", o.shopId,
                "shopName", shopName(o.shopId), "orderStatus", o.status, "productNums", n,
                "total", o.total(), "actualTotal", o.actualTotal(), "reduceType", o.reduceType,
                "reduceAmount", o.reduceAmount, "receiver", o.receiver, "mobile", o.mobile, "addr", o.addr,
                "addrOrderId", o.addrOrderId, "remarks", o.remarks, "cancelRemark", o.cancelRemark,
                "createTime", TIME.format(o.created), "payTime", o.paid == null ? null : TIME.format(o.paid),
                "dvyTime", o.shipped == null ? null : TIME.format(o.shipped),
                "orderItems", arr(o.items, this::orderItem));
    }

    String shopName(long id) {
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    JsonObject addrJson(Addr a) {
        return obj("id", a.id, "receiver", a.receiver, "mobile", a.mobile, "province", a.province,
                "city", a.city, "area", a.area, "addr", a.addr, "provinceId", a.provinceId, "cityId", a.cityId,
                "areaId", a.areaId, "commonAddr", a.commonAddr, "isNoArea", false);
    }

    JsonObject couponJson(Coupon c) {
        return obj("id", c.id, "name", c.name, "faceValue", c.faceValue, "type", c.type,
                "startTime", DAY.format(c.start), "endTime", DAY.format(c.end));
    }

    JsonObject activityJson(Activity a, User u) {
        Product p = products.get(a.prodId);
        boolean joined = u != null && u.joined.containsKey(a.id);
        List<User> helpers = u == null ? Collections.<User>emptyList() : fans(u);
        JsonArray help = new JsonArray();
        if (joined) for (User h : helpers) help.add(obj("pic", "/avatar/u" + h.id + ".png", "nickName", h.nickName));
        int status = !a.end.isAfter(LocalDateTime.now()) ? 2 : helpers.size() >= a.activityNum ? 1 : 0;
        return obj("id", a.id, "prodId", a.prodId, "name", p.name, "pic", p.pic(), "price", p.price,
                "activityPrice", a.activityPrice, "activityNum", a.activityNum, "status", status,
                "isJoin", joined, "helpList", help, "endTime", TIME.format(a.end));
    }

    // ---- the endpoints ----------------------------------------------------------------------

    void routes(ShopServer s) {
        // catalogue
        s.on("GET", "/api/category/info", false, r -> {
            long parent = r.lng("parentId", 0);
            JsonArray a = new JsonArray();
            for (Cat c : cats.values()) {
                if (c.parentId == parent) a.add(obj("id", c.id, "categoryName", c.name, "parentId", c.parentId, "pic", c.icon));
            }
            return a;
        });
        s.on("GET", "/api/categoryCion/get", false, r -> {
            long id = r.lng("categoryId", 0);
            // 0 ("推荐"): one section per top category; a top category: one section per group.
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (Cat c : cats.values()) {
                if (c.parentId == 0) continue;
                String title = id == 0 ? cats.get(c.parentId).name : c.parentId == id || c.id == id ? c.group : null;
                if (title == null) continue;
                sections.computeIfAbsent(title, k -> new JsonArray())
                        .add(obj("categoryId", c.id, "icon", c.icon, "iconName", c.name));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : sections.entrySet()) a.add(obj("title", e.getKey(), "categoryCionVos", e.getValue()));
            return a;
        });
        s.on("GET", "/api/banner/getList", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) a.add(e.deepCopy());
            return a;
        });
        s.on("POST", "/api/prod/pageProd", false, r -> page(inCategory(r.lng("parentCategoryId", 0)), r, this::prodRecord));
        s.on("POST", "/api/prod/guessList", false, r -> page(bySales(new ArrayList<>(products.values())), r, this::prodRecord));
        s.on("POST", "/api/prod/hot", false, r -> {
            List<Product> hot = new ArrayList<>();
            for (Product p : products.values()) if (p.hot) hot.add(p);
            return page(bySales(hot), r, this::prodRecord);
        });
        s.on("GET", "/api/prod/getProdDetail", false, r -> {
            Product p = product(r.need("prodId"));
            User u = optionalUser(r);
            StringBuilder imgs = new StringBuilder();
            for (String i : p.imgs) imgs.append(imgs.length() == 0 ? "" : ",").append(i);
            JsonArray props = new JsonArray();
            for (Map.Entry<String, JsonElement> e : p.props.entrySet()) {
                JsonArray values = new JsonArray();
                for (JsonElement v : e.getValue().getAsJsonArray()) values.add(obj("propValue", v.getAsString()));
                props.add(obj("propName", e.getKey(), "valueList", values));
            }
            JsonObject prod = prodRecord(p);
            prod.addProperty("peakPrice", p.peak);
            prod.addProperty("imgs", imgs.toString());
            prod.addProperty("totalStocks", p.stocks());
            // favorite: 0 when this user has favourited the product, as the details screen reads it
            return obj("favorite", u != null && u.favourites.containsKey(p.id) ? 0 : 1, "prod", prod,
                    "prodPropList", props, "skuList", arr(p.skus, k -> obj("id", k.id, "prodId", k.prodId,
                            "skuName", k.name, "properties", k.name, "price", k.price, "actualStocks", k.stocks, "pic", p.pic())));
        });
        s.on("GET", "/api/prod/parameters", false, r -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> e : product(r.need("prodId")).params.entrySet()) {
                a.add(obj("codeName", e.getKey(), "codeValue", e.getValue().getAsString()));
            }
            return a;
        });
        s.on("GET", "/api/prod/getServiceParams", false, r -> {
            product(r.need("prodId"));
            return seed.getAsJsonArray("services").deepCopy();
        });
        s.on("POST", "/api/prodComm/prodCommPageByProd", false, r -> {
            long prodId = product(r.need("prodId")).id;
            List<Comment> list = new ArrayList<>();
            for (Comment c : comments) if (c.prodId == prodId) list.add(c);
            list.sort((a, b) -> b.time.compareTo(a.time));
            return page(list, r, c -> obj("commId", c.id, "prodId", c.prodId, "nickName", c.nickName,
                    "pic", c.avatar, "content", c.content, "score", c.score, "skuName", c.skuName,
                    "pics", c.pics, "recTime", TIME.format(c.time)));
        });
        s.on("POST", "/admin/prodComm/addContent", true, r -> {
            // body: AddComment {orderId, score, content, isAnonymous, pics}; every item of a
            // received order gets the comment and the order is done (5)
            JsonObject body = r.json().getAsJsonObject();
            if (!body.has("orderId") || body.get("orderId").isJsonNull()) throw new ApiError(BAD_REQUEST, "缺少参数: orderId");
            Order o = order(r.user, body.get("orderId").getAsLong());
            String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString().trim() : "";
            if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "请填写评价内容");
            if (o.status != 4) throw new ApiError(BAD_REQUEST, "该订单不可评价");
            boolean anonymous = body.has("isAnonymous") && body.get("isAnonymous").getAsInt() == 1;
            for (Item i : o.items) {
                Comment c = new Comment();
                c.id = nextComment++;
                c.prodId = i.prodId;
                c.nickName = anonymous ? "匿名用户" : r.user.nickName;
                c.avatar = "/avatar/u" + r.user.id + ".png";
                c.content = content;
                c.score = body.has("score") ? body.get("score").getAsInt() : 5;
                c.skuName = i.skuName;
                c.pics = body.has("pics") && !body.get("pics").isJsonNull() ? body.get("pics").getAsString() : null;
                c.time = LocalDateTime.now();
                comments.add(c);
            }
            o.status = 5;
            return GSON.toJsonTree("评价成功");
        });

        // search (searchtest hosts)
        s.on("GET", "/api/search/hot", false, r -> {
            String text = r.str("search");
            List<String> out = new ArrayList<>();
            if (text == null) {
                List<Map.Entry<String, Integer>> list = new ArrayList<>(words.entrySet());
                list.sort((a, b) -> b.getValue() - a.getValue());
                for (Map.Entry<String, Integer> e : list) if (out.size() < 10) out.add(e.getKey());
            } else {
                // candidates: known words, then product names, that contain the typed text
                for (String w : words.keySet()) if (w.contains(text) && out.size() < 10) out.add(w);
                for (Product p : products.values()) if (p.name.contains(text) && !out.contains(p.name) && out.size() < 10) out.add(p.name);
            }
            return GSON.toJsonTree(out);
        });
        s.on("GET", "/api/search/keyword", false, r -> {
            String kw = r.str("keyword");
            if (kw == null || kw.trim().isEmpty()) throw new ApiError(BAD_REQUEST, "请输入搜索内容");
            String k = kw.trim().toLowerCase();
            words.put(kw.trim(), words.containsKey(kw.trim()) ? words.get(kw.trim()) + 1 : 1);
            List<Product> hit = new ArrayList<>();
            for (Product p : products.values()) if (p.name.toLowerCase().contains(k)) hit.add(p);
            return page(hit, r, this::prodRecord);
        });

        // one-buy activities
        s.on("POST", "/api/activity/list", false, r -> {
            // the viewer (for isJoin and helpList) is named by gnrztCode: a user's code or token
            String code = r.str("gnrztCode");
            User viewer = userByCode(code) != null ? userByCode(code) : code == null ? null : tokens.get(code);
            return page(ongoing(true), r, a -> activityJson(a, viewer));
        });
        s.on("GET", "/api/activity/getEndTime", false, r -> {
            LocalDateTime end = null;
            for (Activity a : ongoing(true)) if (end == null || a.end.isBefore(end)) end = a.end;
            if (end == null) throw new ApiError(NOT_FOUND, "暂无进行中的活动");
            // data: the nearest end time in epoch milliseconds
            return GSON.toJsonTree(unixSeconds(end) * 1000);
        });
        s.on("POST", "/api/activity/listComplete", false, r -> page(ongoing(false), r, a -> {
            // the winner: the seeded one, else the first who joined
            String[] w = a.winnerName != null || a.joins.isEmpty() ? new String[]{a.winnerName, a.winnerPic} : a.joins.get(0);
            return obj("id", a.id, "name", products.get(a.prodId).name, "nickName", w[0], "pic", w[1],
                    "activityPrice", a.activityPrice, "endTime", TIME.format(a.end));
        }));
        s.on("POST", "/api/activity/listCompleteJoin", false, r -> {
            JsonArray a = new JsonArray();
            for (Activity act : activities) {
                for (int i = act.joins.size() - 1; i >= 0; i--) {
                    a.add(obj("pic", act.joins.get(i)[1], "nickName", act.joins.get(i)[0], "name", products.get(act.prodId).name));
                }
            }
            return a;
        });

        // account: login, QR, totals, flows, rewards, fans, red packets, coupons
        s.on("POST", "/api/WeiChat/appLogin", false, r -> {
            String openid = r.str("openid"), unionid = r.str("unionid");
            if (openid == null && unionid == null) throw new ApiError(BAD_REQUEST, "缺少微信身份信息");
            User u = null;
            for (User x : users.values()) {
                if ((unionid != null && unionid.equals(x.unionid)) || (openid != null && openid.equals(x.openid))) u = x;
            }
            if (u == null) {
                u = new User();
                u.id = nextUser++;
                u.code = "HD" + u.id;
                users.put(u.id, u);
                for (JsonElement e : seed.getAsJsonArray("coupons")) {
                    JsonObject o = e.getAsJsonObject();
                    Coupon c = new Coupon();
                    c.id = nextCoupon++;
                    c.name = o.get("name").getAsString();
                    c.faceValue = o.get("faceValue").getAsDouble();
                    c.type = o.get("type").getAsInt();
                    long days = o.get("days").getAsLong();
                    c.end = LocalDate.now().plusDays(days).atTime(23, 59, 59);
                    c.start = days < 0 ? c.end.minusDays(30) : LocalDateTime.now();
                    u.coupons.add(c);
                }
            }
            if (openid != null) u.openid = openid;
            if (unionid != null) u.unionid = unionid;
            if (r.str("nickName") != null) u.nickName = r.str("nickName");
            if (r.str("avatarUrl") != null) u.avatarUrl = r.str("avatarUrl");
            if (r.str("gender") != null) u.gender = r.str("gender");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            r.msg = "登录成功";
            return obj("token", token, "userId", String.valueOf(u.id), "nickName", u.nickName,
                    "avatarUrl", u.avatarUrl, "gender", u.gender, "gnrztCode", u.code);
        });
        s.on("POST", "/api/file/getMiniappQrCode", true, r -> {
            int type = r.integer("type", 5);
            long prodId = r.lng("prodId", 0), actId = r.lng("yfgDailyId", 0);
            if (type == 1) product(prodId);
            if (type == 4) {
                Activity a = activity(actId);
                if (!a.end.isAfter(LocalDateTime.now())) throw new ApiError(BAD_REQUEST, "活动已结束");
                if (!r.user.joined.containsKey(a.id)) {
                    r.user.joined.put(a.id, LocalDateTime.now());
                    a.joins.add(new String[]{r.user.nickName, "/avatar/u" + r.user.id + ".png"});
                }
            }
            // the image names the user's code, the type, the product or activity and the width
            String path = "/qrcode/" + r.user.code + "_" + type + "_" + (type == 4 ? actId : prodId) + "_" + r.integer("with", 200) + ".png";
            return obj("qrCodeUrl", "https://qr.shop.example/file" + path, "gnrztCode", r.user.code, "qrcodePath", path);
        });
        s.on("GET", "/api/account/statAll", true, r -> {
            int[] counts = new int[7];
            for (Order o : orders) if (o.userId == r.user.id) counts[o.status]++;
            return obj("balance", r.user.balance, "fansCount", fans(r.user).size(), "paymentCount", counts[1],
                    "deliverCount", counts[2], "receivedCount", counts[3], "evaluateCount", counts[4]);
        });
        s.on("POST", "/api/account/statBalance", true, r -> {
            double pending = 0, income = 0;
            for (Reward rw : r.user.rewards) if (rw.status == 0) pending += rw.amount;
            for (Flow f : r.user.flows) if (f.income) income += f.amount;
            return obj("balance", r.user.balance, "rewardAmount", money(pending), "incomeTotal", money(income));
        });
        s.on("POST", "/api/account/listFlow", true, r -> {
            // rewardStatus: 0 income, 1 expense
            boolean income = r.integer("rewardStatus", 0) == 0;
            List<Flow> list = new ArrayList<>();
            for (Flow f : r.user.flows) if (f.income == income) list.add(f);
            return page(list, r, f -> obj("channelType", f.channelType, "amount", f.amount, "remarks", f.remarks,
                    "nickname", f.nickname, "pic", f.pic, "createTime", TIME.format(f.time)));
        });
        s.on("POST", "/api/reward/listReward", true, r -> {
            int status = r.integer("rewardStatus", 0);
            List<Reward> list = new ArrayList<>();
            for (Reward rw : r.user.rewards) if (rw.status == status) list.add(rw);
            return page(list, r, rw -> obj("orderId", rw.orderId, "rewardStatus", rw.status,
                    "amount", String.valueOf(rw.amount), "nickname", rw.nickname, "pic", rw.pic,
                    "remarks", rw.remarks, "createTime", TIME.format(rw.time)));
        });
        s.on("POST", "/api/userFans/list", false, r -> {
            // With a token, that user's fans; without one, nobody's.
            User u = optionalUser(r);
            List<User> list = new ArrayList<>();
            if (u != null) {
                int isOrder = r.integer("isOrder", -1), source = r.integer("source", -1);
                for (User f : fans(u)) {
                    boolean ordered = false;
                    for (Order o : orders) ordered |= o.userId == f.id;
                    if ((isOrder == -1 || (isOrder == 1) == ordered) && (source == -1 || source == f.fanSource)) list.add(f);
                }
            }
            return page(list, r, f -> obj("userId", String.valueOf(f.id), "nickName", f.nickName,
                    "pic", f.avatarUrl, "source", f.fanSource, "createTime", TIME.format(f.created)));
        });
        s.on("POST", "/api/user/listRedPkg", false, r -> {
            User u = optionalUser(r);
            int fans = u == null ? 0 : fans(u).size();
            // one packet per fan count in the seed, open once the user has that many fans
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("redPackets")) {
                list.add(obj("name", e.getAsString(), "open", fans >= e.getAsInt()));
            }
            JsonObject p = page(list, r, x -> x);
            p.add("list", p.remove("records"));
            return p;
        });
        s.on("POST", "/api/coupon/myCouponList", true, r -> {
            JsonArray notused = new JsonArray(), expired = new JsonArray(), used = new JsonArray();
            LocalDateTime now = LocalDateTime.now();
            for (Coupon c : r.user.coupons) {
                (c.used ? used : c.end.isBefore(now) ? expired : notused).add(couponJson(c));
            }
            return obj("notusedList", notused, "expiredList", expired, "usedList", used);
        });

        // daily sign-in
        s.on("POST", "/api/signin/listSignin", true, r -> signinState(r.user));
        s.on("POST", "/api/signin/addSignin", true, r -> {
            User u = r.user;
            LocalDate today = LocalDate.now();
            if (u.signins.contains(today)) throw new ApiError(BAD_REQUEST, "今天已签到");
            noteInvite(u, r.str("gnrztCode"), 1);
            int day = streak(u, today.minusDays(1)) % 7;
            JsonArray rewards = seed.getAsJsonArray("signinRewards");
            double amount = rewards.get(day).getAsDouble();
            u.signins.add(today);
            u.balance = money(u.balance + amount);
            flow(u, day == 6 ? 3 : 2, amount, true, day == 6 ? "连续签到7天" : "签到第" + (day + 1) + "天", u.nickName, "/icon/flow2.png");
            r.msg = "签到成功";
            return obj("amount", amount, "signinDate", DAY.format(today), "days", day + 1);
        });

        // cart
        s.on("POST", "/api/basket/info", true, r -> {
            List<CartLine> lines = new ArrayList<>(r.user.cart);
            Collections.reverse(lines);
            long current = Math.max(1, r.lng("current", 1)), size = Math.max(1, r.lng("size", 30));
            int from = (int) Math.min(lines.size(), (current - 1) * size), to = (int) Math.min(lines.size(), from + size);
            Map<Long, JsonArray> byShop = new LinkedHashMap<>();
            double total = 0;
            int count = 0;
            for (CartLine c : lines.subList(from, to)) {
                Product p = products.get(c.prodId);
                Sku k = sku(p, c.skuId);
                total += k.price * c.count;
                count += c.count;
                byShop.computeIfAbsent(c.shopId, x -> new JsonArray()).add(obj("basketId", c.basketId, "prodId", c.prodId,
                        "skuId", c.skuId, "shopId", c.shopId, "prodName", p.name, "skuName", k.name, "price", k.price,
                        "basketCount", c.count, "pic", p.pic(), "gnrztCode", c.gnrztCode == null ? "" : c.gnrztCode,
                        "cashbackType", c.cashbackType, "shareAmount", p.share));
            }
            JsonArray shops = new JsonArray();
            for (Map.Entry<Long, JsonArray> e : byShop.entrySet()) {
                shops.add(obj("shopId", e.getKey(), "shopName", shopName(e.getKey()), "prodItems", e.getValue()));
            }
            return obj("cartItems", shops, "totalMoney", money(total), "count", count, "total", lines.size());
        });
        s.on("POST", "/api/basket/changeItem", true, r -> {
            User u = r.user;
            long basketId = r.lng("basketId", 0);
            int count = r.integer("count", 0);
            CartLine line = null;
            for (CartLine c : u.cart) if (basketId != 0 ? c.basketId == basketId : c.skuId == r.lng("skuId", 0)) line = c;
            if (basketId != 0 && line == null) throw new ApiError(NOT_FOUND, "购物车中没有该商品");
            noteInvite(u, r.str("gnrztCode"), 3);
            if (line == null) {
                Product p = product(r.need("prodId"));
                Sku k = sku(p, r.need("skuId"));
                if (count < 1) throw new ApiError(BAD_REQUEST, "数量不正确");
                if (k.stocks < count) throw new ApiError(BAD_REQUEST, "库存不足");
                line = new CartLine();
                line.basketId = nextBasket++;
                line.prodId = p.id;
                line.skuId = k.id;
                line.shopId = p.shopId;
                line.gnrztCode = r.str("gnrztCode");
                line.cashbackType = r.integer("cashbackType", 0);
                line.count = count;
                u.cart.add(line);
                r.msg = "加入购物车成功";
            } else {
                int n = line.count + count;
                if (n < 1) throw new ApiError(BAD_REQUEST, "商品数量不能少于1件");
                if (sku(products.get(line.prodId), line.skuId).stocks < n) throw new ApiError(BAD_REQUEST, "库存不足");
                line.count = n;
                r.msg = basketId == 0 ? "加入购物车成功" : "修改成功";
            }
            return obj("basketId", line.basketId, "basketCount", line.count);
        });
        s.on("DELETE", "/api/basket/deleteItem/{}", true, r -> {
            long id;
            try {
                id = Long.parseLong(r.tail);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数格式错误: basketId");
            }
            for (Iterator<CartLine> it = r.user.cart.iterator(); it.hasNext(); ) {
                if (it.next().basketId == id) {
                    it.remove();
                    r.msg = "删除成功";
                    return null;
                }
            }
            throw new ApiError(NOT_FOUND, "购物车中没有该商品");
        });

        // orders
        s.on("POST", "/api/order/addOrder", true, this::addOrder);
        s.on("POST", "/api/order-item/updateProdCount", true, r -> {
            long itemId = r.need("orderItemId");
            int delta = r.integer("updateType", 0);
            for (Order o : orders) {
                if (o.userId != r.user.id) continue;
                for (Item i : o.items) {
                    if (i.id != itemId) continue;
                    if (o.status != 1) throw new ApiError(BAD_REQUEST, "订单已不可修改");
                    if (i.count + delta < 1) throw new ApiError(BAD_REQUEST, "商品数量不能少于1件");
                    Sku k = sku(products.get(i.prodId), i.skuId);
                    if (delta > k.stocks) throw new ApiError(BAD_REQUEST, "库存不足");
                    k.stocks -= delta;
                    i.count += delta;
                    if (o.reduceAmount > o.total()) o.reduceAmount = o.total();
                    r.msg = "修改成功";
                    return obj("orderItemId", i.id, "prodCount", i.count, "subtotal", money(i.price * i.count),
                            "total", o.total(), "actualTotal", o.actualTotal());
                }
            }
            throw new ApiError(NOT_FOUND, "订单商品不存在");
        });
        s.on("POST", "/api/order/payOrder", true, this::payOrder);
        s.on("POST", "/api/order/listOrder", true, r -> {
            int status = r.integer("orderStatus", 0);
            List<Order> list = new ArrayList<>();
            for (Order o : orders) if (o.userId == r.user.id && (status == 0 || o.status == status)) list.add(o);
            list.sort(Comparator.comparingLong((Order o) -> o.id).reversed());
            return page(list, r, this::orderJson);
        });
        s.on("GET", "/api/order/getOrder", true, r -> orderJson(order(r.user, r.need("orderId"))));
        s.on("POST", "/api/order/cancelOrder", true, r -> {
            Order o = order(r.user, r.need("orderId"));
            if (o.status != 1 && o.status != 2) throw new ApiError(BAD_REQUEST, "当前订单状态不能取消");
            close(o, r.user, r.str("cancelRemark"));
            r.msg = "订单已取消";
            return null;
        });
        s.on("POST", "/api/order/receivedOrder", true, r -> {
            Order o = order(r.user, r.need("orderId"));
            if (o.status != 3) throw new ApiError(BAD_REQUEST, "订单尚未发货，不能确认收货");
            setOrderStatus(o.id, 4);
            r.msg = "确认收货成功";
            return null;
        });
        s.on("POST", "/common/delivery/doQuery", true, r -> {
            Order o = order(r.user, r.need("orderId"));
            if (o.shipped == null || o.status == 6) throw new ApiError(BAD_REQUEST, "订单尚未发货");
            JsonObject d = seed.getAsJsonObject("delivery");
            JsonArray steps = d.getAsJsonArray("trace");
            JsonArray trace = new JsonArray();
            LocalDateTime now = LocalDateTime.now();
            int last = steps.size() - 1;
            for (int i = 0; i <= last; i++) {
                // in transit: one step every 6 hours after shipping, short of the last (signed
                // for); once received: every step, spread between shipping and receipt
                LocalDateTime t = o.received == null ? o.shipped.plusHours(6L * i)
                        : o.shipped.plusSeconds(java.time.Duration.between(o.shipped, o.received).getSeconds() * i / last);
                boolean reached = o.received != null || i == 0 || (i < last && !t.isAfter(now));
                if (reached) trace.add(obj("time", TIME.format(t), "context", steps.get(i).getAsString()));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = trace.size() - 1; i >= 0; i--) newestFirst.add(trace.get(i));
            return obj("dvyName", d.get("name").getAsString(), "nu", o.nu, "data", newestFirst);
        });

        // addresses and regions
        s.raw("GET", "/common/area/listByPid", r -> {
            List<JsonObject> list = regions.get(r.lng("pid", 0));
            JsonArray a = new JsonArray();
            if (list != null) for (JsonObject o : list) a.add(o.deepCopy());
            return a;
        });
        s.on("POST", "/api/userAddr/list/v3", true, r -> {
            List<Addr> list = new ArrayList<>(r.user.addrs);
            list.sort((a, b) -> b.commonAddr != a.commonAddr ? b.commonAddr - a.commonAddr : Long.compare(a.id, b.id));
            return arr(list, this::addrJson);
        });
        s.on("POST", "/api/userAddr/addAddr", true, r -> {
            Addr a = new Addr();
            fillAddr(a, r);
            a.id = nextAddr++;
            r.user.addrs.add(a);
            setDefault(r.user, a, a.commonAddr == 1 || r.user.addrs.size() == 1);
            return GSON.toJsonTree("添加地址成功");
        });
        s.on("POST", "/api/userAddr/updateAddr", true, r -> {
            Addr a = addr(r.user, r.need("id"));
            fillAddr(a, r);
            setDefault(r.user, a, a.commonAddr == 1);
            return GSON.toJsonTree("修改地址成功");
        });
        s.on("GET", "/api/userAddr/deleteAddr", true, r -> {
            Addr a = addr(r.user, r.need("addrId"));
            r.user.addrs.remove(a);
            if (a.commonAddr == 1 && !r.user.addrs.isEmpty()) r.user.addrs.get(0).commonAddr = 1;
            r.msg = "删除地址成功";
            return null;
        });
        s.on("GET", "/api/userAddr/defaultAddr", true, r -> {
            setDefault(r.user, addr(r.user, r.need("addrId")), true);
            r.msg = "设置默认地址成功";
            return null;
        });

        // favourites and browse history
        s.on("GET", "/api/prodFavorite/addOrCancel", true, r -> {
            Product p = product(r.need("prodId"));
            boolean had = r.user.favourites.remove(p.id) != null;
            if (!had) r.user.favourites.put(p.id, LocalDateTime.now());
            return GSON.toJsonTree(had ? "取消收藏成功" : "收藏成功");
        });
        s.on("POST", "/api/prodFavorite/info", true, r -> {
            List<Long> ids = new ArrayList<>(r.user.favourites.keySet());
            Collections.reverse(ids);
            JsonArray a = new JsonArray();
            for (Long id : ids) {
                Product p = products.get(id);
                int n = 0;
                for (User x : users.values()) if (x.favourites.containsKey(id)) n++;
                JsonObject o = prodRecord(p);
                o.addProperty("favorite", n);
                a.add(o);
            }
            return a;
        });
        s.on("POST", "/api/userBrow/history", true, r -> {
            Product p = product(r.need("prodId"));
            noteInvite(r.user, r.str("gnrztCode"), 2);
            // one entry per product and day: a repeat visit moves it to now
            LocalDate today = LocalDate.now();
            r.user.history.removeIf(b -> b.prodId == p.id && b.time.toLocalDate().equals(today));
            Browse b = new Browse();
            b.prodId = p.id;
            r.user.history.add(b);
            return null;
        });
        s.on("POST", "/api/userBrow/now", true, r -> {
            Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
            List<Browse> list = new ArrayList<>(r.user.history);
            list.sort((a, b) -> b.time.compareTo(a.time));
            for (Browse b : list) {
                Product p = products.get(b.prodId);
                days.computeIfAbsent(b.time.toLocalDate(), k -> new JsonArray()).add(obj("id", p.id,
                        "categoryId", p.categoryId, "prodName", p.name, "pic", p.pic(), "price", p.price,
                        "status", p.stocks() == 0 ? 4 : 1, "browTime", TIME.format(b.time)));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<LocalDate, JsonArray> e : days.entrySet()) {
                a.add(obj("dateTime", DAY.format(e.getKey()), "unixTimestamp", unixSeconds(e.getKey().atStartOfDay()),
                        "historyVos", e.getValue()));
            }
            return a;
        });
        s.on("POST", "/api/userBrow/delete", true, r -> {
            long prodId = r.need("prodId"), day = r.need("unixTimestamp");
            boolean removed = r.user.history.removeIf(b -> b.prodId == prodId && unixSeconds(b.time.toLocalDate().atStartOfDay()) == day);
            if (!removed) throw new ApiError(NOT_FOUND, "浏览记录不存在");
            r.msg = "删除成功";
            return null;
        });
        s.on("POST", "/api/userBrow/favorite", true, r -> {
            Product p = product(r.need("prodId"));
            if (r.user.favourites.containsKey(p.id)) return GSON.toJsonTree("已收藏");
            r.user.favourites.put(p.id, LocalDateTime.now());
            return GSON.toJsonTree("收藏成功");
        });

        // WeChat OAuth stand-in (WeChat's own answer shapes, no code/msg wrapper)
        s.raw("GET", "/sns/oauth2/access_token", r -> {
            String code = r.str("code");
            // Only appid and code are checked here, and any code is accepted, as often as it is
            // sent. WeChat also requires the secret and grant_type parameters, and it rejects a
            // code that is unknown, already used, or older than five minutes.
            if (r.str("appid") == null) return obj("errcode", 41002, "errmsg", "appid missing");
            if (code == null) return obj("errcode", 41008, "errmsg", "missing code");
            // The openid and unionid come from the code itself, so each new code yields a new
            // identity. In WeChat a user keeps one openid per app and one unionid across the apps
            // of one open-platform account.
            String openid = "o" + md5("openid:" + code).substring(0, 27);
            String unionid = "u" + md5("unionid:" + openid).substring(0, 27);
            String access = md5("access:" + code + ":" + System.nanoTime()).toLowerCase();
            // Tokens are kept here with no expiry, although the answer reports expires_in 7200. A
            // WeChat access token stops working 7200 seconds after it is issued.
            wxTokens.put(access, new String[]{openid, unionid});
            return obj("access_token", access, "expires_in", 7200, "refresh_token", md5("refresh:" + access).toLowerCase(),
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", unionid);
        });
        s.raw("GET", "/sns/userinfo", r -> {
            String[] who = r.str("access_token") == null ? null : wxTokens.get(r.str("access_token"));
            if (who == null) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
            if (r.str("openid") != null && !who[0].equals(r.str("openid"))) return obj("errcode", 40003, "errmsg", "invalid openid");
            int sex = (Character.digit(who[0].charAt(who[0].length() - 1), 16) & 1) + 1;
            return obj("openid", who[0], "nickname", "微信用户" + who[0].substring(who[0].length() - 4),
                    "sex", sex, "province", "广东", "city", "深圳", "country", "中国",
                    "headimgurl", "https://wx.example/avatar/" + who[0] + ".png", "privilege", new JsonArray(),
                    "unionid", who[1]);
        });
    }

    Sku sku(Product p, long skuId) {
        for (Sku k : p.skus) if (k.id == skuId) return k;
        throw new ApiError(NOT_FOUND, "商品规格不存在");
    }

    void fillAddr(Addr a, Req r) {
        a.receiver = r.str("receiver");
        a.mobile = r.str("mobile");
        a.addr = r.str("addr");
        if (a.receiver == null || a.mobile == null || a.addr == null || r.str("province") == null) {
            throw new ApiError(BAD_REQUEST, "请填写完整的收货信息");
        }
        a.province = r.str("province");
        a.city = r.str("city");
        a.area = r.str("area");
        a.provinceId = r.lng("provinceId", 0);
        a.cityId = r.lng("cityId", 0);
        a.areaId = r.lng("areaId", 0);
        a.commonAddr = r.integer("commonAddr", 0);
    }

    void setDefault(User u, Addr a, boolean makeDefault) {
        if (makeDefault) for (Addr x : u.addrs) x.commonAddr = x == a ? 1 : 0;
        else if (a.commonAddr == 1) a.commonAddr = 0;
        boolean any = false;
        for (Addr x : u.addrs) any |= x.commonAddr == 1;
        if (!any && !u.addrs.isEmpty()) u.addrs.get(0).commonAddr = 1;
    }

    int streak(User u, LocalDate last) {
        int n = 0;
        for (LocalDate d = last; u.signins.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    JsonObject signinState(User u) {
        LocalDate today = LocalDate.now();
        boolean signedToday = u.signins.contains(today);
        int run = streak(u, signedToday ? today : today.minusDays(1));
        // the 7-day row starts at the first day of the current run (today is its next day)
        int pos = signedToday ? (run - 1) % 7 : run % 7;
        LocalDate start = today.minusDays(pos);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            days.add(obj("signinDate", d.format(DateTimeFormatter.ofPattern("MM.dd")), "isSignin", u.signins.contains(d)));
        }
        double income = 0;
        for (Flow f : u.flows) if (f.channelType == 2 || f.channelType == 3) income += f.amount;
        JsonArray rewards = seed.getAsJsonArray("signinRewards");
        return obj("incomeTotal", money(income), "lastSigninDate", u.signins.isEmpty() ? "" : DAY.format(u.signins.last()),
                "todayIsGignin", signedToday, "amount", rewards.get(pos).getAsDouble(),
                "lastSigninStatus", "已连续签到" + run + "天", "signinVoList", days);
    }

    JsonElement addOrder(Req r) {
        User u = r.user;
        JsonElement body = r.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw new ApiError(BAD_REQUEST, "请选择商品");
        // check everything first, so a refused order changes nothing
        List<Object[]> wanted = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonArray items = e.getAsJsonObject().getAsJsonArray("orderItems");
            if (items == null || items.size() == 0) throw new ApiError(BAD_REQUEST, "请选择商品");
            for (JsonElement ie : items) {
                JsonObject i = ie.getAsJsonObject();
                Product p = product(i.get("prodId").getAsLong());
                Sku k = i.has("skuId") && i.get("skuId").getAsLong() != 0 ? sku(p, i.get("skuId").getAsLong()) : p.skus.get(0);
                int count = i.has("prodCount") ? i.get("prodCount").getAsInt() : 1;
                if (count < 1) throw new ApiError(BAD_REQUEST, "商品数量不正确");
                int already = 0;
                for (Object[] w : wanted) if (w[1] == k) already += (Integer) w[2];
                if (k.stocks < count + already) throw new ApiError(BAD_REQUEST, p.name + " 库存不足");
                wanted.add(new Object[]{p, k, count, e});
            }
        }
        List<Order> made = new ArrayList<>();
        Map<JsonElement, Order> byEntry = new LinkedHashMap<>();
        for (Object[] w : wanted) {
            Product p = (Product) w[0];
            Sku k = (Sku) w[1];
            int count = (Integer) w[2];
            Order o = byEntry.get(w[3]);
            if (o == null) {
                o = new Order();
                o.id = nextOrder++;
                o.userId = u.id;
                o.shopId = p.shopId;
                o.number = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
                byEntry.put((JsonElement) w[3], o);
                made.add(o);
                orders.add(o);
            }
            Item i = new Item();
            i.id = nextItem++;
            i.prodId = p.id;
            i.skuId = k.id;
            i.prodName = p.name;
            i.skuName = k.name;
            i.pic = p.pic();
            i.price = k.price;
            i.count = count;
            o.items.add(i);
            k.stocks -= count;
            // the ordered lines leave the cart
            u.cart.removeIf(c -> c.skuId == k.id);
        }
        double total = 0;
        for (Order o : made) total += o.total();
        // the best unused coupon that fits goes on the first order
        Coupon best = null;
        LocalDateTime now = LocalDateTime.now();
        for (Coupon c : u.coupons) {
            boolean taken = false;
            for (Order o : orders) taken |= o.couponId == c.id && o.status != 6;
            if (!c.used && !taken && c.end.isAfter(now) && c.faceValue < total && (best == null || c.faceValue > best.faceValue)) best = c;
        }
        if (best != null) {
            made.get(0).couponId = best.id;
            made.get(0).reduceType = 0;
            made.get(0).reduceAmount = Math.min(best.faceValue, made.get(0).total());
        }
        double balance = money(Math.min(u.balance, Math.max(0, total - (best == null ? 0 : best.faceValue))));
        made.get(0).balanceAmount = balance;
        Addr def = null;
        for (Addr a : u.addrs) if (a.commonAddr == 1) def = a;
        // Buyers invited by another user earn that user a pending reward for the shared products.
        User inviter = u.inviterId == null ? null : users.get(u.inviterId);
        for (Order o : made) {
            if (def != null) useAddr(o, def);
            if (inviter == null) continue;
            double share = 0;
            for (Item i : o.items) share += products.get(i.prodId).share * i.count;
            Reward rw = new Reward();
            rw.orderId = o.id;
            rw.amount = money(share);
            rw.nickname = u.nickName;
            rw.pic = o.items.get(0).pic;
            rw.remarks = "推广商品收益";
            inviter.rewards.add(0, rw);
        }
        JsonArray vos = new JsonArray();
        for (Order o : made) vos.add(obj("orderId", o.id, "orderNumber", o.number, "shopId", o.shopId,
                "shopName", shopName(o.shopId), "total", o.total(), "orderItems", arr(o.items, this::orderItem)));
        r.msg = "下单成功";
        return obj("receiver", def == null ? null : def.receiver, "mobile", def == null ? null : def.mobile,
                "addr", def == null ? null : def.province + " " + def.city + " " + def.area + " " + def.addr,
                "addrOrderId", def == null ? 0 : def.id, "couponVo", best == null ? null : couponJson(best),
                "balance", balance, "orderTotal", money(total), "orderVoList", vos);
    }

    void useAddr(Order o, Addr a) {
        o.addrOrderId = a.id;
        o.receiver = a.receiver;
        o.mobile = a.mobile;
        o.addr = a.province + " " + a.city + " " + a.area + " " + a.addr;
    }

    JsonElement payOrder(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonArray list = body.getAsJsonArray("orderList");
        if (list == null || list.size() == 0) throw new ApiError(BAD_REQUEST, "请选择要支付的订单");
        int confirm = body.has("isConfirm") ? body.get("isConfirm").getAsInt() : 0;
        long addrId = body.has("addrOrderId") ? body.get("addrOrderId").getAsLong() : 0;
        Addr a = null;
        if (confirm == 1) {
            if (addrId == 0) throw new ApiError(BAD_REQUEST, "请添加收货地址");
            a = addr(r.user, addrId);
        }
        Map<Long, Order> pay = new LinkedHashMap<>();
        Map<Long, String> remarks = new HashMap<>();
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            Order o = order(r.user, x.get("orderId").getAsLong());
            if (o.status != 1) throw new ApiError(BAD_REQUEST, "订单" + o.number + "已不是待付款状态");
            if (a == null && o.receiver == null) throw new ApiError(BAD_REQUEST, "请添加收货地址");
            if (pay.put(o.id, o) != null) throw new ApiError(BAD_REQUEST, "订单" + o.number + "重复提交");
            if (x.has("remarks") && !x.get("remarks").isJsonNull()) remarks.put(o.id, x.get("remarks").getAsString());
        }
        double total = 0;
        // The prepay id is made locally, from the time and a hash, instead of being issued by
        // WeChat Pay's unified order call. A real WeChat payment SDK therefore cannot complete a
        // payment with it.
        String prepay = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddHHmmss")) + md5(pay.keySet().toString() + System.nanoTime()).substring(0, 20).toLowerCase();
        for (Order o : pay.values()) {
            if (a != null) useAddr(o, a);
            if (remarks.containsKey(o.id)) o.remarks = remarks.get(o.id);
            total += o.actualTotal();
        }
        // WeChat prepay data; the orders stay unpaid (status 1) until a pay result marks them.
        JsonObject wx = seed.getAsJsonObject("wxPay");
        String nonce = md5(prepay).substring(0, 16).toLowerCase();
        String ts = String.valueOf(unixSeconds(LocalDateTime.now()));
        String sign = md5("appid=" + wx.get("appId").getAsString() + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + wx.get("partnerId").getAsString() + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + wx.get("key").getAsString());
        return obj("payAmount", money(total), "orderIds", GSON.toJsonTree(new ArrayList<>(pay.keySet())),
                "wxPayMpOrderResult", obj("appId", wx.get("appId").getAsString(), "partnerId", wx.get("partnerId").getAsString(),
                        "prepayId", prepay, "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "paySign", sign));
    }
}
