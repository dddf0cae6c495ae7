package standin;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's catalogue, read at start from standin-data.json. */
final class Seed {

    static final class Category {
        String name;
        List<Child> childs;
    }

    static final class Child {
        String id, name, img, img2;
    }

    /** type: "0" cash, "1" points, "2" free trial. */
    static final class Product {
        String id, name, type, ctgId, img, txt, txt1;
        BigDecimal price;
        int integral;            // points that may be spent on it, 100 points = 1 yuan
        boolean recommend;       // shown on the home page (tjProduct.jspx)
        List<String> pictures;
        List<Prop> props;
        List<Fashion> fashions;
    }

    static final class Prop {
        String popName;
        List<Opt> poplist;
    }

    static final class Opt {
        int aid;
        String name;
    }

    /** One sellable spec: the option ids it is made of, its price and stock. */
    static final class Fashion {
        String id;
        List<Integer> aids;
        BigDecimal price;
        int stock;
    }

    /** type "2": typeId is a product id; type "3": typeId is an article id. */
    static final class Banner {
        String typeId, type, picUrl;
    }

    static final class Article {
        String id, title, time, content;
    }

    static final class Pic {
        String id, pic, picName;
    }

    static final class Area {
        String id, name;
        List<Area> children = new ArrayList<>();
    }

    static final class Shop {
        String id, code, name, address, img, des, attention, provinceId, cityId, countryId;
        double lng, lat;
        List<String> business;          // "1" pick-up point for orders, "2" takes bookings
        String oneprice, twoprice, threeprice;
        int oneroom, tworoom, threeroom; // rooms of each type
        List<String> times;              // bookable slots of a day, "HH:mm"
        List<String> items;              // service item ids
        List<Waiter> waiters;
    }

    static final class ServiceItem {
        String id, name, price, wlprice, wldesc, imgurl, one, two, three, fwprocess;
    }

    static final class Waiter {
        String id, name, imgurl, sex, age, content;
    }

    /** start and end are hours from the server's start. */
    static final class GroupBuy {
        String id, productid, fashionid, txt;
        BigDecimal saleprice;
        int opennumber, joined, start, end;
    }

    static final class Version {
        String number, url;
    }

    List<Category> categories;
    List<Product> products;
    List<Banner> banners;
    List<Article> articles;
    List<Article> messages;
    List<Pic> startPages, storePages;
    Map<String, String> homePics;    // advertise1, advertise2, groupbuy
    List<Area> areas;
    List<Shop> shops;
    List<ServiceItem> serviceItems;
    List<GroupBuy> groupBuys;
    String qq;
    Version version;

    static Seed load() {
        try (Reader in = StandInServer.seedReader()) {
            return StandInServer.GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("can't read standin-data.json", e);
        }
    }

    Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new StandInServer.Fail("商品不存在");
    }

    Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new StandInServer.Fail("门店不存在");
    }

    ServiceItem serviceItem(String id) {
        for (ServiceItem s : serviceItems) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new StandInServer.Fail("服务项目不存在");
    }
}
