/*
 * Serves catalogue endpoints from the fixed data in seed. The only state it adds in memory is
 * comments, each user's collected product ids and each user's read message ids. Handlers are
 * registered by endpoint name in the constructor, with users coming from s.accounts and sales
 * counts from s.orders.
 */
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.m;
import static standin.StandInServer.money;
import static standin.StandInServer.now;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Accounts.User;
import standin.Seed.Article;
import standin.Seed.Fashion;
import standin.Seed.Product;
import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/**
 * Products, categories, search, details and specs, product comments (shown as the member's
 * shares), collections, banners, articles, messages, start and home pictures, areas, version.
 */
final class Catalog {

    static final class Comment {
        String id, productId, content, star, time;
        User user;
    }

    private final StandInServer s;
    private final Seed seed;
    final List<Comment> comments = new ArrayList<>();
    private final Map<User, Set<String>> collections = new HashMap<>();
    private final Map<User, Set<String>> readMessages = new HashMap<>();

    Catalog(StandInServer s) {
        this.s = s;
        this.seed = s.seed;
        s.on("getCategory.jspx", this::categories);
        s.on("queryProduct.jspx", this::query);
        s.on("tjProduct.jspx", this::recommended);
        s.on("productInfo.jspx", this::productInfo);
        s.on("productPop.jspx", this::productPop);
        s.on("productDiscuss.jspx", this::productComments);
        s.on("shareList.jspx", this::shareList);
        s.on("deleteShare.jspx", this::deleteShare);
        s.on("addCollect.jspx", this::addCollect);
        s.on("deleteCollect.jspx", this::deleteCollect);
        s.on("collectList.jspx", this::collectList);
        s.on("customerInfo.jspx", r -> ok("qq", seed.qq));
        s.on("InfoList.jspx", this::banners);
        s.on("JournalismDetails.jspx", r -> article(seed.articles, r.get("id")));
        s.on("newsList.jspx", this::messages);
        s.on("newsCount.jspx", this::unreadCount);
        s.on("newsDetails.jspx", this::messageDetails);
        s.on("startpageList.jspx", r -> pics(seed.startPages));
        s.on("storepageList.jspx", r -> pics(seed.storePages));
        s.on("indexpagepicList.jspx", this::homePictures);
        s.on("getArea.jspx", this::areas);
        s.on("appVersion.jspx", r -> ok("number", seed.version.number, "url", s.img(seed.version.url)));
    }

    // ---- products ----

