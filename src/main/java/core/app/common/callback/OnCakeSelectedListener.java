package core.app.common.callback;

/**
 * Told which image of the sticker strip was tapped.
 */
public interface OnCakeSelectedListener {
    void onCakeSelected(int position);
}
