package core.app.common.sticker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * A view laid over the frame that a drag moves. Its controls, a border and a delete handle that
 * removes it, show while it is the one being edited.
 */
public abstract class BaseStickerView extends FrameLayout {

    /**
     * Asked to hide the controls of every sticker before one of them shows its own.
     */
    public interface ControlsListener {
        void onHideControls();
    }

    public final ControlsListener controlsListener;
    public final Drawable border;
    public final TextView deleteHandle;
    public final int handleSize;
    public float lastX, lastY;
    public boolean dragged;

    public BaseStickerView(Context context, ControlsListener controlsListener) {
        super(context);
        this.controlsListener = controlsListener;
        // Added to the frame with these, so it covers only its own content.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        handleSize = (int) (24 * getResources().getDisplayMetrics().density);
        border = getResources().getDrawable(R.drawable.sticker_border, context.getTheme());
        deleteHandle = new TextView(context);
        deleteHandle.setText("X");
        deleteHandle.setTextColor(Color.WHITE);
        deleteHandle.setGravity(Gravity.CENTER);
        deleteHandle.setBackgroundResource(R.drawable.btn_shape);
        deleteHandle.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(BaseStickerView.this);
            }
        });
    }

    /**
     * Puts the sticker's content under its controls, inset by half a handle so the handle fits.
     */
    public void setMainView(View mainView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(mainView, params);
        addView(deleteHandle, new LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.END));
        setControlItemsHidden(false);
    }

    public void setControlItemsHidden(boolean hidden) {
        setForeground(hidden ? null : border);
        deleteHandle.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * A touch first hides every sticker's controls and shows this one's; a drag moves the
     * sticker, and a touch that did not move is a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                controlsListener.onHideControls();
                setControlItemsHidden(false);
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                if (!dragged && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragged = true;
                setX(getX() + dx);
                setY(getY() + dy);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
