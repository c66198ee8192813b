/*
 * Handles a tap in the cake grid: it decodes the tapped asset into the static selectedCakeBitmap
 * and only then starts the editor, which reads that field.
 */
package core.app.common.nameoncake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.EditCackeActivity;
import evrilia.birthdaywishes.birthdayphotomaker.Nameoncake.SelectCakeViewActivity;

/**
 * A tap in the cake grid: the cake becomes SelectCakeViewActivity.selectedCakeBitmap, which the
 * editor shows.
 */
public class CakeItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectCakeViewActivity activity;

    public CakeItemClickListener(SelectCakeViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // cakelist is indexed by grid position, so it must hold the paths in the same order as the
        // grid's adapter.
        SelectCakeViewActivity.selectedCakeBitmap = CakeGridAdapter.decodeAsset(activity, activity.cakelist.get(position));
        activity.startActivity(new Intent(activity, EditCackeActivity.class));
    }
}
