package app.playlist;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;
import c.a.b.v;

public class PlaylistErrorListener implements q.a_2 {

    public final PlaylistFragment fragment;
    public final ProgressDialog dialog;

    /**
     * Web requests error catching Listener
     */
    @Override
    public void a(u error) {

        // The dialog is hidden here as in the success path, so it closes on either outcome.
        v.b(v.a, "Error: " + error.getMessage());
        Toast.makeText(fragment.g(), "Error code: " + error.b.a, Toast.LENGTH_SHORT).show();
        dialog.hide();
    }

    public PlaylistErrorListener(PlaylistFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;

    }
}
