// Stands in for the backend's savings and deposit services: Neo Now savings (SVIP), time-deposit
// products, orders, payment, holdings, rollover and termination, experience coupons, portfolio.
package app.stub.server;

import app.stub.server.Bank.Account;
import app.stub.server.Bank.User;
import app.stub.server.BankServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static app.stub.server.BankServer.obj;

/**
 * Paths of the Neo Now, time-deposit and portfolio jobs.
 */
final class DepositRoutes {

    /** An order for a time deposit, waiting for payment. */
    static class Order {
        String orderNo;
        long uid;
        String productId;
        double orderAmount;
        double payAmount;
        double estimatedInterest;
        double couponBonus;
        int rolloverType;
        String couponSerialNo;
        /** 1 waiting, 2 timed out, 3 failed, 4 in process, 5 paid. */
        int status = 1;
        long createTime;
        long expireTime;
        long payTime;
        String depoNo;
    }

    /** A time deposit held by a user. */
    static class Deposit {
        String depoNo;
        long uid;
        String productId;
        String acctNo;
        String subAcctSeq;
        String settlementAccount;
        double principal;
        double rate;
        int tenor;
        long start;
        long maturity;
        int rolloverType;
        /** 1 holding, 2 ended. */
        int status = 1;
        double interestPaid;
        String couponSerialNo;
        /** Money off the payment and extra interest of the first term, from the coupon. */
        double couponDiscount;
        double couponBonus;
        String rollNo;
        /** ICORE for a deposit opened in the app, CBS for one opened at a branch. */
        String chnlType = "ICORE";
    }

    /** An experience coupon: a virtual principal that earns Neo Now interest for some days. */
    static class ExpCoupon {
        String serialNo;
        long uid;
        String prodId;
        String prodName;
        double xpGold;
        int days;
        int daysLeft;
        /** 1 ready, 2 in use, 3 finished or expired. */
        int status = 1;
        long expiryTime;
        double earned;
        double yesterday;
    }

    /** State of this family. */
    static class State {
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<String, Deposit> deposits = new LinkedHashMap<>();
        final Map<String, ExpCoupon> expCoupons = new LinkedHashMap<>();
        /** Interest bookings of Neo Now accounts and experience coupons, newest first. */
        final Map<String, List<Map<String, Object>>> interest = new LinkedHashMap<>();
    }

    private DepositRoutes() {
    }

