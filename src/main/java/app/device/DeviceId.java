/*
 * Gives the app a device ID that stays the same across calls. getDeviceId keeps the ID in a
 * volatile static field and builds it at most once per process. generateDeviceId first returns any
 * value already stored under "app_device_id". Otherwise it hashes the Android ID, the hardware
 * serial and getBuildInfo into a UUID-shaped string, or uses a random UUID if that fails, and
 * stores the result.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.log.AppLog;
import app.storage.MmkvStore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceId {

    public static volatile String deviceId;

    public static String generateDeviceId(Context context) {
        String devId;
        try {
            String temp = MmkvStore.getString("app_device_id", null);
            if (!TextUtils.isEmpty(temp)) {
                return temp;
            }
            StringBuilder sb = new StringBuilder();
            // Each part defaults to empty, so a part that is missing still lets the hash be
            // computed.
            String m_szAndroidID = "";
            String m_szDevIDShort = "";
            String m_szLongID = "";
            String m_szSerial = "";
            if (context != null) {
                try {
                    m_szAndroidID = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    m_szAndroidID = "";
                }
            }
            try {
                // The field is read through reflection. A null value throws at toString, is
                // caught, and leaves the serial empty.
                m_szSerial = Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception e) {
                // Serial is not available; leave it empty
            }
            m_szDevIDShort = getBuildInfo();
            // The order of concatenation is part of the ID. Reordering the parts gives a different
            // hash on any device that has no stored value yet.
            m_szLongID = sb.append(m_szAndroidID)
                .append(m_szSerial)
                .append(m_szDevIDShort)
                .toString();
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte p_md5Data[] = m.digest(m_szLongID.getBytes(StandardCharsets.UTF_8));
            StringBuilder m_szUniqueID = new StringBuilder();
            // Two hex digits per byte, grouped with dashes like a UUID
            for (int index = 0; index < p_md5Data.length; index++) {
                // Setting the upper bits makes toHexString return eight digits, and substring(6)
                // keeps the last two, so leading zeros survive. For example, byte 0x0A gives
                // "ffffff0a", which becomes "0a".
                int b = (0xFF & p_md5Data[index]) | 0xFFFFFF00;
                m_szUniqueID.append(Integer.toHexString(b).substring(6));

                // Dashes after bytes 3, 5, 7 and 9 turn the 16 bytes into the 8-4-4-4-12 layout,
                // 36 characters in all.
                if (index == 3 || index == 5 || index == 7 || index == 9) {
                    m_szUniqueID.append("-");
                }
            }
            devId = m_szUniqueID.toString();
        } catch (Exception e) {
            devId = UUID.randomUUID()
                .toString();
        }
        // The random fallback is stored as well, so later calls return that same value instead of
        // a new one.
        MmkvStore.putString("app_device_id", devId);
        return devId;
    }

    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            synchronized (DeviceId.class) {
                if (deviceId == null) {
                    // The context must be non-null on the first call. It is used only while the
                    // field is still null.
                    deviceId = generateDeviceId(context.getApplicationContext());
                }
            }
        }
        AppLog.logWarningTagged("FingerprintProvider", "DeviceId:" + deviceId);
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String getBuildInfo() {
        // Null Build fields are concatenated as "null". Changing any label or the field order
        // changes the derived ID.
        return "-BOARD-" +
            Build.BOARD +
            "-BOOTLOADER-" +
            Build.BOOTLOADER +
            "-BRAND-" +
            Build.BRAND +
            "-CPU_ABI-" +
            Build.CPU_ABI +
            "-CPU_ABI2-" +
            Build.CPU_ABI2 +
            "-DEVICE-" +
            Build.DEVICE +
            "-DISPLAY-" +
            Build.DISPLAY +
            "-FINGERPRINT-" +
            Build.FINGERPRINT +
            "-HARDWARE-" +
            Build.HARDWARE +
            "-HOST-" +
            Build.HOST;
    }
}
