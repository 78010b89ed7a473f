package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings and progress, kept in SharedPreferences.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "ts_norway";
    private static final String KEY_ADV = "adv";
    private static final String KEY_CAN_OPEN = "can_open";
    private static final String KEY_RESULT_EXAM = "result_exam";
    private static final String KEY_LEARN_EXAM = "learn_exam";

    /** How many theory themes open for free before a rewarded video is asked for. */
    private static final int DEFAULT_CAN_OPEN = 3;

    private final SharedPreferences mPreferences;

    private AppPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The preferences object is cached by the context, so a new wrapper each time is cheap.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /** Ads are on unless stored otherwise. */
    public boolean getAdv() {
        return mPreferences.getBoolean(KEY_ADV, true);
    }

    public int getCanOpen() {
        return mPreferences.getInt(KEY_CAN_OPEN, DEFAULT_CAN_OPEN);
    }

    public void saveCanOpen(int canOpen) {
        mPreferences.edit().putInt(KEY_CAN_OPEN, canOpen).apply();
    }

    /** The ids of the themes finished in exam mode, or null until first saved. */
    public Set<String> getResultExam() {
        return getSet(KEY_RESULT_EXAM);
    }

    public void saveResultExam(Set<String> data) {
        mPreferences.edit().putStringSet(KEY_RESULT_EXAM, data).apply();
    }

    /** The ids of the themes finished in learn mode, or null until first saved. */
    public Set<String> getLearnExam() {
        return getSet(KEY_LEARN_EXAM);
    }

    public void saveLearnExam(Set<String> data) {
        mPreferences.edit().putStringSet(KEY_LEARN_EXAM, data).apply();
    }

    /**
     * A copy of the stored set: callers add to what they get back, and a change made to the stored
     * instance itself would never be written.
     */
    private Set<String> getSet(String key) {
        Set<String> data = mPreferences.getStringSet(key, null);
        return data == null ? null : new HashSet<>(data);
    }
}
