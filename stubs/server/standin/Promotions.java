package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.m;
import static standin.StandInServer.money;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Accounts.User;
import standin.Orders.Order;
import standin.Seed.GroupBuy;
import standin.Seed.Product;
import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/** The try center (free trials and their reports) and group buying. */
final class Promotions {

    static final String[] REPORT_FIELDS = {"foodSex", "foodAge", "useAge", "useSkin", "foodColor", "foodSmell",
            "foodTextrue", "foodEffet", "useColor", "useTextrue", "useFeel", "useEffet", "content", "imgurl"};

    private final StandInServer s;
    private final long started = System.currentTimeMillis();

    Promotions(StandInServer s) {
        this.s = s;
        s.on("getCanBuy.jspx", r -> {
            checkCanTry(s.accounts.user(r, "memberId"));
            return ok();
        });
        s.on("haveConsult.jspx", this::trial);
        s.on("saveConsult.jspx", this::report);
        s.on("groupbuy.jspx", r -> ok("pic", s.img(s.seed.homePics.get("groupbuy"))));
        s.on("groupbuylist.jspx", this::groupList);
        s.on("groupbuyInfo.jspx", r -> ok("data", groupJson(group(r.get("id")))));
        s.on("groupBuyNow.jspx", this::joinGroup);
        s.on("appMyGroupOrder.jspx", this::groupOrders);
    }

    // ---- try center ----

    /** One trial at a time: a trial order still without its report blocks the next. */
    void checkCanTry(User u) {
        for (Order o : s.orders.orders.values()) {
            if (o.user == u && "2".equals(o.type) && !"3".equals(o.status) && o.report == null) {
                throw new Fail("您还有试用报告未提交，提交后才能再次申请试用");
            }
        }
    }

    private Map<String, Object> trial(Req r) {
        Order o = s.orders.order(r, "orderid");
        if (!"2".equals(o.type)) {
            return fail("该订单不是试用订单");
        }
        Product p = o.items.get(0).product;
        Map<String, Object> a = ok("productPic", s.img(p.img), "productName", p.name);
        if (o.report != null) {
            a.putAll(o.report);
            List<String> pics = new ArrayList<>();
            for (String i : o.report.get("imgurl").split(",")) {
                pics.add(s.img(i));
            }
            a.put("imgurl", String.join(",", pics));
        }
        return a;
    }

    /** The report goes to the member's received trial that has none yet. */
    private Map<String, Object> report(Req r) {
        User u = s.accounts.user(r, "memberId");
        for (String k : new String[]{"foodSex", "foodAge", "useAge", "useSkin"}) {
            if (!r.has(k)) {
                return fail("请将报告填写完整");
            }
        }
        if (r.get("content").length() < 100) {
            return fail("使用心得不能少于100字");
        }
        if (r.get("imgurl").split(",").length < 3) {
            return fail("请至少上传3张图片");
        }
        for (Order o : s.orders.orders.values()) {
            if (o.user == u && "2".equals(o.type) && "2".equals(o.shippingStatus) && o.report == null) {
                o.report = new HashMap<>();
                for (String k : REPORT_FIELDS) {
                    o.report.put(k, r.get(k));
                }
                return ok();
            }
        }
        return fail("没有待提交报告的试用订单");
    }

    // ---- group buying ----

    private GroupBuy group(String id) {
        for (GroupBuy g : s.seed.groupBuys) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new Fail("拼团不存在");
    }

    private int joined(GroupBuy g) {
        int n = g.joined;
        for (Order o : s.orders.orders.values()) {
            n += g.id.equals(o.groupId) && !"3".equals(o.status) ? 1 : 0;
        }
        return n;
    }

    private long end(GroupBuy g) {
        return started + g.end * 3_600_000L;
    }

    /** "0" not started, "1" open, "2" formed, "3" closed unformed. */
    private String state(GroupBuy g) {
        long now = System.currentTimeMillis();
        if (now < started + g.start * 3_600_000L) {
            return "0";
        }
        return joined(g) >= g.opennumber ? "2" : now < end(g) ? "1" : "3";
    }

    private Map<String, Object> groupJson(GroupBuy g) {
        Product p = s.seed.product(g.productid);
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (String pic : p.pictures) {
            pictures.add(m("imgurl", s.img(pic)));
        }
        String rate = g.saleprice.multiply(BigDecimal.TEN).divide(p.price, 1, RoundingMode.HALF_UP) + "折";
        return m("id", g.id, "productid", p.id, "fashionid", g.fashionid, "productname", p.name, "img", s.img(p.img),
                "pictures", pictures, "state", state(g), "opennumber", String.valueOf(g.opennumber),
                "publicnumber", String.valueOf(joined(g)), "rate", rate, "price", money(p.price),
                "saleprice", money(g.saleprice), "txt", s.html(g.txt), "overtime", end(g));
    }

    private Map<String, Object> groupList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (GroupBuy g : s.seed.groupBuys) {
            list.add(groupJson(g));
        }
        return page(r, list, "data");
    }

    private Map<String, Object> joinGroup(Req r) {
        GroupBuy g = group(r.get("groupid"));
        if (!"1".equals(state(g))) {
            return fail("0".equals(state(g)) ? "拼团未开始" : "拼团已结束");
        }
        Order o = s.orders.newOrder(r, "0");
        for (Order other : s.orders.orders.values()) {
            if (other.user == o.user && g.id.equals(other.groupId) && !"3".equals(other.status)) {
                return fail("您已参加过该拼团");
            }
        }
        o.groupId = g.id;
        Product p = s.seed.product(g.productid);
        s.orders.item(o, p, s.catalog.fashion(p, g.fashionid), 1, g.saleprice);
        return s.orders.place(r, o);
    }

    private Map<String, Object> groupOrders(Req r) {
        User u = s.accounts.user(r, "memberId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : s.orders.orders.values()) {
            if (o.user == u && o.groupId != null && Orders.matches(o, r)) {
                GroupBuy g = group(o.groupId);
                list.add(0, m("orderId", o.id, "img", s.img(o.items.get(0).product.img), "title", o.items.get(0).product.name,
                        "orderPrice", money(o.total), "groupstatus", state(g), "opennum", String.valueOf(g.opennumber),
                        "publicnumber", String.valueOf(joined(g)), "overtime", end(g)));
            }
        }
        return page(r, list, "data");
    }
}
