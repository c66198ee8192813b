package core.app.common.adapter;

import android.content.Context;

import core.app.common.callback.OnCakeSelectedListener;

import java.util.ArrayList;

/**
 * The sticker strip: the same strip as FrameAdapter, reporting taps to onCakeSelected.
 */
public class StickerAdapter extends FrameAdapter {

    public StickerAdapter(Context context, ArrayList<String> assetPaths, OnCakeSelectedListener listener) {
        super(context, assetPaths, listener::onCakeSelected);
    }
}
