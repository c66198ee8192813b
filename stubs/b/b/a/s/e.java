/*
 * Stand-in for the shrunk image loader's executors: a runs on the main thread (Glide's own).
 */
package b.b.a.s;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = Executors.mainThreadExecutor();
}
