/*
 * Collects the arithmetic and string steps shared by two data classes, so their hashCode and
 * toString stay consistent.
 */
package util;

/**
 * The hashCode and toString steps that Account and License share.
 */
public final class DataClassSupport {

    private DataClassSupport() {
    }

    /**
     * Adds, then multiplies: hash 0, value "a" (hashCode 97) and multiplier 31 give 3007. A null
     * value throws NullPointerException, and the result wraps on int overflow.
     */
    public static int hashString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // Integer.hashCode returns the value itself, so hashInt(5, 2, 31) gives 217.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        // Returns all of the builder's contents, and the builder keeps the appended text.
        return builder.append(value).append(suffix).toString();
    }
}
