/*
 * Landing screen whose start, more apps, privacy and share buttons are all routed through onClick
 * by view id. Back works differently by connectivity: offline it uses a two-press exit with a
 * two-second window, online it opens a custom exit dialog whose buttons go to ExitDialogNoListener
 * and ExitDialogYesListener. isNetworkAvailable is the shared check for the back logic and for the
 * buttons that open web pages. The ad SDK is set up in onCreate with its splash and automatic
 * interstitials turned off, so in this class an ad is requested only from the start button.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Splash;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.AppConfig;
import core.app.common.splash.ExitDialogNoListener;
import core.app.common.splash.ExitDialogYesListener;

import com.google.android.material.snackbar.Snackbar;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;

public class Splash_activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The exit dialog is built only while this is 0; onCreate resets it to 0.
     */
    public int dialogState = 0;
    public ImageView bt_start,moreApps,privacy,share;
    public LinearLayout banner_layout;
    public Dialog dialog;
    /**
     * Set by the first offline back press and cleared by a delayed task two seconds later.
     */
    public boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (!this.isNetworkAvailable()) {
            // A second offline press inside the window finishes this screen and calls
            // ExitHandler.onAppExit.
            if (this.doubleBackToExitPressedOnce) {
                this.finish();
                ExitHandler.onAppExit();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            // Anchored to banner_layout, with its text recoloured white.
            Snackbar snackbar = Snackbar.make(banner_layout, "click BACK again to exit", Snackbar.LENGTH_SHORT);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
            Toast.makeText(this, "click BACK again to exit", Toast.LENGTH_LONG);
            // Presses two seconds or more apart never exit. For example, presses 1.5 s apart close
            // the app, while presses 2.5 s apart only start a new window.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000L);
            return;
        }
        if (this.dialogState == 0) {
            // Translucent and not cancelable, so back or a touch outside cannot dismiss it; only
            // its yes and no buttons act.
            this.dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(R.layout.customdailog2);
            this.dialog.setCancelable(false);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((Button) this.dialog.findViewById(R.id.btn_no)).setOnClickListener(new ExitDialogNoListener(this));
            ((Button) this.dialog.findViewById(R.id.btn_yes)).setOnClickListener(new ExitDialogYesListener(this));
            this.dialog.show();
        }
    }
    //we can apply animation on the buttons"buttonclick" when click the button we call buttonclick animation or on click launch another activity
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Privacy clicks skip the switch and are handled after it; every other id goes through the
        // switch.
        if (id != R.id.appPrivacy) {
            switch (id) {
                case R.id.moreApp:


                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    // Offline, the user only sees a toast and no browser is opened.
                    if (!isNetworkAvailable()) {
                        Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en"));
                        startActivity(intent);
                    }

                    return;

                case R.id.llstart:


                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    // MainActivity is started first and the ad is requested after it.
                    startActivity(new Intent(this, MainActivity.class));
                    StartAppAd.showAd(Splash_activity.this);
                    return;

                case R.id.appShare:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("text/plain");
                    // The shared text is AppConfig.shareText followed by AppConfig.createdBy.
                    intent2.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Created By :" + AppConfig.createdBy);
                    startActivity(Intent.createChooser(intent2, "Share Text"));
                    return;
                default:
                    return;
            }
        }
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
        // The same offline guard as the more apps button.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent3 = new Intent(Intent.ACTION_VIEW);
        intent3.setData(Uri.parse("https://privacy.example/privacy-policy/"));
        startActivity(intent3);
    }

    public boolean isNetworkAvailable() {
        // No active network gives null and returns false; a network that is connected or still
        // connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activity);
        this.dialogState = 0;


        this.banner_layout = (LinearLayout) findViewById(R.id.banner_layout);
        this.bt_start = (ImageView) findViewById(R.id.llstart);

        this.bt_start.setOnClickListener(this);
        this.moreApps = (ImageView) findViewById(R.id.moreApp);
        this.moreApps.setOnClickListener(this);
        this.privacy = (ImageView) findViewById(R.id.appPrivacy);
        this.privacy.setOnClickListener(this);

        this.share = (ImageView) findViewById(R.id.appShare);
        this.share.setOnClickListener(this);
        // Splash ads and automatic interstitials are turned off right after init, so ads come only
        // from explicit showAd calls.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }
}
