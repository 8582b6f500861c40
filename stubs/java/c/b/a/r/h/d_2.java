/*
 * Stand-in for the Glide internals (see c.b.a.c_2): a target that shows a loaded image in an
 * ImageView.
 */
package c.b.a.r.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class d_2 {

    public final ImageView view;

    protected d_2(ImageView view) {
        this.view = view;
    }

    public abstract void a(Bitmap resource);
}
