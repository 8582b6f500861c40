/*
 * Stand-in for the Glide internals (see c_2): a request for the image at the URL in G, which
 * a(...) loads off the main thread, decodes with BitmapFactory and hands to the target through
 * the given executor.
 */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import c.b.a.r.a_2;
import c.b.a.r.h.d_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

public class i_2<T> extends a_2 {

    public final Class<T> D;
    public Object G;
    public boolean J;

    public i_2(c_2 glide, j_2 requestManager, Class<T> transcodeClass, Context context) {
        this.D = transcodeClass;
    }

    public void a(d_2 target, Object listener, a_2 options, Executor executor) {

        String url = String.valueOf(G);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                executor.execute(() -> target.a(bitmap));
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
