/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the centre crop transformation.
 */
package c.b.a.n.o.b;

public class g_2 {
}
