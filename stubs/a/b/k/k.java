/*
 * Stand-in for the image loader's shrunk precondition helper: k.i.i(object, message) throws with
 * the message when the object is null.
 */
package a.b.k;

public final class k {
    public static final k i = new k();

    public void i(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
