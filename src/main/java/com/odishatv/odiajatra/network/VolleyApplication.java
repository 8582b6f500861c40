package com.odishatv.odiajatra.network;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application holding the one Volley request queue that the playlist pages send through.
 */
public class VolleyApplication extends Application {

    private static VolleyApplication instance;

    public RequestQueue requestQueue;

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
    }

    public static VolleyApplication getInstance() {
        return instance;
    }
}
