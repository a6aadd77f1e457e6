package a0;

/**
 * String concatenation helpers that the shrinker outlined from their callers.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /**
     * String concatenation goes through String.valueOf, so a null value appends the text "null"
     * and never throws.
     */
    public static String concatWithObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatWithInts(String first, int a, String second, int b) {
        return first + a + second + b;
    }
}
