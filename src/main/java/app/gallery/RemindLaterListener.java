/*
 * Handles the remind-later button by setting AppConfig.showRateDialog to true, storing isRated
 * false and dialog_count 1, then cancelling the dialog. It differs from NoThanksListener only in
 * setting that flag.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import app.AppConfig;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;

public class RemindLaterListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final Dialog dialog;

    public RemindLaterListener(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppConfig.showRateDialog = true;
        AppConfig.saveBoolean(this.activity, "isRated", false);
        AppConfig.saveInt(this.activity, "dialog_count", 1);
        this.dialog.cancel();
    }
}
