package d.d0.d;

/**
 * Stand-in for the Kotlin runtime's intrinsics.
 */
public class l {

    /** Equality that allows nulls. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A Java value the Kotlin code expects non-null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** A non-null parameter. */
    public static void e(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
