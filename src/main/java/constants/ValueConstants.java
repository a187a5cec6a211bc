/*
 * Static getters that return the small integers zero through three as method calls.
 */
package constants;

public abstract class ValueConstants {
    public static int zero() {
        return 0;
    }

    public static int three() {
        return 3;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }
}
