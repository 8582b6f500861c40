/*
 * Opens a tapped list entry's video in whatever app handles a YouTube watch link, using the
 * adapter's context to start it.
 */
package app.videolist;

import android.content.Intent;
import android.net.Uri;

import app.main.ItemClickCallback;
import app.model.VideoItem;

public class ItemClickListener implements ItemClickCallback {

    public final VideoAdapter adapter; // Video Adapter reference
    public final VideoItem item; // VideoItem object reference

    public ItemClickListener(VideoAdapter adapter, VideoItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Opens the tapped video on YouTube.
     */
    @Override
    public void onItemClick() {

        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + item.videoId)));
    }
}
