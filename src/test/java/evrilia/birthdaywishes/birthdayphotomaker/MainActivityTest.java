/*
 * Drives the main menu screen under Robolectric: the permission request it makes on start, the
 * photo dialog's camera and gallery paths through onActivityResult into the crop screen, and the
 * menu buttons' navigation. Each test works on a fresh activity from the field initializer and
 * reads what it started from the shadow's queue of started intents. MainActivity keeps mFile,
 * selectedBitmap and selectionMode in static fields that outlive one test, so a test sets
 * selectedBitmap to null before the step that must fill it.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evrilia.birthdaywishes.birthdayphotomaker.Album.My_Creation_Activity;
import evrilia.birthdaywishes.birthdayphotomaker.Birtdaywish.BirthdayWishActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.SelectCakeViewActivity;
import evrilia.birthdaywishes.birthdayphotomaker.crop.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Copies an asset bundled with the app into a file, so the activity has a real image to
     * decode; try-with-resources closes both streams even when the copy throws.
     */
    private static void copyAsset(Activity activity, String asset, File to) throws Exception {
        try (InputStream in = activity.getAssets().open(asset); OutputStream out = new FileOutputStream(to)) {
            in.transferTo(out);
        }
    }

    /**
     * Each call takes one intent off the queue, so successive calls see successive starts in
     * order; if nothing was started the queue yields null and getComponent throws.
     */
    private String nextStarted() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void asksForStorageAndCameraAndToastsARefusedRead() {
        // The request is made during setup, so it is already recorded when the test body begins.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request.requestedPermissions);
        // In the Android constants 0 means granted and -1 means denied; all granted gives no
        // toast, while denying only the first entry, read storage, gives the toast below.
        main.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, 0, 0});
        assertNull(ShadowToast.getLatestToast());
        main.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{-1, 0, 0});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoOpensTheCropScreen() throws Exception {
        // Empties FileProvider's static cache so the content URI built for mFile resolves against
        // this test's external storage folder.
        ShareActivityTest.forgetFileProviderRoots();
        main.findViewById(R.id.btnCackeWithImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPicFromCamera).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is handed the same static mFile that the result handler later reads; the
        // content scheme shows it came from FileProvider.
        assertEquals(MainActivity.mFile, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals("content", MainActivity.mFile.getScheme());
        // Emptied so that nextStarted below sees only what onActivityResult starts.
        shadowOf(main).clearNextStartedActivities();

        // A cancelled capture opens nothing.
        main.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The camera writes the photo into the file behind mFile.
        File photo = new File(Environment.getExternalStorageDirectory(), MainActivity.mFile.getLastPathSegment());
        // Writing the asset there does the camera's part, so the handler finds an image behind
        // mFile.
        copyAsset(main, "cacke/cake1.png", photo);
        MainActivity.selectedBitmap = null;
        // The data intent is null because this path reads the photo through mFile, not through the
        // result.
        main.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(CropImageActivity.class.getName(), nextStarted());
        assertNotNull(MainActivity.selectedBitmap);
        // The camera path leaves selectionMode at 1; the name-on-cake button sets 2 instead.
        assertEquals(1, MainActivity.selectionMode);
    }

    @Test
    public void galleryPickOpensTheCropScreen() throws Exception {
        main.findViewById(R.id.btnCackeWithImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPicFromGallary).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The gallery uses request code 200 and the camera 100, and onActivityResult tells the two
        // paths apart by that code.
        assertEquals(200, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).clearNextStartedActivities();

        File picked = new File(main.getCacheDir(), "picked.png");
        copyAsset(main, "sticker/sticker1.png", picked);
        MainActivity.selectedBitmap = null;
        // Unlike the camera path, the picked image reaches the handler as a file URI in the result
        // data.
        main.onActivityResult(200, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(CropImageActivity.class.getName(), nextStarted());
        assertNotNull(MainActivity.selectedBitmap);
    }

    @Test
    public void menuOpensItsScreensAndBackFinishes() {
        main.findViewById(R.id.btnNameOnCacke).performClick();
        assertEquals(SelectCakeViewActivity.class.getName(), nextStarted());
        assertEquals(2, MainActivity.selectionMode);
        main.findViewById(R.id.btnMycollection).performClick();
        assertEquals(My_Creation_Activity.class.getName(), nextStarted());
        main.findViewById(R.id.btnWish).performClick();
        assertEquals(BirthdayWishActivity.class.getName(), nextStarted());
        // Back on this screen finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
