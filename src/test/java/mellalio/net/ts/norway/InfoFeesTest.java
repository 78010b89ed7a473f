/*
 * Drives the info and fees screens through their eight-cell category grids and checks the HTML
 * that a tapped cell's popup loads, plus the trimming rules of Utils.clean. Each test builds its
 * activity on the database that FreshApp resets. The popup helper is the shared path: it taps a
 * cell, reads the WebView's last loaded HTML from the latest dialog, then closes that dialog with
 * the OK button.
 */
package mellalio.net.ts.norway;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.GridView;

import mellalio.net.ts.norway.utilities.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoFeesTest extends FreshApp {

    /** Taps the grid cell at position and returns the HTML that its popup shows. */
    private static String popup(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gvCategories);
        assertEquals(8, grid.getAdapter().getCount());
        // A grid of zero height could still take performItemClick, so this check makes sure the
        // cells are laid out where a user could see them.
        assertTrue(grid.getHeight() > 0);
        grid.performItemClick(null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and its data
        // field is the HTML string that was handed over, so the popup's content is read without
        // any rendering.
        String html = shadowOf((WebView) dialog.findViewById(R.id.tvName)).getLastLoadDataWithBaseURL().data;
        dialog.findViewById(R.id.btOk).performClick();
        assertFalse(dialog.isShowing());
        return html;
    }

    @Test
    public void lawChapterPopupShowsItsParagraphs() {
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Position 7 is the last of the eight cells. Each paragraph is expected as an h2 heading
        // followed directly by its text.
        String html = popup(info, 7);
        assertTrue(html.contains("<h2>52.Ikrafttreden m.m.</h2>Denne lov trer i kraft fra den dag Kongen bestemmer."));
        assertTrue(html.contains("mycss.css"));
        // Unicode escapes keep the expected å and ø independent of the source file's encoding.
        assertTrue(popup(info, 3).contains("<h2>22.Rusp\u00e5virkning.</h2>Ingen m\u00e5 f\u00f8re motorvogn n\u00e5r"));
    }

    @Test
    public void feesPopupShowsEachBandWithItsFeeInBold() {
        Activity fees = Robolectric.buildActivity(FeesActivity.class).setup().get();
        String html = popup(fees, 0);
        // Each fee band is expected as its description, a line break, the fee in strong tags, then
        // a horizontal rule before the next band.
        assertTrue(html.contains("Kjører du inntil 5 km/t over fartsgrensen:<br><strong>800 kroner</strong><hr>"));
        assertTrue(html.contains("<strong>2.100 kroner</strong>"));
        assertTrue(html.contains("<strong>3.800 kroner (+ to prikker i førerkortet)</strong>"));
    }

    @Test
    public void cleanDropsTrailingBreaksAndSpacesOnly() {
        assertEquals("", Utils.clean(null));
        // The group repeats over "<br />" and " <br>", then \s* takes the last two spaces at $.
        // That leaves " 4.700 kroner", which trim turns into "4.700 kroner".
        assertEquals("4.700 kroner", Utils.clean(" 4.700 kroner<br /> <br>  "));
        // Only the final "<br>" touches the end, so the inner "<br> " survives.
        assertEquals("a<br> b", Utils.clean("a<br> b<br>"));
    }
}
