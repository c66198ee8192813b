/*
 * Shows again the border and delete handle of the tapped sticker. The clicked view must be a
 * StickerView or the cast throws.
 */
package core.app.common.nameoncake;

import android.view.View;

import core.app.common.sticker.StickerView;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;

/**
 * A tap on a sticker shows its own controls again.
 */
public class StickerClickListener implements View.OnClickListener {
    public final EditCackeActivity activity;

    public StickerClickListener(EditCackeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((StickerView) view).setControlItemsHidden(false);
    }
}
