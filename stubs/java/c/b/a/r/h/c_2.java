/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the ImageView target for Drawable requests.
 */
package c.b.a.r.h;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class c_2 extends d_2 {

    public c_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap resource) {
        view.setImageDrawable(new BitmapDrawable(view.getResources(), resource));
    }
}
