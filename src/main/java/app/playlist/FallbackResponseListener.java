/*
 * Turns a playlist-items JSON reply into VideoItem entries for a FallbackPlaylistFragment.
 * onResponse dismisses the progress dialog and rebuilds the static
 * FallbackPlaylistFragment.videoItems list from the reply's items array. It then posts a
 * FallbackRefreshTask to the UI thread, which wraps that list in a new adapter on this listener's
 * fragment.
 */
package app.playlist;

import android.app.ProgressDialog;
import android.util.Log;

import app.model.VideoItem;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FallbackResponseListener implements Response.Listener<JSONObject> {

    /**
     * Its recyclerView receives the new adapter, and its activity runs the refresh task.
     */
    public final FallbackPlaylistFragment fragment;
    public final ProgressDialog dialog;

    /**
     * "Fetch all playlist items" web request Listener
     * Handler on successful response of getting all videos and their details from Youtube using V3 API
     */
    @Override
    public void onResponse(JSONObject obj) {

        JSONArray array;
        JSONObject dataObject;
        JSONObject snippetObject;
        String title;
        String videoId;
        String thumbnail;

        Log.d(VolleyLog.TAG, obj.toString());
        // After the user has left there is no page to fill; the dialog went with the activity.
        if (fragment.getActivity() == null) {
            return;
        }
        dialog.dismiss();
        // A new list replaces the old one, so an adapter built earlier keeps its own earlier list.
        FallbackPlaylistFragment.videoItems = new ArrayList<VideoItem>();

        try {
            array = obj.getJSONArray("items");
        } catch(JSONException e) {
            e.printStackTrace();
            array = null;
        }

        for (int i = 0; i < array.length(); i++) {

            try {
                dataObject = array.getJSONObject(i);
            } catch(JSONException e) {
                e.printStackTrace();
                dataObject = null;
            }

            // Each lookup below has its own try, so one missing key nulls only its own field. For
            // example, an item lacking snippet.thumbnails.high becomes a VideoItem with a title
            // and videoId but a null thumbnail.
            try {
                snippetObject = dataObject.getJSONObject("snippet")
                        .getJSONObject("resourceId");
            } catch(JSONException e) {
                e.printStackTrace();
                snippetObject = null;
            }

            try {
                title = dataObject.getJSONObject("snippet")
                        .getString("title");
            } catch(JSONException e) {
                e.printStackTrace();
                title = null;
            }

            try {
                videoId = snippetObject.getString("videoId");
            } catch(JSONException e) {
                e.printStackTrace();
                videoId = null;
            }

            try {
                thumbnail = dataObject.getJSONObject("snippet")
                        .getJSONObject("thumbnails")
                        .getJSONObject("high")
                        .getString("url");
            } catch(JSONException e) {
                e.printStackTrace();
                thumbnail = null;
            }

            //Adding the values:
            FallbackPlaylistFragment.videoItems.add(new VideoItem(title, thumbnail, videoId));
        }

        // This runs after the loop so the task reads the finished list; the task reaches the
        // fragment through this listener.
        fragment.getActivity().runOnUiThread(new FallbackRefreshTask(this));

    }

    public FallbackResponseListener(FallbackPlaylistFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;

    }

}
