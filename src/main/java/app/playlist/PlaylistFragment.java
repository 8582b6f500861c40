package app.playlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Fragment listing the videos of a YouTube playlist
 */
public class PlaylistFragment extends Fragment {

    /**
     * These fields are static and shared by all instances; each onCreateView overwrites them.
     * recyclerView alone is each fragment's own, so the listeners fill the list of their fragment.
     */
    public static View rootView;
    public RecyclerView recyclerView;
    public static ArrayList<VideoItem> videoItems;
    public static VideoAdapter adapter;
    public static LinearLayoutManager layoutManager;
    public static String playlistId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.tab_one_fragment_layout, container, false);
        RelativeLayout loadItemsLayout_recyclerView = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        String[] titles = getActivity().getResources().getStringArray(R.array.title);

        recyclerView = rootView.findViewById(R.id.linear_recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // videoItems can still be null here, which the adapter treats as zero items until the
        // response replaces it.
        adapter = new VideoAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(adapter);

        // Read playlist id from the fragment arguments
        playlistId = getArguments().getString("playlist_id");

        // Stays true unless there is no active network or the lookup throws.
        boolean isConnected = true;

        // Network connectivity check
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network.
            isConnected = activeNetwork != null;

        } catch (NullPointerException e) {
            // A null activity or service is treated as being offline.
            isConnected = false;
        }

        if(isConnected) {

            // maxResults=5 with no page token means at most five videos are listed.
            String requestURL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet,id&maxResults=5" + "&playlistId=" + playlistId + "&key=" + "YOUR_YOUTUBE_API_KEY";

            // Make a progress dialog while the app collects YouTube videos data
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();

            /*
             Make an HTTP GET Request to Youtube to get videos and their details from Youtube using API
             to this point
              */
            JsonObjectRequest youtubeRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    requestURL,
                    null,
                    new PlaylistResponseListener(this, dialog), // Web response listener
                    new PlaylistErrorListener(this, dialog)); // Web request error listener

            // Responses arrive through the listeners built above, which also own hiding the
            // dialog.
            VolleyApplication.getInstance().requestQueue.add(youtubeRequest);
        } else {
            // When offline no request is made and no dialog is shown.
            Toast.makeText(getActivity(),
                    "Internet not available. Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The id is stored in the arguments under "playlist_id", the key onCreateView reads back.
     */
    public static PlaylistFragment newInstance(String playlistId) {

        PlaylistFragment playlistFragment = new PlaylistFragment();

        Bundle args = new Bundle();
        args.putString ("playlist_id", playlistId);
        playlistFragment.setArguments(args);

        return playlistFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

}
