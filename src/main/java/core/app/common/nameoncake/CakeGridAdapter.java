/*
 * Adapter for a GridView that shows one asset image per path and decodes each cell on every
 * getView. It also holds the static decodeAsset helper, which FrameAdapter and
 * CakeItemClickListener use to turn an asset path into a Bitmap. Positions double as item ids, and
 * getItem returns the raw path string.
 */
package core.app.common.nameoncake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * Grid over asset paths such as "cacke/name"; each cell shows that image.
 */
public class CakeGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> assetPaths;

    public CakeGridAdapter(Context context, ArrayList<String> assetPaths) {
        this.context = context;
        this.assetPaths = assetPaths;
    }

    /**
     * Decodes an asset image, or gives null when it cannot be read.
     */
    public static Bitmap decodeAsset(Context context, String path) {
        // try-with-resources closes the asset stream whether decoding returns or throws.
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        return assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow list order and are not stable if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as it is and only a missing one is inflated, but the image is
        // decoded again in both cases.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        ((ImageView) view).setImageBitmap(decodeAsset(context, assetPaths.get(position)));
        return view;
    }
}
