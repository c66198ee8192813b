/*
 * Stand-in for the shrunk image loader's thread check: a() throws off the main thread (Glide's
 * own check).
 */
package b.b.a.s;

import com.bumptech.glide.util.Util;

public final class j {

    public static void a() {
        Util.assertMainThread();
    }
}
