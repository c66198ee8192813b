/*
 * Stand-in for the shrunk image loader's centre-inside transformation: the real Glide one.
 */
package b.b.a.m.p.c;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class j extends CenterInside {
}
