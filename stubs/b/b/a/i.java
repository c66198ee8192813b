/*
 * Stand-in for the shrunk image loader's request manager: a_5 is the loader, b_4 the context, and
 * manager the real Glide request manager that runs the loads.
 */
package b.b.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class i {
    public final b_2 a_5;
    public final RequestManager manager;
    public final Context b_4;

    public i(b_2 loader, RequestManager manager, Context context) {
        this.a_5 = loader;
        this.manager = manager;
        this.b_4 = context;
    }
}
