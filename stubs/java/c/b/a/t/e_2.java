/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the executor that runs on the main thread.
 */
package c.b.a.t;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
