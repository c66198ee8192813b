/*
 * Robolectric tests for the cake editing flow. The cake grid passes its choice to
 * EditCackeActivity, the frame and sticker strips swap the cake and add stickers, and stickers can
 * be dragged, hidden and deleted. Typed text and cropped photos come back as stickers, flip
 * mirrors the frame, and save writes a JPEG and then opens ShareActivity. The screens pass data
 * through static fields such as selectedCakeBitmap, textBitmap, croppedImage and selectionMode, so
 * each test sets them before building the activity that reads them.
 */
package evrilia.birthdaywishes.birthdayphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import core.app.common.sticker.StickerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;
import evrilia.birthdaywishes.birthdayphotomaker.CakeFareme.EditframecakeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.SelectCakeViewActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Text.TextActivity;
import evrilia.birthdaywishes.birthdayphotomaker.crop.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
public class CakeEditorTest {

    /**
     * The editor takes its cake from the static selectedCakeBitmap, so a blank 40 by 40 bitmap is
     * put there before the build.
     */
    private static EditCackeActivity editor() {
        SelectCakeViewActivity.selectedCakeBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditCackeActivity.class).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything other than a BitmapDrawable.
        // Callers compare the result with assertSame, so they check identity, not pixels.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static StickerView onlySticker(EditCackeActivity editor) {
        // One child is there before any sticker is added, so a count of two means exactly one
        // sticker, at index 1.
        assertEquals(2, editor.frameLayout.getChildCount());
        return (StickerView) editor.frameLayout.getChildAt(1);
    }

    private static void tapItem(RecyclerView strip, int position) {
        // Idling lets the RecyclerView lay out its items, so a holder exists at that position.
        // Without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        // The event is dispatched rather than given to onTouchEvent, so the frame routes it to
        // whichever child lies under the point, as a real touch would be.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void cakeGridListsEveryCakeAndOpensTheEditorOnTheTappedOne() throws Exception {
        SelectCakeViewActivity select = Robolectric.buildActivity(SelectCakeViewActivity.class).setup().get();
        GridView grid = select.findViewById(R.id.grid);
        // The grid must show one cell per file in the cacke asset folder.
        assertEquals(select.getAssets().list("cacke").length, grid.getAdapter().getCount());
        // Cleared first, so the later non-null check proves that the tap itself set the bitmap.
        SelectCakeViewActivity.selectedCakeBitmap = null;
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(EditCackeActivity.class.getName(), intent.getComponent().getClassName());
        Bitmap cake = SelectCakeViewActivity.selectedCakeBitmap;
        assertNotNull(cake);
        // The editor is built from the intent the tap started and must show the very bitmap the
        // tap decoded.
        EditCackeActivity editor = Robolectric.buildActivity(EditCackeActivity.class, intent).setup().get();
        assertSame(cake, shown(editor.frameImage));
    }

    @Test
    public void frameStripSwapsTheCakeAndASecondTapHidesIt() {
        EditCackeActivity editor = editor();
        Bitmap before = shown(editor.frameImage);
        // btnFrame toggles the frame strip: the first click shows it with three cakes and the
        // second hides it.
        editor.btnFrame.performClick();
        assertEquals(View.VISIBLE, editor.frameRV.getVisibility());
        assertEquals(3, editor.frameRV.getAdapter().getItemCount());
        tapItem(editor.frameRV, 2);
        // Tapping the third cake must replace the shown bitmap with a different object.
        assertNotSame(before, shown(editor.frameImage));
        editor.btnFrame.performClick();
        assertEquals(View.GONE, editor.frameRV.getVisibility());
    }

    @Test
    public void stickerIsAddedMovedHiddenAndDeleted() {
        EditCackeActivity editor = editor();
        // Opening the sticker strip hides the frame strip, so only one strip shows at a time.
        editor.btnSticker.performClick();
        assertEquals(View.VISIBLE, editor.stickerRV.getVisibility());
        assertEquals(View.GONE, editor.frameRV.getVisibility());
        assertEquals(3, editor.stickerRV.getAdapter().getItemCount());
        // Tapping the first sticker adds one StickerView to the frame.
        tapItem(editor.stickerRV, 0);
        StickerView sticker = onlySticker(editor);
        // Idling lets the new sticker lay out before touches are routed to it.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout frame = editor.frameLayout;
        // The down lands on the sticker at (20, 20). The move of (+50, +30), about 58 px, is past
        // the touch slop, so it drags the sticker from the frame's top left to x 50 and y 30. The
        // up then changes nothing, because the sticker has moved.
        touch(frame, MotionEvent.ACTION_DOWN, 20, 20);
        touch(frame, MotionEvent.ACTION_MOVE, 70, 50);
        touch(frame, MotionEvent.ACTION_UP, 70, 50);
        assertEquals(50f, sticker.getX(), 0.01f);
        assertEquals(30f, sticker.getY(), 0.01f);
        // The controls stay visible after the drag, since the down showed them.
        assertEquals(View.VISIBLE, sticker.deleteHandle.getVisibility());

        // A touch on the frame outside the stickers hides their controls; a tap on the first one
        // shows its own, not the last added one's.
        tapItem(editor.stickerRV, 1);
        // The bottom-right corner is outside both stickers, so the touch reaches the frame itself,
        // which must hide the first sticker's handle and border.
        touch(frame, MotionEvent.ACTION_DOWN, frame.getWidth() - 2, frame.getHeight() - 2);
        assertEquals(View.GONE, sticker.deleteHandle.getVisibility());
        assertNull(sticker.getForeground());
        // Clicking the first sticker shows its own border only: the second sticker, at index 2,
        // keeps no foreground.
        sticker.performClick();
        assertSame(sticker.border, sticker.getForeground());
        assertNull(frame.getChildAt(2).getForeground());

        // The delete handle removes its sticker from the frame, which leaves the first child and
        // the second sticker.
        sticker.deleteHandle.performClick();
        assertEquals(2, frame.getChildCount());
    }

    @Test
    public void typedTextComesBackAsASticker() {
        EditCackeActivity editor = editor();
        editor.btnText.performClick();
        // The text screen must be started for a result with the editor's textRequestCode.
        assertEquals(editor.textRequestCode, shadowOf(editor).getNextStartedActivityForResult().requestCode);

        // TextActivity is built on its own rather than from the started intent. Its bitmap comes
        // back through the static textBitmap, so onActivityResult is called by hand with a null
        // Intent.
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("Anna");
        text.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertTrue(text.isFinishing());
        // RESULT_OK with the text request code must add a sticker showing exactly
        // TextActivity.textBitmap.
        editor.onActivityResult(editor.textRequestCode, Activity.RESULT_OK, null);
        assertSame(TextActivity.textBitmap, shown(onlySticker(editor).imageView));

        // A cancelled text screen adds nothing.
        editor.onActivityResult(editor.textRequestCode, Activity.RESULT_CANCELED, null);
        // Still two children: the cancelled result added no second sticker.
        assertEquals(2, editor.frameLayout.getChildCount());
    }

    @Test
    public void emptyTextToastsAndReturnsNothing() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("  ");
        // Two spaces trim to an empty string, so the screen shows a toast, keeps the default
        // RESULT_CANCELED and stays open.
        text.findViewById(R.id.btnDone).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        assertTrue(!text.isFinishing());
    }

    @Test
    public void flipMirrorsTheFrameAndBack() {
        EditCackeActivity editor = editor();
        // Each flip toggles the frame's Y rotation between -180 and 0 degrees, mirroring it about
        // the vertical axis.
        editor.btnFlip.performClick();
        assertEquals(-180f, editor.frameLayout.getRotationY(), 0f);
        editor.btnFlip.performClick();
        assertEquals(0f, editor.frameLayout.getRotationY(), 0f);
    }

    @Test
    public void saveWritesTheImageAndOpensTheShareScreenOrToastsWhenItCannot() throws Exception {
        EditCackeActivity editor = editor();
        shadowOf(Looper.getMainLooper()).idle();
        // A plain file where the folder goes makes the write fail.
        File folder = new File(Environment.getExternalStorageDirectory(), "My Birthday Cacke");
        // createNewFile must return true, which proves nothing existed there yet. Deleting the
        // file afterwards lets the second save create the real folder.
        assertTrue(folder.createNewFile());
        editor.btnSave.performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // Null means the failed save opened no screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(folder.delete());

        // Cleared so the path read next can only have come from this save.
        AppConfig.imagePath = null;
        editor.btnSave.performClick();
        File saved = new File(AppConfig.imagePath);
        // The name must be "Image-", eight digits, an underscore, six digits and ".jpg". The file
        // must sit directly in the album folder and must not be empty.
        assertTrue(saved.getName().matches("Image-\\d{8}_\\d{6}\\.jpg"));
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.length() > 0);
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropKeepsTheCentredSquareAndOpensTheEditorOfTheMode() {
        // A 90 by 60 source with mode 2 must lead to EditCackeActivity after cropping.
        MainActivity.selectedBitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        MainActivity.selectionMode = 2;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // Rotate must turn the crop view by 90 degrees.
        crop.findViewById(R.id.rotateImage).performClick();
        assertEquals(90f, crop.cropImageView.getRotation(), 0f);
        crop.findViewById(R.id.doneCropImage).performClick();
        // The crop keeps the largest centred square, so 90 by 60 gives 60 by 60, the shorter side.
        assertEquals(60, CropImageActivity.croppedImage.getWidth());
        assertEquals(60, CropImageActivity.croppedImage.getHeight());
        // The crop is turned as the view is: 90 degrees takes (1, 0) to (0, 1).
        float[] corner = {1, 0};
        // getCreatedFromMatrix gives the matrix the cropped bitmap was made with. Mapping (1, 0)
        // must land on y = 1, which shows that the 90 degree turn went into the crop.
        shadowOf(CropImageActivity.croppedImage).getCreatedFromMatrix().mapPoints(corner);
        assertEquals(1f, corner[1], 0.01f);
        assertEquals(EditCackeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        // Mode 1 sends the same crop to EditframecakeActivity.
        MainActivity.selectionMode = 1;
        crop.findViewById(R.id.doneCropImage).performClick();
        assertEquals(EditframecakeActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        MainActivity.selectionMode = 0;
        crop.findViewById(R.id.doneCropImage).performClick();
        // Null: mode 0 starts no screen at all.
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void photoOnCakeOpensOnTheFirstCakeWithThePhotoOnIt() {
        // croppedImage is the photo the frame editor adds as its sticker. selectedCakeBitmap is
        // cleared so that the cake shown must come from the asset list.
        CropImageActivity.croppedImage = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        SelectCakeViewActivity.selectedCakeBitmap = null;
        EditframecakeActivity editor = Robolectric.buildActivity(EditframecakeActivity.class).setup().get();
        // The list must start with cacke/cake1.png, the cake that onFrameSelected(0) shows.
        assertEquals("cacke/cake1.png", editor.asset.get(0));
        assertNotNull(editor.frameImage.getDrawable());
        // The only sticker must show the very bitmap that was cropped.
        assertSame(CropImageActivity.croppedImage, shown(onlySticker(editor).imageView));
    }
}
