// Stands in for the backend's user service: registration, OTPs, password, OTP, email and gesture
// login, sessions, PIN, gesture, email, phone change and device binding.
package app.stub.server;

import app.stub.server.Bank.User;
import app.stub.server.BankServer.ApiError;
import app.stub.server.BankServer.Req;

import java.util.HashMap;
import java.util.Map;

import static app.stub.server.BankServer.obj;

/**
 * Paths of the login and security jobs.
 */
final class AuthRoutes {

    /** Codes the app's callbacks tell apart. */
    static final String PHONE_REGISTERED = "2021";
    static final String OTP_WRONG = "2032";
    static final String LOGIN_WRONG = "2042";
    static final String LOGIN_LOCKED = "2043";
    static final String EMAIL_UNKNOWN = "2045";
    static final String GESTURE_WRONG = "2015";
    /** Codes the gesture login screen tells apart: a wrong gesture, too many, an expired gesture. */
    static final String GESTURE_LOGIN_WRONG = "2113";
    static final String GESTURE_LOGIN_LOCKED = "2114";
    static final String GESTURE_EXPIRED = "2116";
    /** Days a gesture logs in before it must be renewed. */
    static final int GESTURE_VALID_DAYS = 90;
    static final String PIN_WRONG = "2071";
    static final String PIN_LOCKED = "2072";

