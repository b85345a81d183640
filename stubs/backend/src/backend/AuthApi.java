// Stands in for the app's backend API, which cannot be had: sign-in (OTP, login), app boot, device info,
// profile, notices and logout.
package backend;

import static backend.Store.m;
import static backend.Store.media;
import static backend.Store.ok;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A caller signs in by calling otpRequest and then login. otpRequest keeps one code per normalised
 * phone in r.s.otps and refuses a new one within 30 s: 12 s after a send, the wait it reports is
 * 18000/1000+1 = 19 seconds. login accepts the code for 5 minutes and drops it on success or on
 * the fifth wrong try. On success it maps a 40-hex-character random token to the employee in
 * r.s.tokens, and logout removes that token.
 */
final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long RESEND_MS = 30_000, OTP_TTL_MS = 300_000;

    static void register(BackendStandIn s) {
        s.open("POST otp-request", AuthApi::otpRequest);
        s.open("POST login", AuthApi::login);
        s.on("POST app/boot", AuthApi::boot);
        s.on("POST device-info", AuthApi::deviceInfo);
        s.on("GET profile", r -> ok(m("profile", r.s.profileJson(r.me))));
        s.on("GET notices", AuthApi::notices);
        s.on("POST logout", AuthApi::logout);
    }

    /** A new 6-digit code for the phone, printed on the console (there is no SMS gateway). */
    static Object otpRequest(Req r) {
        String phone = Store.phone(r.param("phone"));
        if (!phone.matches("8801\\d{9}")) throw ApiError.invalid("phone", "The phone must be 13 digits (8801XXXXXXXXX).");
        if (r.s.byPhone(phone) == null) throw ApiError.invalid("phone", "No active employee has this phone number.");
        long now = System.currentTimeMillis();
        Store.Otp last = r.s.otps.get(phone);
        if (last != null && now - last.sentAt < RESEND_MS) {
            throw new ApiError(429, "Please wait " + ((RESEND_MS - (now - last.sentAt)) / 1000 + 1) + " seconds before requesting a new PIN.");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.s.otps.put(phone, new Store.Otp(code, now));
        r.s.console.println("OTP for +" + phone + ": " + code);
        return ok(200, "PIN sent to " + phone + ".", null);
    }

    static Object login(Req r) {
        String phone = Store.phone(r.param("phone"));
        Store.Employee e = r.s.byPhone(phone);
        if (e == null) throw ApiError.invalid("phone", "No active employee has this phone number.");
        Store.Otp otp = r.s.otps.get(phone);
        if (otp == null || System.currentTimeMillis() - otp.sentAt > OTP_TTL_MS) {
            throw ApiError.invalid("code", "The PIN has expired. Please request a new one.");
        }
        if (!otp.code.equals(r.param("code"))) {
            if (++otp.attempts < 5) throw ApiError.invalid("code", "The PIN is incorrect.");
            r.s.otps.remove(phone);
            throw new ApiError(429, "Too many attempts. Please request a new PIN.");
        }
        r.s.otps.remove(phone);
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        r.s.tokens.put(token.toString(), e.id);
        return ok(200, "Logged in.", m("token", token.toString(), "token_type", "Bearer"));
    }

    static Object boot(Req r) {
        Integer version = r.whole("current_version", 0, Integer.MAX_VALUE, true);
        r.check();
        Store.Config c = r.s.config;
        Store.Session open = r.s.openSession(r.me.id);
        return ok(m("app", m("update_available", version < c.min_version, "update_link", c.update_link, "latest_version", c.min_version),
                "app_state", m("online", r.me.online, "track_id", open == null ? null : open.id),
                "company", m("name", c.company.name, "logo", media(c.company.logo), "helplines", c.company.helplines),
                "profile", r.s.profileJson(r.me),
                "services", m("address", m("max_brand_input_count", c.max_brand_input_count, "update_feature", c.update_feature))));
    }

    /** Stores the device; success is body code 204 in an HTTP 200 answer, as the app expects. */
    static Object deviceInfo(Req r) {
        Map<String, String> device = new HashMap<>();
        for (String key : List.of("device_token", "model", "brand", "os", "uuid")) device.put(key, r.text(key, true));
        r.check();
        device.put("updated_at", Store.now());
        r.s.devices.put(r.me.id + "/" + device.get("uuid"), device);
        return ok(204, "Device info saved.", null);
    }

    static Object notices(Req r) {
        List<Map<String, Object>> rows = r.s.notices.stream().sorted(Comparator.comparing((Store.Notice n) -> n.created_at).reversed())
                .map(n -> m("id", n.id, "subject", n.subject, "notice", n.notice, "banner", media(n.banner), "created_at", n.created_at))
                .collect(Collectors.toList());
        return ok(r.page("notices", rows, 10));
    }

    static Object logout(Req r) {
        r.s.tokens.remove(r.token);
        return ok(200, "Logged out.", null);
    }
}
