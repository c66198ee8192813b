/*
 * Robolectric tests for the album screen My_Creation_Activity and for the wish list. They check
 * that saved images are listed and shown full screen, that row buttons delete, set the wallpaper
 * or share after a confirm dialog, and that back leads to MainActivity. Files are written with
 * ShareActivityTest.saveImage before the album is built, since a newly built album lists what is
 * on disk at that moment. The confirm helper taps a row button, answers the newest AlertDialog and
 * drains the main looper before the test asserts.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import app.gallery.GalleryAdapter;
import app.gallery.MediaScanListener;
import evrilia.birthdaywishes.birthdayphotomaker.Album.My_Creation_Activity;
import evrilia.birthdaywishes.birthdayphotomaker.Birtdaywish.BirthdayWishActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Runs the activity through create, start and resume, so it lists only files present at that
     * moment. Files saved later need a new call.
     */
    private My_Creation_Activity album() {
        return Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
    }

    private static View row(My_Creation_Activity album, int position) {
        // Asks the adapter for a new row view rather than a laid-out child, so its buttons can be
        // clicked without a layout pass.
        return album.gridView.getAdapter().getView(position, null, album.gridView);
    }

    /** Presses a row's action and answers its confirmation. */
    private static void confirm(View row, int action, int answer) {
        row.findViewById(action).performClick();
        // The row button is expected to open an AlertDialog, and the newest one is the
        // confirmation it just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedImagesAndShowsOneFullScreen() throws Exception {
        // An album built before any file is saved has an empty grid.
        assertEquals(0, album().gridView.getAdapter().getCount());
        File jpg = ShareActivityTest.saveImage("Image-1.jpg", 2048);
        File png = ShareActivityTest.saveImage("Image-2.png", 1500);
        ShareActivityTest.saveImage("Image-3.jpg", 1024);
        // Of the four files saved, only Image-1.jpg and Image-2.png are expected in the grid, so
        // neither Image-3.jpg, saved with 1024, nor notes.txt may appear.
        ShareActivityTest.saveImage("notes.txt", 2048);
        My_Creation_Activity album = album();
        GridView grid = album.gridView;
        assertEquals(2, grid.getAdapter().getCount());
        // CreationPath is read from the class, not from the activity instance.
        assertTrue(My_Creation_Activity.CreationPath.contains(jpg.getPath()));
        assertTrue(My_Creation_Activity.CreationPath.contains(png.getPath()));

        // The row's thumbnail arrives through the image loader.
        shadowOf(Looper.getMainLooper()).idle();
        // The first laid-out cell's icon starts empty until the loader delivers.
        ImageView icon = grid.getChildAt(0).findViewById(R.id.imgIcon);
        // Polls at most 500 times, 10 ms each, about five seconds in all. It advances both the
        // looper clock and real time so a background load can post its result.
        for (int i = 0; i < 500 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNotNull(icon.getDrawable());

        // Tapping the second cell must open a dialog whose iv_image already holds a drawable.
        grid.performItemClick(null, 1, 1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());
    }

    @Test
    public void backArrowAndBackOpenTheMainMenu() {
        My_Creation_Activity album = album();
        // fback, the back arrow, must start MainActivity with NEW_TASK and CLEAR_TASK, which drop
        // the album from the task, and must finish the album.
        album.fback.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(album.isFinishing());
        // The system back press must lead to the same MainActivity start.
        album.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAfterOkRemovesFileAndRowAndTheLastOneToasts() throws Exception {
        File first = ShareActivityTest.saveImage("Image-1.jpg", 2048);
        File second = ShareActivityTest.saveImage("Image-2.jpg", 2048);
        My_Creation_Activity album = album();
        // The negative answer cancels: both rows and both files stay.
        confirm(row(album, 0), R.id.imgDelete, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, album.gridView.getAdapter().getCount());
        assertTrue(first.exists() && second.exists());

        confirm(row(album, 0), R.id.imgDelete, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, album.gridView.getAdapter().getCount());
        // After the first accepted delete at least one of the two files is gone.
        assertFalse(first.exists() && second.exists());
        // Null means no toast has shown so far in this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The row is fetched again because position 0 now holds the remaining file.
        confirm(row(album, 0), R.id.imgDelete, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, album.gridView.getAdapter().getCount());
        assertFalse(first.exists() || second.exists());
        // Deleting the last image empties the grid and shows the "No Image Found.." toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = WallpaperHost.class)
    public void wallpaperAfterOkSetsTheImage() throws Exception {
        ShareActivityTest.saveImage("Image-1.jpg", 2048);
        My_Creation_Activity album = album();
        confirm(row(album, 0), R.id.set_wallpaper, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertNotNull(WallpaperHost.bitmap);
    }

    @Test
    public void shareAfterOkScansTheFileThenSharesIt() throws Exception {
        File image = ShareActivityTest.saveImage("Image-1.jpg", 2048);
        My_Creation_Activity album = album();
        confirm(row(album, 0), R.id.imgShare, AlertDialog.BUTTON_POSITIVE);
        // Sharing first hands the file to the media scanner, and the shadow records each path it
        // was given.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(image.getPath()));

        // The scanner calls back with the file's media Uri.
        Uri scanned = Uri.parse("content://media/external/images/media/7");
        // The listener is called directly with a media Uri, and the share intent must carry that
        // exact Uri.
        new MediaScanListener((GalleryAdapter) album.gridView.getAdapter()).onScanCompleted(image.getPath(), scanned);
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, so the checks read it from
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(scanned, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
        assertEquals(AppConfig.storeUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wishTapSharesThatWish() {
        // The list must have one row per string in the array, and tapping the third row must share
        // exactly the third string.
        BirthdayWishActivity wishes = Robolectric.buildActivity(BirthdayWishActivity.class).setup().get();
        String[] all = wishes.getResources().getStringArray(R.array.birthday_wishes);
        assertEquals(all.length, wishes.wishList.getAdapter().getCount());
        // The view argument can be null because the handler uses only the position.
        wishes.wishList.performItemClick(null, 2, 2);
        Intent chooser = shadowOf(wishes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(all[2], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
