/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the fit centre transformation.
 */
package c.b.a.n.o.b;

public class o {
}
