/*
 * Tests the app end to end in Robolectric. Each test starts it through AppHost with a config made
 * from a menu JSON string, a forced-update flag and a version. It then runs the main looper with
 * AppHost.await until the screen reaches an expected state, and checks tabs, list titles, dialogs,
 * toasts or the started intent. Some tests pass a URL rewriter that blocks on a Semaphore, so that
 * playlist requests are held until the test has acted.
 */
package com.odishatv.odiajatra;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.odishatv.odiajatra.network.VolleyApplication;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A menu is a JSON array of one-key objects, title to playlist id, and the array order gives
     * the tab order.
     */
    private static final String TWO_TABS = "[{\"Jatra\": \"PLdgYkXeACFavyc0cHRdoRmLE6YFvM7t_m\"}, {\"Comedy\": \"PLdgYkXeACFas7xvpqRL-2wy9skCzd0BPq\"}]";
    /**
     * TWO_TABS holds a single "]", at its end, so the replace appends Kids as the third entry.
     */
    private static final String THREE_TABS = TWO_TABS.replace("]", ", {\"Kids\": \"PLdgYkXeACFasaIkxOBTuovSPgc-v7jFQa\"}]");
    /**
     * Playlist ids the test YouTube server has no items for, so each page request gets HTTP 404.
     */
    private static final String MISSING_LISTS = "[{\"Lost\": \"PLnone1\"}, {\"Gone\": \"PLnone2\"}]";
    /**
     * The tabs expected when the menu gives none: both the empty array and malformed JSON lead
     * here.
     */
    private static final List<String> TEN_DEFAULTS = asList("Jatra", "Comedy", "Kids", "Odia Celebrities", "Movies",
            "Songs", "Short Movie Clips", "Bhajana Songs", "Devotional", "Short Film");

    @Test
    public void start_showsATabPerMenuEntryAndTheFirstPlaylist() throws Exception {

        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "false", "1.0"));
        // Thumbnails arrive last, on background threads posted back to the main looper, so by then
        // the titles are laid out too.
        AppHost.await(activity, () -> AppHost.thumbnailsShown(AppHost.list(activity, 0)));

        assertEquals(asList("Jatra", "Comedy"), AppHost.tabs(activity));
        assertEquals(asList("Jatra: The Village Feud, Part 1", "Jatra: The Village Feud, Part 2", "Jatra: A Mother's Promise",
                "Jatra: The Lost Brother", "Jatra: Songs of the Stage"), AppHost.titles(AppHost.list(activity, 0)));
    }

    @Test
    public void menu_emptyArrayGivesTheTenDefaults() throws Exception {

        MainActivity activity = AppHost.start(AppHost.config("[]", "false", "1.0"));
        AppHost.await(activity, () -> !AppHost.tabs(activity).isEmpty());

        assertEquals(TEN_DEFAULTS, AppHost.tabs(activity));
    }

    @Test
    public void menu_malformedJsonGivesTheTenDefaults() throws Exception {

        // A truncated array, so the menu cannot be parsed.
        MainActivity activity = AppHost.start(AppHost.config("[{\"Jatra\": ", "false", "1.0"));
        AppHost.await(activity, () -> !AppHost.tabs(activity).isEmpty());

        assertEquals(TEN_DEFAULTS, AppHost.tabs(activity));
    }

    @Test
    public void forcedUpdate_updateOpensTheStoreUrl() throws Exception {

        // The dialog needs the flag "true" and a version other than the installed one. "1.0" gives
        // no dialog (see forcedUpdate_noDialogForTheInstalledVersion), so "2.0" shows it.
        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "true", "2.0"));
        AppHost.await(activity, () -> AppHost.updateDialog() != null);
        AlertDialog dialog = AppHost.updateDialog();
        assertEquals("New version available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.await(activity, () -> !dialog.isShowing());

        // The intent carries the android_force_update_store_url value that AppHost.config put into
        // the config.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.odishatv.odiajatra", intent.getDataString());
    }

    @Test
    public void forcedUpdate_noThanksOnlyClosesTheDialog() throws Exception {

        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "true", "2.0"));
        AppHost.await(activity, () -> AppHost.updateDialog() != null);
        AppHost.updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.await(activity, () -> !AppHost.updateDialog().isShowing());

        // getNextStartedActivity gives null when no activity was started, so "No thanks" opened
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forcedUpdate_noDialogWhenNotRequired() throws Exception {

        // A different version alone is not enough: with the flag "false", no dialog appears.
        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "false", "2.0"));
        AppHost.await(activity, () -> AppHost.tabs(activity).size() == 2);

        assertNull(AppHost.updateDialog());
    }

    @Test
    public void forcedUpdate_noDialogForTheInstalledVersion() throws Exception {

        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "true", "1.0"));
        AppHost.await(activity, () -> AppHost.tabs(activity).size() == 2);

        assertNull(AppHost.updateDialog());
    }

    @Test
    public void failedFetch_showsTheToastAndNoTabs() throws Exception {

        // A null config makes the remote config fetch fail, so no menu is read and no tabs are
        // made.
        MainActivity activity = AppHost.start(null);
        AppHost.await(activity, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.tabs(activity).size());
    }

    @Test
    public void playlistPages_offlineShowTheToastAndSendNothing() throws Exception {

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before start so that both pages find no active network when their views are created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "false", "1.0"));
        // Two toasts, one per page, since the pager creates both tabs' pages.
        AppHost.await(activity, () -> ShadowToast.shownToastCount() == 2);

        assertEquals("Internet not available. Please check your network connectivity", ShadowToast.getTextOfLatestToast());
        // The update flag is "false", so any dialog here would be a loading dialog, which only the
        // online branch shows.
        assertTrue("no loading dialog, so no request", ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void playlistPages_httpErrorShowsItsStatusAndClosesTheDialog() throws Exception {

        // Both playlists are unknown, so both pages get 404 and each shows its own error toast.
        MainActivity activity = AppHost.start(AppHost.config(MISSING_LISTS, "false", "1.0"));
        AppHost.await(activity, () -> ShadowToast.shownToastCount() == 2);

        assertEquals("Error code: 404", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void playlistPages_noConnectionShowsTheErrorAndClosesTheDialog() throws Exception {

        // Redirects every playlist request to port 1 on the loopback address, which the test
        // expects to refuse the connection, so Volley reports NoConnectionError.
        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "false", "1.0"),
                url -> url.replace("https://www.googleapis.com", "http://127.0.0.1:1"));
        AppHost.await(activity, () -> ShadowToast.shownToastCount() == 2);

        assertEquals("Error code: NoConnectionError", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void playlistPages_answersAfterLeavingAreDropped() throws Exception {

        // Lists found and lists missing; the requests wait until the user has left
        for (String menu : asList(TWO_TABS, MISSING_LISTS)) {
            // Holds no permits, so the rewriter blocks Volley's network threads until the activity
            // is gone.
            Semaphore left = new Semaphore(0);
            MainActivity activity = AppHost.start(AppHost.config(menu, "false", "1.0"), url -> {
                left.acquireUninterruptibly();
                return AppHost.youTube(url);
            });
            AtomicInteger finished = new AtomicInteger();
            // Registered on the queue that start just created, so it counts only this run's two
            // requests, whether they succeed or fail.
            VolleyApplication.getInstance().requestQueue.addRequestFinishedListener(request -> finished.incrementAndGet());
            // Page 1 existing means both pages have queued their requests.
            AppHost.await(activity, () -> AppHost.list(activity, 1) != null);
            AppHost.controller.pause().stop().destroy();
            // One permit per page request, released only after the activity is destroyed.
            left.release(2);

            // Waits until both answers or errors have been delivered; any toast they raised would
            // then be counted below.
            AppHost.await(activity, () -> finished.get() == 2);
        }
        // Neither the successful answers nor the 404s may show anything once the user has left.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void fallbackPages_eachListsItsOwnPlaylist() throws Exception {

        // The user goes to the second tab, so the pager makes the third page, before any list arrives
        Semaphore moved = new Semaphore(0);
        // Three permits are needed, one for each page's request; all stay blocked until the move.
        MainActivity activity = AppHost.start(AppHost.config(THREE_TABS, "false", "1.0"), url -> {
            moved.acquireUninterruptibly();
            return AppHost.youTube(url);
        });
        AppHost.await(activity, () -> AppHost.list(activity, 1) != null);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Released only after page 2 exists, so pages 1 and 2 are both made before either list
        // arrives.
        moved.release(3);
        AppHost.await(activity, () -> AppHost.thumbnailsShown(AppHost.list(activity, 1)) && AppHost.thumbnailsShown(AppHost.list(activity, 2)));

        // Pages 1 and 2 both come after the first page and share static fields, yet each must show
        // its own playlist: three Comedy titles and two Kids titles.
        assertEquals(asList("Comedy: The Wrong Wedding", "Comedy: Market Day", "Comedy: Uncle's New Phone"),
                AppHost.titles(AppHost.list(activity, 1)));
        assertEquals(asList("Kids: Counting with Rhymes", "Kids: The Clever Crow"), AppHost.titles(AppHost.list(activity, 2)));
    }

    @Test
    public void tappingAVideoOpensItsWatchUrl() throws Exception {

        MainActivity activity = AppHost.start(AppHost.config(TWO_TABS, "false", "1.0"));
        AppHost.await(activity, () -> AppHost.thumbnailsShown(AppHost.list(activity, 0)));
        // Child 1 is the second row, "Part 2", whose video id jatra000002 ends the expected watch
        // URL.
        AppHost.list(activity, 0).getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=jatra000002", intent.getDataString());
    }
}
