package evrilia.birthdaywishes.birthdayphotomaker.Splash;

import android.os.Process;

/**
 * Ends the app's process once the splash screen has finished on the second back press.
 */
public class ExitHandler {

    public static void onAppExit() {
        Process.killProcess(Process.myPid());
    }
}
