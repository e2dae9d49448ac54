package d.z;

/**
 * Stand-in for the Kotlin runtime's thread builder with default arguments: bit i of mask set
 * means argument i takes its default (start, not daemon, no loader, no name, priority -1).
 */
public class a {

    public static Thread b(boolean start, boolean daemon, ClassLoader loader, String name, int priority,
                           d.d0.c.a block, int mask, Object unused) {
        Thread thread = new Thread(block::invoke);
        thread.setDaemon((mask & 2) == 0 && daemon);
        if ((mask & 4) == 0 && loader != null) {
            thread.setContextClassLoader(loader);
        }
        if ((mask & 8) == 0 && name != null) {
            thread.setName(name);
        }
        if ((mask & 16) == 0 && priority > 0) {
            thread.setPriority(priority);
        }
        if ((mask & 1) != 0 || start) {
            thread.start();
        }
        return thread;
    }
}
