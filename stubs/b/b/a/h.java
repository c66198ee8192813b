/*
 * Stand-in for the shrunk image loader's request builder: F is the model, J tells it is set, C is
 * the transcode class; r(...) hands the load on to the real Glide.
 */
package b.b.a;

import android.content.Context;

import b.b.a.q.a_2;
import b.b.a.q.h.e;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

import java.util.concurrent.Executor;

public class h extends a_2 {
    public final b_2 loader;
    public final i manager;
    public final Context context;
    public final Class C;
    public Object F;
    public boolean J;

    public h(b_2 loader, i manager, Class transcodeClass, Context context) {
        this.loader = loader;
        this.manager = manager;
        this.C = transcodeClass;
        this.context = context;
    }

    /**
     * Starts loading F into the target with the given options; results arrive on Glide's main
     * thread executor, as the executor passed names.
     */
    @SuppressWarnings("unchecked")
    public e r(e target, RequestListener listener, a_2 options, Executor executor) {
        RequestBuilder builder = manager.manager.as(C).load(F).apply(options.options);
        if (listener != null) {
            builder = builder.listener(listener);
        }
        return (e) builder.into(target);
    }
}
