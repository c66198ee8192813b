/*
 * Builds ShareActivity's rating prompt as a full-screen, title-less, translucent Dialog from
 * rate_dialog, with a blinking image and three buttons wired to RateNowListener,
 * RemindLaterListener and NoThanksListener. It does nothing if the activity is finishing, and
 * shows the dialog only when AppConfig.showRateDialog is true.
 */
package app.gallery;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;

public class RateDialogTask implements Runnable {
    public final ShareActivity activity;

    public RateDialogTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipping a finishing activity keeps a new dialog window from being attached to an
        // activity that is closing.
        if (!this.activity.isFinishing()) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            // Because the dialog is not cancelable, the back key does not close it; only its three
            // buttons do.
            dialog.setCancelable(false);
            defaultDisplay.getMetrics(displayMetrics);
            double height = (double) displayMetrics.heightPixels;
            double width = (double) displayMetrics.widthPixels;
            dialog.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
            // Multiplying by 1.0 keeps the full size, so a 1080x1920 display gives a 1080 by 1920
            // window.
            dialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));

            dialog.setContentView(R.layout.rate_dialog);

            TextView rate = (TextView) dialog.findViewById(R.id.rate);
            TextView remindLater = (TextView) dialog.findViewById(R.id.remindlater);
            TextView noThanks = (TextView) dialog.findViewById(R.id.nothanks);
            ImageView imageView = dialog.findViewById(R.id.img);
            Animation combotextblink = AnimationUtils.loadAnimation(this.activity, R.anim.blink);
            imageView.setAnimation(combotextblink);
            rate.setOnClickListener(new RateNowListener(activity, dialog));
            remindLater.setOnClickListener(new RemindLaterListener(activity, dialog));
            noThanks.setOnClickListener(new NoThanksListener(activity, dialog));

            // The dialog and its listeners are built even when the flag is false; the dialog is
            // simply not shown.
            if (AppConfig.showRateDialog) {
                dialog.show();
            }
        }
    }
}
