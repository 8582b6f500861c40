/*
 * Stand-in for the Firebase Remote Config SDK (see c_2): completion listener of the write to the
 * active cache, which clears the fetched cache once the write succeeded.
 */
package c.c.d.t;

import c.c.d.t.m.f_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class a_2 implements OnCompleteListener<f_2> {

    private final c_2 remoteConfig;

    public a_2(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<f_2> task) {

        if (task.isSuccessful()) {
            remoteConfig.c_4.b(null);
        }
    }
}
