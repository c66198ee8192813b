/*
 * Crops the bitmap left in MainActivity.selectedBitmap and hands the result on through the static
 * croppedImage field, which the next screen can read. The user can turn the crop view in 90-degree
 * steps. Done crops, turns the crop by the view's angle and opens one of two editor screens,
 * chosen by MainActivity.selectionMode.
 */
package evrilia.birthdaywishes.birthdayphotomaker.crop;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageView;

import evrilia.birthdaywishes.birthdayphotomaker.CakeFareme.EditframecakeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public CropImageView cropImageView;
    public ImageView mCrop;
    public ImageView mRotate;
    /**
     * Static so another activity can read it. Each Done replaces it, and it holds null when the
     * view returns no crop.
     */
    public static Bitmap croppedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // Kept so onClick can build Intents from the activity.
        context = this;

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        mRotate = (ImageView) findViewById(R.id.rotateImage);
        mCrop = (ImageView) findViewById(R.id.doneCropImage);

        mRotate.setOnClickListener(this);
        mCrop.setOnClickListener(this);

        /* Load animations */
        Animation animZoomIn = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // One Animation instance is started on both buttons below.
        Animation leftToRight = AnimationUtils.loadAnimation(this, R.anim.left);

        /* Start animations */
        cropImageView.startAnimation(animZoomIn);
        mRotate.startAnimation(leftToRight);
        mCrop.startAnimation(leftToRight);
        /* Set the image to crop */
        cropImageView.setImageBitmap(MainActivity.selectedBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rotateImage:
                // Adds 90 degrees per tap without wrapping, so four taps give 360. This turns the
                // view itself; Done turns the crop by the same angle.
                cropImageView.setRotation(cropImageView.getRotation() + 90);
                break;
            case R.id.doneCropImage:
                // The view's rotation turns only the view, so this crop comes back unrotated and
                // is turned afterwards.
                croppedImage = cropImageView.getCroppedImage();
                if (croppedImage != null) {
                    Matrix matrix = new Matrix();
                    // After three taps the angle is 270. Turning by 90 or 270 swaps the sides, so
                    // a 400x300 crop becomes 300x400.
                    matrix.postRotate(cropImageView.getRotation());
                    croppedImage = Bitmap.createBitmap(croppedImage, 0, 0, croppedImage.getWidth(), croppedImage.getHeight(), matrix, true);
                }
                // Mode 1 opens the frame editor and mode 2 the name editor. Any other value starts
                // nothing, though croppedImage is still set.
                if (MainActivity.selectionMode == 1) {
                    startActivity(new Intent(context, EditframecakeActivity.class));
                } else if (MainActivity.selectionMode == 2) {
                    startActivity(new Intent(context, EditCackeActivity.class));
                }
                break;
        }
    }
}
