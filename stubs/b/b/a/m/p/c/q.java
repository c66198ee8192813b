/*
 * Stand-in for the shrunk image loader's fit-centre transformation: the real Glide one.
 */
package b.b.a.m.p.c;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class q extends FitCenter {
}
