/*
 * Keeps one Formatter bound to a reused StringBuilder and rebuilds it only when the default
 * locale's zero digit differs from the one last recorded.
 */
package widget.numberpicker;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

/**
 * Formats values with at least two digits, using the zero digit of the default locale.
 */
public final class TwoDigitFormatter implements NumberFormatter {

    public final StringBuilder builder = new StringBuilder();
    public Formatter formatter;
    public final Object[] args = new Object[1];
    public char zeroDigit;

    public TwoDigitFormatter() {
        final Locale locale = Locale.getDefault();
        formatter = new Formatter(builder, locale);
        zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
    }

    @Override
    public final String format(int value) {
        final Locale currentLocale = Locale.getDefault();
        // Only the zero digit is compared, so a locale change that keeps the same digit keeps the
        // old Formatter and its locale.
        if (!(zeroDigit == new DecimalFormatSymbols(currentLocale).getZeroDigit())) {
            formatter = new Formatter(builder, currentLocale);
            zeroDigit = new DecimalFormatSymbols(currentLocale).getZeroDigit();
        }
        args[0] = value;
        // The Formatter appends, so the builder is cleared first; otherwise each result would
        // contain all earlier ones. Example: 7 gives "07" and 123 gives "123".
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        // Returns a new String copied from the builder, so later calls do not alter it.
        return formatter.toString();
    }
}
