/*
 * Starts the app with the JSON in stubs/remote-config.json published as the remote config. It
 * waits until the first page lists videos with their thumbnails, then prints the tab titles, the
 * first page's titles and any update dialog or toast still on screen.
 */
package com.odishatv.odiajatra;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test): runs MainActivity in Robolectric with stubs/remote-config.json published
 * and prints what the screen shows. README: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {

        // The path is relative to the working directory; if the file is missing,
        // Files.readAllBytes throws and the run fails.
        MainActivity activity = AppHost.start(new JSONObject(new String(
                Files.readAllBytes(Paths.get("stubs", "remote-config.json")), StandardCharsets.UTF_8)));
        // True only once page 0 has at least one row and every row has a drawable; AppHost.await
        // fails after 10 s otherwise.
        AppHost.await(activity, () -> AppHost.thumbnailsShown(AppHost.list(activity, 0)));

        StringBuilder screen = new StringBuilder("\n=== MainActivity ===\nTabs: " + AppHost.tabs(activity));
        screen.append("\nPage in view:");
        for (String title : AppHost.titles(AppHost.list(activity, 0))) {
            screen.append("\n  - ").append(title).append(" (thumbnail shown)");
        }
        // updateDialog returns the last AlertDialog ever shown, even a dismissed one, hence the
        // isShowing check.
        AlertDialog alert = AppHost.updateDialog();
        if (alert != null && alert.isShowing()) {
            screen.append("\nDialog: ").append(((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText())
                    .append(" / ").append(((TextView) alert.findViewById(android.R.id.message)).getText())
                    .append(" [").append(alert.getButton(AlertDialog.BUTTON_POSITIVE).getText())
                    .append("] [").append(alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append(']');
        }
        // Only the latest toast is printed, and nothing when none was shown.
        if (ShadowToast.getTextOfLatestToast() != null) {
            screen.append("\nToast: ").append(ShadowToast.getTextOfLatestToast());
        }
        System.out.println(screen.append("\n"));
    }
}
