/*
 * Stand-in for the Firebase Remote Config SDK (see c.c.d.t.c_2): one config, its values in c_4.
 */
package c.c.d.t.m;

import org.json.JSONObject;

public class f_2 {

    public final JSONObject c_4;

    public f_2(JSONObject values) {
        this.c_4 = values;
    }
}
