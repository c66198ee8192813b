/*
 * Stand-in for the shrunk image loader's request options: a_5 holds the flags (2048: a
 * transformation is set), n allows a transformation, y marks a scale-only one; options holds the
 * real Glide options they stand for.
 */
package b.b.a.q;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class a_2 {
    public int a_5;
    public boolean n = true;
    public boolean y;
    public RequestOptions options = new RequestOptions();

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * A copy of these options, which f can then change alone.
     */
    public a_2 b_5() {
        a_2 copy = new a_2();
        copy.a_5 = a_5;
        copy.n = n;
        copy.y = y;
        copy.options = options.clone();
        return copy;
    }

    public a_2 f(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        options = options.downsample(strategy).optionalTransform(transformation);
        a_5 |= 2048;
        return this;
    }
}
