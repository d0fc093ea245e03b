// Stands in for the bank's core systems behind the REST backend: the in-memory state that
// BankServer's handlers read and change (users, sessions, OTPs, accounts and their postings).
package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The bank's state. All changes happen under the bank's monitor (BankServer.dispatch holds it).
 */
class Bank {

    static final long DAY = 24L * 3600 * 1000;

    /** A customer of the app. */
    static class User {
        public long uid;
        public String phone;
        public String loginPassword;
        public String pin;
        public String gesture;
        public int gestureFails;
        /** When the gesture was set or last renewed. */
        public long gestureTime;
        public int pinFails;
        public int passwordFails;
        public String email;
        public int emailStatus;
        public String customerName;
        public String ktpId;
        public int gender;
        /** The core-banking customer number, set once the user is bound to one, and its phone. */
        public String cif;
        public String cifPhone;
        /** Account-opening (eKYC) state code, 0 when nothing is started. */
        public int openStatus;
        public JsonObject ktp = new JsonObject();
        public JsonObject personal = new JsonObject();
        public JsonObject reservation = new JsonObject();
        public String ktpImage;
        public int faceFails;
        public String deviceId;
        public String deviceModel;
        public long deviceBindTime;
        public String inviteCode;
        public Long invitedBy;
        public double bonusBalance;
        public long createTime;
    }

    /** A login session; one live token per user. */
    static class Session {
        String token;
        long uid;
        long lastSeen;
    }

    /** A one-time code sent to a phone or mail address. */
    static class Otp {
        String code;
        int smsType;
        long expires;
        int attempts;
    }

    /** An account: current (CA), savings (SA) or Neo Now savings (SVIP). */
    static class Account {
        public String accountNo;
        public String aesAccountNo;
        public String type;
        public String chnlType;
        public String subAcctSeq;
        public long uid;
        public String holderName;
        public double balance;
        public double hold;
        public int status;
        public double totalInterest;
        public double yesterdayInterest;
        public final List<Posting> postings = new ArrayList<>();
    }

    /** One booking on an account; amount is positive for money in. */
    static class Posting {
        public String serialNo;
        public String traxId;
        public long time;
        public double amount;
        public double balanceAfter;
        public int transactionType;
        public String channel;
        public String description;
        public String oppAccount;
        public String oppName;
        public String oppBank;
    }

    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    long clockOffset;
    long nextId = 100000;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Other banks' accounts the transfer network knows: bank code + account number → name. */
    final Map<String, String> outsideAccounts = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** State of each job family, kept by its routes class. */
    final Map<String, Object> families = new HashMap<>();

