/*
 * Gallery button of the source-choice dialog: it closes the dialog and asks the system picker for
 * an image from external media, and the answer comes back to MainActivity.
 */
package cake.maker.app;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;

/**
 * Gallery in the choose dialog: picks an image, which onActivityResult reads for request 200.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before launching, so it is not still showing over the activity
        // when the picker returns.
        this.activity.dialog.dismiss();
        // 200 must match the code MainActivity.onActivityResult checks for gallery picks. The
        // camera path uses 100.
        this.activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
    }
}
