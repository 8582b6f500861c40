/*
 * Stand-in for the Glide internals (see c.b.a.c_2): the options of a request. The image view's
 * own scale type fits the loaded image, so a(strategy, transformation) changes nothing here.
 */
package c.b.a.r;

import c.b.a.n.o.b.j_2;

public class a_2 implements Cloneable {

    public int b_4;
    public boolean o = true;
    public boolean z;

    public static boolean b(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2 a(j_2 strategy, Object transformation) {
        return this;
    }

    @Override
    public a_2 clone() {

        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
