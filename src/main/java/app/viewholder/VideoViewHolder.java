package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ItemClickCallback;

import com.odishatv.odiajatra.R;

/**
 * Holds the views of one listed video; a tap goes to the clickListener of the last bind.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView thumbnailView;
    public ItemClickCallback clickListener;

    public VideoViewHolder(View itemView) {

        super(itemView);
        titleView = itemView.findViewById(R.id.video_title);
        thumbnailView = itemView.findViewById(R.id.video_thumbnail);
        itemView.setOnClickListener(view -> clickListener.onItemClick());
    }
}
