package evrilia.birthdaywishes.birthdayphotomaker.Album;

/**
 * Runs on back in the album screens, after their picture-heavy work: frees memory, as
 * GalleryAdapter.getView does after each load.
 */
public class BackPressHandler {

    public static void handle() {
        System.gc();
    }
}
