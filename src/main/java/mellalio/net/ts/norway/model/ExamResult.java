package mellalio.net.ts.norway.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A row of exam_results: one answer in the sign quiz, 1 when it was right and 0 when it was wrong.
 */
public class ExamResult {
    private Long signId;
    private int result;

    public ExamResult(Long signId, int result) {
        this.signId = signId;
        this.result = result;
    }

    /**
     * The sign ids joined by commas, as getSignsForExam takes them; "" for an empty list.
     */
    public static String getIdsByArray(ArrayList<ExamResult> results) {
        ArrayList<Long> ids = new ArrayList<>();
        for (ExamResult result : results) {
            ids.add(result.signId);
        }
        return TextUtils.join(",", ids);
    }
}
