package app.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.menu.MenuConfig;

import com.google.android.gms.tasks.Task;
import c.c.d.t.m.e_2;
import c.c.d.t.m.f_2;
import c.c.d.t.m.l;

import com.odishatv.odiajatra.MainActivity;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 This is the listener who will listen on Firebase remote config data fetching status.
 */

public class RemoteConfigListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {

    public final MainActivity activity; // Activity reference

    public RemoteConfigListener(MainActivity activity) { this.activity = activity; }

    // Completion listener definition
    @Override
    public void onComplete(Task<Void> task) {

        // If remote config data fetching was completed, fetch the value from Firebase console project
        if (task.isSuccessful()) {

            // The activity owns the remote config instance; this listener only reads and activates
            // it.
            c.c.d.t.c_2 remoteConfig = activity.remoteConfig;

            // Activate fetched data when it differs from the active data
            f_2 fetchedConfig = remoteConfig.c_4.c();
            // Activation runs only when a fetched config exists, and writes only when there is no
            // active config or its c_4 differs, so an identical fetch leaves the active cache
            // alone.
            if (fetchedConfig != null) {
                f_2 activeConfig = remoteConfig.d.c();
                if (activeConfig == null || !fetchedConfig.c_4.equals(activeConfig.c_4)) {
                    e_2 activeCache = remoteConfig.d;
                    // The fetched config is stored in the active cache before the write task is
                    // started and given its completion listener.
                    activeCache.b(fetchedConfig);
                    activeCache.a(fetchedConfig, false).addOnCompleteListener(remoteConfig.b, new c.c.d.t.a_2(remoteConfig));
                }
            }

            // Log navigation bar color value from Firebase remote config
            Log.d("MainActivity", "Fetched color value: " + remoteConfig.a("android_nav_bar_color"));

            // The menu key is read again just below; both reads see the same activated data.
            Log.d("MainActivity", "Fetched main menus: " + remoteConfig.a("android_main_menu_options"));

            // Fetch main menu options from Firebase remote config
            String menu = remoteConfig.a("android_main_menu_options");

            // Convert JSON string from Firebase to key values
            try {

                // Convert string data to JSON array object
                JSONArray array = new JSONArray(menu);

                // Each array element is expected to be a one-pair object; only its first name and
                // that name's value are kept, so extra pairs are ignored.
                for (int i = 0; i < array.length(); i++) {
                    /*
                     Add keys and values to the MenuConfig lists for later use
                     */

                    // Get each object
                    JSONObject obj = array.getJSONObject(i);

                    // Add each key at its index to the keys list
                    MenuConfig.keys.add(i, obj.names().getString(0));

                    // Add each value property from firebase to the values list
                    MenuConfig.values.add(obj.getString(obj.names().getString(0)));
                }

                // Log keys list
                Log.d("Keys", MenuConfig.keys.toString());

                // Log values list
                Log.d("Values", MenuConfig.values.toString());
            } catch (JSONException e) {
                // On a missing or malformed menu any entries added before the failing element
                // remain in MenuConfig, and the defaults below fill a list left empty.
                e.printStackTrace();
            }

            // Initialize default data for main menu values
            if (MenuConfig.keys.isEmpty()) {

                // Empty keys collection
                MenuConfig.keys = Arrays.asList("Jatra", "Comedy", "Kids", "Odia Celebrities", "Movies", "Songs",
                        "Short Movie Clips", "Bhajana Songs", "Devotional", "Short Film");
            }

            // Defaults are applied per list, so one list can fall back while the other keeps
            // parsed entries; lists from Arrays.asList are fixed-size, so a later add on them
            // throws UnsupportedOperationException.
            if (MenuConfig.values.isEmpty()) {

                // Empty values collection
                MenuConfig.values = Arrays.asList("PLdgYkXeACFavyc0cHRdoRmLE6YFvM7t_m", "PLdgYkXeACFas7xvpqRL-2wy9skCzd0BPq",
                        "PLdgYkXeACFasaIkxOBTuovSPgc-v7jFQa", "PLdgYkXeACFavw1lDllc7o9PCMlz7Q9AVq",
                        "PLdgYkXeACFatOqyA3rB2_Q0BG023WfnZ2", "PLdgYkXeACFauHFzseRi2W1F0v5pRluKMp",
                        "PLdgYkXeACFauprIs917kYPdPLyJEzSIps", "PLdgYkXeACFauUzY8LVxp82aa47sdBdeAl",
                        "PLdgYkXeACFauiYCgfHNG0hEk9qyrXV0GO", "PLdgYkXeACFas-E7xcNOFfHDgFcWQOtX9e");
            }

            // Check if force update required. This can be set via firebase remote config.
            boolean updateRequired;

            // Receive forced update required boolean value coming from Firebase remote config
            l mainConfig = remoteConfig.g;

            // The active value wins when it matches l.c (true) or l.d (false); anything else,
            // including null, falls through to the defaults map.
            String activeValue = l.a(mainConfig.a, "android_force_update_required");
            if (activeValue != null && l.c.matcher(activeValue).matches()) {
                updateRequired = true;
            } else if (activeValue != null && l.d.matcher(activeValue).matches()) {
                updateRequired = false;
            } else {
                // Fall back to the default value
                String defaultValue = l.a(mainConfig.b, "android_force_update_required");
                if (defaultValue != null && l.c.matcher(defaultValue).matches()) {
                    updateRequired = true;
                } else {
                    // A default that matches neither pattern is passed to l.a with "Boolean", and
                    // the result is still false.
                    if (defaultValue == null || !l.d.matcher(defaultValue).matches()) {
                        l.a("android_force_update_required", "Boolean");
                    }
                    updateRequired = false;
                }
            }

            // The version check and dialog run only when the flag resolved to true.
            if (updateRequired) {

                // Get candidate version from remote config
                String remote_version = remoteConfig.a("android_force_update_current_version");

                // Get current version from package info
                Context applicationContext = activity.getApplicationContext();
                // Starts empty so a failed package lookup still leaves a string to compare.
                String current_version = "";
                try {
                    current_version = applicationContext.getPackageManager()
                            .getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                    // Letters and hyphens are stripped, so "1.4.2-beta" becomes "1.4.2" before the
                    // comparison.
                    current_version = current_version.replaceAll("[a-zA-Z]|-", "");
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("MainActivity", e.getMessage());
                }

                // Get an appropriate app market/store URL
                String url = remoteConfig.a("android_force_update_store_url");

                // Add alert to ask user to do a force update
                if (!TextUtils.equals(remote_version, current_version)) {

                    // Add a dialog to remind the user to do update the app to the latest version
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The dialog shows whenever the two strings differ, including a newer
                    // installed version, because the check is plain equality, not an ordering.
                    builder.setTitle("New version available");
                    builder.setMessage("Please, update app to new version to continue reposting.");
                    UpdateClickListener updateListener = new UpdateClickListener(activity, url);
                    builder.setPositiveButton("Update", updateListener);
                    NoOpClickListener cancelListener = new NoOpClickListener(activity);
                    builder.setNegativeButton("No, thanks", cancelListener);
                    builder.create().show();
                }

            }

        } else { // data fetching not successful

            // A failed fetch only shows this toast; the menu lists and the update check are left
            // untouched.
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }

    }
}
