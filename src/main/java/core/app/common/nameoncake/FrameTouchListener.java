package core.app.common.nameoncake;

import android.view.MotionEvent;
import android.view.View;

import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;

/**
 * A touch on the frame outside every sticker hides all sticker controls.
 */
public class FrameTouchListener implements View.OnTouchListener {
    public final EditCackeActivity activity;

    public FrameTouchListener(EditCackeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.hideAllControls();
        return true;
    }
}
