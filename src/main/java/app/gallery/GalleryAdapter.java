/*
 * Backs a list of saved image files, given as path strings, showing each file as a thumbnail with
 * share, delete and wallpaper icons. getView reuses row views through a ViewHolder stored in the
 * view's tag. On every call it attaches new click listeners that hold the row's position. Each
 * click listener opens a confirmation AlertDialog. Its OK button hands control to a nested confirm
 * listener, which looks up the path in the shared imagePaths list by that stored position.
 * Deleting removes the entry from imagePaths in place and then refreshes the adapter.
 */
package app.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import app.AppConfig;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.R;

public class GalleryAdapter extends BaseAdapter {


    public Activity activity;
    /**
     * The constructor replaces this list with the caller's own list, which is held rather than
     * copied, so removals on delete also change the caller's list.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public GalleryAdapter(Activity context, ArrayList<String> imagePaths) {
        this.activity = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the path, so callers that need the path must
        // index imagePaths themselves.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new one is inflated and its child views
        // are looked up once and cached in the tag. Recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.list_gallary, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.deleteView = view.findViewById(R.id.imgDelete);
            viewHolder.shareView = view.findViewById(R.id.imgShare);
            viewHolder.wallpaperView = view.findViewById(R.id.set_wallpaper);
            viewHolder.iconView = view.findViewById(R.id.imgIcon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Listeners are replaced on every bind, recycled rows included, so each one holds the
        // position the row shows now and not the one it was created for.
        viewHolder.shareView.setOnClickListener(new ShareClickListener(this, position));
        viewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        viewHolder.wallpaperView.setOnClickListener(new WallpaperClickListener(this, position));
        // Loads the image file into the icon view, with options taken from the view's scale type
        Glide.with(this.activity).load(this.imagePaths.get(position)).into(viewHolder.iconView);
        System.gc();
        return view;
    }

    public static class ViewHolder {


        public ImageView deleteView, shareView, iconView, wallpaperView;

    }

    public static class ShareClickListener implements View.OnClickListener {
        public final GalleryAdapter adapter;
        public final int position;

        public ShareClickListener(GalleryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public static class ShareConfirmListener implements DialogInterface.OnClickListener {
            public final ShareClickListener shareListener;

            public ShareConfirmListener(ShareClickListener shareListener) {
                this.shareListener = shareListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareClickListener shareClickListener = this.shareListener;
                GalleryAdapter adapter = shareClickListener.adapter;
                String str = AppConfig.storeUrl;
                // The path is read by the stored position when OK is pressed, so it reflects the
                // list at that moment.
                String PhotoUrl = shareClickListener.adapter.imagePaths.get(shareClickListener.position);
                // Asks the media scanner to index this one file, with no MIME types given, and
                // sends the scan result to MediaScanListener along with the adapter.
                MediaScannerConnection.scanFile(
                        adapter.activity,
                        new String[]{PhotoUrl},
                        null,
                        new MediaScanListener(adapter));

            }
        }

        @Override
        public void onClick(View view) {
            // OK goes to ShareConfirmListener; Cancel only dismisses the dialog.
            final AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Are you sure you want to Share");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new ShareConfirmListener(this));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public final GalleryAdapter adapter;
        public final int position;

        public DeleteClickListener(GalleryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public static class DeleteConfirmListener implements DialogInterface.OnClickListener {
            public final DeleteClickListener deleteListener;

            public DeleteConfirmListener(DeleteClickListener deleteListener) {
                this.deleteListener = deleteListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file is deleted only if it exists, but the list entry is removed either way,
                // so a path to a file that is already missing still leaves the gallery.
                File file = new File(this.deleteListener.adapter.imagePaths.get(this.deleteListener.position));
                if (file.exists()) {
                    file.delete();
                }
                // remove(int) removes by index and shifts later paths down by one. With three
                // paths and position 1 deleted, the old index 2 becomes 1. notifyDataSetChanged
                // then rebinds the rows, so their listeners get the new positions.
                this.deleteListener.adapter.imagePaths.remove(this.deleteListener.position);
                this.deleteListener.adapter.notifyDataSetChanged();
                // The toast appears once the last image has been removed.
                if (this.deleteListener.adapter.imagePaths.size() == 0) {
                    Toast.makeText(this.deleteListener.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onClick(View view) {
            AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Are you sure you want to Delete ");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DeleteConfirmListener(this));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    public static class WallpaperClickListener implements View.OnClickListener {
        public final GalleryAdapter adapter;
        public final int position;

        public WallpaperClickListener(GalleryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        public static class WallpaperConfirmListener implements DialogInterface.OnClickListener {
            public final WallpaperClickListener wallpaperListener;

            public WallpaperConfirmListener(WallpaperClickListener wallpaperListener) {
                this.wallpaperListener = wallpaperListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                WallpaperClickListener clickListener = this.wallpaperListener;
                GalleryAdapter galleryAdapter = clickListener.adapter;
                String localURL = galleryAdapter.imagePaths.get(clickListener.position);

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(galleryAdapter.activity);
                DisplayMetrics metrics = new DisplayMetrics();
                // Fills metrics with the default display's pixel size, which is used below for the
                // suggested wallpaper size.
                galleryAdapter.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Decodes the whole file at full resolution with 32-bit ARGB pixels and no
                    // downsampling.
                    Bitmap bitmap3 = BitmapFactory.decodeFile(localURL, options);

                    wallpaperManager.setBitmap(bitmap3);
                    // Suggests half the screen size; a 1080x1920 display passes 540 by 960. This
                    // runs only if setBitmap did not throw.
                    wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);

                    Toast.makeText(galleryAdapter.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(galleryAdapter.activity, "Wallpaper not set", Toast.LENGTH_LONG).show();
                }
                // Runs after both success and failure, so the rows are rebound either way.
                this.wallpaperListener.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View view) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Are you sure you want to set Wallpaper");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new WallpaperConfirmListener(this));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }
}
