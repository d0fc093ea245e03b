// Stands in for the backend's account and payment services: account lists, statements, transfers
// inside the bank and to other banks, beneficiaries, virtual-account (VA) codes and payments, QRIS
// payments and balance migration.
package app.stub.server;

import app.stub.server.Bank.Account;
import app.stub.server.Bank.Posting;
import app.stub.server.Bank.User;
import app.stub.server.BankServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static app.stub.server.BankServer.obj;

/**
 * Paths of the transfer, VA, QR, history and account jobs.
 */
final class AccountRoutes {

    /** A transfer from its name check to its booking. */
    static class Transfer {
        String traxId;
        String referenceNo;
        long uid;
        String chnldate;
        String chnlsqno;
        String proccode;
        String settlementAccount;
        String receiverAccount;
        String receiverName;
        String receiverBankCode;
        String receiverBankName;
        String receiverPhone;
        /** The VA order that a VA payment paid. */
        String order;
        int receiverAccountType;
        double amount;
        String notes;
        long submitTime;
        long transactionTime;
        /** 0 quoted, 1 done, 2 failed. */
        int status;
        String failMsg;
        double afterBalance;
    }

    /** A virtual account: paying it credits an account or pays an order. */
    static class Va {
        String vaCode;
        String bankCode;
        String beneficiaryName;
        String beneficiaryAccount;
        String beneficiaryBank;
        /** Fixed amount of a bill, 0 for an open top-up code. */
        double amount;
        String orderNo;
        boolean paid;
    }

    /** A QRIS payment. */
    static class QrPayment {
        String referenceNo;
        long uid;
        JsonObject merchant;
        String settlementAccount;
        double orderAmount;
        double tipsAmount;
        long time;
        int status;
    }

    /** State of this family. */
    static class State {
        final Map<String, Transfer> transfers = new LinkedHashMap<>();
        final Map<String, Va> vas = new LinkedHashMap<>();
        final Map<String, QrPayment> qrPayments = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> beneficiaries = new LinkedHashMap<>();
        final Map<Long, String> lastAccount = new LinkedHashMap<>();
        int nextBeneficiary = 1;
    }

    static final String OWN_BANK = "490";

    private AccountRoutes() {
    }

