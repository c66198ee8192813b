package core.app.common.splash;

import android.view.View;

import evrilia.birthdaywishes.birthdayphotomaker.Splash.Splash_activity;

/**
 * "No" in the exit dialog: closes the dialog and stays on the splash screen.
 */
public class ExitDialogNoListener implements View.OnClickListener {
    public final Splash_activity activity;

    public ExitDialogNoListener(Splash_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
