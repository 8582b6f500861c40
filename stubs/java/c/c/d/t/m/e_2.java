/*
 * Stand-in for the Firebase Remote Config SDK (see c.c.d.t.c_2): a config cache held in memory.
 */
package c.c.d.t.m;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {

    private f_2 config;

    /** The cached config, or null. */
    public f_2 c() {
        return config;
    }

    /** Puts the config in memory. */
    public void b(f_2 config) {
        this.config = config;
    }

    /** Stores the config, in memory too when updateInMemory is set. */
    public Task<f_2> a(f_2 config, boolean updateInMemory) {

        if (updateInMemory) {
            b(config);
        }
        return Tasks.forResult(config);
    }
}
