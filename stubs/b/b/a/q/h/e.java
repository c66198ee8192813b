/*
 * Stand-in for the shrunk image loader's ImageView target, over the real Glide one.
 */
package b.b.a.q.h;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class e<Z> extends ImageViewTarget<Z> {

    public e(ImageView view) {
        super(view);
    }
}
