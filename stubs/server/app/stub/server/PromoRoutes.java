// Stands in for the backend's marketing, message and configuration services: coupons, red
// envelopes, invitations, sharing, messages and push, ads, dictionaries, agreements, app version.
package app.stub.server;

import app.stub.server.Bank.Account;
import app.stub.server.Bank.User;
import app.stub.server.BankServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static app.stub.server.BankServer.obj;

/**
 * Paths of the promotion, message and configuration jobs.
 */
final class PromoRoutes {

    /** A deposit coupon held by a user; status B usable, C used, A expired. */
    static class Coupon {
        String serialNo;
        long uid;
        JsonObject def;
        String status = "B";
        boolean reserved;
        long effectTime;
        long expiryTime;
    }

    /** A message in a user's inbox. */
    static class Message {
        String id;
        long uid;
        String title;
        String msg;
        String url;
        long createTime;
        boolean read;
        boolean promotion;
    }

    /** State of this family. */
    static class State {
        final Map<String, Coupon> coupons = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
        /** Red packets received (name, time, amount) and withdrawals, per user, newest first. */
        final Map<Long, List<Map<String, Object>>> packets = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> withdrawals = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> invitations = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> shares = new LinkedHashMap<>();
        final Map<String, String> pushTokens = new LinkedHashMap<>();
        /** The push events the app reported (id, reportType, time), oldest first. */
        final List<Map<String, Object>> pushReports = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    private PromoRoutes() {
    }

