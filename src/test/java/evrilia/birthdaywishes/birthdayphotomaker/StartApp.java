/*
 * Walks the launcher activity's content view depth first and prints what a user would see. Views
 * that are not VISIBLE are skipped with their whole subtree. print and hasClickableSibling decide
 * how each view is shown: a clickable view with an id becomes a control labelled by a sibling
 * text, and a text view is printed alone only when nothing beside it is clickable, so a label is
 * not printed twice.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: resolves the launcher intent from the manifest, starts that activity under
 * Robolectric and prints the controls its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Limiting the intent to the app's own package keeps the resolution to this manifest.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity in the manifest", info);
        // The resolved class name is loaded by reflection, and the cast cannot be checked at
        // compile time.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // Passing the launcher intent gives the activity the same intent it would get at launch.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        System.out.println("Started " + type.getSimpleName() + "; it shows:");
        print(activity.findViewById(android.R.id.content));
    }

    /** Prints each shown text and each clickable control, with the word written on it. */
    private static void print(View view) {
        // Returning before the recursion skips a hidden group's children even when they are
        // visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            // The label stays empty when no sibling is a TextView, and with several the last one
            // in child order wins.
            String word = "";
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof TextView && parent.getChildAt(i) != view) {
                    word = ((TextView) parent.getChildAt(i)).getText().toString();
                }
            }
            System.out.println("  control " + view.getResources().getResourceEntryName(view.getId()) + ": " + word);
        } else if (view instanceof TextView && !(view.getParent() instanceof ViewGroup && hasClickableSibling((ViewGroup) view.getParent()))) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean hasClickableSibling(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).isClickable()) {
                return true;
            }
        }
        return false;
    }
}
