/*
 * Turns a playlist-items JSON reply into VideoItem entries for a PlaylistFragment. onResponse
 * dismisses the progress dialog and rebuilds the static PlaylistFragment.videoItems list from the
 * reply's items array. It puts a new adapter over that list on this listener's fragment, then
 * posts an AdapterRefreshTask to the UI thread to tell the static adapter its data changed.
 */
package app.playlist;

import android.app.ProgressDialog;
import android.util.Log;

import app.model.VideoItem;
import app.videolist.VideoAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistResponseListener implements Response.Listener<JSONObject> {

    /**
     * Supplies the activity and the recyclerView the result goes into.
     */
    public final PlaylistFragment fragment;
    public final ProgressDialog dialog;

    /**
     * "Fetch all playlist items" web request Listener.
     * Handler on successful response of getting all videos and their details from Youtube using API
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
        PlaylistFragment.videoItems = new ArrayList<VideoItem>();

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

            // The resourceId object holds videoId, which is read from it below. Title and
            // thumbnail come from snippet itself, each in its own try, so one missing key nulls
            // only that field.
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
            PlaylistFragment.videoItems.add(new VideoItem(title, thumbnail, videoId));
        }

        // The adapter is built only after the loop, so its first count sees every item. It goes on
        // this fragment's recyclerView, and the same static field is what AdapterRefreshTask
        // notifies.
        PlaylistFragment.adapter = new VideoAdapter(fragment.getActivity(), PlaylistFragment.videoItems);
        fragment.recyclerView.setAdapter(PlaylistFragment.adapter);
        fragment.getActivity().runOnUiThread(new AdapterRefreshTask(this));
    }

    public PlaylistResponseListener(PlaylistFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;

    }
}
