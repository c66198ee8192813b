package evrilia.birthdaywishes.birthdayphotomaker.CakeFareme;

import android.os.Bundle;

import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.crop.CropImageActivity;

/**
 * The cake editor for a photo: it opens on the first cake with the cropped photo on it as a
 * sticker.
 */
public class EditframecakeActivity extends EditCackeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asset = new ArrayList<>();
        loadAssetList("cacke");
        onFrameSelected(0);
        stickerBitmap = CropImageActivity.croppedImage;
        addStickerView();
    }
}
