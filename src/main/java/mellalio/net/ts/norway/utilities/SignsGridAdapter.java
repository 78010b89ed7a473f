/*
 * Grid adapter for road signs: each cell gets the sign's name and its picture from the assets
 * folder signs/.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mellalio.net.ts.norway.model.Sign;

import java.util.ArrayList;

/**
 * Each cell shows the sign's picture, as wide as the cell, and its name.
 */
public class SignsGridAdapter extends GridAdapter<Sign> {

    public SignsGridAdapter(Context context, ArrayList<Sign> signs, Display display) {
        super(context, signs, display);
    }

    @Override
    protected String getName(Sign sign) {
        return sign.getname();
    }

    @Override
    protected void bind(Sign sign, ImageView ivPicture, TextView tvMarks) {
        // The base getView hides the picture for every cell, recycled ones included, so it is
        // shown again here. The image width is mCellWidth, half the first value
        // Utils.initScreenSize returns.
        ivPicture.setVisibility(View.VISIBLE);
        Utils.setImage(mContext, "signs", sign.getpicture(), ivPicture, mCellWidth);
    }
}
