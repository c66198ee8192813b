/*
 * Stand-in for the shrunk image loader's drawable target: shows the loaded drawable.
 */
package b.b.a.q.h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d extends e<Drawable> {

    public d(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
