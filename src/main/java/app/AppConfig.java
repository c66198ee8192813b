package app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings and the small preferences store behind the rate prompt. Preferences live in
 * getSharedPreferences(getPackageName(), MODE_PRIVATE), where ShareActivity also reads "isRated".
 */
public class AppConfig {
    public static String storeUrl = "https://play.google.com/store/apps/details?id=evrilia.birthdaywishes.birthdayphotomaker";
    public static String createdBy = "Sample Studio";
    public static String shareText = "Put a name and a photo on a birthday cake: " + storeUrl;
    /**
     * Path of the image saved last; ShareActivity shows and shares it.
     */
    public static String imagePath;
    /**
     * Only Remind later sets it again; No thanks leaves it as it is.
     */
    public static boolean showRateDialog = true;

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * A count never stored reads 1, its first value, so a new install gets the rate prompt.
     */
    public static int getPreference(Context context, String key) {
        return preferences(context).getInt(key, 1);
    }
}
