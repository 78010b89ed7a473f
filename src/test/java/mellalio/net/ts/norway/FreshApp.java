package mellalio.net.ts.norway;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import mellalio.net.ts.norway.utilities.DLHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each starts on a fresh database, since DLHelper keeps one helper for the whole
 * process and Robolectric gives each test a new data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FreshApp {

    protected Context context;

    @Before
    public void freshDatabase() throws Exception {
        Field instance = DLHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        DLHelper old = (DLHelper) instance.get(null);
        if (old != null) {
            old.close();
        }
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first column of the first row of a query on the app's database. */
    protected long queryLong(String sql) {
        Cursor cursor = DLHelper.getInstance(context).getReadableDatabase().rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
}
