/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the ImageView target for Bitmap requests.
 */
package c.b.a.r.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends d_2 {

    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
