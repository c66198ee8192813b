/*
 * Builds a decorated cake picture. The cake bitmap picked on the grid screen fills frameImage, and
 * sticker or text bitmaps are stacked over it as StickerView children of frameLayout. The frame
 * and sticker buttons rebuild the shared asset list from an asset folder and pass it, with this
 * activity as listener, to a horizontal adapter. onFrameSelected and onCakeSelected then index
 * that same list, so a selection reads whichever list was loaded last. Every added sticker gets a
 * non-negative random id kept in mViewIds; hideAllControls walks those ids so Save can draw
 * frameLayout to a JPEG without handles and then open ShareActivity.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Nameoncake;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppConfig;
import core.app.common.adapter.FrameAdapter;
import core.app.common.adapter.StickerAdapter;
import core.app.common.callback.OnCakeSelectedListener;
import core.app.common.callback.OnFrameSelectedListener;
import core.app.common.nameoncake.FrameTouchListener;
import core.app.common.nameoncake.StickerClickListener;
import core.app.common.sticker.BaseStickerView;
import core.app.common.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import evrilia.birthdaywishes.birthdayphotomaker.Album.ShareActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;
import evrilia.birthdaywishes.birthdayphotomaker.Text.TextActivity;

@SuppressLint("WrongConstant")
public class EditCackeActivity extends AppCompatActivity implements View.OnClickListener, OnCakeSelectedListener, OnFrameSelectedListener {
    /**
     * Static holder for the last composition rendered by Save; it keeps that bitmap until the next
     * save replaces it.
     */
    public static Bitmap savedBitmap;
    public ImageView btnFrame, btnSticker, btnSave, btnText, btnFlip;
    public RecyclerView frameRV,stickerRV;
    public HorizontalScrollView horizontalScrollView;
    public Context context;
    /**
     * Stays null until the first frame or sticker button click, and is replaced with a fresh list
     * on each such click; both selection callbacks index it.
     */
    public ArrayList<String> asset;

    public FrameLayout frameLayout;
    public ImageView frameImage;
    public Bitmap stickerBitmap;
    public StickerView stickerView;
    /**
     * Id of the most recently added sticker, recomputed for each new StickerView.
     */
    public int viewId;
    /**
     * Request code for TextActivity, matched again in onActivityResult.
     */
    public int textRequestCode = 101;
    /**
     * Given to every StickerView, so a sticker asking to hide its controls hides the controls of
     * all stickers.
     */
    public BaseStickerView.ControlsListener controlListener = new BaseStickerView.ControlsListener() {
        @Override
        public void onHideControls() {
            hideAllControls();
        }
    };
    /**
     * Ids of every sticker added to frameLayout; entries are appended and never removed in this
     * class.
     */
    public ArrayList<Integer> mViewIds = new ArrayList<>();

    @Override
    public void onFrameSelected(int position) {
        try (InputStream stream = getAssets().open(asset.get(position))) {
            frameImage.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCakeSelected(int position) {
        try (InputStream stream = getAssets().open(asset.get(position))) {
            // addStickerView reads stickerBitmap, so it must be assigned before the call.
            stickerBitmap = BitmapFactory.decodeStream(stream);
            addStickerView();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The bitmap is read from TextActivity.textBitmap, not from data. A cancelled text screen adds
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == textRequestCode && resultCode == RESULT_OK) {
            this.stickerView = new StickerView(this, controlListener);
            stickerView.setImageBitmap(TextActivity.textBitmap);
            // Random ids can be negative; subtracting twice the value flips the sign, e.g. -7 -
            // (-14) = 7, so only non-negative ids are recorded.
            viewId = new Random().nextInt();
            if (viewId < 0) {
                viewId -= viewId * 2;
            }
            this.stickerView.setId(viewId);
            mViewIds.add(viewId);
            this.stickerView.setOnClickListener(new StickerClickListener(this));
            frameLayout.addView(stickerView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cacke);
        context = this;

        // Holds the cake image and all stickers, and is the view Save renders into the output
        // bitmap.
        frameLayout = findViewById(R.id.mainframforsave);


            frameLayout.setOnTouchListener(new FrameTouchListener(this));


            frameRV = findViewById(R.id.framerecyclerView);
            stickerRV = findViewById(R.id.stickerrecyclerView);
            btnFrame=findViewById(R.id.btnFrame);
            btnSticker=findViewById(R.id.btnSticker);
            btnSave=findViewById(R.id.btnSave);
            btnText=findViewById(R.id.btnText);
            btnFlip=findViewById(R.id.btnFlip);
            frameImage = findViewById(R.id.frameImage);
            // Reads the static bitmap set by the cake grid screen; if none was set, the image
            // stays empty.
            frameImage.setImageBitmap(SelectCakeViewActivity.selectedCakeBitmap);
            horizontalScrollView=findViewById(R.id.horizontalscroll);

            //set click listeners
            btnFrame.setOnClickListener(this);
            btnSticker.setOnClickListener(this);
            btnText.setOnClickListener(this);
            btnFrame.setOnClickListener(this);
            btnSave.setOnClickListener(this);
            btnFlip.setOnClickListener(this);

        // load animation
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);


        // set Animation
        btnFrame.startAnimation(animation);
        btnSticker.startAnimation(animation);
        btnText.startAnimation(animation);
        btnFlip.startAnimation(animation);
        btnSave.startAnimation(animation);




    }


    /**
     * Adds stickerBitmap as a new sticker on top of frameLayout, using the same id scheme and
     * click listener as text stickers.
     */
    public final void addStickerView() {
        stickerView = new StickerView(this, controlListener);
        stickerView.setImageBitmap(stickerBitmap);
        viewId = new Random().nextInt();
        if (viewId < 0) {
            viewId -= viewId * 2;
        }
        stickerView.setId(viewId);
        mViewIds.add(viewId);
        stickerView.setOnClickListener(new StickerClickListener(this));
        frameLayout.addView(stickerView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on btnBrightness skip the switch and do nothing.
        if (id != R.id.btnBrightness) {
            switch (id) {
                case R.id.btnEffect:

                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    // Toggles the effect bar; opening it closes both lists so only one panel shows
                    // at a time.
                    if (horizontalScrollView.getVisibility() == View.GONE) {
                        horizontalScrollView.setVisibility(View.VISIBLE);
                        stickerRV.setVisibility(View.GONE);
                        frameRV.setVisibility(View.GONE);

                    }
                    else {
                        horizontalScrollView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case R.id.btnFlip:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));

                    // Toggles the mirror: 0 becomes -180 (flipped horizontally) and -180 becomes
                    // 0; any other angle also goes to -180.
                    frameLayout.setRotationY(frameLayout.getRotationY() == -180.0f ? 0.0f : -180.0f);
                    return;
                case R.id.btnFrame:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    if (frameRV.getVisibility() == View.GONE) {
                        frameRV.setVisibility(View.VISIBLE);
                        stickerRV.setVisibility(View.GONE);
                        horizontalScrollView.setVisibility(View.GONE);
                    } else {
                        frameRV.setVisibility(View.GONE);
                    }
                    // The list is rebuilt from the cacke folder even when the click closes the
                    // panel.
                    this.asset = new ArrayList<>();
                    this.asset.clear();
                    loadAssetList("cacke");
                    frameRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    frameRV.setAdapter(new FrameAdapter(this.context, this.asset, this));
                    return;
                case R.id.btnSave:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    // Sticker handles are hidden first so they are not drawn into the saved image.
                    hideAllControls();
                    // The output has the same pixel size as frameLayout at the moment of the
                    // click.
                    Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    frameLayout.draw(new Canvas(createBitmap));
                    savedBitmap = createBitmap;
                    String str = Environment.getExternalStorageDirectory().toString() + "/";
                    // The folder is created under the external storage root if it is missing.
                    File file = new File(str + "/My Birthday Cacke/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Names carry a timestamp to the second, so two saves in the same second share
                    // a name and the older file is deleted just below.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                    File file2 = new File(file, "Image-" + format + ".jpg");
                    AppConfig.imagePath = Environment.getExternalStorageDirectory() + "//My Birthday Cacke//" + "Image-" + format + ".jpg";
                    if (file2.exists()) {
                        file2.delete();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        // Written as JPEG at quality 90, so any transparency in the layout is
                        // lost.
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                        // The media scanner broadcast lets gallery apps list the new file.
                        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a failed write the user sees a toast and stays on this screen.
                        Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ShareActivity starts only once the write succeeded.
                    startActivity(new Intent(this.context, ShareActivity.class));
                    return;
                case R.id.btnSticker:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    if (stickerRV.getVisibility() == View.GONE) {
                        stickerRV.setVisibility(View.VISIBLE);
                        frameRV.setVisibility(View.GONE);
                        horizontalScrollView.setVisibility(View.GONE);
                    } else {
                        stickerRV.setVisibility(View.GONE);
                    }
                    // Same pattern as the frame button, but the list comes from the sticker folder
                    // and feeds StickerAdapter.
                    this.asset = new ArrayList<>();

                    asset.clear();
                    loadAssetList("sticker");
                    stickerRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    stickerRV.setAdapter(new StickerAdapter(this.context, this.asset, this));
                    return;

                case R.id.btnText:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.buttonclick));
                    // The rendered text comes back through onActivityResult with textRequestCode.
                    startActivityForResult(new Intent(EditCackeActivity.this, TextActivity.class), textRequestCode);
                    return;
                default:
                    return;
            }
        }

    }

    /**
     * Appends "folder/name" for each entry in the asset folder. asset must already exist. On
     * IOException the list keeps whatever it held.
     */
    public final void loadAssetList(String folder) {
        try {
            String[] list = getResources().getAssets().list(folder);
            if (list != null) {
                for (String str : list) {
                    asset.add(folder + "/" + str);
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Ids no longer found in frameLayout give null, which fails instanceof and is skipped.
     */
    public void hideAllControls() {
        for (int i2 = 0; i2 < this.mViewIds.size(); i2++) {
            View findViewById = frameLayout.findViewById(mViewIds.get(i2));
            if (findViewById instanceof StickerView) {
                ((StickerView) findViewById).setControlItemsHidden(true);
            }
        }
    }

}
