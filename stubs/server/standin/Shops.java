package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.m;
import static standin.StandInServer.money;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import standin.Accounts.User;
import standin.Seed.Area;
import standin.Seed.ServiceItem;
import standin.Seed.Shop;
import standin.Seed.Waiter;
import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/** Shops, their areas, banners, service items, time slots and staff; room bookings (service orders) and staff ratings. */
final class Shops {

    /** One room of a booking as the app sends it (orderinfo). */
    static final class Room {
        String date, time, roomtype;
        List<Person> project;
    }

    static final class Person {
        String userid;
        List<Project> projectinfo;
    }

    static final class Project {
        String projectid, num;
    }

    static final class Booking {
        String id, code, type, status = "1", rsa2;   // 1 unpaid, 2 paid, 3 refunded, 5 rated; 6 (to rate) once served
        User user;
        Shop shop;
        List<Room> rooms;
        BigDecimal price;
        String orderTime;
        final Set<String> rated = new HashSet<>();
    }

    private final StandInServer s;
    private final Seed seed;
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final Map<String, List<Integer>> ratings = new HashMap<>();   // waiter id -> stars

    Shops(StandInServer s) {
        this.s = s;
        this.seed = s.seed;
        s.on("shopList.jspx", this::shopList);
        s.on("shopAppointList.jspx", this::shopsNearby);
        s.on("getStoreArea.jspx", this::storeAreas);
        s.on("getStorePrj.jspx", this::serviceItems);
        s.on("getStorePrjInfo.jspx", this::serviceItem);
        s.on("appointmentItem.jspx", this::timeSlots);
        s.on("shopWaiter.jspx", this::waiters);
        s.on("reserveOrder.jspx", this::book);
        s.on("myReserveOrder.jspx", this::bookingList);
        s.on("reserveOrderInfo.jspx", this::bookingDetails);
        s.on("orderReturnRefer.jspx", this::refund);
        s.on("orderWaiter.jspx", this::bookingWaiters);
        s.on("saveWaiterDiscuss.jspx", this::rateWaiter);
    }

    // ---- shops ----

    private Map<String, Object> shopJson(Shop sh, double distance) {
        return m("id", sh.id, "name", sh.name, "code", sh.code, "address", sh.address, "distance", String.valueOf(Math.round(distance)),
                "oneprice", sh.oneprice, "twoprice", sh.twoprice, "threeprice", sh.threeprice,
                "img", s.img(sh.img), "des", sh.des, "attention", sh.attention);
    }