    static State state(Bank bank) {
        return bank.family("deposits", State::new);
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        bank.dailyJobs.add(() -> bookDay(bank));
        // the deposits that seeded customers opened at a branch
        for (JsonElement e : bank.seedArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("deposits")) {
                for (JsonElement d : u.getAsJsonArray("deposits")) {
                    seedDeposit(bank, bank.userByPhone(u.get("phone").getAsString()), d.getAsJsonObject());
                }
            }
        }
        s.on("app/option/current-deposit/rate", r -> obj("prodRate",
                r.integer("prodType", 1) == 1 ? svipRate(bank) : bank.seedObject("rates").get("current").getAsDouble()));
        s.on("app/option/svip/interest/estimated", r -> obj("estimatedInterest",
                Bank.round(r.num("depositAmt", 0) * r.num("prodInterest", svipRate(bank)) / 100 / 365)));
        s.on("app/option/time-deposit/list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : bank.seedArray("products")) {
                list.add(e);
            }
            return list;
        });
        s.on("app/option/time-deposit/recommend", r -> {
            List<Object> deposits = new ArrayList<>();
            for (JsonElement e : bank.seedArray("products")) {
                if (e.getAsJsonObject().get("recommend").getAsInt() == 1) {
                    deposits.add(e);
                }
            }
            Account svip = r.user == null ? null : bank.accountOf(r.user, "SVIP");
            JsonObject neo = bank.seedObject("neoNowProduct").deepCopy();
            neo.addProperty("rate", svipRate(bank));
            if (svip != null) {
                neo.add("neoNowAccount", BankServer.GSON.toJsonTree(bank.accountInfo(svip, false)));
            }
            return obj("depositList", deposits, "saList", List.of(neo));
        });
        s.on("app/public/time-deposit/detail", r -> {
            // the detail bean holds selling points as objects, the list beans as plain texts
            JsonObject detail = product(bank, r.need("productId")).deepCopy();
            JsonArray points = new JsonArray();
            for (JsonElement e : detail.getAsJsonArray("sellingPoints")) {
                points.add(BankServer.GSON.toJsonTree(obj("sellingPoint", e.getAsString(), "saleImage", "")));
            }
            detail.add("sellingPoints", points);
            return detail;
        });
        s.on("app/public/deposit/faq", r -> {
            List<Object> list = new ArrayList<>();
            int limit = r.integer("limit", 100);
            for (JsonElement e : bank.seedArray("faqs")) {
                String product = e.getAsJsonObject().get("productId").getAsString();
                if (list.size() < limit && ("*".equals(product) || product.equals(r.str("productId")))) {
                    list.add(e);
                }
            }
            return list;
        });
        s.on("app/public/time-deposit/estimate", r -> {
            JsonObject product = productByCombi(bank, r.need("combiProdId"));
            double amount = r.num("openAcctAmt", 0);
            double rate = r.num("efftInrt", product.get("rate").getAsDouble() + product.get("primeRate").getAsDouble());
            int tenor = product.get("tenor").getAsInt();
            double[] effect = couponEffect(r.str("couponType"), r.num("couponDenomination", 0), amount, rate, tenor);
            double interest = interest(amount, rate, tenor);
            long maturity = maturity(bank.now(), tenor);
            return obj("discountAmt", effect[0] > 0 ? effect[0] : effect[1], "estimatedReturn", interest,
                    "everydayReturn", Bank.round(interest / Math.max(1, (maturity - bank.now()) / Bank.DAY)),
                    "maturity", maturity, "paymentAmt", Bank.round(amount - effect[0]),
                    "tenor", product.get("termTxt").getAsString(),
                    "totalEstimated", Bank.round(interest + effect[0] + effect[1]));
        });
        s.on("app/private/account/open-svip", r -> {
            User user = r.user();
            if (user.cif == null) {
                throw new ApiError("4012", "Please bind or open a bank account first");
            }
            Account svip = bank.accountOf(user, "SVIP");
            if (svip == null) {
                svip = bank.openAccount(user, "SVIP", "ICORE", null);
            }
            return obj("accountNo", svip.accountNo);
        });
        s.on("app/private/bank/account/svip/history-income", r -> {
            Account svip = bank.ownAccount(r.user(), r.need("aesAccountNo"));
            List<Map<String, Object>> rows = state(bank).interest.getOrDefault(svip.accountNo, new ArrayList<>());
            Map<String, Object> page = BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
            List<?> list = (List<?>) page.get("list");
            if (!list.isEmpty() && !(Boolean) page.get("hasMore")) {
                Map<String, Object> last = new LinkedHashMap<>((Map<String, Object>) list.get(list.size() - 1));
                last.put("isEnd", true);
                ((List<Object>) list).set(list.size() - 1, last);
            }
            return page;
        });
        s.on("app/private/my-portfolio", r -> portfolio(bank, r.user()));
        s.on("app/public/dic/svip-rule", r -> bank.seedObject("svipRule"));
        s.on("app/private/time-deposit/assets", r -> {
            User user = r.user();
            double max = 0;
            int holding = 0;
            long due = 0;
            for (JsonElement e : bank.seedArray("products")) {
                max = Math.max(max, e.getAsJsonObject().get("rate").getAsDouble());
            }
            double principal = 0;
            for (Deposit d : holdings(bank, user)) {
                holding++;
                principal += d.principal;
                due = due == 0 ? d.maturity : Math.min(due, d.maturity);
            }
            double xp = 0;
            for (ExpCoupon c : state(bank).expCoupons.values()) {
                if (c.uid == user.uid && c.status == 2) {
                    xp += c.xpGold;
                }
            }
            Map<String, Object> p = portfolio(bank, user);
            return obj("maxRate", max, "holdingDeposit", holding, "latestDueDate", due, "totalAsset", Bank.round(principal),
                    "totalAssetWithXpGold", Bank.round(principal + xp), "xpGoldAmount", xp,
                    "cumulative", p.get("cumulative"), "yesterdayEstimated", p.get("yesterdayEstimated"));
        });
        s.on("app/private/time-deposit/holding", r -> {
            List<Object> list = new ArrayList<>();
            for (Deposit d : holdings(bank, r.user())) {
                list.add(depositRow(bank, d));
            }
            return list;
        });
        s.on("app/private/time-deposit/order/count", r -> {
            expireOrders(bank);
            List<Integer> wanted = statuses(r);
            int count = 0;
            for (Order o : state(bank).orders.values()) {
                if (o.uid == r.user().uid && (wanted.isEmpty() || wanted.contains(o.status))) {
                    count++;
                }
            }
            return obj("total", String.valueOf(count));
        });
        s.on("app/private/time-deposit/order/list", r -> {
            expireOrders(bank);
            List<Integer> wanted = statuses(r);
            List<Object> rows = new ArrayList<>();
            List<Order> all = new ArrayList<>(state(bank).orders.values());
            Collections.reverse(all);
            for (Order o : all) {
                if (o.uid == r.user().uid && (wanted.isEmpty() || wanted.contains(o.status))) {
                    rows.add(obj("orderNo", o.orderNo, "productName", product(bank, o.productId).get("prodName").getAsString(),
                            "payAmount", o.payAmount, "estimatedInterest", o.estimatedInterest,
                            "orderStatus", o.status, "orderExpireTime", o.expireTime));
                }
            }
            return BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/private/time-deposit/order/generate", r -> {
            User user = r.user();
            if (user.cif == null) {
                throw new ApiError("4012", "Please bind or open a bank account first");
            }
            JsonObject product = product(bank, r.need("productId"));
            Order o = new Order();
            o.orderNo = bank.id("ORD");
            o.uid = user.uid;
            o.productId = r.need("productId");
            o.orderAmount = r.num("orderAmount", 0);
            if (o.orderAmount < product.get("startingAmount").getAsDouble()) {
                throw new ApiError("4013", "The amount is below the starting amount " + product.get("startingAmountTxt").getAsString());
            }
            double rate = product.get("rate").getAsDouble() + product.get("primeRate").getAsDouble();
            int tenor = product.get("tenor").getAsInt();
            double[] effect = {0, 0};
            o.couponSerialNo = r.str("couponSerialNo");
            if (o.couponSerialNo != null && !o.couponSerialNo.isEmpty()) {
                Map<String, Object> coupon = PromoRoutes.reserveCoupon(bank, user, o.couponSerialNo, o.productId, o.orderAmount);
                effect = couponEffect((String) coupon.get("couponType"), (Double) coupon.get("couponDenomination"),
                        o.orderAmount, rate, tenor);
            } else {
                o.couponSerialNo = null;
            }
            o.payAmount = Bank.round(o.orderAmount - effect[0]);
            o.couponBonus = effect[1];
            o.estimatedInterest = Bank.round(interest(o.orderAmount, rate, tenor) + effect[1]);
            o.rolloverType = r.integer("rolloverType", 1);
            o.createTime = bank.now();
            o.expireTime = o.createTime + (long) (bank.seedNumber("orderMinutes") * 60000);
            state(bank).orders.put(o.orderNo, o);
            Account pay = AccountRoutes.lastAccount(bank, user);
            return obj("orderNo", o.orderNo, "settlementAccount", pay == null ? null : pay.accountNo);
        });
        s.on("app/private/time-deposit/order/detail", r -> {
            expireOrders(bank);
            Order o = order(bank, r.user(), r.need("orderNo"));
            JsonObject product = product(bank, o.productId);
            Map<String, Object> coupon = o.couponSerialNo == null ? null : PromoRoutes.couponBean(bank, o.couponSerialNo);
            return obj("orderNo", o.orderNo, "orderStatus", o.status, "orderAmount", o.orderAmount, "payAmount", o.payAmount,
                    "payTime", o.payTime, "orderExpireTime", o.expireTime,
                    "productInfo", obj("estimatedInterest", o.estimatedInterest,
                            "expireDate", maturity(o.payTime > 0 ? o.payTime : bank.now(), product.get("tenor").getAsInt()),
                            "productId", o.productId, "productName", product.get("prodName").getAsString(),
                            "rate", product.get("rate").getAsDouble() + product.get("primeRate").getAsDouble(),
                            "rolloverType", String.valueOf(o.rolloverType), "termTxt", product.get("termTxt").getAsString()),
                    "couponInfo", coupon == null ? null : obj("couponDenomination", coupon.get("couponDenomination"),
                            "couponType", coupon.get("couponType"), "displayPeriod", coupon.get("displayPeriod")));
        });
        s.on("app/private/bank/account/va-code/dynamic", r -> {
            Order o = order(bank, r.user(), r.need("orderNo"));
            if (o.status != 1) {
                throw new ApiError("4014", "This order can not be paid any more");
            }
            Account target = AccountRoutes.lastAccount(bank, r.user());
            AccountRoutes.Va va = AccountRoutes.newVa(bank, r.need("bankCode"), r.user().customerName,
                    target == null ? null : target.accountNo, o.payAmount, o.orderNo);
            return obj("vaCode", va.vaCode);
        });
        s.on("app/private/time-deposit/v2/open-account", r -> {
            User user = r.user();
            Order o = order(bank, user, r.need("orderNo"));
            AuthRoutes.checkPin(user, r.need("pin"));
            Account from = bank.ownAccount(user, r.need("settlementAccount"));
            payOrder(bank, user, o, from);
            return depositResult(bank, state(bank).deposits.get(o.depoNo));
        });
        s.on("app/private/time-deposit/detail/record", r -> depositResult(bank, deposit(bank, r.user(), r.need("depoNo"))));
        s.on("app/private/time-deposit/detail", r -> {
            User user = r.user();
            for (Deposit d : state(bank).deposits.values()) {
                if (d.uid == user.uid && d.subAcctSeq.equals(r.need("subAcctSeq"))) {
                    return depositResult(bank, d);
                }
            }
            throw new ApiError("4004", "Deposit not found");
        });
        s.on("app/private/time-deposit/termination", r -> {
            Deposit d = deposit(bank, r.user(), r.need("depoNo"));
            if (d.status != 1 || d.rolloverType == 1) {
                throw new ApiError("4015", "This deposit does not roll over");
            }
            d.rolloverType = 1;
            return null;
        });
        s.on("app/private/time-deposit/history", r -> {
            String chnl = r.str("chnlType");
            List<Object> rows = new ArrayList<>();
            for (Deposit d : state(bank).deposits.values()) {
                if (d.uid == r.user().uid && d.status == 2 && (chnl == null || chnl.equals(d.chnlType))) {
                    rows.add(obj("productId", d.productId, "principal", d.principal, "chnlType", d.chnlType, "acctNo", d.acctNo,
                            "subAcctSeq", d.subAcctSeq, "depoNo", d.depoNo, "mature", d.maturity, "rate", d.rate,
                            "tenor", d.tenor, "period", 2, "totalEstimated", d.interestPaid, "yesterdayEstimated", 0.0,
                            "transactionTime", d.start));
                }
            }
            return BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/private/neo/now/experience/coupon/my", r -> {
            int status = r.integer("XpGoldStatus", 1);
            List<Object> rows = new ArrayList<>();
            for (ExpCoupon c : state(bank).expCoupons.values()) {
                if (c.uid == r.user().uid && (c.status == status || status == 3 && c.status == 2)) {
                    rows.add(expCoupon(bank, c));
                }
            }
            return BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/private/neo/now/experience/coupon/detail", r -> {
            User user = r.user();
            ExpCoupon c = state(bank).expCoupons.get(r.str("couponSerialNo"));
            if (c != null && c.uid != user.uid) {
                c = null;
            }
            // without a serial number (the Neo Now page opens it so): the coupon in use, else one ready to use
            String serial = r.str("couponSerialNo");
            for (ExpCoupon other : state(bank).expCoupons.values()) {
                if ((serial == null || serial.isEmpty()) && other.uid == user.uid && other.status != 3
                        && (c == null || other.status == 2)) {
                    c = other;
                }
            }
            Account svip = bank.accountOf(user, "SVIP");
            double rate = svipRate(bank);
            double balance = svip == null ? 0 : svip.balance;
            return obj("estimatedReturn", Bank.round(balance * rate / 100 / 365), "yesterdayEstimated",
                    svip == null ? 0.0 : svip.yesterdayInterest, "rate", rate, "xpGoldAmount", c == null ? 0.0 : c.xpGold,
                    "neonowExperienceCouponResp", c == null ? null : expCoupon(bank, c),
                    "couponEstimatedReturn", c == null ? 0.0 : Bank.round(c.xpGold * rate / 100 / 365 * c.days),
                    "couponYesterdayEstimated", c == null ? 0.0 : c.yesterday);
        });
        s.on("app/private/neo/now/experience/coupon/use", r -> {
            User user = r.user();
            ExpCoupon c = state(bank).expCoupons.get(r.need("couponSerialNo"));
            if (c == null || c.uid != user.uid || c.status != 1 || c.expiryTime < bank.now()) {
                throw new ApiError("4016", "This coupon can not be used");
            }
            if (bank.accountOf(user, "SVIP") == null) {
                throw new ApiError("4012", "Please open Neo Now first");
            }
            for (ExpCoupon other : state(bank).expCoupons.values()) {
                if (other.uid == user.uid && other.status == 2) {
                    throw new ApiError("4017", "Another experience coupon is in use");
                }
            }
            c.status = 2;
            return obj("maturityProfit", Bank.round(c.xpGold * svipRate(bank) / 100 / 365 * c.days),
                    "couponTenorCodeTxt", c.days + " days", "xpGold", c.xpGold);
        });
        s.on("app/private/neo/now/experience/coupon/using", r -> {
            User user = r.user();
            boolean used = false;
            int waiting = 0;
            double total = 0;
            double yesterday = 0;
            for (ExpCoupon c : state(bank).expCoupons.values()) {
                if (c.uid == user.uid) {
                    used |= c.status != 1;
                    waiting += c.status == 1 ? 1 : 0;
                    total += c.earned;
                    yesterday += c.status == 2 ? c.yesterday : 0;
                }
            }
            return obj("hasUsed", used, "waitUseCount", waiting, "experienceCouponInterest", Bank.round(total),
                    "experienceCouponYesterdayInterest", Bank.round(yesterday));
        });
        s.on("app/private/neo/now/experience/coupon/history", r -> {
            List<Map<String, Object>> rows = state(bank).interest.getOrDefault("xp:" + r.user().uid, new ArrayList<>());
            Map<String, Object> page = BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
            double total = 0;
            for (ExpCoupon c : state(bank).expCoupons.values()) {
                if (c.uid == r.user().uid && c.status == 2) {
                    total += Bank.round(c.xpGold * svipRate(bank) / 100 / 365 * c.daysLeft);
                }
            }
            page.put("estimatedReturn", Bank.round(total));
            return page;
        });
    }

    /** True once the user has opened a time deposit. */
    static boolean hasDeposited(Bank bank, User user) {
        for (Deposit d : state(bank).deposits.values()) {
            if (d.uid == user.uid) {
                return true;
            }
        }
        return false;
    }

    /** A deposit of a seeded customer, opened at a branch: ended at its maturity, its interest paid. */
    private static void seedDeposit(Bank bank, User user, JsonObject o) {
        Deposit d = new Deposit();
        d.depoNo = o.get("depoNo").getAsString();
        d.uid = user.uid;
        d.chnlType = o.get("chnlType").getAsString();
        d.productId = o.get("productId").getAsString();
        d.acctNo = o.get("acctNo").getAsString();
        d.subAcctSeq = o.get("subAcctSeq").getAsString();
        d.settlementAccount = d.acctNo;
        d.principal = o.get("principal").getAsDouble();
        d.rate = o.get("rate").getAsDouble();
        d.tenor = o.get("tenor").getAsInt();
        d.start = o.get("start").getAsLong();
        d.maturity = maturity(d.start, d.tenor);
        d.rolloverType = 1;
        d.status = 2;
        d.rollNo = "1";
        d.interestPaid = termInterest(d);
        state(bank).deposits.put(d.depoNo, d);
    }

    /** Pays an order through its VA code. */
    static void payOrderByVa(Bank bank, User payer, String orderNo, double amount) {
        Order o = state(bank).orders.get(orderNo);
        expireOrders(bank);
        if (o == null || o.status != 1) {
            throw new ApiError("4014", "This order can not be paid any more");
        }
        if (Math.abs(amount - o.payAmount) > 0.001) {
            throw new ApiError("4014", "The amount must be " + o.payAmount);
        }
        // the money reaches the order owner's account, from which the deposit is opened
        User owner = bank.users.get(o.uid);
        Account target = AccountRoutes.lastAccount(bank, owner);
        bank.post(target, amount, "VA", "VA payment " + orderNo, null, payer.customerName, null, orderNo);
        payOrder(bank, owner, o, target);
    }

    /** Gives a user an experience coupon from the seed's definition. */
    static void giveExpCoupon(Bank bank, User user, JsonObject def) {
        ExpCoupon c = new ExpCoupon();
        c.serialNo = bank.id("XP");
        c.uid = user.uid;
        c.prodId = def.get("couponProdId").getAsString();
        c.prodName = def.get("couponProdName").getAsString();
        c.xpGold = def.get("xpGold").getAsDouble();
        c.days = def.get("days").getAsInt();
        c.daysLeft = c.days;
        c.expiryTime = bank.now() + def.get("validDays").getAsLong() * Bank.DAY;
        state(bank).expCoupons.put(c.serialNo, c);
    }

    private static void payOrder(Bank bank, User user, Order o, Account from) {
        expireOrders(bank);
        if (o.status != 1) {
            throw new ApiError("E_ORDER", "This order can not be paid any more");
        }
        JsonObject product = product(bank, o.productId);
        bank.post(from, -o.payAmount, "DEPOSIT", "Time deposit " + product.get("prodName").getAsString(),
                null, null, null, o.orderNo);
        Deposit d = new Deposit();
        d.depoNo = bank.id("DEP");
        d.uid = user.uid;
        d.productId = o.productId;
        d.acctNo = from.accountNo;
        d.subAcctSeq = String.format("%04d", state(bank).deposits.size() + 2);
        d.settlementAccount = from.accountNo;
        d.principal = o.orderAmount;
        d.rate = product.get("rate").getAsDouble() + product.get("primeRate").getAsDouble();
        d.tenor = product.get("tenor").getAsInt();
        d.start = bank.now();
        d.maturity = maturity(d.start, d.tenor);
        d.rolloverType = o.rolloverType;
        d.couponSerialNo = o.couponSerialNo;
        d.couponDiscount = Bank.round(o.orderAmount - o.payAmount);
        d.couponBonus = o.couponBonus;
        if (o.couponSerialNo != null) {
            PromoRoutes.useCoupon(bank, o.couponSerialNo);
        }
        d.rollNo = "1";
        state(bank).deposits.put(d.depoNo, d);
        o.status = 5;
        o.payTime = bank.now();
        o.depoNo = d.depoNo;
        PromoRoutes.notify(bank, user.uid, "Deposit opened", "Your time deposit " + product.get("prodName").getAsString()
                + " of " + Bank.money(d.principal) + " is opened", null);
    }

    /** The DepositResultBean / DepositDetailBean of a deposit. */
    private static Map<String, Object> depositResult(Bank bank, Deposit d) {
        JsonObject product = product(bank, d.productId);
        Map<String, Object> coupon = d.couponSerialNo == null ? null : PromoRoutes.couponBean(bank, d.couponSerialNo);
        Object couponType = coupon == null ? null : coupon.get("couponType");
        double daily = Bank.round(d.principal * d.rate / 100 / 365);
        return obj("prodName", product.get("prodName").getAsString(), "prinTrsfAcct", d.settlementAccount,
                "settlementAccount", d.settlementAccount, "depoNo", d.depoNo, "period", 2, "termTxt",
                product.get("termTxt").getAsString(), "tenor", d.tenor,
                "couponType", couponType, "rewardType", couponType,
                "pointTrxnAmt", d.couponDiscount + d.couponBonus, "maturity", d.maturity,
                "displayPeriod", coupon == null ? null : coupon.get("displayPeriod"),
                "couponStatus", coupon == null ? null : d.status == 1 ? "1" : "2",
                "couponDenomination", coupon == null ? null : String.valueOf(coupon.get("couponDenomination")),
                "voucherDesc", coupon == null ? null : coupon.get("voucherDesc"), "rollNo", d.rollNo,
                "rolloverType", d.rolloverType, "traxStatus", 1, "rate", d.rate,
                "estimatedReturn", termInterest(d), "submissionTime", d.start,
                "displayIncome", coupon == null ? null : Bank.money(d.couponBonus),
                "depositAmount", d.principal, "offerAmount", "A04".equals(couponType)
                        ? coupon.get("couponDenomination") : Bank.round(d.couponDiscount + d.couponBonus), "canEndARO", d.status == 1 && d.rolloverType != 1,
                "paymentAmt", Bank.round(d.principal - d.couponDiscount), "expired", d.status == 2,
                "firstDepositAmt", d.principal, "yesterdayEstimated", d.status == 1 ? daily : 0.0,
                "productId", d.productId, "acctBal", d.principal, "dataCreateTime", d.start,
                "subAcctSeq", d.subAcctSeq, "acctNo", d.acctNo, "chnlType", d.chnlType);
    }

    /** The interest of the deposit's term; the coupon's extra interest belongs to its first term alone. */
    private static double termInterest(Deposit d) {
        return Bank.round(interest(d.principal, d.rate, d.tenor) + ("1".equals(d.rollNo) ? d.couponBonus : 0));
    }

    private static Map<String, Object> depositRow(Bank bank, Deposit d) {
        JsonObject product = product(bank, d.productId);
        long days = Math.max(0, (bank.now() - d.start) / Bank.DAY);
        return obj("acctNo", d.acctNo, "chnlType", d.chnlType, "principal", d.principal,
                "prodName", product.get("prodName").getAsString(), "productId", d.productId, "subAcctSeq", d.subAcctSeq,
                "depoNo", d.depoNo, "mature", d.maturity, "category", 2, "tenor", d.tenor, "period", 2,
                "totalEstimated", termInterest(d),
                "yesterdayEstimated", days > 0 ? Bank.round(d.principal * d.rate / 100 / 365) : 0.0,
                "transactionTime", d.start, "xpGold", 0.0, "canEndARO", d.rolloverType != 1);
    }

    private static Map<String, Object> expCoupon(Bank bank, ExpCoupon c) {
        double daily = Bank.round(c.xpGold * svipRate(bank) / 100 / 365);
        return obj("couponType", "XP_GOLD", "xpTerm", String.valueOf(c.days), "couponTenorTxt", c.days + " days",
                "dailyAppendInst", daily, "totalEstimated", Bank.round(daily * c.days), "expiryTime", c.expiryTime,
                "xpGold", c.xpGold, "couponProdName", c.prodName, "couponProdId", c.prodId, "couponSerialNo", c.serialNo,
                "xpGoldStatus", c.status, "profit", Bank.round(c.earned));
    }

    /** Total assets, yesterday's interest and all interest earned. */
    private static Map<String, Object> portfolio(Bank bank, User user) {
        double total = 0;
        double yesterday = 0;
        double cumulative = 0;
        for (Account a : bank.accountsOf(user)) {
            total += a.balance;
            yesterday += a.yesterdayInterest;
            cumulative += a.totalInterest;
        }
        for (Deposit d : holdings(bank, user)) {
            total += d.principal;
            yesterday += (bank.now() - d.start) >= Bank.DAY ? Bank.round(d.principal * d.rate / 100 / 365) : 0;
        }
        for (Deposit d : state(bank).deposits.values()) {
            cumulative += d.uid == user.uid ? d.interestPaid : 0;
        }
        return obj("totalAsset", Bank.round(total), "yesterdayEstimated", Bank.round(yesterday),
                "cumulative", Bank.round(cumulative));
    }

    /** One bank day: Neo Now and experience-coupon interest, matured deposits, expired coupons. */
    private static void bookDay(Bank bank) {
        State st = state(bank);
        double rate = svipRate(bank);
        for (Account a : new ArrayList<>(bank.accounts.values())) {
            if (!"SVIP".equals(a.type)) {
                continue;
            }
            double interest = Bank.round(a.balance * rate / 100 / 365);
            for (ExpCoupon c : st.expCoupons.values()) {
                if (c.uid == a.uid && c.status == 2) {
                    double xp = Bank.round(c.xpGold * rate / 100 / 365);
                    c.earned += xp;
                    c.yesterday = xp;
                    interest = Bank.round(interest + xp);
                    st.interest.computeIfAbsent("xp:" + a.uid, k -> new ArrayList<>()).add(0, obj("dailyAppendInst", xp,
                            "trxnDate", bank.now(), "xpGold", c.xpGold, "xpTerm", String.valueOf(c.days),
                            "xpTermTxt", c.days + " days"));
                    if (--c.daysLeft <= 0) {
                        c.status = 3;
                    }
                }
            }
            a.yesterdayInterest = interest;
            if (interest > 0) {
                bank.post(a, interest, "INTEREST", "Neo Now interest", null, null, null, bank.id("INT"));
                a.totalInterest = Bank.round(a.totalInterest + interest);
                st.interest.computeIfAbsent(a.accountNo, k -> new ArrayList<>()).add(0,
                        obj("amount", interest, "transactionTime", bank.now(), "isEnd", false));
            }
        }
        for (ExpCoupon c : st.expCoupons.values()) {
            if (c.status == 1 && c.expiryTime < bank.now()) {
                c.status = 3;
            }
        }
        for (Deposit d : st.deposits.values()) {
            if (d.status != 1 || d.maturity > bank.now()) {
                continue;
            }
            double interest = termInterest(d);
            d.interestPaid = Bank.round(d.interestPaid + interest);
            Account settle = bank.accounts.get(d.settlementAccount);
            if (d.rolloverType == 1) {
                bank.post(settle, d.principal + interest, "DEPOSIT", "Time deposit matured " + d.depoNo, null, null, null, d.depoNo);
                d.status = 2;
            } else {
                if (d.rolloverType == 2) {
                    bank.post(settle, interest, "DEPOSIT", "Time deposit interest " + d.depoNo, null, null, null, d.depoNo);
                } else {
                    d.principal = Bank.round(d.principal + interest);
                }
                d.start = d.maturity;
                d.maturity = maturity(d.start, d.tenor);
                d.rollNo = String.valueOf(Integer.parseInt(d.rollNo) + 1);
            }
            // the message opens what the deposit paid out (the app's route /finance/DepositReceived)
            PromoRoutes.notify(bank, d.uid, "Deposit matured", "Your time deposit " + d.depoNo + " paid interest " + Bank.money(interest),
                    "bankapp://v.bank.example/finance/DepositReceived?traxId=" + d.depoNo + "&acctNo=" + d.acctNo
                            + "&chnlType=" + d.chnlType + "&subAcctSeq=" + d.subAcctSeq);
        }
        expireOrders(bank);
    }

    private static void expireOrders(Bank bank) {
        for (Order o : state(bank).orders.values()) {
            if (o.status == 1 && o.expireTime < bank.now()) {
                o.status = 2;
                if (o.couponSerialNo != null) {
                    PromoRoutes.releaseCoupon(bank, o.couponSerialNo);
                }
            }
        }
    }

    private static List<Deposit> holdings(Bank bank, User user) {
        List<Deposit> list = new ArrayList<>();
        for (Deposit d : state(bank).deposits.values()) {
            if (d.uid == user.uid && d.status == 1) {
                list.add(d);
            }
        }
        return list;
    }

    private static List<Integer> statuses(BankServer.Req r) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : r.array("orderStatus")) {
            list.add(e.getAsInt());
        }
        if (list.isEmpty() && r.str("orderStatus") != null && !r.params.get("orderStatus").isJsonArray()) {
            for (String part : r.str("orderStatus").replaceAll("[\\[\\] ]", "").split(",")) {
                if (part.matches("\\d+")) {
                    list.add(Integer.parseInt(part));
                }
            }
        }
        return list;
    }

    private static Order order(Bank bank, User user, String orderNo) {
        Order o = state(bank).orders.get(orderNo);
        if (o == null || o.uid != user.uid) {
            throw new ApiError("4004", "Order not found");
        }
        return o;
    }

    private static Deposit deposit(Bank bank, User user, String depoNo) {
        Deposit d = state(bank).deposits.get(depoNo);
        if (d == null || d.uid != user.uid) {
            throw new ApiError("4004", "Deposit not found");
        }
        return d;
    }

    static JsonObject product(Bank bank, String productId) {
        for (JsonElement e : bank.seedArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("4004", "Product not found");
    }

    private static JsonObject productByCombi(Bank bank, String combiProdId) {
        for (JsonElement e : bank.seedArray("products")) {
            if (e.getAsJsonObject().get("combiProdId").getAsString().equals(combiProdId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("4004", "Product not found");
    }

    static double svipRate(Bank bank) {
        return bank.seedObject("rates").get("svip").getAsDouble();
    }

    /** Money off the payment (A01) and extra interest (A04 extra rate, A06 experience fund). */
    static double[] couponEffect(String type, double denomination, double amount, double rate, int tenor) {
        if ("A01".equalsIgnoreCase(type)) {
            return new double[]{denomination, 0};
        }
        if ("A04".equalsIgnoreCase(type)) {
            return new double[]{0, interest(amount, denomination, tenor)};
        }
        if ("A06".equalsIgnoreCase(type)) {
            return new double[]{0, interest(denomination, rate, tenor)};
        }
        return new double[]{0, 0};
    }

    /** Simple interest for a number of months. */
    static double interest(double amount, double ratePercent, int months) {
        return Bank.round(amount * ratePercent / 100 * months / 12);
    }

    private static long maturity(long start, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }
}
