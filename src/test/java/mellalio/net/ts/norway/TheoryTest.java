/*
 * Tests the theory theme list: opening a theme spends one unit of AppPreferences' open count, a
 * video offer appears when the count is zero, and each cell shows learned and examined marks. It
 * also checks the database upgrade from older files. Preferences set in a test are read back
 * through getInstance. The upgrade test writes old database files itself and then reopens them
 * through DLHelper.
 */
package mellalio.net.ts.norway;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import mellalio.net.ts.norway.utilities.AppPreferences;
import mellalio.net.ts.norway.utilities.DLHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TheoryTest extends FreshApp {

    private static void tapTheme(TheoryListActivity list, int position) {
        GridView grid = list.findViewById(R.id.gvCategories);
        // A null view with the position used for both position and id acts as a tap without a
        // laid-out cell. idle then runs the dialog work posted to the main looper.
        grid.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void openingAThemeSpendsAUnitAndAsksForTheMode() {
        TheoryListActivity list = Robolectric.buildActivity(TheoryListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gvCategories);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(grid.getHeight() > 0);
        // Reading the count first keeps the check valid whatever starting value the preferences
        // hold.
        int before = AppPreferences.getInstance(context).getCanOpen();

        tapTheme(list, 1);
        assertEquals(before - 1, AppPreferences.getInstance(context).getCanOpen());
        AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.choose_mode), shadowOf(mode).getTitle().toString());
        // The negative button of the mode dialog is expected to start TicketsActivity with
        // EXTRA_IS_EXAM 1, and theme id 2 for grid position 1.
        mode.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent tickets = shadowOf(list).getNextStartedActivity();
        assertEquals(TicketsActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(2L, tickets.getLongExtra("EXTRA_THEME_ID", -1));
        assertEquals(1, tickets.getIntExtra("EXTRA_IS_EXAM", 0));
    }

    @Test
    public void withTheCountUsedUpAVideoEarnsAUnitAndCancelOpensNothing() {
        // With the count set to 0 before the list is built, a tap should show the video offer
        // instead of the mode dialog.
        AppPreferences.getInstance(context).saveCanOpen(0);
        TheoryListActivity list = Robolectric.buildActivity(TheoryListActivity.class).setup().get();

        tapTheme(list, 0);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.need_watch_video), shadowOf(offer).getMessage().toString());
        // Declining leaves the offer as the latest dialog, starts nothing and keeps the count at
        // 0, so cancel neither spends nor grants a unit.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(0, AppPreferences.getInstance(context).getCanOpen());

        tapTheme(list, 0);
        // Accepting the offer is expected to raise the count to 1 and go straight to the mode
        // dialog. Its positive button then starts learn mode, with EXTRA_IS_EXAM 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, AppPreferences.getInstance(context).getCanOpen());
        AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.choose_mode), shadowOf(mode).getTitle().toString());
        mode.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, shadowOf(list).getNextStartedActivity().getIntExtra("EXTRA_IS_EXAM", -1));
    }

    @Test
    public void gridMarksThemesLearnedAndExamined() {
        AppPreferences preferences = AppPreferences.getInstance(context);
        // Fresh preferences hold no learned set, so getLearnExam returns null rather than an empty
        // set.
        assertNull(preferences.getLearnExam());
        preferences.saveLearnExam(new HashSet<>(Collections.singleton("1")));
        // "3" is added to the returned set without a further save, yet only the first cell is
        // expected to carry marks.
        preferences.getLearnExam().add("3");
        preferences.saveResultExam(new HashSet<>(Collections.singleton("1")));

        TheoryListActivity list = Robolectric.buildActivity(TheoryListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gvCategories);
        String[] marks = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each cell is built anew with no convertView, and a tvMarks that isn't visible counts
            // as no mark.
            TextView tvMarks = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvMarks);
            marks[i] = tvMarks.getVisibility() == View.VISIBLE ? tvMarks.getText().toString() : "";
        }
        // "1" is in both saved sets, so the first cell shows the learned mark, a space, then the
        // examined mark.
        assertEquals(list.getString(R.string.mark_learned) + " " + list.getString(R.string.mark_examined), marks[0]);
        assertEquals("", marks[1]);
        assertEquals("", marks[2]);
    }

    /** Writes a database file at an older version, as that version left it. */
    private void oldDatabase(int version, String... statements) {
        // Writes straight to tsnorway.sqlite without going through DLHelper, so no upgrade runs
        // while the old file is made. setVersion stamps the version that getVersion later reads
        // back.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tsnorway.sqlite"), null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        db.close();
    }

    @Test
    public void freshAndOlderDatabasesHoldTheTheoryRows() {
        // A fresh database is expected to hold 27 answers, 9 of them with correct stored as the
        // text '1'.
        assertEquals(27, queryLong("SELECT COUNT(*) FROM answers"));
        assertEquals(9, queryLong("SELECT COUNT(*) FROM answers WHERE correct = '1'"));
        // The helper is closed before the file is deleted, so no connection stays open on the old
        // database.
        DLHelper.getInstance(context).close();

        // deleteDatabase removes the file along with its journal files, so oldDatabase starts from
        // nothing.
        context.deleteDatabase("tsnorway.sqlite");
        oldDatabase(1, "CREATE TABLE exam_results (id INTEGER , results INTEGER);");
        // After a version 1 file, opening through DLHelper is expected to report version 4 and
        // fill themes and fees_sections, tables that version 1 lacked.
        assertEquals(4, DLHelper.getInstance(context).getReadableDatabase().getVersion());
        assertEquals(3, queryLong("SELECT COUNT(*) FROM themes"));
        assertEquals(8, queryLong("SELECT COUNT(*) FROM fees_sections"));
        DLHelper.getInstance(context).close();

        context.deleteDatabase("tsnorway.sqlite");
        oldDatabase(2,
                "CREATE TABLE themes (id INTEGER PRIMARY KEY, name TEXT, sorting INTEGER);",
                "CREATE TABLE questions (theme_id INTEGER, id INTEGER PRIMARY KEY,  name TEXT,  picture TEXT, sorting INTEGER);",
                "CREATE TABLE answers (question_id INTEGER, id INTEGER PRIMARY KEY,   answer TEXT, correct_answer TEXT, correct TEXT, sorting INTEGER);",
                "CREATE TABLE pdd_results (theme_id INTEGER, question_id INTEGER, answer_id INTEGER);",
                "INSERT INTO themes VALUES(1,'Old theme',1);",
                "INSERT INTO answers VALUES(1,1,'Old answer','','1',1);",
                "INSERT INTO pdd_results VALUES(1,1,1);");
        // After the version 2 file, the old theme row is gone, answers match the fresh count of 27
        // rather than 28, pdd_results is empty and pdd_sections holds 8 rows. So the theory tables
        // are replaced, not merged.
        assertEquals(4, DLHelper.getInstance(context).getReadableDatabase().getVersion());
        assertEquals(0, queryLong("SELECT COUNT(*) FROM themes WHERE name = 'Old theme'"));
        assertEquals(27, queryLong("SELECT COUNT(*) FROM answers"));
        assertEquals(0, queryLong("SELECT COUNT(*) FROM pdd_results"));
        assertEquals(8, queryLong("SELECT COUNT(*) FROM pdd_sections"));
    }
}
