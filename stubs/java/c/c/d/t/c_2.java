/*
 * Stand-in for the Firebase Remote Config SDK (not served by any registry here), under the names
 * that RemoteConfigListener calls: the remote config instance with its fetched and active caches.
 * Its backend is the JSONObject in "published", set by a run or a test; null means unreachable.
 */
package c.c.d.t;

import c.c.d.t.m.e_2;
import c.c.d.t.m.f_2;
import c.c.d.t.m.l;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    /** The parameters the backend publishes; null when it can't be reached. */
    public static JSONObject published;

    public final e_2 c_4 = new e_2();
    public final e_2 d = new e_2();
    public final Executor b = Runnable::run;
    public final l g = new l(d, new e_2());

    /** Copies the published parameters into the fetched cache. */
    public Task<Void> fetch() {

        if (published == null) {
            return Tasks.forException(new IOException("Remote config backend unreachable"));
        }
        try {
            c_4.b(new f_2(new JSONObject(published.toString())));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** The active value of the key, else its default, else "". */
    public String a(String key) {

        String value = l.a(g.a, key);
        if (value == null) {
            value = l.a(g.b, key);
        }
        if (value == null) {
            l.a(key, "String");
            return "";
        }
        return value;
    }
}
