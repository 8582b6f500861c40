/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the main-thread assertion.
 */
package c.b.a.t;

import android.os.Looper;

public class j_2 {

    public static void a() {

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