    static State state(Bank bank) {
        return bank.family("accounts", () -> {
            State state = new State();
            for (JsonElement e : bank.seedArray("merchantVas")) {
                JsonObject o = e.getAsJsonObject();
                Va va = new Va();
                va.vaCode = o.get("vaCode").getAsString();
                va.beneficiaryName = o.get("beneficiaryName").getAsString();
                va.beneficiaryAccount = o.get("beneficiaryAccount").getAsString();
                va.beneficiaryBank = o.get("beneficiaryBank").getAsString();
                va.amount = o.get("amount").getAsDouble();
                state.vas.put(va.vaCode, va);
            }
            return state;
        });
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.on("app/private/bank/account/list", r -> {
            List<Object> list = new ArrayList<>();
            double total = 0;
            double clear = 0;
            for (Account a : bank.accountsOf(r.user())) {
                list.add(bank.accountInfo(a, r.bool("unmask")));
                total += a.balance;
                clear += a.balance - a.hold;
            }
            return obj("totalBalance", Bank.round(total), "totalClearBalance", Bank.round(clear), "accounts", list);
        });
        s.on("app/private/bank/svip/account", r -> {
            Account svip = bank.accountOf(r.user(), "SVIP");
            return svip == null ? null : bank.accountInfo(svip, r.bool("unmask"));
        });
        s.on("app/private/bank/account/last-account", r -> {
            Account account = lastAccount(bank, r.user());
            return account == null ? null : bank.accountInfo(account, true);
        });
        s.on("app/private/transfer/last/account", r -> {
            Account account = lastAccount(bank, r.user());
            return account == null ? null : bank.accountInfo(account, true);
        });
        s.on("app/private/bank/account/icore/result", r -> {
            Account account = bank.ownAccount(r.user(), r.need("aesAccountNo"));
            List<Map<String, Object>> rows = history(bank, account, r.integer("dateType", -1));
            Map<String, Object> page = BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
            double in = 0;
            double out = 0;
            for (Map<String, Object> row : rows) {
                double amount = (Double) row.get("amount");
                if ((Integer) row.get("streamType") == 1) {
                    in += amount;
                } else {
                    out += Math.abs(amount);
                }
            }
            page.put("inAmount", Bank.round(in));
            page.put("outAmount", Bank.round(out));
            return page;
        });
        s.on("app/private/bank/account/cbs/result", r -> {
            Account account = bank.ownAccount(r.user(), r.need("aesAccountNo"));
            List<Map<String, Object>> rows = history(bank, account, r.integer("dateType", -1));
            int offset = Math.min(rows.size(), Math.max(0, r.integer("offset", 0)));
            int end = Math.min(rows.size(), offset + 10);
            return obj("list", new ArrayList<>(rows.subList(offset, end)), "hasMore", end < rows.size());
        });
        s.on("app/private/bank/account/icore/transaction-detail", r -> {
            Account account = bank.ownAccount(r.user(), r.need("aesAccountNo"));
            for (Posting p : account.postings) {
                if (p.serialNo.equals(r.need("serialNo"))) {
                    return obj("traxId", p.traxId, "transactionType", transactionType(p), "traxChannel", p.channel,
                            "amount", p.amount, "balAfterTrax", p.balanceAfter, "transactionTime", p.time,
                            "description", p.description, "feeType", 0, "oppAcctNo", p.oppAccount,
                            "oppAcctName", p.oppName, "oppBank", p.oppBank, "acctNo", account.accountNo);
                }
            }
            throw new ApiError("4004", "Transaction not found");
        });
        s.on("app/public/transfer/bank/list", r -> {
            List<Object> all = new ArrayList<>();
            List<Object> popular = new ArrayList<>();
            for (JsonElement e : bank.seedArray("banks")) {
                all.add(e);
                if (e.getAsJsonObject().get("isPopular").getAsBoolean()) {
                    popular.add(e);
                }
            }
            return obj("bankList", all, "popularList", popular);
        });
        s.on("app/public/transfer/bank/490", r -> bankOf(bank, OWN_BANK));
        s.on("app/private/transfer/attribute", r -> {
            JsonObject limits = bank.seedObject("transferLimits");
            return obj("minLimit", limits.get("minLimit").getAsDouble(), "onceLimit", limits.get("onceLimit").getAsDouble(),
                    "oneDayLimit", limits.get("oneDayLimit").getAsDouble(), "todayUsedBalance", usedToday(bank, r.user()),
                    "securityReminder", limits.get("securityReminder").getAsString());
        });
        s.on("app/private/transfer/receiverNameQuery", r -> {
            User user = r.user();
            Transfer t = new Transfer();
            t.uid = user.uid;
            t.traxId = bank.id("TRX");
            t.chnlsqno = bank.id("SQ");
            t.chnldate = new SimpleDateFormat("yyyyMMdd").format(new Date(bank.now()));
            t.receiverBankCode = r.need("receiverBankCode");
            t.receiverAccount = r.need("receiverAccount");
            t.amount = r.num("transferAmount", 0);
            t.settlementAccount = bank.ownAccount(user, r.need("settlementAccount")).accountNo;
            t.proccode = OWN_BANK.equals(t.receiverBankCode) ? "INTERNAL" : "ONLINE";
            JsonObject receiverBank = bankOf(bank, t.receiverBankCode);
            t.receiverBankName = receiverBank.get("bankName").getAsString();
            t.receiverName = receiverName(bank, t.receiverBankCode, t.receiverAccount, user);
            t.receiverAccountType = 1;
            checkLimits(bank, user, t);
            state(bank).transfers.put(t.traxId, t);
            return obj("receiverName", t.receiverName, "proccode", t.proccode, "chnldate", t.chnldate,
                    "chnlsqno", t.chnlsqno, "traxId", t.traxId);
        });
        s.on("app/private/transfer/submit", r -> {
            User user = r.user();
            Transfer t = state(bank).transfers.get(r.str("traxId"));
            if (t == null) {
                // a transfer to a phone number or BNC account comes without a name check
                t = new Transfer();
                t.uid = user.uid;
                t.traxId = bank.id("TRX");
                t.receiverBankCode = r.str("receiverBankCode") == null ? OWN_BANK : r.str("receiverBankCode");
                t.receiverAccount = r.str("receiverAccount");
                t.receiverPhone = r.str("receiverPhoneNumber");
                if (t.receiverPhone != null && !t.receiverPhone.isEmpty()) {
                    // the app names the account it recognised, and the phone only for a phone number
                    if (t.receiverAccount == null || t.receiverAccount.isEmpty()) {
                        t.receiverAccount = accountOfPhone(bank, t.receiverPhone).accountNo;
                    }
                    t.receiverAccountType = 2;
                } else {
                    t.receiverAccountType = 1;
                }
                t.receiverBankName = bankOf(bank, t.receiverBankCode).get("bankName").getAsString();
                t.receiverName = receiverName(bank, t.receiverBankCode, t.receiverAccount, user);
                    state(bank).transfers.put(t.traxId, t);
            } else if (t.uid != user.uid || t.status != 0) {
                throw new ApiError("4005", "This transfer can not be submitted again");
            }
            t.amount = r.num("transferAmount", t.amount);
            t.settlementAccount = bank.ownAccount(user, r.str("settlementAccount") == null
                    ? t.settlementAccount : r.str("settlementAccount")).accountNo;
            t.notes = r.str("notes");
            AuthRoutes.checkPin(user, r.need("pin"));
            checkLimits(bank, user, t);
            book(bank, user, t);
            return obj("traxId", t.traxId, "transState", "");
        });
        s.on("app/private/transfer/detail", r -> {
            Transfer t = transferOf(bank, r.need("traxId"));
            if (t == null || t.status == 0 || !visibleTo(bank, t, r.user())) {
                throw new ApiError("4004", "Transfer not found");
            }
            return obj("referenceNo", t.referenceNo, "settlementAccount", t.settlementAccount, "receiverName", t.receiverName,
                    "transactionType", incoming(bank, t, r.user()) ? 1 : 0, "processingFee", 0.0, "notes", t.notes,
                    "receiverAccount", t.receiverAccount, "receiverBankName", t.receiverBankName,
                    "receiverBankCode", t.receiverBankCode, "transferAmount", t.amount, "submitTime", t.submitTime,
                    "transactionTime", t.transactionTime, "traxId", t.traxId, "traxStatus", t.status,
                    "transferAfterBalance", t.afterBalance, "customerName", bank.users.get(t.uid).customerName,
                    "receiverAccountType", t.receiverAccountType, "failMsg", t.failMsg);
        });
        s.on("app/private/transfer/pagelist", r -> {
            User user = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Transfer> all = new ArrayList<>(state(bank).transfers.values());
            Collections.reverse(all);
            for (Transfer t : all) {
                if (t.status != 0 && visibleTo(bank, t, user)) {
                    rows.add(obj("receiverAccount", t.receiverAccount, "receiverBankName", t.receiverBankName,
                            "transferAmount", t.amount, "settlementAccount", t.settlementAccount, "submitTime", t.submitTime,
                            "traxId", t.traxId, "traxStatus", t.status, "receiverAccountType", t.receiverAccountType,
                            "transferType", incoming(bank, t, user) ? 1 : 0));
                }
            }
            return BankServer.page(rows, r.integer("currentPage", 1), r.integer("pageSize", 10));
        });
        s.on("app/private/user/beneficiary/account/list/v2", r -> BankServer.page(
                beneficiaries(bank, r.user()), r.integer("currentPage", 1), r.integer("pageSize", 10)));
        s.on("app/private/user/beneficiary/account/delete", r -> {
            int id = r.integer("frequent_contacts_id", -1);
            if (!beneficiaries(bank, r.user()).removeIf(b -> (Integer) b.get("frequentContactsId") == id)) {
                throw new ApiError("4004", "Beneficiary not found");
            }
            return null;
        });
        s.on("app/private/transfer/contacts/search", r -> {
            String text = r.str("searchContent") == null ? "" : r.str("searchContent").toLowerCase();
            int wanted = r.integer("receiverAccountType", 0);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> b : beneficiaries(bank, r.user())) {
                String account = (String) b.get("receiverAccount");
                String name = String.valueOf(b.get("receiverName"));
                int type = (Integer) b.get("receiverAccountType");
                if ((wanted == 0 || wanted == type) && OWN_BANK.equals(b.get("receiverBankCode"))
                        && (account.contains(text) || name.toLowerCase().contains(text))) {
                    found.add(obj("receiverAccount", account, "receiverAccountName", name, "receiverAccountType", type));
                }
            }
            return found;
        });
        s.on("app/private/transfer/content/recognition", r -> {
            String input = r.need("acctNo");
            Account account = bank.accounts.get(input);
            int type = 1;
            if (account == null) {
                account = accountOfPhone(bank, input);
                type = 2;
            }
            if (!"CA".equals(account.type) && !"SA".equals(account.type)) {
                throw new ApiError("4006", "This account can not receive transfers");
            }
            String name = bank.users.get(account.uid).customerName;
            return obj("bankCode", OWN_BANK, "bankName", bankOf(bank, OWN_BANK).get("bankName").getAsString(),
                    "acctNo", account.accountNo, "acctName", name, "acctNameMask", Bank.maskName(name), "type", type);
        });
        s.on("app/private/user/phone/has-account/general", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : r.array("phoneNumberList")) {
                String phone = e.getAsString();
                User owner = bank.userByPhone(phone);
                result.add(obj("phoneNumber", phone, "hasBncAccount", owner != null && bank.accountOf(owner, "CA") != null));
            }
            return result;
        });
        s.on("app/private/bank/transfer/cbs/icore", r -> {
            User user = r.user();
            Account from = bank.ownAccount(user, r.need("settlementAccount"));
            Account to = bank.ownAccount(user, r.need("receiverAccount"));
            double amount = r.num("transferAmount", from.balance);
            String traxId = bank.id("TRX");
            bank.post(from, -amount, "MIGRATION", "Balance migration", to.accountNo, user.customerName, "BNC", traxId);
            bank.post(to, amount, "MIGRATION", "Balance migration", from.accountNo, user.customerName, "BNC", traxId);
            return obj("traxId", traxId, "transState", "");
        });
        s.on("app/private/va/bank/list", r -> {
            List<Object> list = new ArrayList<>();
            int type = r.integer("type", 0);
            for (JsonElement e : bank.seedArray("vaBanks")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    list.add(e);
                }
            }
            return BankServer.page(list, r.integer("currentPage", 1), r.integer("pageSize", 50));
        });
        s.on("app/private/va/bank/info", r -> {
            for (JsonElement e : bank.seedArray("vaBanks")) {
                if (e.getAsJsonObject().get("bankId").getAsString().equals(r.need("bankId"))) {
                    return e;
                }
            }
            throw new ApiError("4004", "Bank not found");
        });
        s.on("app/private/bank/account/va-code/fixed", r -> {
            Account account = bank.ownAccount(r.user(), r.need("aesAccountNo"));
            String bankCode = r.need("bankCode");
            for (Va va : state(bank).vas.values()) {
                if (account.accountNo.equals(va.beneficiaryAccount) && bankCode.equals(va.bankCode) && va.orderNo == null) {
                    return obj("vaCode", va.vaCode);
                }
            }
            Va va = newVa(bank, bankCode, r.user().customerName, account.accountNo, 0, null);
            return obj("vaCode", va.vaCode);
        });
        s.on("app/public/dic/uni18n/faspayminlimit", r -> obj("MinLimit", bank.seedObject("transferLimits").get("vaMinLimit").getAsInt()));
        s.on("app/private/va/order/info", r -> {
            Va va = state(bank).vas.get(r.need("vaCode"));
            if (va == null || va.paid) {
                throw new ApiError("4007", va == null ? "Virtual account not found" : "This bill is already paid");
            }
            return obj("beneficiaryName", va.beneficiaryName, "beneficiaryAccount", va.beneficiaryAccount,
                    "beneficiaryBank", va.beneficiaryBank, "transferAmount", va.amount, "transferFee", 0.0,
                    "orderNo", va.orderNo == null ? va.vaCode : va.orderNo, "isBnc", OWN_BANK.equals(va.bankCode) ? 1 : 0);
        });
        s.on("app/private/va/transfer/submit", r -> {
            User user = r.user();
            Va va = state(bank).vas.get(r.need("vaCode"));
            if (va == null || va.paid) {
                throw new ApiError("4007", va == null ? "Virtual account not found" : "This bill is already paid");
            }
            AuthRoutes.checkPin(user, r.need("pin"));
            Account from = bank.ownAccount(user, r.need("settlementAccount"));
            double amount = va.amount > 0 ? va.amount : r.num("transferAmount", 0);
            Transfer t = new Transfer();
            t.uid = user.uid;
            t.traxId = bank.id("TRX");
            t.settlementAccount = from.accountNo;
            t.receiverAccount = va.vaCode;
            t.receiverName = va.beneficiaryName;
            t.receiverBankCode = va.bankCode == null ? "" : va.bankCode;
            t.receiverBankName = va.beneficiaryBank;
            t.receiverAccountType = 1;
            t.amount = amount;
            t.notes = r.str("notes");
            t.order = r.str("order");
            checkLimits(bank, user, t);
            state(bank).transfers.put(t.traxId, t);
            if (va.orderNo != null) {
                DepositRoutes.payOrderByVa(bank, user, va.orderNo, amount);
            }
            book(bank, user, t);
            if (va.amount > 0 || va.orderNo != null) {
                va.paid = true;
            }
            return obj("traxId", t.traxId, "url", null, "rebateFlag", false);
        });
        s.on("app/private/decode/qr", r -> {
            JsonObject merchant = merchant(bank, r.need("qrCode"));
            JsonObject content = merchant.deepCopy();
            content.remove("qrCode");
            content.remove("account");
            return obj("codeType", 1, "codeContent", content);
        });
        s.on("app/private/qr/confirm/pay", r -> {
            User user = r.user();
            JsonObject merchant = merchant(bank, r.need("qrCode"));
            AuthRoutes.checkPin(user, r.need("pin"));
            Account from = bank.ownAccount(user, r.need("settlementAccount"));
            QrPayment p = new QrPayment();
            p.referenceNo = bank.id("QR");
            p.uid = user.uid;
            p.merchant = merchant;
            p.settlementAccount = from.accountNo;
            double fixed = merchant.get("orderAmount").getAsDouble();
            p.orderAmount = fixed > 0 ? fixed : r.num("goodsAmount", r.num("orderAmount", 0));
            p.tipsAmount = r.num("tipsAmount", 0);
            double max = merchant.get("maxLimitAmount").getAsDouble();
            if (p.orderAmount <= 0 || p.orderAmount + p.tipsAmount > max) {
                throw new ApiError("3020", "The amount must be above 0 and at most " + max);
            }
            p.time = bank.now();
            bank.post(from, -(p.orderAmount + p.tipsAmount), "QRIS", "QRIS " + merchant.get("merchantName").getAsString(),
                    merchant.get("account").getAsString(), merchant.get("merchantName").getAsString(),
                    merchant.get("merchantBank").getAsString(), p.referenceNo);
            Account merchantAccount = bank.accounts.get(merchant.get("account").getAsString());
            if (merchantAccount != null) {
                bank.post(merchantAccount, p.orderAmount + p.tipsAmount, "QRIS", "QRIS payment", from.accountNo,
                        user.customerName, "BNC", p.referenceNo);
            }
            p.status = 0;
            state(bank).qrPayments.put(p.referenceNo, p);
            return obj("referenceNo", p.referenceNo);
        });
        s.on("app/private/qr/query/pay", r -> {
            QrPayment p = state(bank).qrPayments.get(r.need("referenceNo"));
            if (p == null || p.uid != r.user().uid) {
                throw new ApiError("4004", "Payment not found");
            }
            return obj("referenceNo", p.referenceNo, "transactionId", p.referenceNo, "retirevalNumber", p.referenceNo.substring(2),
                    "orderId", p.referenceNo, "acquiringInstitutionName", p.merchant.get("merchantBank").getAsString(),
                    "terminalId", p.merchant.get("terminalId").getAsString(), "merchantPan", p.merchant.get("bankMerchantId").getAsString(),
                    "merchantName", p.merchant.get("merchantName").getAsString(), "merchantLocation", p.merchant.get("merchantCity").getAsString(),
                    "customerPan", p.settlementAccount, "accountType", bank.accounts.get(p.settlementAccount).type, "orderAmount", p.orderAmount,
                    "orderFee", p.tipsAmount, "paymentAmount", Bank.round(p.orderAmount + p.tipsAmount),
                    "transactionType", 1, "transactionTime", p.time, "status", p.status);
        });
    }

    /** The account the user paid from last, else the first current or savings account. */
    static Account lastAccount(Bank bank, User user) {
        String last = state(bank).lastAccount.get(user.uid);
        if (last != null && bank.accounts.containsKey(last)) {
            return bank.accounts.get(last);
        }
        for (Account a : bank.accountsOf(user)) {
            if (!"SVIP".equals(a.type)) {
                return a;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> history(Bank bank, Account account, int dateType) {
        long from = periodStart(bank, dateType);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Posting p : account.postings) {
            if (p.time >= from) {
                rows.add(obj("streamType", p.amount >= 0 ? 1 : 2, "traxId", p.traxId, "transactionTime", p.time,
                        "amount", p.amount, "payer", p.amount >= 0 ? p.oppName : account.holderName,
                        "paymentAccount", p.amount >= 0 ? p.oppAccount : account.accountNo,
                        "payeeName", p.amount >= 0 ? account.holderName : p.oppName,
                        "payeeAccount", p.amount >= 0 ? account.accountNo : p.oppAccount, "serialNo", p.serialNo,
                        "busiSeq", p.traxId, "subAcctSeq", account.subAcctSeq, "transactionType", transactionType(p),
                        "transactionStatus", 1));
            }
        }
        return rows;
    }

    /**
     * Where the period starts that the app's period list names by its index: the last 7 days, 30 days, 3 months or
     * 6 months (an ICORE account's list holds the first three); any other index takes every posting.
     */
    private static long periodStart(Bank bank, int dateType) {
        if (dateType < 0 || dateType > 3) {
            return Long.MIN_VALUE;
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(bank.now());
        if (dateType < 2) {
            start.add(Calendar.DAY_OF_MONTH, dateType == 0 ? -7 : -30);
        } else {
            start.add(Calendar.MONTH, dateType == 2 ? -3 : -6);
        }
        return start.getTimeInMillis();
    }

    /** The app's type of a posting (6 transfer in, 7 out, 13 VA, 14 QRIS, 5 interest, 1 and 2 deposits opened and due). */
    private static int transactionType(Posting p) {
        switch (p.channel) {
            case "TRANSFER_IN":
            case "TRANSFER_OUT":
            case "MIGRATION":
                return p.amount >= 0 ? 6 : 7;
            case "VA":
                return 13;
            case "QRIS":
                return 14;
            case "INTEREST":
                return 5;
            case "DEPOSIT":
                return p.amount >= 0 ? 2 : 1;
            default:
                return p.transactionType;
        }
    }

    static JsonObject bankOf(Bank bank, String code) {
        for (JsonElement e : bank.seedArray("banks")) {
            if (e.getAsJsonObject().get("bankCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("4003", "Unknown bank " + code);
    }

    /** The holder's name; a Neo Now account takes money only from its own holder. */
    private static String receiverName(Bank bank, String bankCode, String accountNo, User sender) {
        if (OWN_BANK.equals(bankCode)) {
            Account account = bank.accounts.get(accountNo);
            if (account == null || "SVIP".equals(account.type) && account.uid != sender.uid) {
                throw new ApiError("4003", "The receiving account does not exist");
            }
            return bank.users.get(account.uid).customerName;
        }
        String name = bank.outsideAccounts.get(bankCode + "/" + accountNo);
        if (name == null) {
            throw new ApiError("4003", "The receiving account does not exist");
        }
        return name;
    }

    private static Account accountOfPhone(Bank bank, String phone) {
        User owner = bank.userByPhone(phone);
        Account account = owner == null ? null : bank.accountOf(owner, "CA");
        if (account == null) {
            throw new ApiError("4513", "This phone number has no account at our bank");
        }
        return account;
    }

    /** A transfer by its id, or the last VA payment of an order: the app shows a VA payment's result by its order. */
    private static Transfer transferOf(Bank bank, String id) {
        Transfer found = state(bank).transfers.get(id);
        if (found != null) {
            return found;
        }
        for (Transfer t : state(bank).transfers.values()) {
            if (id.equals(t.order)) {
                found = t;
            }
        }
        return found;
    }

    private static double usedToday(Bank bank, User user) {
        long dayStart = bank.now() - Math.floorMod(bank.now() + 7 * 3600_000L, Bank.DAY);
        double used = 0;
        for (Transfer t : state(bank).transfers.values()) {
            if (t.uid == user.uid && t.status == 1 && t.transactionTime >= dayStart) {
                used += t.amount;
            }
        }
        return Bank.round(used);
    }

    private static void checkLimits(Bank bank, User user, Transfer t) {
        JsonObject limits = bank.seedObject("transferLimits");
        if (t.amount < limits.get("minLimit").getAsDouble()) {
            throw new ApiError("4008", "The amount is below the minimum of " + limits.get("minLimit").getAsDouble());
        }
        if (t.amount > limits.get("onceLimit").getAsDouble()) {
            throw new ApiError("4009", "The amount is above the limit per transfer");
        }
        if (usedToday(bank, user) + t.amount > limits.get("oneDayLimit").getAsDouble()) {
            throw new ApiError("4010", "The amount is above today's remaining limit");
        }
        Account from = bank.accounts.get(t.settlementAccount);
        if (from.balance - from.hold < t.amount) {
            throw new ApiError("4002", "Insufficient balance");
        }
        if (t.receiverAccount != null && t.receiverAccount.equals(t.settlementAccount)) {
            throw new ApiError("4011", "You can not transfer to the same account");
        }
    }

    /** Moves the money, marks the transfer done and remembers the beneficiary. */
    private static void book(Bank bank, User user, Transfer t) {
        Account from = bank.accounts.get(t.settlementAccount);
        t.referenceNo = bank.digits(12);
        t.submitTime = bank.now();
        bank.post(from, -t.amount, "TRANSFER_OUT", t.notes == null || t.notes.isEmpty() ? "Transfer" : t.notes,
                t.receiverAccount, t.receiverName, t.receiverBankName, t.traxId);
        Account to = OWN_BANK.equals(t.receiverBankCode) ? bank.accounts.get(t.receiverAccount) : null;
        Va va = state(bank).vas.get(t.receiverAccount);
        if (to == null && va != null && va.orderNo == null) {
            to = bank.accounts.get(va.beneficiaryAccount);
        }
        if (to != null) {
            bank.post(to, t.amount, "TRANSFER_IN", t.notes == null || t.notes.isEmpty() ? "Transfer" : t.notes,
                    from.accountNo, user.customerName, bankOf(bank, OWN_BANK).get("bankName").getAsString(), t.traxId);
            PromoRoutes.notify(bank, to.uid, "Money received",
                    user.customerName + " sent you " + Bank.money(t.amount) + " to " + Bank.mask(to.accountNo), null);
        }
        t.afterBalance = from.balance;
        t.transactionTime = bank.now();
        t.status = 1;
        state(bank).lastAccount.put(user.uid, from.accountNo);
        remember(bank, user, t);
    }

    private static List<Map<String, Object>> beneficiaries(Bank bank, User user) {
        return state(bank).beneficiaries.computeIfAbsent(user.uid, k -> new ArrayList<>());
    }

    private static void remember(Bank bank, User user, Transfer t) {
        if (state(bank).vas.containsKey(t.receiverAccount)) {
            return;
        }
        List<Map<String, Object>> list = beneficiaries(bank, user);
        String account = t.receiverAccountType == 2 ? t.receiverPhone : t.receiverAccount;
        list.removeIf(b -> account.equals(b.get("receiverAccount")) && t.receiverBankCode.equals(b.get("receiverBankCode")));
        list.add(0, obj("frequentContactsId", state(bank).nextBeneficiary++, "receiverName", t.receiverName,
                "receiverAccount", account, "receiverBankName", t.receiverBankName, "receiverBankCode", t.receiverBankCode,
                "isBnc", OWN_BANK.equals(t.receiverBankCode) ? 1 : 0, "receiverAccountType", t.receiverAccountType));
    }

    private static boolean incoming(Bank bank, Transfer t, User user) {
        Account to = bank.accounts.get(t.receiverAccount);
        return t.uid != user.uid && to != null && to.uid == user.uid;
    }

    private static boolean visibleTo(Bank bank, Transfer t, User user) {
        return t.uid == user.uid || incoming(bank, t, user);
    }

    /** A new VA code (888 + 13 digits) paying into an account or an order. */
    static Va newVa(Bank bank, String bankCode, String name, String accountNo, double amount, String orderNo) {
        Va va = new Va();
        va.vaCode = "888" + bank.digits(13);
        va.bankCode = bankCode;
        va.beneficiaryName = name;
        va.beneficiaryAccount = accountNo;
        va.beneficiaryBank = bankOf(bank, OWN_BANK).get("bankName").getAsString();
        va.amount = amount;
        va.orderNo = orderNo;
        state(bank).vas.put(va.vaCode, va);
        return va;
    }

    private static JsonObject merchant(Bank bank, String qrCode) {
        for (JsonElement e : bank.seedArray("qrMerchants")) {
            if (e.getAsJsonObject().get("qrCode").getAsString().equals(qrCode.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("3021", "This QR code is not supported");
    }
}
