/*
 * Stand-in for the preconditions helper that VideoAdapter calls beside the Glide internals.
 */
package b.u;

public class y {

    public static <T> T a(T object, String message) {

        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
