package widget.numberpicker;

/**
 * The formatter interface for the picker.
 */
public interface NumberFormatter {

    /**
     * Formats the given value.
     *
     * @param value The value to format.
     * @return formatted number.
     */
    String format(int value);
}
