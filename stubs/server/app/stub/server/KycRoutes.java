// Stands in for the backend's onboarding services: account opening (eKYC) with KTP, personal
// data, address and branch dictionaries, face check, reservations, CIF binding and image upload.
package app.stub.server;

import app.stub.server.Bank.Account;
import app.stub.server.Bank.User;
import app.stub.server.BankServer.ApiError;
import app.stub.server.BankServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static app.stub.server.BankServer.obj;

/**
 * Paths of the account-opening and binding jobs. Opening states: 0 none, 10 KTP uploaded, 20 KTP
 * confirmed, 30 personal data done, 31 face check passed, 32 verifier's visit reserved, 40 in review,
 * 90 opened; -4 face check failed, -5 name does not match.
 */
final class KycRoutes {

    /** A customer of the core bank that an app user can bind to. */
    static class Cif {
        String cif;
        String fullName;
        String ktpId;
        String phone;
        JsonObject accounts;
        Long uid;
    }

    /** An uploaded image. */
    static class Image {
        long uid;
        int bizType;
        String contentType;
    }

    /** State of this family. */
    static class State {
        final Map<String, Cif> cifs = new LinkedHashMap<>();
        final Map<String, Image> images = new LinkedHashMap<>();
        /** Last face check per user: true passed. */
        final Map<Long, Boolean> faceResults = new LinkedHashMap<>();
        int nextCif = 100;
    }

    private KycRoutes() {
    }