    /** Metres between two points given as longitude/latitude. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> shopList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop sh : seed.shops) {
            if ((!r.has("provinceId") || r.get("provinceId").equals(sh.provinceId))
                    && (!r.has("cityId") || r.get("cityId").equals(sh.cityId))
                    && (!r.has("countryId") || r.get("countryId").equals(sh.countryId))
                    && (sh.name.contains(r.get("queryStr")) || sh.address.contains(r.get("queryStr")))) {
                list.add(shopJson(sh, 0));
            }
        }
        return page(r, list, "data");
    }

    /** Shops of the business type ("1" order pick-up, "2" bookings), city and district (countryId), offering the item queryStr, nearest to jwd ("lng,lat") first. */
    private Map<String, Object> shopsNearby(Req r) {
        String[] jwd = r.get("jwd").split(",");
        double lng, lat;
        try {
            lng = Double.parseDouble(jwd[0]);
            lat = Double.parseDouble(jwd[1]);
        } catch (RuntimeException e) {
            return fail("定位信息不正确");
        }
        List<Shop> found = new ArrayList<>();
        for (Shop sh : seed.shops) {
            if ((!r.has("businessType") || sh.business.contains(r.get("businessType")))
                    && (!r.has("cityId") || r.get("cityId").equals(sh.cityId))
                    && (!r.has("countryId") || r.get("countryId").equals(sh.countryId))
                    && (!r.has("queryStr") || sh.items.contains(r.get("queryStr")))) {
                found.add(sh);
            }
        }
        found.sort(Comparator.comparingDouble(sh -> distance(lng, lat, sh.lng, sh.lat)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop sh : found) {
            list.add(shopJson(sh, distance(lng, lat, sh.lng, sh.lat)));
        }
        return page(r, list, "data");
    }

    /** Without id: the cities that have shops; with a city id: its districts. */
    private Map<String, Object> storeAreas(Req r) {
        Set<String> used = new HashSet<>();
        for (Shop sh : seed.shops) {
            used.add(sh.cityId);
            used.add(sh.countryId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Area p : seed.areas) {
            for (Area c : p.children) {
                if (!r.has("id") && used.contains(c.id)) {
                    list.add(m("id", c.id, "name", c.name));
                }
                for (Area d : c.children) {
                    if (c.id.equals(r.get("id")) && used.contains(d.id)) {
                        list.add(m("id", d.id, "name", d.name));
                    }
                }
            }
        }
        return ok("data", list);
    }

    private Map<String, Object> itemJson(ServiceItem i) {
        return m("id", i.id, "name", i.name, "imgurl", s.img(i.imgurl), "one", i.one, "two", i.two, "three", i.three,
                "price", i.price, "wldesc", i.wldesc, "wlprice", i.wlprice, "count", 0, "selected", false);
    }

    private Map<String, Object> serviceItems(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ServiceItem i : seed.serviceItems) {
            if (!r.has("sotreid") || seed.shop(r.get("sotreid")).items.contains(i.id)) {
                list.add(itemJson(i));
            }
        }
        return ok("data", list);
    }

    private Map<String, Object> serviceItem(Req r) {
        ServiceItem i = seed.serviceItem(r.get("id"));
        Map<String, Object> a = ok();
        a.putAll(itemJson(i));
        a.put("fwprocess", i.fwprocess);
        return a;
    }

    // ---- time slots and staff ----

    private static int rooms(Shop sh, String roomtype) {
        return switch (roomtype) {
            case "1" -> sh.oneroom;
            case "2" -> sh.tworoom;
            default -> sh.threeroom;
        };
    }

    private boolean active(Booking b) {
        return !"3".equals(b.status);
    }

    /** Rooms of the type taken at the shop at date and time. */
    private int taken(Shop sh, String roomtype, String date, String time) {
        int n = 0;
        for (Booking b : bookings.values()) {
            for (Room room : b.rooms) {
                n += active(b) && b.shop == sh && room.roomtype.equals(roomtype) && room.date.equals(date)
                        && room.time.equals(time) ? 1 : 0;
            }
        }
        return n;
    }

    private static boolean past(String date, String time) {
        return !LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(time)).isAfter(LocalDateTime.now());
    }

