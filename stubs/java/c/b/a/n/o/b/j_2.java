/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the downsample strategies fit centre (a),
 * centre outside (b) and centre inside (c_4).
 */
package c.b.a.n.o.b;

public class j_2 {

    public static final j_2 a = new j_2();
    public static final j_2 b = new j_2();
    public static final j_2 c_4 = new j_2();
}
