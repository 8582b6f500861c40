package app.playlist;

public class AdapterRefreshTask implements Runnable{

    /**
     * The listener argument is not stored.
     */
    public AdapterRefreshTask(PlaylistResponseListener listener) {
    }

    /**
     * Notifies the RecyclerView Adapter that the collected YouTube videos data changed
     */
    @Override
    public void run() {

        // Runs on the UI thread and uses the static adapter, so it notifies whichever adapter was
        // assigned last.
        PlaylistFragment.adapter.notifyDataSetChanged();
    }
}
