/*
 * Checks that the main menu shows four theme buttons and that each menu button opens its screen.
 * Robolectric records every started activity, and getNextStartedActivity removes one at a time, so
 * each click is read back right after it happens.
 */
package mellalio.net.ts.norway;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends FreshApp {

    @Test
    public void themeButtonOpensItsGridAndSectionButtonsOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout llThemes = main.findViewById(R.id.llThemes);
        assertEquals(4, llThemes.getChildCount());

        Button vikeplikt = (Button) llThemes.getChildAt(2);
        assertEquals("Vikepliktskilt", vikeplikt.getText().toString());
        vikeplikt.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing "101" extra fail the check instead of passing
        // silently.
        assertEquals(132L, started.getLongExtra("101", -1));

        // The two arrays are paired by index: the button at position i must start the screen at
        // position i.
        int[] buttons = {R.id.btSignExam, R.id.btTheory, R.id.btInfo, R.id.btFees};
        Class<?>[] screens = {SignExamActivity.class, TheoryListActivity.class, InfoActivity.class, FeesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
