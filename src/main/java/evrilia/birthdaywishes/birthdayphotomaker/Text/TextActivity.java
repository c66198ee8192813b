/*
 * Renders the entered text in red, at a text size of 64, into a new bitmap sized to fit it. The
 * bitmap goes into the static textBitmap and the screen finishes with RESULT_OK. Blank input only
 * shows a toast and keeps the screen open. The result Intent carries nothing, so the caller reads
 * textBitmap once the result arrives.
 */
package evrilia.birthdaywishes.birthdayphotomaker.Text;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import evrilia.birthdaywishes.birthdayphotomaker.R;

/**
 * Takes a typed text and hands it back drawn into the static bitmap textBitmap, with RESULT_OK.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap textBitmap;
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        editText = (EditText) findViewById(R.id.editText);
        findViewById(R.id.btnDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // trim makes input of only whitespace count as empty.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(64);
        int padding = 8;
        // Width is the measured text width plus padding on both sides. Height is 1.3 times the
        // text size, which leaves room below the baseline, plus padding: with size 64 and padding
        // 8 that is 83 + 16 = 99 px.
        textBitmap = Bitmap.createBitmap((int) paint.measureText(text) + 2 * padding,
                (int) (paint.getTextSize() * 1.3f) + 2 * padding, Bitmap.Config.ARGB_8888);
        // The baseline sits at padding plus text size, 72 px, so the tops of the letters start
        // near the top padding.
        new Canvas(textBitmap).drawText(text, padding, padding + paint.getTextSize(), paint);
        setResult(RESULT_OK);
        finish();
    }
}
