/*
 * Shows the saved pictures from one folder on external storage in a grid, and opens a tapped
 * picture full screen. onCreate rebuilds the static CreationPath list from the folder and hands
 * that same list to a GalleryAdapter. The item click later looks up the tapped path in that list
 * by position, so the grid order and the list order must match. Both back and the back arrow start
 * MainActivity.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Album;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.gallery.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.MainActivity;
import evrilia.birthdaywishes.birthdayphotomaker.R;

public class My_Creation_Activity extends AppCompatActivity {
    /**
     * Appended directly to the absolute path of the external storage root to form the folder that
     * is scanned.
     */
    public static final String file_path = "//My Birthday Cacke//";
    /**
     * Static, so it outlives this activity and is shared by every instance; onCreate clears and
     * refills it.
     */
    public static ArrayList<String> CreationPath = new ArrayList<>();
    public static int selectedPosition;
    public GalleryAdapter adapter;
    public ImageView fback;
    public GridView gridView;


    @Override
    public void onBackPressed() {
        startActivity(new Intent(My_Creation_Activity.this, MainActivity.class));
        BackPressHandler.handle();

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my__creation_);

        gridView = (GridView) findViewById(R.id.gridview);
        fback = (ImageView) findViewById(R.id.fback);


        // Without clearing, entries from an earlier onCreate would remain and each image would
        // appear twice.
        CreationPath.clear();
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + file_path);

        // listFiles returns null when the folder is missing or cannot be read; the grid then shows
        // the emptied list.
        File[] listFile = file.listFiles();
        if (listFile != null) {
            // Walks backwards, so the grid shows the reverse of listFiles order: files returned as
            // a, b, c appear as c, b, a.
            for (int i = listFile.length - 1; i >= 0; i--) {

                String path = listFile[i].toString();
                File f = new File(path);
                Log.d(f.length() + "",f.length()+"");

                // Files of 1024 bytes or less are only logged and left out of the grid: a
                // 1024-byte file is skipped, while a 1025-byte file goes on to the extension test.
                if (f.length() <= 1024) {

                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // A case-sensitive substring test: a path containing .jpg anywhere passes,
                    // while one ending in .JPG does not.
                    if (f.toString().contains(".jpg")
                            || f.toString().contains(".png")
                            || f.toString().contains(".jpeg")) {
                        CreationPath.add(path);
                    }

                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        this.adapter = new GalleryAdapter(this, CreationPath);
        gridView.setAdapter(this.adapter);

        fback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // MainActivity starts in a fresh task with nothing behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                My_Creation_Activity.this.startActivity(intent);
                My_Creation_Activity.this.finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Kept in a static field; the path at this position is then read back from
                // CreationPath to fill the dialog's image.
                My_Creation_Activity.selectedPosition = i;
                Dialog dialog = new Dialog(My_Creation_Activity.this,android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The display size read here is used to stretch the dialog window over the whole
                // screen.
                My_Creation_Activity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Full screen; the dialog is then sized to the full display width and height.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(My_Creation_Activity.CreationPath.get(My_Creation_Activity.selectedPosition)));
                dialog.show();
            }

        });
    }
}
