package core.app.common.callback;

/**
 * Told which cake of the frame strip was tapped.
 */
public interface OnFrameSelectedListener {
    void onFrameSelected(int position);
}
