package core.app.common.splash;

import android.content.Intent;
import android.view.View;

import evrilia.birthdaywishes.birthdayphotomaker.Splash.CloseAllViewsDemo;
import evrilia.birthdaywishes.birthdayphotomaker.Splash.Splash_activity;

/**
 * "Yes" in the exit dialog: closes the dialog and leaves the app through CloseAllViewsDemo, which
 * finishes every screen of the task.
 */
public class ExitDialogYesListener implements View.OnClickListener {
    public final Splash_activity activity;

    public ExitDialogYesListener(Splash_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, CloseAllViewsDemo.class));
    }
}