    /** The next seven days, each slot "HH:mm,true" while a room of the type is free. */
    private Map<String, Object> timeSlots(Req r) {
        Shop sh = seed.shop(r.get("id"));
        String roomtype = r.get("roomtype");
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            String date = LocalDate.now().plusDays(d).toString();
            List<String> slots = new ArrayList<>();
            for (String t : sh.times) {
                slots.add(t + "," + (!past(date, t) && taken(sh, roomtype, date, t) < rooms(sh, roomtype)));
            }
            days.add(m("date", date, "timedata", slots));
        }
        return ok("data", days);
    }

    private boolean busy(Waiter w, String date, String time) {
        for (Booking b : bookings.values()) {
            for (Room room : b.rooms) {
                for (Person p : room.project) {
                    if (active(b) && w.id.equals(p.userid) && room.date.equals(date) && room.time.equals(time)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    String stars(Waiter w) {
        List<Integer> list = ratings.getOrDefault(w.id, List.of());
        return list.isEmpty() ? "5" : String.valueOf(Math.round(list.stream().mapToInt(Integer::intValue).average().orElse(5)));
    }

    /** The shop's staff free at datestr/time; those in userids are already chosen for this booking. */
    private Map<String, Object> waiters(Req r) {
        Shop sh = seed.shop(r.get("id"));
        List<String> chosen = Arrays.asList(r.get("userids").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Waiter w : sh.waiters) {
            if (!busy(w, r.get("datestr"), r.get("time"))) {
                list.add(m("id", w.id, "name", w.name, "sex", w.sex, "age", w.age, "imgurl", s.img(w.imgurl),
                        "score", stars(w), "content", w.content, "selected", chosen.contains(w.id)));
            }
        }
        return page(r, list, "data");
    }

    Waiter waiter(Shop sh, String id) {
        for (Waiter w : sh.waiters) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        throw new Fail("服务人员不存在");
    }

    // ---- bookings ----

    /** type "4": booked through the shop (room price + drinks); "3": with staff (item prices). */
    private Map<String, Object> book(Req r) {
        User u = s.accounts.user(r, "memberId");
        Shop sh = seed.shop(r.get("storeId"));
        Booking b = new Booking();
        b.type = r.get("type");
        if (!"3".equals(b.type) && !"4".equals(b.type)) {
            return fail("预约类型不正确");
        }
        try {
            b.rooms = StandInServer.GSON.fromJson(r.get("orderinfo"), new TypeToken<List<Room>>() { }.getType());
        } catch (JsonParseException e) {
            return fail("预约信息格式不正确");
        }
        if (b.rooms == null || b.rooms.isEmpty()) {
            return fail("请选择房间");
        }
        BigDecimal price = BigDecimal.ZERO;
        Map<String, Integer> wanted = new HashMap<>();
        Set<String> staff = new HashSet<>();
        for (Room room : b.rooms) {
            if (room.project == null || room.project.isEmpty() || room.date == null || room.time == null
                    || !sh.times.contains(room.time) || past(room.date, room.time)) {
                return fail("预约信息不完整");
            }
            String slot = room.roomtype + " " + room.date + " " + room.time;
            wanted.merge(slot, 1, Integer::sum);
            if (taken(sh, room.roomtype, room.date, room.time) + wanted.get(slot) > rooms(sh, room.roomtype)) {
                return fail(room.date + " " + room.time + " 的房间已约满");
            }
            if ("4".equals(b.type)) {
                price = price.add(new BigDecimal(switch (room.roomtype) {
                    case "1" -> sh.oneprice;
                    case "2" -> sh.twoprice;
                    default -> sh.threeprice;
                }));
            }
            for (Person p : room.project) {
                if ("3".equals(b.type)) {
                    Waiter w = waiter(sh, p.userid);
                    if (busy(w, room.date, room.time) || !staff.add(w.id + " " + room.date + " " + room.time)) {
                        return fail(w.name + " 该时段已有预约");
                    }
                }
                if (p.projectinfo == null || p.projectinfo.isEmpty()) {
                    return fail("请选择服务项目");
                }
                for (Project pr : p.projectinfo) {
                    ServiceItem i = seed.serviceItem(pr.projectid);
                    if (!sh.items.contains(i.id)) {
                        return fail("该门店没有服务项目：" + i.name);
                    }
                    price = price.add(new BigDecimal("4".equals(b.type) ? i.wlprice : i.price).multiply(new BigDecimal(pr.num)));
                }
            }
        }
        b.id = s.nextId("booking");
        b.user = u;
        b.shop = sh;
        b.price = price;
        b.orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        b.code = "YY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.id;
        b.rsa2 = s.orders.payInfo("S" + b.id, price, sh.name + "预约服务");
        bookings.put(b.id, b);
        return ok("RSA2", b.rsa2, "id", b.id);
    }

    void paid(String id) {
        Booking b = bookings.get(id);
        if (b != null && "1".equals(b.status)) {
            b.status = "2";
        }
    }

    /** The shop's back office marks a paid booking served: it waits for the member's ratings ("6"). */
    void served(String id) {
        Booking b = bookings.get(id);
        if (b != null && "2".equals(status(b))) {
            b.status = "6";
        }
    }

    /** The status the app sees: a paid booking whose time has come is waiting for ratings ("6"). */
    private String status(Booking b) {
        if ("2".equals(b.status)) {
            for (Room room : b.rooms) {
                if (!past(room.date, room.time)) {
                    return "2";
                }
            }
            return "6";
        }
        return b.status;
    }

    private static final Map<String, String> STATUS = Map.of("1", "待确定", "2", "已确定", "3", "已取消", "5", "已评价", "6", "待评价");

    private Set<String> itemNames(Booking b) {
        Set<String> names = new LinkedHashSet<>();
        for (Room room : b.rooms) {
            for (Person p : room.project) {
                for (Project pr : p.projectinfo) {
                    names.add(seed.serviceItem(pr.projectid).name);
                }
            }
        }
        return names;
    }

    private List<Waiter> staff(Booking b) {
        List<Waiter> list = new ArrayList<>();
        for (Room room : b.rooms) {
            for (Person p : room.project) {
                if (p.userid != null && !p.userid.isEmpty() && !list.contains(waiter(b.shop, p.userid))) {
                    list.add(waiter(b.shop, p.userid));
                }
            }
        }
        return list;
    }

    private String staffNames(Booking b) {
        List<String> names = new ArrayList<>();
        for (Waiter w : staff(b)) {
            names.add(w.name);
        }
        return String.join("、", names);
    }

    private Map<String, Object> bookingList(Req r) {
        User u = s.accounts.user(r, "memberId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.user == u && (!r.has("status") || r.get("status").equals(status(b)))) {
                list.add(0, m("orderId", b.id, "orderTime", b.orderTime, "status", status(b), "img", s.img(b.shop.img),
                        "projectnames", String.join("、", itemNames(b)), "users", staffNames(b),
                        "storeName", b.shop.name, "orderPrice", money(b.price)));
            }
        }
        return page(r, list, "data");
    }

    private Booking booking(Req r) {
        Booking b = bookings.get(r.get("orderid"));
        if (b == null || b.user != s.accounts.user(r, "memberId")) {
            throw new Fail("订单不存在");
        }
        return b;
    }

    private Map<String, Object> bookingDetails(Req r) {
        Booking b = booking(r);
        int[] count = new int[4];
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Room room : b.rooms) {
            count[Math.min(3, Math.max(1, Integer.parseInt(room.roomtype))) - 1]++;
            List<Map<String, Object>> people = new ArrayList<>();
            for (Person p : room.project) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Project pr : p.projectinfo) {
                    ServiceItem i = seed.serviceItem(pr.projectid);
                    items.add(m("prjname", i.name + " x" + pr.num, "wldesc", i.wldesc));
                }
                people.add(m("projectinfo", items));
            }
            rooms.add(m("roomtype", room.roomtype, "date", room.date, "time", room.time, "project", people));
        }
        return ok("id", b.id, "ordercode", b.code, "ordername", b.shop.name + "预约服务", "storname", b.shop.name,
                "users", staffNames(b), "projectnames", String.join("、", itemNames(b)), "status", status(b),
                "statusStr", STATUS.get(status(b)), "orderPrice", money(b.price), "freight", "0.00", "RSA2", b.rsa2,
                "oneroom", String.valueOf(count[0]), "tworoom", String.valueOf(count[1]), "threeroom", String.valueOf(count[2]),
                "fourroom", "0", "oneprice", b.shop.oneprice, "twoprice", b.shop.twoprice, "threeprice", b.shop.threeprice,
                "fourprice", "0", "orderinfo", rooms);
    }

    private Map<String, Object> refund(Req r) {
        Booking b = booking(r);
        if (!"2".equals(status(b))) {
            return fail("该订单不能退款");
        }
        b.status = "3";
        return ok();
    }

    private Map<String, Object> bookingWaiters(Req r) {
        Booking b = booking(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Waiter w : staff(b)) {
            if (!b.rated.contains(w.id)) {
                list.add(m("id", w.id, "storeid", b.shop.id, "name", w.name, "imgurl", s.img(w.imgurl),
                        "comment", "", "starcount", ""));
            }
        }
        return ok("data", list);
    }

    /** Rates a member of staff on the member's served booking at that shop; when all are rated the booking is done. */
    private Map<String, Object> rateWaiter(Req r) {
        User u = s.accounts.user(r, "memberId");
        for (Booking b : bookings.values()) {
            if (b.user == u && b.shop.id.equals(r.get("storeId")) && "6".equals(status(b)) && !b.rated.contains(r.get("userid"))
                    && staff(b).contains(waiter(b.shop, r.get("userid")))) {
                int star = Math.max(1, Math.min(5, r.num("discussType", 5)));
                ratings.computeIfAbsent(r.get("userid"), k -> new ArrayList<>()).add(star);
                b.rated.add(r.get("userid"));
                if (b.rated.size() == staff(b).size()) {
                    b.status = "5";
                }
                return ok();
            }
        }
        return fail("没有可评价的服务");
    }
}
