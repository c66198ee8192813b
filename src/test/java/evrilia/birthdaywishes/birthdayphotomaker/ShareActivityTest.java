/*
 * Tests the screen shown after an image is saved: it loads the image at AppConfig.imagePath, runs
 * a progress bar from a background thread, offers four app share buttons plus a general chooser,
 * and after the progress shows a rate prompt driven by the isRated and dialog_count preferences.
 * The @Before step writes a padded PNG into the album folder and points AppConfig.imagePath at it,
 * so each activity built in a test finds a saved image. Tests call finishProgress before they end
 * so the progress thread is done and its posted UI work has run on the main looper. saveImage and
 * forgetFileProviderRoots are package-visible and also used by MainActivityTest.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.AppConfig;
import evrilia.birthdaywishes.birthdayphotomaker.Album.My_Creation_Activity;
import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The same preferences the screen reads and writes, so tests can seed them before building it
     * and check them afterwards.
     */
    private final SharedPreferences preferences = AppConfig.preferences(RuntimeEnvironment.getApplication());

    /** Copies a placeholder PNG into the album folder, padded to the given size. */
    static File saveImage(String name, int size) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "My Birthday Cacke");
        folder.mkdirs();
        File file = new File(folder, name);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("cacke/cake1.png");
             OutputStream out = new FileOutputStream(file)) {
            byte[] png = in.readAllBytes();
            out.write(png);
            // Pads with zero bytes up to size: a 1500-byte PNG with size 2048 gets 548 zeros, and
            // a PNG already at or above size gets none because Math.max gives 0.
            out.write(new byte[Math.max(0, size - png.length)]);
        }
        return file;
    }

    /**
     * FileProvider keeps its roots in a static cache, while each test has its own external
     * storage folder: each test that shares a file starts with the cache empty.
     */
    static void forgetFileProviderRoots() {
        // Reads the private static map by reflection; with it empty, FileProvider builds its roots
        // again from the current storage folder on next use.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Before
    public void saved() throws Exception {
        forgetFileProviderRoots();
        // The path is stored statically, where ShareActivity reads it when it is created.
        AppConfig.imagePath = saveImage("Image-20261216_101010.jpg", 2048).getPath();
    }

    /** Runs the screen's progress to its end, so no progress thread outlives the test. */
    private static void finishProgress(ShareActivity share) throws InterruptedException {
        // Polls pendingCount every 50 ms until it reaches 100, giving up after 200 tries, about 10
        // seconds.
        for (int i = 0; i < 200 && share.pendingCount < 100; i++) {
            Thread.sleep(50);
        }
        // The extra wait lets the thread post its last update after the count reaches 100; idle
        // then runs everything posted to the main looper, such as hiding the frame.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started(ShareActivity share) {
        return shadowOf(share).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSavedImageAndRunsTheProgressToItsEnd() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNotNull(share.finalIV.getDrawable());
        assertEquals(View.VISIBLE, share.saveImageFrame.getVisibility());
        finishProgress(share);
        assertEquals(100, share.progressBar.getProgress());
        assertEquals(View.GONE, share.saveImageFrame.getVisibility());
    }

    @Test
    public void sendsTheImageToEachAppOrToastsWhenItIsMissing() throws Exception {
        // With activity checking on, startActivity throws when no activity resolves the intent,
        // which is how the missing-app branch is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Each row holds the button id, the target package and the name the toast uses.
        Object[][] apps = {{R.id.iv_whatsapp, "com.whatsapp", "WhatsApp"}, {R.id.iv_facebook, "com.facebook.katana", "Facebook"},
                {R.id.iv_instagram, "com.instagram.android", "Instagram"}, {R.id.iv_Hike, "com.bsb.hike", "Hike"}};
        for (Object[] app : apps) {
            View button = share.findViewById((Integer) app[0]);
            button.performClick();
            assertEquals(app[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());

            ComponentName component = new ComponentName((String) app[1], app[1] + ".Share");
            shadowOf(share.getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(share.getPackageManager()).addIntentFilterForActivity(component, filter);
            button.performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(app[1], sent.getPackage());
            assertEquals("image/*", sent.getType());
            Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream goes out through the app's FileProvider authority, which is why @Before
            // resets the provider's roots.
            assertEquals("evrilia.birthdaywishes.birthdayphotomaker.fileprovider", image.getAuthority());
        }
        // Turned off so the chooser intent can start with no activity resolving it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        share.findViewById(R.id.iv_Share_More).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        share.albumBtn.performClick();
        assertEquals(My_Creation_Activity.class.getName(), started(share));
        assertTrue(share.isFinishing());
        // The progress thread keeps running after the screen finishes, so it is still drained
        // here.
        finishProgress(share);
    }

    @Test
    public void backOpensTheMainMenu() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(share));
        assertTrue(share.isFinishing());
        finishProgress(share);
    }

    private Dialog ratePromptOfANewShareScreen() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        finishProgress(share);
        // The prompt comes on a delay after the progress ends; advancing the main looper by 3 s
        // reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratePromptShowsOnTheFirstCountAndStoresEachAnswer() throws Exception {
        Dialog dialog = ratePromptOfANewShareScreen();
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        // The store intent is read from the application's shadow rather than the activity's, so it
        // is started through the application context.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppConfig.storeUrl, store.getDataString());
        assertTrue(preferences.getBoolean("isRated", false));
        // With fresh preferences the count is 1 after opening the screen, as the loop below shows,
        // and rating leaves it at 2.
        assertEquals(2, preferences.getInt("dialog_count", 0));

        for (int answer : new int[]{R.id.remindlater, R.id.nothanks}) {
            // commit writes at once, so the next screen reads the emptied preferences.
            preferences.edit().clear().commit();
            dialog = ratePromptOfANewShareScreen();
            dialog.findViewById(answer).performClick();
            assertFalse(dialog.isShowing());
            // The default is true, so this passes only if false was actually stored.
            assertFalse(preferences.getBoolean("isRated", true));
            assertEquals(1, preferences.getInt("dialog_count", 0));
        }
    }

    @Test
    public void rateNowToastsWithoutAStore() throws Exception {
        // With checking on, the store intent cannot resolve and the screen toasts instead, yet
        // still marks the app as rated.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ratePromptOfANewShareScreen().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getBoolean("isRated", false));
    }

    @Test
    public void ratedCountStepsOneToFiveAndShowsNoPromptBetween() throws Exception {
        // For a rated user a count of 5 wraps to 1 on the next opening and then steps to 2, and no
        // prompt appears.
        preferences.edit().putBoolean("isRated", true).putInt("dialog_count", 5).commit();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(1, preferences.getInt("dialog_count", 0));
        finishProgress(share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A null latest dialog shows that no dialog was created at all.
        assertEquals(null, ShadowDialog.getLatestDialog());

        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(2, preferences.getInt("dialog_count", 0));
        finishProgress(share);
    }
}
