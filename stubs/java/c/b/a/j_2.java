/*
 * Stand-in for the Glide internals (see c_2): a request manager for one context.
 */
package c.b.a;

import android.content.Context;

public class j_2 {

    public final c_2 a;
    public final Context b_4;

    public j_2(c_2 glide, Context context) {

        this.a = glide;
        this.b_4 = context;
    }
}
