package d;

/**
 * Stand-in for the Kotlin runtime's Unit.
 */
public final class v {
    public static final v a = new v();

    private v() {
    }
}
