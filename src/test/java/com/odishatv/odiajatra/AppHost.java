package com.odishatv.odiajatra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import youtube.YouTubeDataApiServer;

/**
 * Runs the app in Robolectric for the tests and the start, with the stand-ins from stubs/ started
 * and pointed at.
 */
public class AppHost {

    private static YouTubeDataApiServer server;

    /** The controller of the activity last started, for a test that leaves the screen. */
    public static ActivityController<MainActivity> controller;

    /**
     * Clears the static state, publishes the config on the Remote Config stand-in, points Volley
     * at the YouTube stand-in and creates MainActivity.
     */
    public static MainActivity start(JSONObject config) throws Exception {
        return start(config, AppHost::youTube);
    }

    /** As start(config), with the app's request URLs rewritten by this rewriter. */
    public static MainActivity start(JSONObject config, HurlStack.UrlRewriter rewriter) throws Exception {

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
        app.requestQueue = Volley.newRequestQueue(app, new HurlStack(rewriter));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The URL on the YouTube stand-in for one of the app's https://www.googleapis.com URLs. */
    public static String youTube(String url) {
        return url.replace("https://www.googleapis.com", server.baseUrl());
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

    /** The list view of the page at this position, or null while the pager has none. */
    public static RecyclerView list(MainActivity activity, int position) {

        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment page = tabs == null ? null : tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.linear_recyclerview);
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

        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.video_thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return list != null && list.getChildCount() > 0;
    }
}