    static State state(Bank bank) {
        return bank.family("kyc", () -> {
            State state = new State();
            for (JsonElement e : bank.seedArray("cifs")) {
                JsonObject o = e.getAsJsonObject();
                Cif cif = new Cif();
                cif.cif = o.get("cif").getAsString();
                cif.fullName = o.get("fullName").getAsString();
                cif.ktpId = o.get("ktpId").getAsString();
                cif.phone = o.get("phoneNumber").getAsString();
                cif.accounts = o;
                state.cifs.put(cif.cif, cif);
            }
            for (User user : bank.users.values()) {
                if (user.cif != null) {
                    Cif cif = new Cif();
                    cif.cif = user.cif;
                    cif.fullName = user.customerName;
                    cif.ktpId = user.ktpId;
                    cif.phone = user.phone;
                    cif.uid = user.uid;
                    state.cifs.put(cif.cif, cif);
                }
            }
            return state;
        });
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        bank.dailyJobs.add(() -> review(bank));
        s.on("app/private/api/upload/image", r -> upload(bank, r, "image", r.integer("bizType", 0)));
        s.on("app/private/account/upload-ktp", r -> {
            User user = r.user();
            Map<String, Object> key = upload(bank, r, "file", 1);
            user.ktpImage = (String) key.get("key");
            if (user.openStatus == 0 || user.openStatus == 10 || user.openStatus == -5) {
                user.openStatus = 10;
            }
            return null;
        });
        s.on("app/private/account/get-ktp", r -> r.user().ktpImage == null ? null
                : obj("ktpPath", s.apiHost() + "files/" + r.user().ktpImage));
        s.on("app/private/account/status", r -> {
            User user = r.user();
            return obj("status", user.openStatus, "retry", user.openStatus == -4 && user.faceFails < 3 || user.openStatus == -5,
                    "message", statusMessage(user.openStatus));
        });
        s.on("app/public/dic/uni18n/customer_service", r -> bank.seedObject("texts").get("customerService").getAsString());
        s.on("app/public/dic/uni18n/switch_user_open_ecif_info", r -> obj("content", bank.seedObject("texts")
                .get("switchUserOpenEcifInfo").getAsString()));
        s.on("app/private/account/get", r -> {
            JsonObject ktp = r.user().ktp.deepCopy();
            if (!ktp.has("ktpId") && r.user().ktpId != null) {
                ktp.addProperty("ktpId", r.user().ktpId);
                ktp.addProperty("customerName", r.user().customerName);
            }
            return ktp;
        });
        s.on("app/private/account/confirm-info", r -> {
            User user = r.user();
            if (user.ktpImage == null) {
                throw new ApiError("2077", "Please upload your KTP photo first");
            }
            String ktpId = r.need("ktpId");
            String name = r.need("customerName").trim();
            if (!ktpId.matches("\\d{16}")) {
                throw new ApiError("2080", "The KTP number must have 16 digits");
            }
            for (User other : bank.users.values()) {
                if (other.uid != user.uid && ktpId.equals(other.ktpId)) {
                    throw new ApiError("2081", "This KTP number is already used by another account");
                }
            }
            boolean known = false;
            for (Cif cif : state(bank).cifs.values()) {
                if (ktpId.equals(cif.ktpId) && !cif.fullName.equalsIgnoreCase(name)) {
                    user.openStatus = -5;
                    throw new ApiError("2106", "The name does not match the bank's records for this KTP");
                }
                known |= ktpId.equals(cif.ktpId);
            }
            user.ktp = r.params.deepCopy();
            user.ktpId = ktpId;
            user.customerName = name;
            user.gender = "PEREMPUAN".equalsIgnoreCase(r.str("gender")) || "2".equals(r.str("gender")) ? 2 : 1;
            user.openStatus = Math.max(user.openStatus, 20);
            if (!known) {
                // a new customer: the app goes on to the personal data
                throw new ApiError("2076", "Please complete your personal data");
            }
            return "KTP verified";
        });
        s.on("app/private/account/work-type", r -> bank.seedArray("workTypes"));
        s.on("app/private/account/complete/get", r -> {
            User user = r.user();
            JsonObject info = user.personal.deepCopy();
            String workType = info.has("workType") ? info.get("workType").getAsString() : null;
            for (JsonElement e : bank.seedArray("workTypes")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(workType)) {
                    info.addProperty("workTypeName", e.getAsJsonObject().get("name").getAsString());
                }
            }
            return info;
        });
        s.on("app/private/account/complete-info", r -> {
            User user = r.user();
            if (user.openStatus < 20) {
                throw new ApiError("2076", "Please confirm your KTP data first");
            }
            String signature = r.need("sign");
            if (!state(bank).images.containsKey(signature)) {
                throw new ApiError("2076", "Please sign again");
            }
            r.need("motherName");
            r.need("workType");
            user.personal = r.params.deepCopy();
            user.openStatus = Math.max(user.openStatus, 30);
            return null;
        });
        s.on("app/private/address/query/province", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement p : bank.seedArray("regions")) {
                list.add(obj("provinceId", p.getAsJsonObject().get("provinceId").getAsLong(),
                        "provinceName", p.getAsJsonObject().get("provinceName").getAsString()));
            }
            return list;
        });
        s.on("app/private/address/query/city", r -> children(bank, 1, r.need("provinceId"), "city"));
        s.on("app/private/address/query/district", r -> children(bank, 2, r.need("cityId"), "district"));
        s.on("app/private/address/query/village", r -> children(bank, 3, r.need("districtId"), "village"));
        s.on("midendrisk/public/risk/component/getFaceFlashRule", r -> bank.seedObject("faceFlashRule"));
        s.on("midendrisk/public/risk/component/faceRecognition", r -> {
            User user = r.user();
            String key = r.str("maxImagekey");
            Image image = key == null ? null : state(bank).images.get(key);
            boolean passed = image != null && image.uid == user.uid && image.bizType == 2 && image.contentType.startsWith("image/");
            state(bank).faceResults.put(user.uid, passed);
            String businessId = r.str("businessId") == null || r.str("businessId").isEmpty() ? bank.id("FACE") : r.str("businessId");
            return obj("resultStatus", passed ? 1 : 0, "businessId", businessId);
        });
        s.on("app/private/account/face-auth", r -> {
            User user = r.user();
            Boolean passed = state(bank).faceResults.remove(user.uid);
            if (passed == null) {
                throw new ApiError("2077", "No face check was made");
            }
            if (passed) {
                user.openStatus = Math.max(user.openStatus, 31);
            } else {
                failFace(user);
            }
            return obj("status", user.openStatus, "msg", statusMessage(user.openStatus));
        });
        s.on("app/private/account/auth-status", r -> obj("times", r.user().faceFails, "doAuth", r.user().faceFails < 3));
        s.on("app/private/account/auth-fail", r -> {
            failFace(r.user());
            return String.valueOf(r.user().openStatus);
        });
        s.on("app/private/account/inviter-retainedUser/info", r -> {
            User user = r.user();
            int waiting = 0;
            for (User other : bank.users.values()) {
                waiting += other.openStatus == 32 && other.uid < user.uid ? 1 : 0;
            }
            User inviter = user.invitedBy == null ? null : bank.users.get(user.invitedBy);
            JsonObject res = user.reservation;
            return obj("waitForNumber", waiting, "phoneNumber", user.phone,
                    "inviteCode", inviter == null ? null : inviter.inviteCode,
                    "addressDetail", res.has("detailedAddress") ? res.get("detailedAddress").getAsString() : null,
                    "appointmentTime", res.has("reservationTime") ? res.get("reservationTime").getAsString() : null);
        });
        s.on("app/private/account/invitation-info/submit", r -> {
            User user = r.user();
            if (user.openStatus < 31) {
                throw new ApiError("2078", "Please finish the face check first");
            }
            String code = r.str("inviteCode");
            if (code != null && !code.isEmpty() && user.invitedBy == null
                    && !(user.openStatus == 32 && code.equals(Bank.str(user.reservation, "verifierCode")))) {
                User inviter = bank.userByInviteCode(code);
                if (inviter == null || inviter.uid == user.uid) {
                    throw new ApiError("2023", "The invitation code does not exist");
                }
                user.invitedBy = inviter.uid;
            }
            // the inviter's (or the verifier's) code ends the steps: the application goes to review
            user.openStatus = Math.max(user.openStatus, 40);
            return obj("status", user.openStatus, "retry", false, "message", statusMessage(user.openStatus));
        });
        s.on("app/public/dic/resevation-time", r -> {
            List<String> slots = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 1; i <= 7; i++) {
                String date = day.format(new Date(bank.now() + i * Bank.DAY));
                for (JsonElement slot : bank.seedArray("reservationSlots")) {
                    slots.add(date + " " + slot.getAsString());
                }
            }
            return obj("list", slots);
        });
        s.on("app/private/bank/subbranch/city/list", r -> bank.seedArray("branches"));
        s.on("app/private/account/kyc-verification/reserve", r -> {
            User user = r.user();
            if (user.openStatus < 31) {
                throw new ApiError("2078", "Please finish the previous steps first");
            }
            // a visit of the bank's verifier, who then gives the code that the invitation step asks for
            r.need("detailedAddress");
            r.need("contactPhone");
            user.reservation = r.params.deepCopy();
            user.reservation.addProperty("verifierCode", bank.digits(6));
            user.openStatus = Math.max(user.openStatus, 32);
            return null;
        });
        s.on("app/private/reset/resevation", r -> {
            User user = r.user();
            if (user.openStatus != 40) {
                throw new ApiError("2079", "There is no reservation to change");
            }
            user.openStatus = 32;
            return null;
        });
        s.on("app/private/account/open-ca", r -> {
            User user = r.user();
            if (user.cif == null) {
                throw new ApiError("4012", "Please bind or open a bank account first");
            }
            Account ca = bank.accountOf(user, "CA");
            if (ca == null) {
                ca = bank.openAccount(user, "CA", "ICORE", null);
            }
            return obj("accountNo", ca.accountNo);
        });
        s.on("app/private/account/cif/check", r -> obj("status", cifByKtp(bank, r.need("ktpId")) == null ? 0 : 1));
        s.on("app/private/check/binding/info", r -> {
            checkBindingOtp(bank, r);
            return null;
        });
        s.on("app/private/binding/account", r -> {
            User user = r.user();
            Cif cif = bindingCif(bank, r);
            cif.uid = user.uid;
            user.cif = cif.cif;
            user.customerName = cif.fullName;
            user.ktpId = cif.ktpId;
            user.cifPhone = cif.phone;
            user.openStatus = 90;
            if (cif.accounts != null) {
                for (JsonElement e : cif.accounts.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject();
                    Account account = bank.openAccount(user, a.get("type").getAsString(), a.get("chnlType").getAsString(),
                            a.get("accountNo").getAsString());
                    bank.post(account, a.get("balance").getAsDouble(), "TRANSFER_IN", "Opening balance", null, null, null,
                            bank.id("T"));
                }
                cif.accounts = null;
            }
            // the binding opens the customer's current account in the core bank, unless one is held
            Account opened = bank.accountOf(user, "CA") == null ? bank.openAccount(user, "CA", "ICORE", null) : null;
            List<Object> numbers = new ArrayList<>();
            for (Account a : bank.accountsOf(user)) {
                numbers.add(obj("accountNo", a.accountNo, "chnlType", a.chnlType, "currentOpen", a == opened));
            }
            Map<String, Object> info = AuthRoutes.userInfo(bank, user, r.token);
            return obj("customerName", user.customerName, "ktpId", user.ktpId, "bindingCifAccount", true,
                    "gender", user.gender, "phoneNumber", user.phone, "email", user.email, "emailStatus", user.emailStatus,
                    "chnlType", info.get("chnlType"), "hasCurrentAccount", info.get("hasCurrentAccount"),
                    "listAcountNo", numbers);
        });
    }

    /** Finishes the reviews in progress: a new core-bank customer with a current account. */
    private static void review(Bank bank) {
        for (User user : bank.users.values()) {
            if (user.openStatus != 40) {
                continue;
            }
            Cif cif = new Cif();
            cif.cif = "CIF" + (state(bank).nextCif++);
            cif.fullName = user.customerName;
            cif.ktpId = user.ktpId;
            cif.phone = user.phone;
            cif.uid = user.uid;
            state(bank).cifs.put(cif.cif, cif);
            user.cif = cif.cif;
            user.openStatus = 90;
            Account ca = bank.openAccount(user, "CA", "ICORE", null);
            PromoRoutes.notify(bank, user.uid, "Account opened", "Your account " + ca.accountNo + " is ready", null);
        }
    }

    private static Map<String, Object> upload(Bank bank, Req r, String part, int bizType) {
        BankServer.Part file = r.files.get(part);
        if (file == null && !r.files.isEmpty()) {
            file = r.files.values().iterator().next();
        }
        if (file == null || file.data.length == 0) {
            throw new ApiError("400", "No file was uploaded");
        }
        Image image = new Image();
        image.uid = r.user().uid;
        image.bizType = bizType;
        image.contentType = sniff(file.data, file.contentType);
        String key = bank.id("IMG");
        bank.files.put(key, file.data);
        state(bank).images.put(key, image);
        return obj("key", key);
    }

    /** The image type from the file's first bytes, else the declared type. */
    private static String sniff(byte[] data, String declared) {
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (data.length > 4 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        return declared == null || declared.startsWith("image/") ? "application/octet-stream" : declared;
    }

    private static void failFace(User user) {
        user.faceFails++;
        if (user.openStatus == 30 || user.openStatus == -4) {
            user.openStatus = user.faceFails >= 3 ? -4 : 30;
        }
    }

    private static String statusMessage(int status) {
        switch (status) {
            case 90:
                return "Your account is opened";
            case 40:
                return "Your application is in review";
            case -4:
                return "The face check failed too many times";
            case -5:
                return "The name does not match your KTP";
            default:
                return null;
        }
    }

    /** The regions one level below a parent: 1 cities of a province, 2 districts, 3 villages. */
    private static List<Object> children(Bank bank, int depth, String parentId, String kind) {
        List<JsonObject> level = new ArrayList<>();
        for (JsonElement e : bank.seedArray("regions")) {
            level.add(e.getAsJsonObject());
        }
        String[] ids = {"provinceId", "cityId", "districtId"};
        String[] lists = {"cities", "districts", "villages"};
        for (int d = 0; d < depth; d++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject o : level) {
                if (d < depth - 1 || o.get(ids[d]).getAsString().equals(parentId)) {
                    for (JsonElement c : o.getAsJsonArray(lists[d])) {
                        next.add(c.getAsJsonObject());
                    }
                }
            }
            level = next;
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject o : level) {
            out.add(obj(kind + "Id", o.get(kind + "Id").getAsLong(), kind + "Name", o.get(kind + "Name").getAsString()));
        }
        return out;
    }

    private static Cif cifByKtp(Bank bank, String ktpId) {
        for (Cif cif : state(bank).cifs.values()) {
            if (cif.ktpId.equals(ktpId)) {
                return cif;
            }
        }
        return null;
    }

    /** An unbound user asking with the OTP sent to the user's phone; the check step asks no more. */
    private static User checkBindingOtp(Bank bank, Req r) {
        User user = r.user();
        if (user.cif != null) {
            throw new ApiError("2082", "Your account is already bound");
        }
        r.need("fullName");
        r.need("ktpId");
        AuthRoutes.checkOtp(bank, user.phone, r.need("otpCode"), AuthRoutes.OTP_WRONG);
        return user;
    }

    /**
     * The unbound core-bank customer matching name and KTP (else 2077), whose phone is the user's (else
     * 2078), after the OTP sent to that phone.
     */
    private static Cif bindingCif(Bank bank, Req r) {
        User user = checkBindingOtp(bank, r);
        Cif cif = cifByKtp(bank, r.need("ktpId"));
        if (cif == null || cif.uid != null || !cif.fullName.equalsIgnoreCase(r.need("fullName").trim())) {
            throw new ApiError("2077", "Name and KTP do not match an unbound account of the bank");
        }
        if (!Bank.normalPhone(cif.phone).equals(Bank.normalPhone(user.phone))) {
            throw new ApiError("2078", "The phone number does not match the bank's records");
        }
        return cif;
    }
}
