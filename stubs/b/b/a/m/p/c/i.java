/*
 * Stand-in for the shrunk image loader's centre-crop transformation: the real Glide one.
 */
package b.b.a.m.p.c;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i extends CenterCrop {
}
