package app.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.AppConfig;

/**
 * Called by the media scanner once a row's image is indexed; shares the image through a chooser.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final GalleryAdapter adapter;

    public MediaScanListener(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppConfig.storeUrl);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        this.adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
