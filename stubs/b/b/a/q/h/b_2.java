/*
 * Stand-in for the shrunk image loader's bitmap target: shows the loaded bitmap.
 */
package b.b.a.q.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e<Bitmap> {

    public b_2(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
