/*
 * Fills a ListView from the birthday_wishes string array and, on a tap, sends the chosen wish as
 * plain text through a system share chooser. The same array backs both the adapter and the click
 * lookup, so a list position indexes straight into it.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Birtdaywish;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * A list of birthday wishes; a tap shares that wish as text.
 */
public class BirthdayWishActivity extends AppCompatActivity {
    public ListView wishList;
    public String[] wishes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_wish);
        // Kept in a field so the click handler reads exactly the strings the list shows.
        wishes = getResources().getStringArray(R.array.birthday_wishes);
        wishList = (ListView) findViewById(R.id.wishList);
        wishList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, wishes));
        wishList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, wishes[position]);
                // createChooser makes the system show the app picker each time instead of using a
                // remembered default.
                startActivity(Intent.createChooser(intent, "Share Text"));
            }
        });
    }
}
