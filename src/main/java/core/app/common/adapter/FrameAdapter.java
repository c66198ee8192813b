/*
 * Feeds a RecyclerView strip with images decoded from asset paths, one item_image view per path,
 * and turns a tap on an item into a position handed to an OnFrameSelectedListener. Every bind
 * decodes again through CakeGridAdapter.decodeAsset, so no bitmap is kept by the adapter.
 * StickerAdapter reuses the whole strip by adapting its own listener to this one.
 */
package core.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import core.app.common.callback.OnFrameSelectedListener;
import core.app.common.nameoncake.CakeGridAdapter;

import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * Strip over asset paths; each item shows its image and a tap reports its position.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    public Context context;
    /**
     * Indexed by adapter position, so its order is both the order of the strip and the meaning of
     * every position reported to the listener.
     */
    public ArrayList<String> assetPaths;
    public OnFrameSelectedListener listener;

    public FrameAdapter(Context context, ArrayList<String> assetPaths, OnFrameSelectedListener listener) {
        this.context = context;
        this.assetPaths = assetPaths;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(CakeGridAdapter.decodeAsset(context, assetPaths.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after items shift. It can be RecyclerView.NO_POSITION (-1) while the
                // holder is detached or waiting for layout.
                listener.onFrameSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetPaths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
