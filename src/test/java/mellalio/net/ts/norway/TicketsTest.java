/*
 * Runs the theory question screen for theme 1, which has three questions, in learn mode and in
 * exam mode. open builds TicketsActivity with the two extras that the theme list sends. The tests
 * then read the screen's text views, the buttons in llAnswers and the rows in pdd_results. Exam
 * mode shows a countdown in tvTimer, so the tests sleep in real time and then idle, since the
 * countdown changes only as time passes.
 */
package mellalio.net.ts.norway;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mellalio.net.ts.norway.utilities.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TicketsTest extends FreshApp {

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle further,
     * as the last test does with pause, stop and destroy.
     */
    private ActivityController<TicketsActivity> open(long themeId, int isExam) {
        Intent intent = new Intent(context, TicketsActivity.class)
                .putExtra("EXTRA_THEME_ID", themeId).putExtra("EXTRA_IS_EXAM", isExam);
        return Robolectric.buildActivity(TicketsActivity.class, intent).setup();
    }

    private static String text(TicketsActivity tickets, int id) {
        return ((TextView) tickets.findViewById(id)).getText().toString();
    }

    private static Button answer(TicketsActivity tickets, int index) {
        // Answer buttons are the children of llAnswers in display order, so index 0 is the first
        // option.
        return (Button) ((LinearLayout) tickets.findViewById(R.id.llAnswers)).getChildAt(index);
    }

    /** The countdown shows the same after more than a tick's time. */
    private static void assertTimerStopped(TicketsActivity tickets) throws InterruptedException {
        // The short sleep and idle first flush any update already due, so the value read next is
        // not stale.
        Thread.sleep(50);
        idle();
        String shown = text(tickets, R.id.tvTimer);
        Thread.sleep(1100);
        idle();
        assertEquals(shown, text(tickets, R.id.tvTimer));
    }

    @Test
    public void learnModeColoursAndExplainsAnswersAndMarksTheThemeLearned() {
        TicketsActivity tickets = open(1, 0).get();
        assertEquals("1 / 3", text(tickets, R.id.tvQuestions));
        // svMain must have a height after layout, so the question area is on screen.
        assertTrue(tickets.findViewById(R.id.svMain).getHeight() > 0);
        assertTrue(text(tickets, R.id.tvQuestionName).startsWith("Du kommer til et veikryss"));
        assertEquals(3, ((LinearLayout) tickets.findViewById(R.id.llAnswers)).getChildCount());

        // A wrong tap is expected to turn that button dark red with an explanation starting
        // "Feil.". Tapping the right one afterwards turns it dark green with "Riktig.", so a
        // second tap on the same question is still accepted.
        answer(tickets, 1).performClick();
        assertEquals(tickets.getColor(R.color.dark_red), ((ColorDrawable) answer(tickets, 1).getBackground()).getColor());
        assertTrue(text(tickets, R.id.tvAnswerDesc).startsWith("Feil."));
        answer(tickets, 0).performClick();
        assertEquals(tickets.getColor(R.color.darkGgreen), ((ColorDrawable) answer(tickets, 0).getBackground()).getColor());
        assertTrue(text(tickets, R.id.tvAnswerDesc).startsWith("Riktig."));

        tickets.findViewById(R.id.btNextQuestoin).performClick();
        assertEquals("2 / 3", text(tickets, R.id.tvQuestions));
        tickets.findViewById(R.id.btPrevQuestoin).performClick();
        assertEquals("1 / 3", text(tickets, R.id.tvQuestions));

        // The learned set stays null until the user moves past the last question. Two next taps
        // reach 3 / 3, and one more brings the end_training dialog and adds "1" to the set.
        assertNull(AppPreferences.getInstance(context).getLearnExam());
        tickets.findViewById(R.id.btNextQuestoin).performClick();
        tickets.findViewById(R.id.btNextQuestoin).performClick();
        assertEquals("3 / 3", text(tickets, R.id.tvQuestions));
        assertNotNull(((ImageView) tickets.findViewById(R.id.ivQuestImage)).getDrawable());
        tickets.findViewById(R.id.btNextQuestoin).performClick();
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tickets.getString(R.string.end_training), shadowOf(end).getMessage().toString());
        assertTrue(AppPreferences.getInstance(context).getLearnExam().contains("1"));
    }

    @Test
    public void examModeCountsDownSavesEachTapAndListsTheResults() throws Exception {
        TicketsActivity tickets = open(1, 1).get();
        // Polls for up to 50 rounds of 20 ms, about one second, until the countdown writes its
        // first value.
        for (int wait = 0; wait < 50 && text(tickets, R.id.tvTimer).isEmpty(); wait++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("21:0", text(tickets, R.id.tvTimer));

        for (int question = 0; question < 3; question++) {
            // Each exam tap is expected to save the answer and move to the next question. So three
            // taps of the first button answer all three questions and write three pdd_results rows
            // for theme 1.
            answer(tickets, 0).performClick();
        }
        assertEquals(3, queryLong("SELECT COUNT(*) FROM pdd_results WHERE theme_id = 1"));

        // After the last answer, llAnswers is refilled with the results, starting with a summary
        // line.
        LinearLayout results = tickets.findViewById(R.id.llAnswers);
        assertEquals("Du svarte 1 sp\u00f8rsm\u00e5l", ((TextView) results.getChildAt(0)).getText().toString());
        ArrayList<String> underlined = new ArrayList<>();
        // Lines after the summary are scanned for an UnderlineSpan. Exactly three are expected,
        // one per question, the first ending with "Trafikk som kommer fra høyre".
        for (int i = 1; i < results.getChildCount(); i++) {
            if (results.getChildAt(i) instanceof TextView) {
                CharSequence line = ((TextView) results.getChildAt(i)).getText();
                if (line instanceof Spanned && ((Spanned) line).getSpans(0, line.length(), UnderlineSpan.class).length > 0) {
                    underlined.add(line.toString());
                }
            }
        }
        assertEquals(3, underlined.size());
        assertTrue(underlined.get(0).endsWith("Trafikk som kommer fra høyre"));
        // Finishing the exam is expected to add "1" to the result set and stop the countdown.
        assertTrue(AppPreferences.getInstance(context).getResultExam().contains("1"));
        assertTimerStopped(tickets);
    }

    @Test
    public void leavingTheExamStopsTheCountdown() throws Exception {
        ActivityController<TicketsActivity> exam = open(1, 1);
        // Taking the activity through pause, stop and destroy right after setup is expected to
        // stop the countdown too. The check then reads the destroyed activity's views.
        exam.pause().stop().destroy();
        assertTimerStopped(exam.get());
    }
}
