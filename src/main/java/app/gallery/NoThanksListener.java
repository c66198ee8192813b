/*
 * Handles the rating dialog's decline button: it stores isRated as false and resets dialog_count
 * to 1, then cancels the dialog, leaving AppConfig.showRateDialog unchanged.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import app.AppConfig;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;

public class NoThanksListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final Dialog dialog;

    public NoThanksListener(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppConfig.saveBoolean(this.activity, "isRated", false);
        AppConfig.saveInt(this.activity, "dialog_count", 1);
        this.dialog.cancel();
    }
}