    static State state(Bank bank) {
        return bank.family("promo", State::new);
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        for (User user : bank.users.values()) {
            welcome(bank, user);
        }
        s.on("app/private/my-coupon/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons(bank, r.user(), r.str("couponStatus"))) {
                if (!c.reserved) {
                    list.add(couponBean(bank, c.serialNo));
                }
            }
            return list;
        });
        s.on("app/private/my-coupon/page", r -> {
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons(bank, r.user(), r.str("couponStatus"))) {
                list.add(couponBean(bank, c.serialNo));
            }
            return BankServer.page(list, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/private/reighs/interest", r -> {
            int packets = state(bank).packets.getOrDefault(r.user().uid, List.of()).size();
            return obj("couponNum", coupons(bank, r.user(), "B").size(), "redEnvelopesNum", packets);
        });
        s.on("app/private/invite/cash/bonus", r -> {
            User user = r.user();
            double total = 0;
            for (Map<String, Object> p : packets(bank, user)) {
                total += Double.parseDouble((String) p.get("redPacketsAmt"));
            }
            double withdrawn = 0;
            for (Map<String, Object> w : state(bank).withdrawals.getOrDefault(user.uid, List.of())) {
                withdrawn += Double.parseDouble((String) w.get("redPacketsAmt"));
            }
            return obj("totalPacketAmt", Bank.round(total), "availableAmt", Bank.round(user.bonusBalance),
                    "withdrawnAmt", Bank.round(withdrawn), "pageData",
                    BankServer.page(packets(bank, user), r.integer("pageCurrent", 1), r.integer("pageSize", 10)));
        });
        s.on("app/private/invite/cash/bonus/used/list", r -> BankServer.page(
                state(bank).withdrawals.getOrDefault(r.user().uid, new ArrayList<>()),
                r.integer("pageCurrent", 1), r.integer("pageSize", 10)));
        s.on("app/private/invite/cash/out/apply", r -> {
            User user = r.user();
            double amount = r.num("amount", 0);
            if (amount <= 0 || amount > user.bonusBalance + 0.001) {
                throw new ApiError("5001", "The amount is above your available bonus");
            }
            if (amount < bank.seedObject("bonus").get("minWithdraw").getAsDouble()) {
                throw new ApiError("5002", "The minimum withdrawal is " + bank.seedObject("bonus").get("minWithdraw").getAsDouble());
            }
            Account to = bank.ownAccount(user, r.need("receiveAccount"));
            user.bonusBalance = Bank.round(user.bonusBalance - amount);
            String id = bank.id("RP");
            bank.post(to, amount, "BONUS", "Cash bonus withdrawal", null, "BNC", null, id);
            String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(bank.now()));
            state(bank).withdrawals.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0,
                    obj("redProdName", "Withdrawal to " + Bank.mask(to.accountNo), "redPacketsReceiveTime", time,
                            "redPacketsAmt", String.valueOf(amount), "cashOutAccount", Long.parseLong(to.accountNo)));
            return obj("status", true, "msg", "success", "amount", (int) amount, "oprTime", time,
                    "receiveAccount", Bank.mask(to.accountNo));
        });
        s.on("app/private/invite/home/page", r -> {
            User user = r.user();
            double sum = 0;
            List<Map<String, Object>> records = state(bank).invitations.getOrDefault(user.uid, List.of());
            for (Map<String, Object> rec : records) {
                sum += (Double) rec.get("rewardAmount");
            }
            return obj("inviteCnt", String.valueOf(records.size()), "cashBonusSum", Bank.round(sum),
                    "invitationCode", user.inviteCode);
        });
        s.on("app/private/invite/share/list", r -> BankServer.page(
                state(bank).invitations.getOrDefault(r.user().uid, new ArrayList<>()),
                r.integer("pageCurrent", 1), r.integer("pageSize", 10)));
        s.on("app/public/dic/invite-reward", r -> bank.seedObject("inviteReward"));
        s.on("app/public/dic/invite-strategy_new", r -> bank.seedObject("inviteStrategy"));
        s.on("app/private/scene/share", r -> {
            JsonObject scene = scene(bank, r.need("scene"));
            String url = s.webHost() + "invitees/invite-rule?code=" + r.user().inviteCode;
            return obj("url", url, "icon", scene.get("icon").getAsString(), "title", scene.get("title").getAsString(),
                    "content", scene.get("content").getAsString().replace("{code}", r.user().inviteCode),
                    "middleWebUrl", url);
        });
        s.on("app/public/invite/web/list/v2", r -> {
            // a scene whose screen numbers the platforms its own way (the receipt's) has its own list
            JsonObject scene = scene(bank, r.need("scene"));
            return scene.has("platforms") ? scene.getAsJsonArray("platforms") : bank.seedArray("sharePlatforms");
        });
        s.on("app/private/scene/share/success", r -> {
            state(bank).shares.computeIfAbsent(r.user().uid, k -> new ArrayList<>()).add(obj("channelType",
                    r.str("channelType"), "scene", r.str("scene"), "link", r.str("link"), "time", bank.now()));
            return null;
        });
        s.on("app/public/activity/center/list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : bank.seedArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("endTime").getAsLong() > bank.now()) {
                    list.add(obj("externalName", a.get("externalName").getAsString(), "img", a.get("img").getAsString(),
                            "url", a.get("url").getAsString()));
                }
            }
            return BankServer.page(list, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/public/ads", r -> ads(bank, r.need("code")));
        s.on("app/public/ad", r -> {
            List<Object> ads = ads(bank, r.need("code"));
            return ads.isEmpty() ? null : ads.get(0);
        });
        s.on("app/option/ad/index/pop", r -> {
            List<Object> ads = ads(bank, "index-pop");
            if (ads.isEmpty()) {
                return null;
            }
            // the image is named relative to the web host
            JsonObject ad = ((JsonObject) ads.get(0)).deepCopy();
            ad.addProperty("imgUrl", s.webHost() + ad.get("imgUrl").getAsString());
            return ad;
        });
        s.on("app/public/dic/notice", r -> bank.seedObject("notice"));
        s.on("app/public/dic/about-us", r -> bank.seedObject("aboutUs"));
        s.on("app/public/dic/common", r -> bank.seedObject("commonConfig"));
        s.on("app/public/agreement/url/get", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : bank.seedArray("agreements")) {
                list.add(obj("usePosition", e.getAsJsonObject().get("usePosition").getAsInt(),
                        "url", s.webHost() + e.getAsJsonObject().get("page").getAsString()));
            }
            return list;
        });
        s.on("app/public/app-version", r -> {
            JsonObject v = bank.seedObject("appVersion");
            int mine = r.integer("appVersion", v.get("currentVersionCode").getAsInt());
            return obj("currentVersionName", v.get("currentVersionName").getAsString(),
                    "currentVersionCode", v.get("currentVersionCode").getAsInt(),
                    "forceUpdateFlag", mine < v.get("minVersionCode").getAsInt(), "publishContent", v.get("publishContent"));
        });
        s.on("app/public/fingerprintlock/getKey", r -> List.of(obj("host", "127.0.0.1", "cetificatePrints", List.of())));
        s.on("app/option/feedback", r -> {
            String content = r.need("content");
            state(bank).feedback.add((r.user == null ? "guest" : r.user.phone) + ": " + content);
            if (r.user != null) {
                notify(bank, r.user.uid, "Thank you for your feedback", "We received: " + content, null);
            }
            return null;
        });
        s.on("capi/push/option/upload/device", r -> {
            state(bank).pushTokens.put(r.need("deviceId"), r.str("deviceToken"));
            return null;
        });
        s.on("capi/push/option/push/report/v2", r -> {
            state(bank).pushReports.add(obj("id", r.str("id"), "reportType", r.integer("reportType", 0), "time", bank.now()));
            for (Message m : state(bank).messages) {
                if (m.id.equals(r.str("id")) && r.integer("reportType", 0) == 3) {
                    m.read = true;
                }
            }
            return null;
        });
        s.on("capi/push/user/news/list/v2", r -> {
            List<Object> list = new ArrayList<>();
            int offset = r.integer("offset", 0);
            int count = r.integer("count", 10);
            List<Message> mine = new ArrayList<>();
            for (Message m : state(bank).messages) {
                if (m.uid == r.user().uid) {
                    mine.add(0, m);
                }
            }
            for (int i = offset; i < Math.min(mine.size(), offset + count); i++) {
                Message m = mine.get(i);
                list.add(obj("id", m.id, "pushId", m.id, "msg", m.msg, "url", m.url, "pushTitle", m.title,
                        "createTime", m.createTime, "title", m.title, "uid", m.uid, "pushTime", m.createTime,
                        "type", m.promotion ? 2 : 1, "viewType", 1));
            }
            return list;
        });
        s.on("capi/push/user/news/readAll/v2", r -> {
            boolean promotion = r.bool("promotion");
            for (Message m : state(bank).messages) {
                if (m.uid == r.user().uid && m.promotion == promotion) {
                    m.read = true;
                }
            }
            return null;
        });
    }

    /** Gives the user the seed's welcome coupons, experience coupons and message. */
    static void welcome(Bank bank, User user) {
        JsonObject w = bank.seedObject("welcome");
        for (JsonElement e : w.getAsJsonArray("coupons")) {
            Coupon c = new Coupon();
            c.serialNo = bank.id("CP");
            c.uid = user.uid;
            c.def = e.getAsJsonObject();
            c.effectTime = bank.now();
            c.expiryTime = bank.now() + c.def.get("validDays").getAsLong() * Bank.DAY;
            state(bank).coupons.put(c.serialNo, c);
        }
        for (JsonElement e : w.getAsJsonArray("expCoupons")) {
            DepositRoutes.giveExpCoupon(bank, user, e.getAsJsonObject());
        }
        notify(bank, user.uid, w.get("title").getAsString(), w.get("msg").getAsString(), w.get("url").getAsString());
    }

    /** Pays the inviter's red packet for a new user and records the invitation. */
    static void rewardInvitation(Bank bank, User inviter, User invitee) {
        double amount = bank.seedObject("bonus").get("inviteReward").getAsDouble();
        inviter.bonusBalance = Bank.round(inviter.bonusBalance + amount);
        String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(bank.now()));
        packets(bank, inviter).add(0, obj("redProdName", "Invitation bonus", "redPacketsReceiveTime", time,
                "redPacketsAmt", String.valueOf(amount)));
        state(bank).invitations.computeIfAbsent(inviter.uid, k -> new ArrayList<>()).add(0, obj(
                "inviteePhone", Bank.mask(invitee.phone), "reward", String.format(Locale.US, "%,.2f", amount), "rewardName", "Cash bonus",
                "rewardAmount", amount, "rewardTime", bank.now()));
        notify(bank, inviter.uid, "Invitation bonus", "Your friend joined, you received a cash bonus of " + Bank.money(amount), null);
    }

    /** Adds a message to a user's inbox. */
    static void notify(Bank bank, long uid, String title, String content, String url) {
        Message m = new Message();
        m.id = bank.id("M");
        m.uid = uid;
        m.title = title;
        m.msg = content;
        m.url = url;
        m.createTime = bank.now();
        state(bank).messages.add(m);
    }

    /** The CouponBean of a coupon. */
    static Map<String, Object> couponBean(Bank bank, String serialNo) {
        Coupon c = state(bank).coupons.get(serialNo);
        if (c == null) {
            return null;
        }
        Map<String, Object> bean = BankServer.GSON.fromJson(c.def, Map.class);
        bean.remove("validDays");
        bean.put("couponSerialNo", c.serialNo);
        bean.put("effectTime", c.effectTime);
        bean.put("expiryTime", c.expiryTime);
        bean.put("displayPeriod", new SimpleDateFormat("dd/MM/yyyy").format(new Date(c.effectTime)) + " - "
                + new SimpleDateFormat("dd/MM/yyyy").format(new Date(c.expiryTime)));
        return bean;
    }

    /** Holds a usable coupon for an order and returns its bean; throws if it does not fit. */
    static Map<String, Object> reserveCoupon(Bank bank, User user, String serialNo, String productId, double amount) {
        Coupon c = state(bank).coupons.get(serialNo);
        expire(bank);
        if (c == null || c.uid != user.uid || !"B".equals(c.status) || c.reserved) {
            throw new ApiError("5003", "This coupon can not be used");
        }
        if (amount < c.def.get("minInvsetAmt").getAsDouble()) {
            throw new ApiError("5004", "The amount is below the coupon's minimum");
        }
        List<?> prodIds = BankServer.GSON.fromJson(c.def.get("prodIds"), List.class);
        if (prodIds != null && !prodIds.isEmpty() && !prodIds.contains(productId)) {
            throw new ApiError("5005", "This coupon is not for this product");
        }
        c.reserved = true;
        return couponBean(bank, serialNo);
    }

    static void releaseCoupon(Bank bank, String serialNo) {
        Coupon c = state(bank).coupons.get(serialNo);
        if (c != null) {
            c.reserved = false;
        }
    }

    static void useCoupon(Bank bank, String serialNo) {
        Coupon c = state(bank).coupons.get(serialNo);
        c.reserved = false;
        c.status = "C";
    }

    private static List<Coupon> coupons(Bank bank, User user, String status) {
        expire(bank);
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : state(bank).coupons.values()) {
            if (c.uid == user.uid && (status == null || status.equals(c.status))) {
                list.add(c);
            }
        }
        return list;
    }

    private static void expire(Bank bank) {
        for (Coupon c : state(bank).coupons.values()) {
            if ("B".equals(c.status) && !c.reserved && c.expiryTime < bank.now()) {
                c.status = "A";
            }
        }
    }

    private static List<Map<String, Object>> packets(Bank bank, User user) {
        return state(bank).packets.computeIfAbsent(user.uid, k -> {
            // A customer starts with the sign-up bonus the seed names, held for withdrawal.
            double amount = bank.seedObject("bonus").get("signUpBonus").getAsDouble();
            user.bonusBalance = Bank.round(user.bonusBalance + amount);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(obj("redProdName", "Sign-up bonus", "redPacketsReceiveTime",
                    new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(bank.now())),
                    "redPacketsAmt", String.valueOf(amount)));
            return list;
        });
    }

    private static List<Object> ads(Bank bank, String code) {
        List<Object> list = new ArrayList<>();
        JsonObject ads = bank.seedObject("ads");
        if (ads.has(code)) {
            for (JsonElement e : ads.getAsJsonArray(code)) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject scene(Bank bank, String scene) {
        JsonObject scenes = bank.seedObject("shareScenes");
        if (!scenes.has(scene)) {
            throw new ApiError("5006", "Unknown share scene " + scene);
        }
        return scenes.getAsJsonObject(scene);
    }
}
