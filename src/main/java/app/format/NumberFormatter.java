/*
 * Turns doubles into grouped decimal strings. The locale from LocaleManager chooses the
 * NumberFormat, but the symbols are always English. A flag picks between half-up rounding and
 * truncation.
 */
package app.format;

import app.init.tracking.AppUtils;
import app.locale.LocaleManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter implements Formatter {

    public final String repeatString(String str, int count) {
        return AppUtils.getFormattedString(count, str);
    }

    public String formatNumber(double number, boolean showDecimal, boolean halfUp) {
        // For example, 1234.567 with decimals gives "1,234.57" when halfUp is set and "1,234.56"
        // otherwise.
        String pattern = showDecimal ? "#,##0.00" : "#,##0";
        return formatWithPattern(LocaleManager.getInstance().locale, number, halfUp, pattern);
    }

    public final String formatWithPattern(Locale locale, double value, boolean halfUp,
        String patternStr) {
        // Stays empty if applying the pattern or formatting throws, so callers get "" rather than
        // an exception.
        String result = "";

        try {
            NumberFormat formatter = NumberFormat.getInstance(locale);
            DecimalFormat decimalFormat = null;
            if (formatter instanceof DecimalFormat) {
                decimalFormat = (DecimalFormat) formatter;
                decimalFormat.applyPattern(patternStr);
            } else {
                decimalFormat = new DecimalFormat(patternStr);
            }

            if (halfUp) {
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            } else {
                // DOWN truncates toward zero, so -1.239 becomes "-1.23".
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
            }

            // Replacing the symbols forces ',' grouping and '.' decimal, whatever the locale.
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
            decimalFormat.setDecimalFormatSymbols(symbols);
            result = decimalFormat.format(value, new StringBuffer(), new FieldPosition(
                NumberFormat.Field.CURRENCY)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
