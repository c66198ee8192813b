/*
 * Handles the rating dialog's rate button. It opens AppConfig.storeUrl in a new task, increments
 * and saves the dialog counter, marks the user as rated and dismisses the dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.AppConfig;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;

public class RateNowListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final Dialog dialog;

    public RateNowListener(ShareActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Increments the static ShareActivity.dialogCount and saves the new value; a count of 2
        // becomes 3, and 3 is stored under dialog_count.
        int count = ShareActivity.dialogCount = ShareActivity.dialogCount + 1;
        AppConfig.saveInt(this.activity, "dialog_count", count);
        AppConfig.saveBoolean(this.activity, "isRated", true);
        this.dialog.dismiss();
    }
}
