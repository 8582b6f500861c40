/*
 * Stand-in for the Glide internals that VideoAdapter calls (no served Glide exposes them):
 * the image loader, whose c(Context) hands out a request manager for the context.
 */
package c.b.a;

import android.content.Context;

public class c_2 {

    private static final c_2 glide = new c_2();

    public static j_2 c(Context context) {
        return new j_2(glide, context);
    }
}
