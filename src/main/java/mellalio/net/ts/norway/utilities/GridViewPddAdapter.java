/*
 * Grid adapter for the traffic-law chapters; it adds nothing to SectionsGridAdapter, so each cell
 * shows only the chapter name.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;

import mellalio.net.ts.norway.model.PddSection;

import java.util.ArrayList;

/**
 * The traffic law's chapters, one cell each.
 */
public class GridViewPddAdapter extends SectionsGridAdapter<PddSection> {

    public GridViewPddAdapter(Context context, ArrayList<PddSection> sections, Display display) {
        super(context, sections, display);
    }
}
