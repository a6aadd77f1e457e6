package util;

/**
 * One step of a data class hashCode, outlined: the running hash plus the field's hash, times the
 * multiplier (31).
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int addString(String value, int hash, int multiplier) {
        // Example: hash 0, "a" (hashCode 97) and multiplier 31 give 3007. Overflow wraps silently,
        // and a null value throws.
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
