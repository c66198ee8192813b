/*
 * Serves as the home screen with four image buttons: pick a photo for a cake, open the saved
 * creations, put a name on a cake, or open the wish screen. Picking a photo opens a dialog whose
 * camera and gallery views get listeners built with this activity. onActivityResult handles
 * request codes 100 and 200, decodes the chosen image into the static selectedBitmap and starts
 * CropImageActivity. Static fields carry state to later screens, and onCreate asks for storage and
 * camera permissions each time it runs.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cake.maker.app.CameraClickListener;
import cake.maker.app.GalleryClickListener;

import com.startapp.sdk.adsbase.StartAppAd;

import java.io.IOException;

import evrilia.birthdaywishes.birthdayphotomaker.Album.My_Creation_Activity;
import evrilia.birthdaywishes.birthdayphotomaker.Birtdaywish.BirthdayWishActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.SelectCakeViewActivity;
import evrilia.birthdaywishes.birthdayphotomaker.crop.CropImageActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView b_cakeWithImage;
    public ImageView b_nameOnCake;
    public ImageView b_collection;
    public ImageView b_wish;
    public Context context;
    public Dialog dialog;
    /**
     * Handed to CropImageActivity through this static field rather than through the intent; it
     * holds the last decoded image.
     */
    public static Bitmap selectedBitmap = null;
    /**
     * Request code 100 decodes from this URI, not from the result intent, so it must already point
     * to the image when that result arrives.
     */
    public static Uri mFile;
    /**
     * Set to 1 by the photo button and to 2 by the name-on-cake button; the other buttons leave it
     * unchanged.
     */
    public static int selectionMode;
    /**
     * Request code for the one permission request made in onCreate, which asks for three
     * permissions together.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, turning off the StartApp splash and automatic interstitial
        // ads.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A cancelled or failed result falls through and returns without doing anything.
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception while decoding is caught here and shown as a toast, so on
                        // this path the crop screen only opens after a bitmap has loaded.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mFile);
                        startActivity(new Intent(this.context, CropImageActivity.class));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case 200:
                if (resultCode == RESULT_OK) {
                    try {
                        // Code 200 takes the image URI from the returned intent; only IOException
                        // is caught here.
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        startActivity(new Intent(this.context, CropImageActivity.class));
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes instead of calling super, which closes the home screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        Animation loadAnimation;
        switch (view.getId()) {
            case R.id.btnCackeWithImage:
                loadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonclick);
                view.startAnimation(loadAnimation);
                selectionMode = 1;
                // A new dialog replaces the field on every tap of this button.
                this.dialog = new Dialog(this.context, R.style.Theme_AppCompat_Dialog_Alert);
                // Must be requested before setContentView, or the call throws.
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.setContentView(R.layout.choose_image_dilog);
                ImageView imageView = (ImageView) this.dialog.findViewById(R.id.btnPicFromCamera);
                ImageView imageView2 = (ImageView) this.dialog.findViewById(R.id.btnPicFromGallary);
                imageView.setOnClickListener(new CameraClickListener(this));
                imageView2.setOnClickListener(new GalleryClickListener(this));
                this.dialog.show();
                return;
            case R.id.btnMycollection:
                loadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonclick);
                view.startAnimation(loadAnimation);
                startActivity(new Intent(this.context, My_Creation_Activity.class));
                return;
            case R.id.btnNameOnCacke:
                loadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonclick);
                view.startAnimation(loadAnimation);
                selectionMode = 2;
                startActivity(new Intent(this.context, SelectCakeViewActivity.class));
                return;
            case R.id.btnWish:
                loadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonclick);
                view.startAnimation(loadAnimation);
                startActivity(new Intent(this.context, BirthdayWishActivity.class));
                return;
            default:
                return;
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // onClick and onActivityResult build intents and dialogs from this field, so it is set
        // before any listener is attached.
        this.context = this;

        // Requested on every onCreate; the system prompts only for permissions not yet granted.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

        this.b_cakeWithImage = (ImageView) findViewById(R.id.btnCackeWithImage);
        this.b_nameOnCake = (ImageView) findViewById(R.id.btnNameOnCacke);
        this.b_wish = (ImageView) findViewById(R.id.btnWish);
        this.b_collection = (ImageView) findViewById(R.id.btnMycollection);
        this.b_collection.setOnClickListener(this);
        this.b_nameOnCake.setOnClickListener(this);
        this.b_cakeWithImage.setOnClickListener(this);
        this.b_wish.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // Only the first result, read storage, is checked. An
                // empty array, as when the request is interrupted, also shows the toast. Write and
                // camera results are not looked at.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                // Results for other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
