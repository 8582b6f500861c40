package app.playlist;

import app.videolist.VideoAdapter;

public class FallbackRefreshTask implements Runnable{

    public final FallbackResponseListener parent;

    public FallbackRefreshTask(FallbackResponseListener parent) {

        this.parent = parent;
    }

    /**
     * Updates RecyclerView Adapter with the collected YouTube videos data after the initial load
     */
    @Override
    public void run() {

        // Unlike AdapterRefreshTask, this builds and attaches a new adapter on the UI thread
        // before notifying it, so the views are touched only there.
        FallbackPlaylistFragment.adapter = new VideoAdapter(parent.fragment.getActivity(), FallbackPlaylistFragment.videoItems);
        parent.fragment.recyclerView.setAdapter(FallbackPlaylistFragment.adapter);
        FallbackPlaylistFragment.adapter.notifyDataSetChanged();
    }
}
