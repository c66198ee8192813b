/*
 * Shows the finished image whose path is in AppConfig.imagePath and lets the user send it to other
 * apps or open the album. Each share button builds an ACTION_SEND intent carrying the image as a
 * FileProvider content URI, with AppConfig.shareText and AppConfig.createdBy as text. Four buttons
 * pin the intent to one app's package, and the fifth opens a chooser. onCreate also drives a rate
 * prompt from a stored counter, dialog_count, which decides whether RateDialogTask is posted. Back
 * and the album button both leave by starting another activity and finishing this one.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Album;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.AppConfig;
import app.gallery.ProgressTask;
import app.gallery.RateDialogTask;

import java.io.File;

import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * One onClick serves all seven views registered in onCreate; the final image view is among them
 * but reaches the empty default case.
 */
@SuppressLint("WrongConstant")
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public String logTag = "Shareactiity";
    public ProgressBar progressBar;
    public Handler handler = new Handler();
    public int pendingCount = 0;
    /**
     * Static copy of the stored dialog_count; it is loaded in onCreate, possibly increased, and
     * written back there.
     */
    public static int dialogCount;
    public ImageView whatsappIV;
    public ImageView facebookIV;
    public ImageView instagramIV;
    public ImageView hikeIV;
    public ImageView shareMoreIV;

    @Override
    public void onBackPressed() {
        // Calls BackPressHandler.handle first, then opens MainActivity and finishes this screen
        // instead of calling super.
        BackPressHandler.handle();
        startActivity(new Intent(ShareActivity.this, MainActivity.class));
        finish();
    }

    public TextView albumBtn;
    public ImageView finalIV;
    public FrameLayout saveImageFrame;

    public ShareActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        saveImageFrame = (FrameLayout) findViewById(R.id.saveimageframe);
        // ProgressTask runs on its own thread and is given this activity; it starts before the
        // views below are looked up.
        Thread thread = new Thread(new ProgressTask(ShareActivity.this));
        thread.start();

        finalIV = (ImageView) findViewById(R.id.ivFinalImage);
        // Cleared first; the image itself is set from AppConfig.imagePath further down.
        finalIV.setImageBitmap(null);
        finalIV.setOnClickListener(this);
        whatsappIV = (ImageView) findViewById(R.id.iv_whatsapp);
        whatsappIV.setOnClickListener(this);
        facebookIV = (ImageView) findViewById(R.id.iv_facebook);
        facebookIV.setOnClickListener(this);
        instagramIV = (ImageView) findViewById(R.id.iv_instagram);
        instagramIV.setOnClickListener(this);
        hikeIV = (ImageView) findViewById(R.id.iv_Hike);
        hikeIV.setOnClickListener(this);
        shareMoreIV = (ImageView) findViewById(R.id.iv_Share_More);
        shareMoreIV.setOnClickListener(this);
        albumBtn = (TextView) findViewById(R.id.album_btn);
        albumBtn.setOnClickListener(this);

        Intent intent = getIntent();
        intent.getStringExtra("path");
        intent.getBooleanExtra("showTbg", false);

        // The stored path is parsed as a URI for display, while the share cases wrap the same path
        // in a File.
        finalIV.setImageURI(Uri.parse(AppConfig.imagePath));

        // Example: a stored 1 schedules the rate dialog; if isRated is true the count then moves
        // to 2, so the next visit does not schedule it.
        dialogCount = AppConfig.getPreference(ShareActivity.this, "dialog_count");
        Log.d(logTag, "onCreate: pref" + dialogCount);
        // The isFinishing check skips scheduling when the activity is already closing.
        if (dialogCount == 1 && !isFinishing()) {
            Log.d(logTag, "onCreate: pref");
            // Posts RateDialogTask to run on this thread's looper 3000 ms later.
            new Handler().postDelayed(new RateDialogTask(ShareActivity.this), 3000);
        }

        // The counter only moves while isRated is true, so without it the count never changes.
        boolean isRated = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isRated", false);
        if (isRated) {
            dialogCount++;
            // Wraps after 5: a stored 5 becomes 6 and is reset to 1. The stored value therefore
            // cycles from 1 to 5, and the prompt is scheduled once in every five visits.
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            AppConfig.saveInt(ShareActivity.this, "dialog_count", dialogCount);
        }

        albumBtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album_btn:
                startActivity(new Intent(ShareActivity.this, My_Creation_Activity.class));
                finish();
                return;
            case R.id.iv_Hike:
                try {
                    // The catch covers any failure from here on, including getUriForFile rejecting
                    // the path and startActivity finding no handler, and reports each as the app
                    // not being installed.
                    Intent Hikeintent = new Intent(android.content.Intent.ACTION_SEND);
                    Hikeintent.setType("image/*");
                    Hikeintent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Created By : " + AppConfig.createdBy);
                    // The authority string must match a FileProvider declared for this app, and
                    // the file must lie under one of its configured paths, or getUriForFile
                    // throws.
                    Uri Hikeuri = FileProvider.getUriForFile(ShareActivity.this,
                            "evrilia.birthdaywishes.birthdayphotomaker.fileprovider",
                            new File(AppConfig.imagePath));
                    Hikeintent.putExtra(Intent.EXTRA_STREAM, Hikeuri);
                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, and the catch turns this
                    // into a toast.
                    Hikeintent.setPackage("com.bsb.hike");
                    startActivity(Hikeintent);
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.iv_Share_More:
                // This case has no try/catch, so an exception from getUriForFile or startActivity
                // is not caught inside onClick.
                Intent morIntent = new Intent(android.content.Intent.ACTION_SEND);
                morIntent.setType("image/*");
                morIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Create By : " + AppConfig.createdBy);
                Uri Moruri = FileProvider.getUriForFile(ShareActivity.this,
                        "evrilia.birthdaywishes.birthdayphotomaker.fileprovider",
                        new File(AppConfig.imagePath));
                morIntent.putExtra(Intent.EXTRA_STREAM, Moruri);
                startActivity(Intent.createChooser(morIntent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                try {
                    Intent fbIntent = new Intent(android.content.Intent.ACTION_SEND);
                    fbIntent.setType("image/*");
                    fbIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Created By : " + AppConfig.createdBy);
                    Uri fbUri = FileProvider.getUriForFile(ShareActivity.this,
                            "evrilia.birthdaywishes.birthdayphotomaker.fileprovider",
                            new File(AppConfig.imagePath));
                    fbIntent.putExtra(Intent.EXTRA_STREAM, fbUri);
                    // Same pattern as the Hike case, pinned to the Facebook app's package.
                    fbIntent.setPackage("com.facebook.katana");
                    startActivity(fbIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;

            case R.id.iv_instagram:
                try {
                    Intent instaIntent = new Intent(android.content.Intent.ACTION_SEND);
                    instaIntent.setType("image/*");
                    instaIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Created By : " + AppConfig.createdBy);
                    Uri instaUri = FileProvider.getUriForFile(ShareActivity.this,
                            "evrilia.birthdaywishes.birthdayphotomaker.fileprovider",
                            new File(AppConfig.imagePath));
                    instaIntent.putExtra(Intent.EXTRA_STREAM, instaUri);
                    // Pinned to the Instagram package; failures are handled the same way as in the
                    // other pinned cases.
                    instaIntent.setPackage("com.instagram.android");
                    startActivity(instaIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;

            case R.id.iv_whatsapp:
                try {
                    Intent WAIntent = new Intent(android.content.Intent.ACTION_SEND);
                    WAIntent.setType("image/*");
                    WAIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Created By : " + AppConfig.createdBy);
                    Uri wauri = FileProvider.getUriForFile(ShareActivity.this,
                            "evrilia.birthdaywishes.birthdayphotomaker.fileprovider",
                            new File(AppConfig.imagePath));
                    WAIntent.putExtra(Intent.EXTRA_STREAM, wauri);

                    // Pinned to the WhatsApp package.
                    WAIntent.setPackage("com.whatsapp");
                    startActivity(WAIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            default:
        }
    }

    /**
     * Does nothing beyond the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