    Bank(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * The seed keeps passwords and PINs readable; the app sends them as md5(text + md5 salt key) (its
     * AppContext.encode), and so they are kept here.
     */
    static String asAppSends(String secret) {
        return secret == null ? null : BankServer.md5(secret + System.getProperty(BankServer.MD5_SALT_KEY, ""));
    }

    /** A bank filled from the seed: users with their accounts, other banks' accounts. */
    static Bank fromSeed(JsonObject seed) {
        Bank bank = new Bank(seed);
        for (JsonElement e : seed.getAsJsonArray("outsideAccounts")) {
            JsonObject o = e.getAsJsonObject();
            bank.outsideAccounts.put(o.get("bankCode").getAsString() + "/" + o.get("accountNo").getAsString(),
                    o.get("name").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = bank.newUser(o.get("phone").getAsString());
            user.loginPassword = asAppSends(str(o, "loginPassword"));
            user.pin = asAppSends(str(o, "pin"));
            user.email = str(o, "email");
            user.emailStatus = user.email == null ? 0 : 1;
            user.customerName = str(o, "customerName");
            user.ktpId = str(o, "ktpId");
            user.cif = str(o, "cif");
            user.gender = o.has("gender") ? o.get("gender").getAsInt() : 0;
            if (user.cif != null) {
                user.openStatus = 90;
            }
            for (JsonElement a : o.getAsJsonArray("accounts")) {
                JsonObject ao = a.getAsJsonObject();
                Account account = bank.openAccount(user, ao.get("type").getAsString(), ao.get("chnlType").getAsString(),
                        str(ao, "accountNo"));
                double opening = ao.get("balance").getAsDouble();
                if (opening > 0) {
                    bank.post(account, opening, "TRANSFER_IN", "Opening balance", null, null, null, bank.id("T"));
                }
            }
        }
        return bank;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** A fresh identifier with a prefix, unique within this bank. */
    String id(String prefix) {
        return prefix + (nextId++);
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    JsonObject seedObject(String key) {
        return seed.getAsJsonObject(key);
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key);
    }

    double seedNumber(String key) {
        return seed.get(key).getAsDouble();
    }

    /** The family state stored under a key, created on first use. */
    @SuppressWarnings("unchecked")
    <T> T family(String key, Supplier<T> create) {
        return (T) families.computeIfAbsent(key, k -> create.get());
    }

    // ---- users and sessions ----

    User newUser(String phone) {
        User user = new User();
        user.uid = nextId++;
        user.phone = phone;
        user.createTime = now();
        user.inviteCode = Long.toString(user.uid * 7919L, 36).toUpperCase();
        users.put(user.uid, user);
        return user;
    }

    User userByPhone(String phone) {
        String wanted = normalPhone(phone);
        for (User user : users.values()) {
            if (normalPhone(user.phone).equals(wanted)) {
                return user;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (email != null && email.equalsIgnoreCase(user.email) && user.emailStatus == 1) {
                return user;
            }
        }
        return null;
    }

    User userByInviteCode(String code) {
        for (User user : users.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** Phone numbers compare without spaces, dashes, "+62" or a leading "0". */
    static String normalPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.replaceAll("[^0-9]", "");
        if (p.startsWith("62")) {
            p = p.substring(2);
        }
        while (p.startsWith("0")) {
            p = p.substring(1);
        }
        return p;
    }

    /** Opens a session for the user; any earlier session of the user ends (logged in elsewhere). */
    String login(User user) {
        sessions.values().removeIf(s -> s.uid == user.uid);
        Session session = new Session();
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        session.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        session.uid = user.uid;
        session.lastSeen = now();
        sessions.put(session.token, session);
        return session.token;
    }

    void logout(String token) {
        sessions.remove(token);
    }

    /** "ok" (and touches the session), "expired" after the idle time, or "unknown". */
    String sessionState(String token) {
        Session session = sessions.get(token);
        if (session == null) {
            return "unknown";
        }
        long idle = (long) (seedNumber("sessionIdleMinutes") * 60000);
        if (now() - session.lastSeen > idle) {
            sessions.remove(token);
            return "expired";
        }
        session.lastSeen = now();
        return "ok";
    }

    User userOfToken(String token) {
        Session session = sessions.get(token);
        return session == null ? null : users.get(session.uid);
    }

    String tokenOf(User user) {
        for (Session s : sessions.values()) {
            if (s.uid == user.uid) {
                return s.token;
            }
        }
        return null;
    }

    // ---- one-time codes ----

    /** Sends a new code to a phone or mail address; it replaces any earlier one. */
    String sendOtp(String to, int smsType) {
        Otp otp = new Otp();
        otp.code = digits(6);
        otp.smsType = smsType;
        otp.expires = now() + (long) (seedNumber("otpMinutes") * 60000);
        otps.put(otpKey(to), otp);
        return otp.code;
    }

    private static String otpKey(String to) {
        return to != null && to.contains("@") ? to.toLowerCase() : normalPhone(to);
    }

    /** Throws unless the code is the live one for the address; five wrong tries void it. */
    void checkOtp(String to, String code) {
        Otp otp = otps.get(otpKey(to));
        if (otp == null || otp.expires < now()) {
            throw new BankServer.ApiError("2012", "The verification code has expired, please get a new one");
        }
        if (!otp.code.equals(code)) {
            if (++otp.attempts >= 5) {
                otps.remove(otpKey(to));
            }
            throw new BankServer.ApiError("2011", "The verification code is wrong");
        }
    }

    String lastOtp(String to) {
        synchronized (this) {
            Otp otp = otps.get(otpKey(to));
            return otp == null ? null : otp.code;
        }
    }

    // ---- accounts and postings ----

    Account openAccount(User user, String type, String chnlType, String accountNo) {
        Account account = new Account();
        account.accountNo = accountNo != null ? accountNo : ("SVIP".equals(type) ? "77" : "10") + digits(8);
        account.aesAccountNo = BankServer.md5("acct:" + account.accountNo + ":" + System.getProperty(BankServer.MD5_SALT_KEY));
        account.type = type;
        account.chnlType = chnlType;
        account.subAcctSeq = "SVIP".equals(type) ? "0001" : "0000";
        account.uid = user.uid;
        account.holderName = user.customerName;
        accounts.put(account.accountNo, account);
        return account;
    }

    List<Account> accountsOf(User user) {
        List<Account> list = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.uid == user.uid) {
                list.add(account);
            }
        }
        return list;
    }

    Account accountOf(User user, String type) {
        for (Account account : accountsOf(user)) {
            if (account.type.equals(type)) {
                return account;
            }
        }
        return null;
    }

    /** The user's account by number, masked number or aes number; throws if it is not the user's. */
    Account ownAccount(User user, String accountNo) {
        for (Account account : accountsOf(user)) {
            if (account.accountNo.equals(accountNo) || account.aesAccountNo.equals(accountNo)
                    || accountNo != null && accountNo.contains("*") && mask(account.accountNo).equals(accountNo)) {
                return account;
            }
        }
        throw new BankServer.ApiError("4001", "Account not found");
    }

    /** Books an amount (negative for money out) and returns the posting. */
    Posting post(Account account, double amount, String channel, String description,
                 String oppAccount, String oppName, String oppBank, String traxId) {
        double value = round(amount);
        if (value < 0 && account.balance - account.hold + value < -0.001) {
            throw new BankServer.ApiError("4002", "Insufficient balance");
        }
        account.balance = round(account.balance + value);
        Posting posting = new Posting();
        posting.serialNo = id("S");
        posting.traxId = traxId;
        posting.time = now();
        posting.amount = value;
        posting.balanceAfter = account.balance;
        posting.channel = channel;
        posting.transactionType = value >= 0 ? 1 : 2;
        posting.description = description;
        posting.oppAccount = oppAccount;
        posting.oppName = oppName;
        posting.oppBank = oppBank;
        account.postings.add(0, posting);
        return posting;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Money as the app's pages write it: "Rp430,000.00". */
    static String money(double value) {
        return "Rp" + String.format(Locale.US, "%,.2f", value);
    }

    /** All but the last four digits hidden. */
    static String mask(String accountNo) {
        if (accountNo == null || accountNo.length() <= 4) {
            return accountNo;
        }
        return "*".repeat(accountNo.length() - 4) + accountNo.substring(accountNo.length() - 4);
    }

    /** A name with all but the first letter of each word hidden. */
    static String maskName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (String word : name.split(" ")) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.isEmpty() ? "" : word.charAt(0) + "*".repeat(word.length() - 1));
        }
        return out.toString();
    }

    /** The AccountInfo bean of an account. */
    Map<String, Object> accountInfo(Account a, boolean unmask) {
        return BankServer.obj("accountNo", unmask ? a.accountNo : mask(a.accountNo), "aesAccountNo", a.aesAccountNo,
                "type", a.type, "chnlType", a.chnlType, "subAcctSeq", a.subAcctSeq,
                "accountBalance", a.balance, "clearBalance", round(a.balance - a.hold),
                "svipRate", "SVIP".equals(a.type) ? seedObject("rates").get("svip").getAsDouble() : 0.0,
                "status", a.status, "yesterdayInterest", a.yesterdayInterest, "totalInterest", a.totalInterest);
    }

    // ---- the clock ----

    /** Listeners run once per bank day passed (interest, maturities, expiries). */
    final List<Runnable> dailyJobs = new ArrayList<>();

    void advanceDays(int days) {
        synchronized (this) {
            for (int i = 0; i < days; i++) {
                clockOffset += DAY;
                for (Runnable job : dailyJobs) {
                    job.run();
                }
            }
        }
    }
}
