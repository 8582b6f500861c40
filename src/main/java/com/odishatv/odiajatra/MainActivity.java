package com.odishatv.odiajatra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.RemoteConfigListener;
import app.playlist.TabsFragment;

import com.google.android.gms.tasks.Task;

/**
 * Fetches the remote config, then shows the tabs of the menu it gives.
 */
public class MainActivity extends AppCompatActivity {

    public c.c.d.t.c_2 remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        remoteConfig = new c.c.d.t.c_2();
        Task<Void> fetchTask = remoteConfig.fetch();
        fetchTask.addOnCompleteListener(new RemoteConfigListener(this));

        // Added second, so it runs after RemoteConfigListener has filled the menu lists
        fetchTask.addOnCompleteListener(task -> getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new TabsFragment())
                .commit());
    }

    /**
     * Opens the app store page of the new version.
     */
    public static void openStoreUrl(MainActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
