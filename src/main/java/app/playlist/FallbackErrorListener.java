package app.playlist;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class FallbackErrorListener implements Response.ErrorListener {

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
    public void onErrorResponse(VolleyError error) {

        // The dialog is hidden here as in the success path, so it closes whether the request
        // succeeds or fails.
        VolleyLog.d(VolleyLog.TAG, "Error: " + error.getMessage());
        // After the user has left there is no activity to show the error in; the dialog went with it.
        if (fragment.getActivity() == null) {
            return;
        }
        // A timeout or a failed connection has no response, so the error's kind stands in for the code.
        Toast.makeText(fragment.getActivity(), "Error code: " + (error.networkResponse != null ? error.networkResponse.statusCode : error.getClass().getSimpleName()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

}
