/*
 * Tests the first screen: its start button, the links that need a network, app sharing, and the
 * two back-press behaviours, which depend on whether a network is active. start(false) clears the
 * active network info so the activity sees itself offline. The ad count comes from the static
 * StartAppAd.adRequests, which no test resets, so the start test reads it before the click and
 * compares after.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import evrilia.birthdaywishes.birthdayphotomaker.Splash.CloseAllViewsDemo;
import evrilia.birthdaywishes.birthdayphotomaker.Splash.Splash_activity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Network state is set before the activity is built, so anything the activity reads during or
     * after setup already sees it.
     */
    private Splash_activity start(boolean online) {
        if (!online) {
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(Splash_activity.class).setup().get();
    }

    @Test
    public void startOpensMainMenuThenAsksForAnAd() {
        Splash_activity splash = start(true);
        int requests = StartAppAd.adRequests;
        splash.findViewById(R.id.llstart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(requests + 1, StartAppAd.adRequests);
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirPagesOnline() {
        Splash_activity splash = start(true);
        splash.findViewById(R.id.moreApp).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only part of the link is checked, the developer name as encoded in the URL.
        assertTrue(intent.getDataString().contains("Sample+Studio"));
        splash.findViewById(R.id.appPrivacy).performClick();
        assertEquals("https://privacy.example/privacy-policy/", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsAndPrivacyToastOffline() {
        Splash_activity splash = start(false);
        for (int id : new int[]{R.id.moreApp, R.id.appPrivacy}) {
            // Resetting makes each pass check the toast from its own click rather than the
            // previous one.
            ShadowToast.reset();
            splash.findViewById(id).performClick();
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
        // A null here shows that neither offline click started anything.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void shareAppSendsTheTextWithTheDeveloper() {
        Splash_activity splash = start(true);
        splash.findViewById(R.id.appShare).performClick();
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.shareText + " Created By :Sample Studio", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnlineAsksBeforeLeaving() {
        Splash_activity splash = start(true);
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // Answering no closes the dialog and keeps the screen open.
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(CloseAllViewsDemo.class.getName(), intent.getComponent().getClassName());
        // Creating CloseAllViewsDemo with the started intent shows it finishes itself during
        // create.
        assertTrue(Robolectric.buildActivity(CloseAllViewsDemo.class, intent).create().get().isFinishing());
    }

    @Test
    public void backOfflineTwiceWithinTwoSecondsEndsTheApp() {
        Splash_activity splash = start(false);
        splash.onBackPressed();
        // Idling runs the posted work so the snackbar view exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("click BACK again to exit",
                ((TextView) splash.findViewById(R.id.snackbar_text)).getText().toString());
        // After 2 s the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // More than 2 s after the first press, this press counts as a new first press.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The next press comes 1 s after the previous one, within the 2 s window, so the screen
        // finishes and the process kill is recorded by the shadow rather than ending the test run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
