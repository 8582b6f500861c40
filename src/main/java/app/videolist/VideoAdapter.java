package app.videolist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;
import app.viewholder.VideoViewHolder;

import b.u.y;

import c.b.a.c_2;
import c.b.a.i_2;
import c.b.a.i_2$a;
import c.b.a.j_2;
import c.b.a.n.o.b.g_2;
import c.b.a.n.o.b.h_2;
import c.b.a.n.o.b.o;
import c.b.a.r.h.d_2;

import com.odishatv.odiajatra.R;

import java.util.ArrayList;

/**
 * Class representing the adapter rendering the data on the UI.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    public Context context; // Context object
    /**
     * May be null; getItemCount then reports zero items.
     */
    public ArrayList<VideoItem> items; // List of VideoItem objects

    /**
     * Constructor that initializes values for context and arraylist objects
     */
    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Called when RecyclerView needs a new {@link VideoViewHolder} of the given type to represent
     * an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     */
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        View view = layoutInflater
                .inflate(R.layout.list_customview, parent, false);

        return new VideoViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the holder to reflect the item at the given position.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        // position indexes items directly, so items must not change size without notifying the
        // adapter.
        final VideoItem item = items.get(position);

        holder.titleView.setText(item.title);
        j_2 imageLoader = c_2.c(context);
        i_2<Drawable> requestBuilder = new i_2<>(imageLoader.a, imageLoader, Drawable.class, imageLoader.b_4);
        requestBuilder.G = item.thumbnailUrl;
        requestBuilder.J = true;

        // Load the thumbnail into the image view, transformed to fit its scale type
        ImageView imageView = holder.thumbnailView;
        c.b.a.t.j_2.a();
        y.a(imageView, "Argument must not be null");
        c.b.a.r.a_2 options = requestBuilder;
        // The scale-type transformation is added only when flag 2048 is not set in b_4 and o is
        // true; the options are cloned so requestBuilder itself is not changed.
        if (!c.b.a.r.a_2.b(requestBuilder.b_4, 2048) && requestBuilder.o && imageView.getScaleType() != null) {
            // Scale types without a case keep the options unchanged.
            switch (i_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                case 1:
                    options = requestBuilder.clone().a(c.b.a.n.o.b.j_2.b, new g_2());
                    break;
                case 2:
                case 6:
                    options = requestBuilder.clone().a(c.b.a.n.o.b.j_2.c_4, new h_2());
                    options.z = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = requestBuilder.clone().a(c.b.a.n.o.b.j_2.a, new o());
                    options.z = true;
                    break;
                default:
                    break;
            }
        }
        Class transcodeClass = requestBuilder.D;
        d_2 target;
        // A Bitmap transcode class gets one target type, any Drawable subtype another, and any
        // other class throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.b.a.r.h.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.b.a.r.h.c_2(imageView);
        }
        requestBuilder.a(target, null, options, c.b.a.t.e_2.a);

        // A fresh listener per bind keeps a recycled holder pointing at the item now shown, not a
        // previous one.
        holder.clickListener = new ItemClickListener(this, item);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

}
