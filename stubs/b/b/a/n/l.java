/*
 * Stand-in for the shrunk image loader's request manager retriever: c(activity) gives the request
 * manager tied to that activity.
 */
package b.b.a.n;

import android.app.Activity;

import b.b.a.b_2;
import b.b.a.i;

public final class l {
    public final b_2 loader;

    public l(b_2 loader) {
        this.loader = loader;
    }

    public i c(Activity activity) {
        return new i(loader, loader.glide.getRequestManagerRetriever().get(activity), activity);
    }
}
