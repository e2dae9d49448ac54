package d.d0.c;

/**
 * Stand-in for the Kotlin runtime's function without parameters.
 */
public interface a {
    Object invoke();
}
