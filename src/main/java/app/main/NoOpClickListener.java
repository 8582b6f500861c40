package app.main;

import android.content.DialogInterface;

import com.odishatv.odiajatra.MainActivity;

/*
 This is the listener for the option to not to update the latest app version.
 */

public class NoOpClickListener implements DialogInterface.OnClickListener {

    // MainActivity reference
    public NoOpClickListener(MainActivity activity) { }

    /**
     * Do nothing here, dialog box dismisses automatically.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
