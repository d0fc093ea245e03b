/*
 * Parses a decimal int, returning the default for null, empty, unparsable or overflowing text,
 * e.g. "12a" yields the default.
 */
package app.push;

import android.text.TextUtils;

public class IntParser {
    public static int parseIntOrDefault(String number, int defaultNumber) {
        if (TextUtils.isEmpty(number)) {
            return defaultNumber;
        } else {
            try {
                return Integer.parseInt(number);
            } catch (Exception e) {
                return defaultNumber;
            }
        }
    }
}
