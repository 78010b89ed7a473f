/*
 * Shared grid adapter for any Section subclass: the cell text is the section's name, and the base
 * bind is kept, so the picture and marks stay hidden.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;

import mellalio.net.ts.norway.model.Section;

import java.util.ArrayList;

/**
 * Each cell shows the section's name.
 */
public class SectionsGridAdapter<T extends Section> extends GridAdapter<T> {

    public SectionsGridAdapter(Context context, ArrayList<T> sections, Display display) {
        super(context, sections, display);
    }

    @Override
    protected String getName(T section) {
        return section.getName();
    }
}
