package mellalio.net.ts.norway.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import mellalio.net.ts.norway.model.Answer;
import mellalio.net.ts.norway.model.ExamResult;
import mellalio.net.ts.norway.model.FeesElement;
import mellalio.net.ts.norway.model.FeesSection;
import mellalio.net.ts.norway.model.PddElement;
import mellalio.net.ts.norway.model.PddResult;
import mellalio.net.ts.norway.model.PddSection;
import mellalio.net.ts.norway.model.Question;
import mellalio.net.ts.norway.model.Sign;
import mellalio.net.ts.norway.model.SignTheme;
import mellalio.net.ts.norway.model.Theme;

import java.util.ArrayList;

/**
 * Reads and writes the app's data through the shared DLHelper. Every value goes into the SQL as a
 * parameter.
 */
public class BLHelper {

    private static final String SIGN_COLUMNS = "SELECT id, theme_id, picture, name, description FROM signs";

    /** Turns the cursor's current row into one item. */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    private final DLHelper dlHelper;

    public BLHelper(Context context) {
        dlHelper = DLHelper.getInstance(context);
    }

    private <T> ArrayList<T> query(String sql, RowReader<T> reader, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        ArrayList<T> items = new ArrayList<>();
        Cursor cursor = dlHelper.getReadableDatabase().rawQuery(sql, values);
        try {
            while (cursor.moveToNext()) {
                items.add(reader.read(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    private static Sign readSign(Cursor c) {
        return new Sign(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4));
    }

    private static SignTheme readSignTheme(Cursor c) {
        return new SignTheme(c.getLong(0), c.getString(1));
    }

    //region signs

    public ArrayList<SignTheme> GetSignThemesList() {
        return query("SELECT id, name FROM signs_theme ORDER BY id", BLHelper::readSignTheme);
    }

    /**
     * The theme with this id, or a theme with no id and no name when no row matches.
     */
    public SignTheme GetSignThemeById(Long id) {
        ArrayList<SignTheme> themes = query("SELECT id, name FROM signs_theme WHERE id = ?", BLHelper::readSignTheme, id);
        return themes.isEmpty() ? new SignTheme() : themes.get(0);
    }

    public ArrayList<Sign> GetSignsList(Long themeId) {
        return query(SIGN_COLUMNS + " WHERE theme_id = ? ORDER BY id", BLHelper::readSign, themeId);
    }

    /**
     * The sign with this id, or null when no row matches.
     */
    public Sign GetSignById(Long id) {
        ArrayList<Sign> signs = query(SIGN_COLUMNS + " WHERE id = ?", BLHelper::readSign, id);
        return signs.isEmpty() ? null : signs.get(0);
    }

    //endregion

    //region sign quiz

    public void saveExamResult(Long signId, int result) {
        ContentValues values = new ContentValues();
        values.put("id", signId);
        values.put("results", result);
        dlHelper.getWritableDatabase().insert("exam_results", null, values);
    }

    /**
     * The quiz answers that were right, so that a new quiz can leave their signs out.
     */
    public ArrayList<ExamResult> getExamResults() {
        return query("SELECT id, results FROM exam_results WHERE results = 1",
                c -> new ExamResult(c.getLong(0), c.getInt(1)));
    }

    /**
     * Signs in random order whose ids are not among ids (comma-separated, may be empty); of the
     * given theme only when themeId is neither null nor 0; at most limit of them when limit > 0.
     */
    public ArrayList<Sign> getSignsForExam(String ids, int limit, Long themeId) {
        ArrayList<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(SIGN_COLUMNS + " WHERE 1 = 1");
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                sql.append(" AND id <> ?");
                args.add(id.trim());
            }
        }
        if (themeId != null && themeId != 0) {
            sql.append(" AND theme_id = ?");
            args.add(themeId);
        }
        sql.append(" ORDER BY RANDOM()");
        if (limit > 0) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        return query(sql.toString(), BLHelper::readSign, args.toArray());
    }

    //endregion

    //region theory

    public ArrayList<Theme> GetThemesList() {
        return query("SELECT id, name FROM themes ORDER BY sorting",
                c -> new Theme(c.getLong(0), c.getString(1)));
    }

    /**
     * The theme's questions in sorting order, each with its answers in sorting order.
     */
    public ArrayList<Question> GetQuestionsList(long themeId) {
        ArrayList<Question> questions = query(
                "SELECT id, name, picture FROM questions WHERE theme_id = ? ORDER BY sorting",
                c -> new Question(c.getLong(0), c.getString(1), c.getString(2)), themeId);
        for (Question question : questions) {
            question.getAnswers().addAll(query(
                    "SELECT id, answer, correct_answer, correct FROM answers WHERE question_id = ? ORDER BY sorting",
                    c -> new Answer(c.getLong(0), c.getString(1), c.getString(2), "1".equals(c.getString(3))),
                    question.getId()));
        }
        return questions;
    }

    public void savePddResult(long themeId, Long questionId, Long answerId) {
        ContentValues values = new ContentValues();
        values.put("theme_id", themeId);
        values.put("question_id", questionId);
        values.put("answer_id", answerId);
        dlHelper.getWritableDatabase().insert("pdd_results", null, values);
    }

    public ArrayList<PddResult> getPddResults(long themeId) {
        return query("SELECT answer_id FROM pdd_results WHERE theme_id = ?",
                c -> new PddResult(c.getLong(0)), themeId);
    }

    public void deletePddResults(long themeId) {
        dlHelper.getWritableDatabase().delete("pdd_results", "theme_id = ?", new String[]{String.valueOf(themeId)});
    }

    //endregion

    //region traffic law and fines

    public ArrayList<PddSection> GetPddSectionsList() {
        return query("SELECT id, name FROM pdd_sections ORDER BY id",
                c -> new PddSection(c.getLong(0), c.getString(1)));
    }

    public ArrayList<FeesSection> GetFeesSectionsList() {
        return query("SELECT id, name FROM fees_sections ORDER BY id",
                c -> new FeesSection(c.getLong(0), c.getString(1)));
    }

    public ArrayList<PddElement> GetPddElementsList(Long sectionId) {
        return query("SELECT name, description FROM pdd_elements WHERE theme_id = ? ORDER BY id",
                c -> new PddElement(c.getString(0), c.getString(1)), sectionId);
    }

    public ArrayList<FeesElement> GetFeesElementsList(Long sectionId) {
        return query("SELECT name, fee FROM fees_elements WHERE theme_id = ? ORDER BY id",
                c -> new FeesElement(c.getString(0), c.getString(1)), sectionId);
    }

    //endregion
}
