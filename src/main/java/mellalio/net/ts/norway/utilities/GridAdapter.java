package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mellalio.net.ts.norway.R;

import java.util.ArrayList;

/**
 * Base of the grid adapters: one grid_item cell per item, showing its name. The position of a cell
 * is the index into the list given here, which the activities index on a click.
 */
public abstract class GridAdapter<T> extends BaseAdapter {

    /** The grids in the layouts have this many columns. */
    private static final int COLUMNS = 2;

    protected final Context mContext;
    protected final int mCellWidth;
    private final ArrayList<T> mItems;

    protected GridAdapter(Context context, ArrayList<T> items, Display display) {
        mContext = context;
        mItems = items;
        mCellWidth = Utils.initScreenSize(display).get(0) / COLUMNS;
    }

    /** The text that the item's cell shows. */
    protected abstract String getName(T item);

    /** Shows what else the cell has of the item; the picture and the marks are hidden until then. */
    protected void bind(T item, ImageView ivPicture, TextView tvMarks) {
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        T item = mItems.get(position);
        ((TextView) cell.findViewById(R.id.tvName)).setText(getName(item));
        ImageView ivPicture = cell.findViewById(R.id.ivPicture);
        TextView tvMarks = cell.findViewById(R.id.tvMarks);
        ivPicture.setVisibility(View.GONE);
        tvMarks.setVisibility(View.GONE);
        bind(item, ivPicture, tvMarks);
        return cell;
    }
}
