/*
 * Covers the sign grid for one theme, the detail page that a tapped sign opens, and what both
 * screens do when started without an id. AsyncTask work is routed onto the calling thread so any
 * task the screens start runs at once, and that routing is undone after every test.
 */
package mellalio.net.ts.norway;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignsTest extends FreshApp {

    @After
    public void resetAsyncTasks() {
        // ShadowPausedAsyncTask keeps the overridden executor in static state. reset restores the
        // default so later tests in the same process don't inherit Runnable::run.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void themeGridShowsItsSignsAndASignOpensItsPage() {
        // With Runnable::run as executor, background work runs synchronously during setup, and
        // idle then delivers whatever it posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(context, GridActivity.class).putExtra("101", 130L);
        Activity grid = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        idle();
        assertEquals("Fareskilt", grid.getActionBar().getTitle());

        GridView gvCategories = grid.findViewById(R.id.gvCategories);
        assertEquals(40, gvCategories.getAdapter().getCount());
        assertTrue(gvCategories.getHeight() > 0);
        int elg = 20;
        // getView builds the cell for position 20 directly, so the check doesn't depend on that
        // cell being laid out on screen.
        View cell = gvCategories.getAdapter().getView(elg, null, gvCategories);
        assertEquals("Elg", ((TextView) cell.findViewById(R.id.tvName)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.ivPicture)).getDrawable());

        // Passing the cell and its position gives the item listener the same arguments as a real
        // tap.
        gvCategories.performItemClick(cell, elg, elg);
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(DetailSignActivity.class.getName(), detail.getComponent().getClassName());

        // The intent captured from the grid is handed to the detail activity, so the page is built
        // from the extras the grid actually set.
        Activity page = Robolectric.buildActivity(DetailSignActivity.class, detail).setup().get();
        assertEquals("Elg", page.getActionBar().getTitle());
        assertEquals("Elg", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Fare for elg i veibanen", ((TextView) page.findViewById(R.id.tvDescription)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.ivSign)).getDrawable());
    }

    @Test
    public void withoutAnIdTheGridReturnsToTheMenuAndThePageFinishes() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Built with no extras, the grid is expected to start MainActivity and finish, and the
        // detail page is expected to finish as well.
        Activity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());

        assertTrue(Robolectric.buildActivity(DetailSignActivity.class).setup().get().isFinishing());
    }
}
