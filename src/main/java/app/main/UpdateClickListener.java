package app.main;

import android.content.DialogInterface;

import com.odishatv.odiajatra.MainActivity;

/*
 This is the Listener who listens on the option to update the app to the latest
 version from the app store.
 */

public class UpdateClickListener implements DialogInterface.OnClickListener  {

    public final MainActivity activity;
    public final String url;

    /**
     * Opens the store URL read from remote config when the dialog was built; which button fired is
     * ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Open the store URL
        MainActivity.openStoreUrl(activity, url);

    }

    public UpdateClickListener(MainActivity activity, String url) {

        this.activity = activity;
        this.url = url;

    }

}
