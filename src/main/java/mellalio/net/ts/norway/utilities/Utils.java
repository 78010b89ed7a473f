package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Screen size, asset images and stored HTML text.
 */
public class Utils {

    /**
     * The screen's width and height in pixels, in that order.
     */
    public static ArrayList<Integer> initScreenSize(Display display) {
        Point size = new Point();
        display.getSize(size);
        ArrayList<Integer> sizes = new ArrayList<>();
        sizes.add(size.x);
        sizes.add(size.y);
        return sizes;
    }

    /**
     * Shows the asset folder/picture, trying the name with ".jpg" added first, then as stored. When
     * width > 0 the image is scaled to that width, keeping its proportions.
     */
    public static void setImage(Context context, String folder, String picture, ImageView imageView, int width) {
        Bitmap bitmap = null;
        for (String name : new String[]{picture + ".jpg", picture}) {
            try (InputStream ims = context.getAssets().open(folder + "/" + name)) {
                bitmap = BitmapFactory.decodeStream(ims);
                break;
            } catch (IOException ex) {
                Log.d("IO", "No asset " + folder + "/" + name);
            }
        }
        if (bitmap == null) {
            Log.e("IO", "Error loading " + picture);
            return;
        }
        if (width > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Readies a stored text for the HTML popups: null becomes "", and surrounding spaces and
     * trailing <br> or <br /> tags are dropped. The text's own markup stays.
     */
    public static String clean(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(\\s*<br\\s*/?>)+\\s*$", "").trim();
    }
}
