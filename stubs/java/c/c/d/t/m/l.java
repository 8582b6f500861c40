/*
 * Stand-in for the Firebase Remote Config SDK (see c.c.d.t.c_2): the parameter handler, reading a
 * key from the active cache (a) or the defaults cache (b).
 */
package c.c.d.t.m;

import android.util.Log;

import java.util.regex.Pattern;

public class l {

    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final e_2 a;
    public final e_2 b;

    public l(e_2 active, e_2 defaults) {

        this.a = active;
        this.b = defaults;
    }

    /** The key's value in the cache as a string, or null. */
    public static String a(e_2 cache, String key) {

        f_2 config = cache.c();
        if (config == null || !config.c_4.has(key)) {
            return null;
        }
        return config.c_4.optString(key);
    }

    /** Logs that no value of the type exists for the key. */
    public static void a(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
