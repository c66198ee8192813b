/*
 * Lists every file in the "cacke" asset folder as "cacke/<name>" paths and shows them in a grid
 * through CakeGridAdapter, with taps handled by CakeItemClickListener. The static
 * selectedCakeBitmap is what EditCackeActivity shows as its base cake image.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Nameoncake;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import core.app.common.nameoncake.CakeGridAdapter;
import core.app.common.nameoncake.CakeItemClickListener;

import java.io.IOException;
import java.util.ArrayList;

import evrilia.birthdaywishes.birthdayphotomaker.R;

public class SelectCakeViewActivity extends AppCompatActivity {
    public ArrayList<String> cakelist;
    public CakeGridAdapter adapter;
    /**
     * Static so the edit screen can read it in its onCreate; it stays null until set.
     */
    public static Bitmap selectedCakeBitmap;
    public Context context;
    public GridView grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certi_grid_view);
        context=this;
        grid=(GridView)findViewById(R.id.grid);
        cakelist=new ArrayList<String>();
        cakelist.clear();

        try {
            String[] imageName = getResources().getAssets().list("cacke");
            // If listing fails or returns null, the grid is built from an empty list and shows
            // nothing.
            if (imageName != null)
            {
                for (String str : imageName) {
                    cakelist.add("cacke/"+str);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter=new CakeGridAdapter(context,cakelist);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new CakeItemClickListener(SelectCakeViewActivity.this));
    }
}
