/*
 * Grid adapter for the fine-table sections; it adds nothing to SectionsGridAdapter, so each cell
 * shows only the section name.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;

import mellalio.net.ts.norway.model.FeesSection;

import java.util.ArrayList;

/**
 * The fine tables' sections, one cell each.
 */
public class GridViewFeesAdapter extends SectionsGridAdapter<FeesSection> {

    public GridViewFeesAdapter(Context context, ArrayList<FeesSection> sections, Display display) {
        super(context, sections, display);
    }
}
