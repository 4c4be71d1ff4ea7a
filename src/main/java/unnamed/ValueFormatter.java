package unnamed;

/**
 * Formats a float value as text.
 */
public interface ValueFormatter {

    /**
     * @param value the value to be formatted
     * @return the formatted value
     */
    String getFormattedValue(float value);
}
