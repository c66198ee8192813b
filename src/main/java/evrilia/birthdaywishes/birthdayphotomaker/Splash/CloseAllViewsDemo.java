/*
 * Finishes itself and every activity below it in its task with the same affinity as soon as it is
 * created.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Splash;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public class CloseAllViewsDemo extends AppCompatActivity {

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finishAffinity();

        finish();
    }
}