    private AuthRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.on("app/public/check/phone", r -> {
            if (bank.userByPhone(r.need("phoneNumber")) != null) {
                throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
            }
            return null;
        });
        s.on("app/public/api/get/otpcode", r -> sendOtp(bank, r, r.need("phoneNumber")));
        s.on("app/private/api/get/otpcode", r -> {
            String phone = r.str("phoneNumber");
            return sendOtp(bank, r, phone == null || phone.isEmpty() ? r.user().phone : phone);
        });
        s.on("app/public/api/check/register", r -> {
            checkNewUser(bank, r);
            return null;
        });
        s.on("app/public/phone/register-otp", r -> {
            checkNewUser(bank, r);
            User user = bank.newUser(r.need("phoneNumber"));
            User inviter = r.str("inviteCode") == null || r.str("inviteCode").isEmpty()
                    ? null : bank.userByInviteCode(r.str("inviteCode"));
            if (inviter != null) {
                user.invitedBy = inviter.uid;
                PromoRoutes.rewardInvitation(bank, inviter, user);
            }
            PromoRoutes.welcome(bank, user);
            return userInfo(bank, user, bank.login(user));
        });
        s.on("app/option/reset/password", r -> {
            User user = registered(bank, r.need("phoneNumber"));
            checkOtp(bank, user.phone, r.need("otpCode"), OTP_WRONG);
            user.loginPassword = r.need("loginPassword");
            user.passwordFails = 0;
            return null;
        });
        s.on("app/option/otp/reset/predo", r -> {
            checkOtp(bank, r.need("phoneNumber"), r.need("otpCode"), OTP_WRONG);
            return null;
        });
        s.on("app/public/phone/password/login", r -> {
            User user = bank.userByPhone(r.need("phoneNumber"));
            if (user == null) {
                throw new ApiError(LOGIN_WRONG, "This phone number is not registered");
            }
            return passwordLogin(bank, user, r.need("loginPassword"));
        });
        s.on("app/public/email/login", r -> {
            User user = bank.userByEmail(r.need("email"));
            if (user == null) {
                throw new ApiError(EMAIL_UNKNOWN, "This email is not bound to any account");
            }
            return passwordLogin(bank, user, r.need("loginPassword"));
        });
        s.on("app/public/phone/otp/login", r -> {
            User user = registered(bank, r.need("phoneNumber"));
            checkOtp(bank, user.phone, r.need("otpCode"), OTP_WRONG);
            return userInfo(bank, user, bank.login(user));
        });
        s.on("app/public/phone/gesture/login/valid", r -> {
            User user = registered(bank, r.need("phoneNumber"));
            if (user.gesture == null) {
                throw new ApiError(LOGIN_LOCKED, "Gesture login is not set, please log in with your password");
            }
            if (bank.now() - user.gestureTime > GESTURE_VALID_DAYS * Bank.DAY) {
                throw new ApiError(GESTURE_EXPIRED, "Your gesture has expired");
            }
            return null;
        });
        s.on("app/public/phone/gesture/login", r -> {
            User user = registered(bank, r.need("phoneNumber"));
            if (user.gesture == null) {
                throw new ApiError(LOGIN_LOCKED, "Gesture login is not set, please log in with your password");
            }
            if (!user.gesture.equals(r.need("gesturePassword"))) {
                if (++user.gestureFails >= 5) {
                    user.gesture = null;
                    throw new ApiError(GESTURE_LOGIN_LOCKED, "Too many wrong gestures, please log in with your password");
                }
                throw new ApiError(GESTURE_LOGIN_WRONG, "Wrong gesture, " + (5 - user.gestureFails) + " tries left");
            }
            user.gestureFails = 0;
            return userInfo(bank, user, bank.login(user));
        });
        s.on("app/public/phone/gesture/clear", r -> {
            registered(bank, r.need("phoneNumber")).gesture = null;
            return null;
        });
        s.on("app/public/phone/gesture/renewal", r -> {
            registered(bank, r.need("phoneNumber")).gestureFails = 0;
            registered(bank, r.need("phoneNumber")).gestureTime = bank.now();
            return null;
        });
        s.on("app/public/userService/loginOut", r -> {
            if (r.token != null) {
                bank.logout(r.token);
            }
            return null;
        });
        s.on("app/private/userService/checkLogin", r -> {
            r.user();
            return null;
        });
        s.on("app/private/personal/info", r -> userInfo(bank, r.user(), r.token));
        s.on("app/private/verify/password", r -> {
            checkPassword(r.user(), r.need("loginPassword"));
            return null;
        });
        s.on("app/private/modify/password", r -> {
            User user = r.user();
            checkPassword(user, r.need("loginPassword"));
            String fresh = r.need("newLoginPassword");
            if (r.str("confirmLoginPassword") != null && !fresh.equals(r.str("confirmLoginPassword"))) {
                throw new ApiError("2044", "The two passwords differ");
            }
            user.loginPassword = fresh;
            return null;
        });
        s.on("app/private/verify/pin", r -> {
            checkPin(r.user(), r.need("pin"));
            return null;
        });
        s.on("app/private/modify/pin", r -> {
            User user = r.user();
            checkPin(user, r.need("pin"));
            if (r.need("newPin").equals(user.pin)) {
                throw new ApiError("2074", "The new PIN must differ from the old one");
            }
            user.pin = r.need("newPin");
            return null;
        });
        s.on("app/private/reset/pin", r -> {
            User user = r.user();
            String phone = r.str("phoneNumber") == null ? user.phone : r.str("phoneNumber");
            if (!Bank.normalPhone(phone).equals(Bank.normalPhone(user.phone))
                    && !Bank.normalPhone(phone).equals(Bank.normalPhone(user.cifPhone))) {
                throw new ApiError(PIN_WRONG, "The phone number is not yours");
            }
            checkOtp(bank, phone, r.need("otpCode"), OTP_WRONG);
            user.pin = r.need("pin");
            user.pinFails = 0;
            return null;
        });
        s.on("app/private/set/gesture/password", r -> {
            r.user().gesture = r.need("gesturePassword");
            r.user().gestureFails = 0;
            r.user().gestureTime = bank.now();
            return null;
        });
        s.on("app/private/modify/gesture/password", r -> {
            User user = r.user();
            if (r.str("oldGesturePassword") != null && !r.str("oldGesturePassword").equals(user.gesture)) {
                throw new ApiError(GESTURE_WRONG, "Wrong gesture");
            }
            user.gesture = r.need("newGesturePassword");
            user.gestureTime = bank.now();
            return null;
        });
        s.on("app/private/check/gesture/password", r -> {
            if (r.user().gesture == null || !r.user().gesture.equals(r.need("gesturePassword"))) {
                throw new ApiError(GESTURE_WRONG, "Wrong gesture");
            }
            return null;
        });
        s.on("app/private/personal/gesture/disable", r -> {
            if (r.str("otpCode") != null) {
                checkOtp(bank, r.user().phone, r.str("otpCode"), OTP_WRONG);
            }
            r.user().gesture = null;
            return null;
        });
        s.on("app/option/send/verify/mail", r -> {
            String mail = r.need("mail");
            User owner = bank.userByEmail(mail);
            if (owner != null && (r.user == null || owner.uid != r.user.uid)) {
                throw new ApiError("2140", "This email is already used by another account");
            }
            bank.sendOtp(mail, 0);
            return null;
        });
        s.on("app/option/verify/email", r -> {
            String mail = r.need("mail");
            checkOtp(bank, mail, r.need("otpCode"), OTP_WRONG);
            User user = r.user();
            user.email = mail;
            user.emailStatus = 1;
            return null;
        });
        s.on("app/private/api/check/fullname/phone", r -> {
            User user = r.user();
            if (user.ktpId == null || !user.ktpId.equals(r.need("ktpId"))
                    || !user.customerName.equalsIgnoreCase(r.need("customerName").trim())) {
                throw new ApiError("2111", "Name and KTP number do not match this account");
            }
            return obj("traxId", changeTicket(bank, user));
        });
        s.on("app/private/api/check/trax/phone", r -> {
            User user = r.user();
            checkTicket(bank, user, r.need("traxId"));
            // the current number's OTP, before the new number is entered
            if (bank.userByPhone(r.need("phoneNumber")) != user) {
                throw new ApiError(OTP_WRONG, "Please verify your current phone number");
            }
            checkOtp(bank, r.need("phoneNumber"), r.need("otpCode"), OTP_WRONG);
            return obj("traxId", r.need("traxId"));
        });
        s.on("app/private/modify/hascif/phone", r -> {
            checkTicket(bank, r.user(), r.need("traxId"));
            return changePhone(bank, r);
        });
        s.on("app/private/modify/phone", r -> changePhone(bank, r));
        s.on("app/private/api/bind/device", r -> {
            User user = r.user();
            checkOtp(bank, r.need("phoneNumber"), r.need("otpCode"), OTP_WRONG);
            user.deviceId = r.header("deviceId");
            user.deviceModel = r.header("deviceMode");
            user.deviceBindTime = bank.now();
            return null;
        });
        s.on("app/private/api/get/bind/info", r -> {
            User user = r.user();
            return user.deviceId == null ? null : obj("bindTime", user.deviceBindTime, "deviceId", user.deviceId,
                    "deviceModel", user.deviceModel, "phoneNumber", user.phone);
        });
        s.on("app/private/api/del/bind", r -> {
            r.user().deviceId = null;
            r.user().deviceModel = null;
            return null;
        });
    }

    /** The UserInfo bean, computed from the user's state. */
    static Map<String, Object> userInfo(Bank bank, User user, String token) {
        Bank.Account ca = bank.accountOf(user, "CA");
        Bank.Account svip = bank.accountOf(user, "SVIP");
        Bank.Account main = ca != null ? ca : bank.accountOf(user, "SA");
        boolean deposited = DepositRoutes.hasDeposited(bank, user);
        return obj("uid", user.uid, "accessToken", token, "customerName", user.customerName,
                "bindingCifAccount", user.cif != null, "firstDeposit", deposited ? 0 : 1, "gender", user.gender,
                "ktpId", user.ktpId, "phoneNumber", user.phone, "email", user.email, "emailStatus", user.emailStatus,
                "hasCurrentAccount", ca != null, "chnlType", main == null ? null : main.chnlType,
                "hasSetPin", user.pin != null, "hasSetLoginPwd", user.loginPassword != null,
                "hasVipSa", svip != null, "enableGesture", user.gesture == null ? 0 : 1,
                "hasVipAsset", svip != null && svip.balance > 0 || deposited, "status", 0,
                "hasBindDevice", user.deviceId != null, "hasGeneralCurrentAccount", ca != null && "ICORE".equals(ca.chnlType));
    }

    private static Object sendOtp(Bank bank, Req r, String phone) {
        int smsType = r.integer("smsType", 0);
        User user = bank.userByPhone(phone);
        if (smsType == 1 && user != null) {
            throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
        }
        bank.sendOtp(phone, smsType);
        return obj();
    }

    private static void checkNewUser(Bank bank, Req r) {
        if (bank.userByPhone(r.need("phoneNumber")) != null) {
            throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
        }
        checkOtp(bank, r.need("phoneNumber"), r.need("otpCode"), OTP_WRONG);
        String invite = r.str("inviteCode");
        if (invite != null && !invite.isEmpty() && bank.userByInviteCode(invite) == null) {
            throw new ApiError("2023", "The invitation code does not exist");
        }
    }

    static void checkOtp(Bank bank, String to, String code, String errorCode) {
        try {
            bank.checkOtp(to, code);
        } catch (ApiError e) {
            throw new ApiError(errorCode, e.getMessage());
        }
    }

    private static User registered(Bank bank, String phone) {
        User user = bank.userByPhone(phone);
        if (user == null) {
            throw new ApiError(LOGIN_WRONG, "This phone number is not registered");
        }
        return user;
    }

    private static Object passwordLogin(Bank bank, User user, String password) {
        checkPassword(user, password);
        return userInfo(bank, user, bank.login(user));
    }

    static void checkPassword(User user, String password) {
        if (user.passwordFails >= 5) {
            throw new ApiError(LOGIN_LOCKED, "Too many wrong passwords, please reset your password");
        }
        if (user.loginPassword == null || !user.loginPassword.equals(password)) {
            user.passwordFails++;
            throw new ApiError(user.passwordFails >= 5 ? LOGIN_LOCKED : LOGIN_WRONG,
                    user.passwordFails >= 5 ? "Too many wrong passwords, please reset your password"
                            : "Wrong phone number or password");
        }
        user.passwordFails = 0;
    }

    /** Throws unless the PIN is the user's; three wrong PINs lock it until it is reset. */
    static void checkPin(User user, String pin) {
        if (user.pin == null) {
            throw new ApiError(PIN_WRONG, "Please set your PIN first");
        }
        if (user.pinFails >= 3) {
            throw new ApiError(PIN_LOCKED, "Your PIN is locked, please reset it");
        }
        if (!user.pin.equals(pin)) {
            user.pinFails++;
            throw new ApiError(user.pinFails >= 3 ? PIN_LOCKED : PIN_WRONG,
                    user.pinFails >= 3 ? "Your PIN is locked, please reset it"
                            : "Wrong PIN, " + (3 - user.pinFails) + " tries left");
        }
        user.pinFails = 0;
    }

    private static String changeTicket(Bank bank, User user) {
        String ticket = bank.id("PC");
        bank.<Map<Long, String>>family("phoneChange", HashMap::new).put(user.uid, ticket);
        return ticket;
    }

    private static void checkTicket(Bank bank, User user, String ticket) {
        if (!ticket.equals(bank.<Map<Long, String>>family("phoneChange", HashMap::new).get(user.uid))) {
            throw new ApiError(OTP_WRONG, "Please verify your identity again");
        }
    }

    private static Object changePhone(Bank bank, Req r) {
        User user = r.user();
        String phone = r.need("phoneNumber");
        if (bank.userByPhone(phone) != null) {
            throw new ApiError(PHONE_REGISTERED, "This phone number is already registered");
        }
        checkOtp(bank, phone, r.need("otpCode"), OTP_WRONG);
        user.phone = phone;
        bank.<Map<Long, String>>family("phoneChange", HashMap::new).remove(user.uid);
        return obj("phoneNumber", phone);
    }
}
