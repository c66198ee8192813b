/*
 * Stand-in for the shrunk image loader (Glide) that GalleryAdapter calls: b(context) gives the
 * loader, over the real Glide 4.12.0, and f hands out its request managers.
 */
package b.b.a;

import android.content.Context;

import b.b.a.n.l;

import com.bumptech.glide.Glide;

public final class b_2 {
    public final Glide glide;
    public final l f = new l(this);

    public b_2(Glide glide) {
        this.glide = glide;
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }
}
