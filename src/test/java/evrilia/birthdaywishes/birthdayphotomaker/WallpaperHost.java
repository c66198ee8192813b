package evrilia.birthdaywishes.birthdayphotomaker;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper service for the wallpaper test. Robolectric 4.18.1's own wallpaper
 * shadow names a class that SDK 35 lacks and cannot load there, so this one takes its place and
 * keeps the bitmap set.
 */
@Implements(WallpaperManager.class)
public class WallpaperHost {
    static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        return 1;
    }
}
