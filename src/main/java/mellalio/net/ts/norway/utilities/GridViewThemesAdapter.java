/*
 * Grid adapter for the theory themes that adds completion marks. For each cell it reads the
 * learn-mode and exam-mode id sets from AppPreferences and shows the matching mark strings.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mellalio.net.ts.norway.R;
import mellalio.net.ts.norway.model.Theme;

import java.util.ArrayList;
import java.util.Set;

/**
 * Each cell shows the theory theme's name and marks whether it was finished in learn mode and in
 * exam mode, as TicketsActivity stores them.
 */
public class GridViewThemesAdapter extends SectionsGridAdapter<Theme> {

    private final AppPreferences mAppPreferences;

    public GridViewThemesAdapter(Context context, ArrayList<Theme> themes, Display display, AppPreferences appPreferences) {
        super(context, themes, display);
        mAppPreferences = appPreferences;
    }

    @Override
    protected void bind(Theme theme, ImageView ivPicture, TextView tvMarks) {
        // Ids are compared as decimal strings because the stored sets hold strings; for example,
        // theme 3 becomes "3". Both sets are read again each time a cell is bound.
        String id = String.format("%d", theme.getId());
        String marks = "";
        if (contains(mAppPreferences.getLearnExam(), id)) {
            marks = mContext.getString(R.string.mark_learned);
        }
        if (contains(mAppPreferences.getResultExam(), id)) {
            // With both marks, the text is the learned mark, a space, then the examined mark; trim
            // drops the leading space when only the exam mark applies.
            marks = (marks + " " + mContext.getString(R.string.mark_examined)).trim();
        }
        // When neither set holds the id, the marks view stays hidden, as the base getView left it.
        if (!marks.isEmpty()) {
            tvMarks.setText(marks);
            tvMarks.setVisibility(View.VISIBLE);
        }
    }

    private static boolean contains(Set<String> ids, String id) {
        return ids != null && ids.contains(id);
    }
}