    private Map<String, Object> categories(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Category c : seed.categories) {
            List<Map<String, Object>> childs = new ArrayList<>();
            for (Seed.Child ch : c.childs) {
                childs.add(m("id", ch.id, "name", ch.name, "img", s.img(ch.img), "img2", s.img(ch.img2), "selected", false));
            }
            list.add(m("name", c.name, "childs", childs));
        }
        return ok("data", list);
    }

    Map<String, Object> productItem(Product p) {
        return m("id", p.id, "name", p.name, "img", s.img(p.img), "price", p.price);
    }

    /** Cash prices with two decimals, points as whole numbers. */
    static String price(Product p, java.math.BigDecimal v) {
        // A cash product priced 12.50 goes through money(), while any other type truncates, so
        // 12.9 points shows as "12".
        return "0".equals(p.type) ? money(v) : String.valueOf(v.intValue());
    }

    int sales(Product p) {
        return s.orders.sold(p.id);
    }

    int commentCount(Product p) {
        int n = 0;
        for (Comment c : comments) {
            n += c.productId.equals(p.id) ? 1 : 0;
        }
        return n;
    }

    /** queryString in the name; type "0" cash, "1" points, "2" trial; ctgId; orderBy 2 comments, 3 price down, 4 price up, 5 sales. */
    private Map<String, Object> query(Req r) {
        List<Product> found = new ArrayList<>();
        for (Product p : seed.products) {
            if (p.name.contains(r.get("queryString")) && (!r.has("type") || p.type.equals(r.get("type")))
                    && (!r.has("ctgId") || p.ctgId.equals(r.get("ctgId")))) {
                found.add(p);
            }
        }
        // List.sort is stable, so ties, and any orderBy not listed, keep seed order.
        switch (r.get("orderBy")) {
            case "2" -> found.sort(Comparator.comparingInt(this::commentCount).reversed());
            case "3" -> found.sort(Comparator.comparing((Product p) -> p.price).reversed());
            case "4" -> found.sort(Comparator.comparing((Product p) -> p.price));
            case "5" -> found.sort(Comparator.comparingInt(this::sales).reversed());
            default -> { }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : found) {
            list.add(productItem(p));
        }
        return page(r, list, "data");
    }

    private Map<String, Object> recommended(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : seed.products) {
            if (p.recommend) {
                list.add(productItem(p));
            }
        }
        return page(r, list, "data");
    }

    private Map<String, Object> productInfo(Req r) {
        Product p = seed.product(r.get("id"));
        User u = s.accounts.optionalUser(r, "memberId");
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (String pic : p.pictures) {
            pictures.add(m("imgurl", s.img(pic), "picUrl", s.img(pic)));
        }
        List<Map<String, Object>> props = new ArrayList<>();
        for (Seed.Prop prop : p.props) {
            List<Map<String, Object>> opts = new ArrayList<>();
            for (Seed.Opt o : prop.poplist) {
                opts.add(m("name", o.name, "aid", o.aid, "selectType", true, "selected", false));
            }
            props.add(m("popName", prop.popName, "poplist", opts));
        }
        boolean collected = u != null && collections.getOrDefault(u, Set.of()).contains(p.id);
        return ok("data", m("productName", p.name, "productType", p.type, "price", p.price, "pictures", pictures,
                        "poplist", props, "txt", s.html(p.txt), "txt1", s.html(p.txt1)),
                "shaerUrl", s.url() + "productInfo.jspx?id=" + p.id, "collectType", collected ? "1" : "0");
    }

    /** The first spec in stock made of every option chosen (popValue: option ids joined by "_"). */
    Fashion fashion(Product p, String fashionId) {
        for (Fashion f : p.fashions) {
            if (f.id.equals(fashionId)) {
                return f;
            }
        }
        throw new Fail("请先选择商品规格");
    }

    private Map<String, Object> productPop(Req r) {
        Product p = seed.product(r.get("id"));
        Set<Integer> chosen = new HashSet<>();
        for (String aid : r.get("popValue").split("_")) {
            try {
                chosen.add(Integer.parseInt(aid));
            } catch (NumberFormatException e) {
                return fail("规格不正确");
            }
        }
        for (Fashion f : p.fashions) {
            // popValue "3_7" gives {3, 7}, and the first spec in stock whose option ids include
            // both wins. Otherwise the reply carries the product price and an empty fashionsId.
            if (f.stock > 0 && f.aids.containsAll(chosen)) {
                return ok("data", m("price", price(p, f.price), "fashionsId", f.id));
            }
        }
        return ok("data", m("price", price(p, p.price), "fashionsId", ""));
    }

    // ---- product comments, also the member's shares ----

    void addComment(User u, String productId, String content, String star) {
        Comment c = new Comment();
        c.id = s.nextId("comment");
        c.user = u;
        c.productId = productId;
        c.content = content.isEmpty() ? "好评！" : content;
        c.star = star.isEmpty() ? "5" : star;
        c.time = now();
        comments.add(0, c);
    }

    static String displayName(User u) {
        // Users registered through Accounts need a code that sendSms issues only for 11-digit
        // numbers, so 13812345678 shows as 138****5678.
        return !u.realName.isEmpty() ? u.realName : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
    }

    private Map<String, Object> productComments(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.productId.equals(r.get("productId"))) {
                list.add(m("userpic", s.img(c.user.userImage), "username", displayName(c.user), "content", c.content,
                        "discussType", c.star, "createTime", c.time));
            }
        }
        return page(r, list, "data");
    }

    private Map<String, Object> shareList(Req r) {
        User u = s.accounts.user(r, "memberId", "member.id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.user == u) {
                Product p = seed.product(c.productId);
                list.add(m("id", c.id, "productId", p.id, "productName", p.name, "productImage", s.img(p.img),
                        "productPrice", price(p, p.price), "flag", p.type));
            }
        }
        return page(r, list, "list");
    }

    private Map<String, Object> deleteShare(Req r) {
        List<String> ids = Arrays.asList(r.get("ids").split(","));
        // Ids are matched against every user's comments, and the call fails only when none was
        // removed.
        if (!comments.removeIf(c -> ids.contains(c.id))) {
            return fail("晒单不存在");
        }
        return ok();
    }

    // ---- collections ----

    private Map<String, Object> addCollect(Req r) {
        User u = s.accounts.user(r, "member.id", "memberId");
        Product p = seed.product(r.has("product.id") ? r.get("product.id") : r.get("productId"));
        collections.computeIfAbsent(u, k -> new LinkedHashSet<>()).add(p.id);
        return ok();
    }

    private Map<String, Object> deleteCollect(Req r) {
        User u = s.accounts.user(r, "memberId", "member.id");
        collections.getOrDefault(u, new HashSet<>()).removeAll(Arrays.asList(r.get("ids").split(",")));
        return ok();
    }

    private Map<String, Object> collectList(Req r) {
        User u = s.accounts.user(r, "member.id", "memberId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : collections.getOrDefault(u, Set.of())) {
            Product p = seed.product(id);
            // Inserting at the front reverses the LinkedHashSet's insertion order, so the latest
            // new collection comes first. Collecting a product again does not move it.
            list.add(0, m("productId", p.id, "productName", p.name, "productImage", s.img(p.img),
                    "productPrice", price(p, p.price), "flag", p.type, "selected", false));
        }
        return page(r, list, "list");
    }

    // ---- banners, articles, messages, pictures ----

    private Map<String, Object> banners(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Banner b : seed.banners) {
            list.add(m("typeId", b.typeId, "type", b.type, "picUrl", s.img(b.picUrl)));
        }
        return ok("result", list);
    }

    private static Article find(List<Article> list, String id) {
        for (Article a : list) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Fail("内容不存在");
    }

    private Map<String, Object> article(List<Article> list, String id) {
        Article a = find(list, id);
        return ok("id", a.id, "title", a.title, "time", a.time, "content", s.html(a.content));
    }

    private Map<String, Object> messages(Req r) {
        Set<String> read = readMessages.getOrDefault(s.accounts.user(r, "memberId"), Set.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : seed.messages) {
            list.add(m("id", a.id, "title", a.title, "time", a.time, "status", read.contains(a.id) ? 1 : 0));
        }
        return page(r, list, "list");
    }

    private Map<String, Object> unreadCount(Req r) {
        Set<String> read = readMessages.getOrDefault(s.accounts.user(r, "memberId"), Set.of());
        int n = 0;
        for (Article a : seed.messages) {
            n += read.contains(a.id) ? 0 : 1;
        }
        return ok("totalCount", n);
    }

    private Map<String, Object> messageDetails(Req r) {
        Map<String, Object> a = article(seed.messages, r.get("id"));
        User u = s.accounts.optionalUser(r, "memberId");
        if (u != null) {
            // Messages are marked read only when memberId names a user, and unreadCount counts the
            // rest.
            readMessages.computeIfAbsent(u, k -> new HashSet<>()).add(r.get("id"));
        }
        return a;
    }

    private Map<String, Object> pics(List<Seed.Pic> pics) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Pic p : pics) {
            list.add(m("id", p.id, "pic", s.img(p.pic), "picName", p.picName));
        }
        return ok("data", list);
    }

    /** The home page's two advertisement pictures, in order. */
    private Map<String, Object> homePictures(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : new String[]{"advertise1", "advertise2"}) {
            list.add(m("typeId", key, "type", "", "picUrl", s.img(seed.homePics.get(key))));
        }
        return ok("result", list);
    }

    private Map<String, Object> areas(Req r) {
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Seed.Area p : seed.areas) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Seed.Area c : p.children) {
                List<Map<String, Object>> districts = new ArrayList<>();
                for (Seed.Area d : c.children) {
                    districts.add(m("id", d.id, "name", d.name));
                }
                cities.add(m("id", c.id, "name", c.name, "districts", districts));
            }
            provinces.add(m("id", p.id, "name", p.name, "cities", cities));
        }
        return ok("data", provinces);
    }
}
