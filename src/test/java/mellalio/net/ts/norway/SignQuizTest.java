/*
 * Exercises the sign quiz: starting it from SignExamActivity, answering in ExamListActivity, what
 * lands in exam_results, and how the list shrinks and ends. The tests read the activity's fields
 * (signs, sign, buttons, correctIndex, qIndex) directly. They check stored answers through
 * queryLong on the database that FreshApp resets before each test, so each test starts without
 * rows from earlier ones.
 */
package mellalio.net.ts.norway;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;
import android.widget.TextView;

import mellalio.net.ts.norway.model.Sign;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.DLHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignQuizTest extends FreshApp {

    private static String progress(ExamListActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.tvProgress)).getText().toString();
    }

    /**
     * The cast expects each answer button's background to be a plain ColorDrawable and fails on
     * any other drawable.
     */
    private static int colour(RadioButton button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void quizMarksAndStoresAnswersAndLeavesOutRightOnes() {
        SignExamActivity start = Robolectric.buildActivity(SignExamActivity.class).setup().get();
        start.findViewById(R.id.btStartExam).performClick();
        assertEquals(ExamListActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        ExamListActivity quiz = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // On a fresh database no sign has yet been answered right, so the full 120 are counted.
        assertEquals("1 / 120", progress(quiz));
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the next
        // button must not be pushed out of view.
        assertTrue(quiz.findViewById(R.id.btNextQuestoin).getGlobalVisibleRect(new Rect()));
        assertEquals(quiz.sign.getname(), quiz.buttons.get(quiz.correctIndex).getText().toString());

        // Steps one past the right index, modulo three, to get a wrong option: for example,
        // correctIndex 2 gives button 0.
        int wrong = (quiz.correctIndex + 1) % 3;
        quiz.buttons.get(wrong).performClick();
        // After the wrong tap every option is expected to be coloured: the right one green and the
        // other two red.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == quiz.correctIndex ? Color.GREEN : Color.RED, colour(quiz.buttons.get(i)));
        }
        // After the wrong tap and then the right one, exactly one row holding 0 is expected. The
        // later right tap neither adds a row nor changes it to 1.
        quiz.buttons.get(quiz.correctIndex).performClick();
        assertEquals(1, queryLong("SELECT COUNT(*) FROM exam_results WHERE id = " + quiz.sign.getId()));
        assertEquals(0, queryLong("SELECT results FROM exam_results WHERE id = " + quiz.sign.getId()));

        quiz.findViewById(R.id.btNextQuestoin).performClick();
        assertEquals("2 / 120", progress(quiz));
        // Moving to the next sign is expected to reset the button colours to white.
        assertEquals(Color.WHITE, colour(quiz.buttons.get(0)));
        Long rightSign = quiz.sign.getId();
        quiz.buttons.get(quiz.correctIndex).performClick();
        assertEquals(1, queryLong("SELECT results FROM exam_results WHERE id = " + rightSign));

        // A new quiz is expected to skip the sign answered right: the count drops to 119, and the
        // loop confirms its id is absent.
        ExamListActivity again = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        assertEquals("1 / 119", progress(again));
        for (Sign sign : again.signs) {
            assertFalse(sign.getId().equals(rightSign));
        }
    }

    @Test
    public void afterTheLastSignYesRestartsTheListAndNoCloses() {
        ExamListActivity quiz = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        ArrayList<Sign> signs = quiz.signs;
        // With qIndex on the last position, the next click runs past the end of the list, which is
        // expected to raise an AlertDialog.
        quiz.qIndex = signs.size() - 1;
        quiz.findViewById(R.id.btNextQuestoin).performClick();
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(over.isShowing());
        over.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work that the dialog button posted to the main looper, so the checks see
        // its result.
        idle();
        assertEquals("1 / 120", progress(quiz));
        // Yes is expected to go back to the first sign of the same list.
        assertEquals(signs.get(0), quiz.sign);

        quiz.qIndex = signs.size() - 1;
        quiz.findViewById(R.id.btNextQuestoin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void withEverySignAnsweredRightTheQuizGoesBackToItsStart() {
        // A row with result 1 for every id in signs marks every sign answered right. With nothing
        // left, the quiz is expected to finish and start SignExamActivity.
        DLHelper.getInstance(context).getWritableDatabase().execSQL("INSERT INTO exam_results SELECT id, 1 FROM signs");
        ExamListActivity quiz = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        assertTrue(quiz.isFinishing());
        assertEquals(SignExamActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signsForExamLeaveOutTheGivenIdsAndKeepToThemeAndLimit() {
        BLHelper helper = new BLHelper(context);
        // Arguments are an id list to leave out, a limit and a theme id. Here the exclusion string
        // has a trailing comma and a limit of 0; the expected result is 38 signs, all with ids
        // 3899 to 3936.
        ArrayList<Sign> fare = helper.getSignsForExam("3897, 3898,", 0, 130L);
        assertEquals(38, fare.size());
        for (Sign sign : fare) {
            assertTrue(sign.getId() >= 3899 && sign.getId() <= 3936);
        }
        assertEquals(120, helper.getSignsForExam("", 0, 0L).size());
        // With a limit of 4 and a null theme, exactly four signs are expected, none of them the
        // excluded id.
        ArrayList<Sign> wrongNames = helper.getSignsForExam("3917", 4, null);
        assertEquals(4, wrongNames.size());
        for (Sign sign : wrongNames) {
            assertFalse(sign.getId() == 3917L);
        }
    }
}
