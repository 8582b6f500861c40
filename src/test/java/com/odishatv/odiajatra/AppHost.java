package com.odishatv.odiajatra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuConfig;
import app.playlist.FallbackPlaylistFragment;
import app.playlist.PlaylistFragment;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.odishatv.odiajatra.network.VolleyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import youtube.YouTubeDataApiServer;

/**
 * Runs the app in Robolectric for the tests and the start, with the stand-ins from stubs/ started
 * and pointed at.
 */
public class AppHost {

    private static YouTubeDataApiServer server;

    /**
     * Clears the static state, publishes the config on the Remote Config stand-in, points Volley
     * at the YouTube stand-in and creates MainActivity.
     */
    public static MainActivity start(JSONObject config) throws Exception {

        if (server == null) {
            server = new YouTubeDataApiServer(0);
        }
        MenuConfig.keys = new ArrayList<>();
        MenuConfig.values = new ArrayList<>();
        PlaylistFragment.videoItems = null;
        FallbackPlaylistFragment.videoItems = null;
        c.c.d.t.c_2.published = config;

        VolleyApplication app = VolleyApplication.getInstance();
        app.requestQueue.stop();
        String base = server.baseUrl();
        app.requestQueue = Volley.newRequestQueue(app, new HurlStack(url -> url.replace("https://www.googleapis.com", base)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper and lays the screen out until the condition holds, for 10 s at most. */
    public static void await(MainActivity activity, BooleanSupplier condition) throws InterruptedException {

        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** A remote config with this menu and forced-update flag and version. */
    public static JSONObject config(String menu, String updateRequired, String version) throws JSONException {

        return new JSONObject().put("android_main_menu_options", menu)
                .put("android_force_update_required", updateRequired)
                .put("android_force_update_current_version", version)
                .put("android_force_update_store_url", "https://play.google.com/store/apps/details?id=com.odishatv.odiajatra");
    }

    /** The tab titles that the screen shows. */
    public static List<String> tabs(MainActivity activity) {

        List<String> titles = new ArrayList<>();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The last update dialog shown, or null. */
    public static AlertDialog updateDialog() {

        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    /** The titles that a page's list shows. */
    public static List<String> titles(RecyclerView list) {

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }

    /** Whether every listed video shows its thumbnail. */
    public static boolean thumbnailsShown(RecyclerView list) {

        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.video_thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }
}
