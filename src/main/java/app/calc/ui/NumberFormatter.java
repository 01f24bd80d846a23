/*
 * Formats and parses calculator numbers with locale-aware NumberFormat instances. formatInput
 * regroups a typed digit string and keeps as many fraction digits as were typed. formatNumber
 * shows a result with a fraction-digit limit taken from maxDigitsMode, or in scientific notation
 * with a superscript exponent outside the plain range. The shared formats are reconfigured by
 * these calls, so each call sets the fraction digits it needs before formatting.
 */
package app.calc.ui;

import android.text.Html;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class NumberFormatter {
    public final char decimalSeparator;
    /**
     * 6 chooses the digit count from the magnitude; any other value is used directly as the
     * maximum fraction digits.
     */
    public final int maxDigitsMode;
    public final NumberFormat plainFormat;
    public final NumberFormat roundedFormat;
    public final DecimalFormat scientificFormat;

    /**
     * Uses the default locale for grouping, separators and parsing.
     */
    public NumberFormatter(int maxDigitsMode) {
        this.plainFormat = NumberFormat.getInstance();
        this.roundedFormat = NumberFormat.getInstance();
        // Mantissa with up to eight fraction digits, e.g. 1.5e12 formats as 1.5E12.
        this.scientificFormat = new DecimalFormat("0.########E0");
        this.decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        this.maxDigitsMode = maxDigitsMode;
    }

    public NumberFormatter(Locale locale, int maxDigitsMode) {
        this.plainFormat = NumberFormat.getInstance(locale);
        this.roundedFormat = NumberFormat.getInstance(locale);
        this.scientificFormat = new DecimalFormat("0.########E0", DecimalFormatSymbols.getInstance(locale));
        this.decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        this.maxDigitsMode = maxDigitsMode;
    }

    public final Number parseNumber(String str) {
        try {
            // NumberFormat parses from the start and may stop early, so "12abc" gives 12; on
            // ParseException, Double.valueOf throws NumberFormatException if str is not a Java
            // number either.
            return this.roundedFormat.parse(str);
        } catch (ParseException e) {
            System.err.println(e);
            return Double.valueOf(str);
        }
    }

    public final String parseToDouble(String str) {
        try {
            // Example in a US locale: "1,234.5" becomes "1234.5"; unparseable text yields the
            // empty string.
            return String.valueOf(this.plainFormat.parse(str).doubleValue());
        } catch (ParseException unused) {
            return "";
        }
    }

    public final String formatInput(String str) {
        // The raw input always uses '.' as its separator, whatever the locale.
        if (str.contains(".")) {
            String integerPart = str.substring(0, str.indexOf("."));
            String fractionPart = str.substring(str.indexOf("."));
            if (fractionPart.length() > 1) {
                // Example: "1234.50" has fraction ".50", so at least 2 digits are kept, giving
                // "1,234.50" in a US locale.
                this.plainFormat.setMinimumFractionDigits(fractionPart.length() - 1);
                return this.plainFormat.format(Double.valueOf(Double.valueOf(str).doubleValue()));
            }
            // A trailing separator is kept while the user is still typing
            this.plainFormat.setMinimumFractionDigits(0);
            // A lone "." leaves integerPart empty, and Double.valueOf throws
            // NumberFormatException.
            return this.plainFormat.format(Double.valueOf(Double.valueOf(integerPart).doubleValue())) + this.decimalSeparator;
        }
        this.plainFormat.setMinimumFractionDigits(0);
        return this.plainFormat.format(Double.valueOf(Double.valueOf(str).doubleValue()));
    }

    public final CharSequence formatNumber(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            // Returned as "Infinity", "-Infinity" or "NaN".
            return Double.toString(d);
        }
        // Plain range: |d| up to 999,999,999,999 that is either zero or above 1e-7, so 1e-8 and
        // 1e12 take the scientific branch.
        if (Math.abs(d) <= 999999999999.0d && (Math.abs(d) <= 0.0d || Math.abs(d) > 1.0E-7d)) {
            // HALF_UP rounds a last-digit 5 away from zero instead of NumberFormat's default
            // HALF_EVEN.
            this.roundedFormat.setRoundingMode(RoundingMode.HALF_UP);
            this.roundedFormat.setMinimumFractionDigits(0);
            int mode = this.maxDigitsMode;
            // Mode 6 picks the number of fraction digits from the magnitude
            if (mode == 6) {
                if (Math.abs(d) < 1.0d) {
                    // Example: 12345.678 has magnitude below 100000, so up to 9 fraction digits
                    // are shown.
                    this.roundedFormat.setMaximumFractionDigits(11);
                } else if (Math.abs(d) < 10000.0d) {
                    this.roundedFormat.setMaximumFractionDigits(10);
                } else if (Math.abs(d) < 100000.0d) {
                    this.roundedFormat.setMaximumFractionDigits(9);
                } else if (Math.abs(d) < 1000000.0d) {
                    this.roundedFormat.setMaximumFractionDigits(8);
                } else if (Math.abs(d) < 1.0E7d) {
                    this.roundedFormat.setMaximumFractionDigits(7);
                } else if (Math.abs(d) < 1.0E8d) {
                    this.roundedFormat.setMaximumFractionDigits(6);
                } else if (Math.abs(d) < 1.0E9d) {
                    this.roundedFormat.setMaximumFractionDigits(5);
                } else if (Math.abs(d) < 1.0E10d) {
                    this.roundedFormat.setMaximumFractionDigits(4);
                } else if (Math.abs(d) < 1.0E11d) {
                    this.roundedFormat.setMaximumFractionDigits(3);
                } else {
                    this.roundedFormat.setMaximumFractionDigits(2);
                }
            } else {
                // Example: mode 2 turns 3.14159 into 3.14.
                this.roundedFormat.setMaximumFractionDigits(mode);
            }
            return this.roundedFormat.format(d);
        }
        String format = this.scientificFormat.format(d);
        // Show the exponent as a superscript power of ten
        int indexOf = format.indexOf(69);
        if (indexOf > -1) {
            // Example: "1.5E12" becomes 1.5×10 with a superscript 12; a negative exponent such as
            // "1E-8" keeps its minus sign in the superscript.
            return Html.fromHtml(format.substring(0, indexOf) + "×10<sup><small>" + format.substring(indexOf + 1) + "</small></sup>", 0);
        }
        // Without an exponent marker the plain scientific text is returned.
        return format;
    }
}
