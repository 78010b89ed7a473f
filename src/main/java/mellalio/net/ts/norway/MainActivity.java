/*
 * Builds the main menu at run time. Each sign theme row gets a button, in id order. Each button
 * opens GridActivity with that theme's id under the extra key "101". Four fixed buttons from the
 * layout each start another screen with no extras. The theme list is read once per onCreate, so
 * the buttons reflect the rows present when the activity was created.
 */
package mellalio.net.ts.norway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import mellalio.net.ts.norway.model.SignTheme;
import mellalio.net.ts.norway.utilities.BLHelper;

/**
 * The main menu: one button per sign theme, which opens that theme's grid with the theme id under
 * "101", and one button each for the sign quiz, theory, the traffic law and the fines.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout llThemes = findViewById(R.id.llThemes);
        // The loop variable is final so the anonymous listener can capture it, and each button
        // keeps its own theme rather than the last one in the loop.
        for (final SignTheme theme : new BLHelper(this).GetSignThemesList()) {
            Button btTheme = new Button(this);
            btTheme.setText(theme.getname());
            btTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, GridActivity.class);
                    intent.putExtra("101", theme.getId());
                    startActivity(intent);
                }
            });
            llThemes.addView(btTheme);
        }

        setButton(R.id.btSignExam, SignExamActivity.class);
        setButton(R.id.btTheory, TheoryListActivity.class);
        setButton(R.id.btInfo, InfoActivity.class);
        setButton(R.id.btFees, FeesActivity.class);
    }

    /**
     * Wires one layout button to start the given activity class; screen is final so the listener
     * can capture it.
     */
    private void setButton(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
