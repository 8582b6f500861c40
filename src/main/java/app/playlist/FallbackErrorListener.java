package app.playlist;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;
import c.a.b.v;

public class FallbackErrorListener implements q.a_2 {

    public final FallbackPlaylistFragment fragment;
    public final ProgressDialog dialog;

    public FallbackErrorListener(FallbackPlaylistFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;

    }

    /**
     * Web requests error catching Listener
     */
    @Override
    public void a(u error) {

        // The dialog is hidden here as in the success path, so it closes whether the request
        // succeeds or fails.
        v.b(v.a, "Error: " + error.getMessage());
        Toast.makeText(fragment.g(), "Error code: " + error.b.a, Toast.LENGTH_SHORT).show();
        dialog.hide();
    }

}
