package core.app.common.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker that shows one image: a picked sticker, typed text or the cropped photo.
 */
public class StickerView extends BaseStickerView {
    public final ImageView imageView;

    public StickerView(Context context, ControlsListener controlsListener) {
        super(context, controlsListener);
        imageView = new ImageView(context);
        setMainView(imageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
