/*
 * Stand-in for the shrunk image loader's downsample strategies: a fits the centre, b_4 keeps the
 * image inside, c fills the view; each is the real Glide strategy.
 */
package b.b.a.m.p.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy b_4 = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_OUTSIDE;
}
