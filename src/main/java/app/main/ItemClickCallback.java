package app.main;

/**
 * Called when a listed video is tapped.
 */
public interface ItemClickCallback {

    void onItemClick();
}
