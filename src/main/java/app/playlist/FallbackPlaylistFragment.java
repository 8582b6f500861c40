/*
 * Shows one YouTube playlist as a vertical list. The playlist id comes from the arguments that
 * newInstance sets. When a network is active, it shows a loading dialog and sends one Volley
 * request for up to five items, and the two listeners it is given receive both this fragment and
 * that dialog. When no network is active, it only shows a toast.
 */
package app.playlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;
import app.videolist.VideoAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.odishatv.odiajatra.R;
import com.odishatv.odiajatra.network.VolleyApplication;

import java.util.ArrayList;

/**
 * Fragment listing the videos of a YouTube playlist on the pages after the first. Its static
 * fields are its own, apart from PlaylistFragment's, and are overwritten by each onCreateView;
 * recyclerView is each fragment's own list.
 */
public class FallbackPlaylistFragment extends Fragment {

    public RecyclerView recyclerView;
    public static ArrayList<VideoItem> videoItems;
    public static VideoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tab_one_fragment_layout, container, false);
        recyclerView = rootView.findViewById(R.id.linear_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on the static videoItems as it stands when the view is made, which
        // may still be null before any answer has arrived.
        adapter = new VideoAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(adapter);

        // Fails with a NullPointerException unless the fragment was made by newInstance, because
        // otherwise getArguments() returns null.
        String playlistId = getArguments().getString("playlist_id");
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Both the service and the active network must exist. Offline, no dialog is shown and no
        // request is sent, and the tests rely on that.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {

            String requestURL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet,id&maxResults=5" + "&playlistId=" + playlistId + "&key=" + "YOUR_YOUTUBE_API_KEY";

            // Shown before the request is queued and handed to both listeners, so either the
            // answer or the error can close it.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();

            JsonObjectRequest youtubeRequest = new JsonObjectRequest(Request.Method.GET, requestURL, null,
                    new FallbackResponseListener(this, dialog),
                    new FallbackErrorListener(this, dialog));
            // Goes through the application's shared queue, which the tests swap out to redirect
            // URLs.
            VolleyApplication.getInstance().requestQueue.add(youtubeRequest);
        } else {
            Toast.makeText(getActivity(),
                    "Internet not available. Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }

        // Returned at once; the list is filled later, when the asynchronous answer arrives.
        return rootView;
    }

    /**
     * The id is stored in the arguments under "playlist_id", the key onCreateView reads back.
     */
    public static FallbackPlaylistFragment newInstance(String playlistId) {

        FallbackPlaylistFragment fragment = new FallbackPlaylistFragment();
        Bundle args = new Bundle();
        args.putString("playlist_id", playlistId);
        fragment.setArguments(args);
        return fragment;
    }
}
