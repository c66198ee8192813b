package cake.maker.app;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;

/**
 * Camera in the choose dialog: the photo is taken into a file whose Uri is left in
 * MainActivity.mFile, where onActivityResult reads it for request 100.
 */
public class CameraClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        // Outside the album folder, so the raw photo is not listed among the creations.
        File file = new File(Environment.getExternalStorageDirectory(), "cake_photo.jpg");
        MainActivity.mFile = FileProvider.getUriForFile(this.activity,
                "evrilia.birthdaywishes.birthdayphotomaker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, MainActivity.mFile);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.activity.startActivityForResult(intent, 100);
    }
}
