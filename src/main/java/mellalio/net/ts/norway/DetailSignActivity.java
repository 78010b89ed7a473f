/*
 * Shows one road sign: it reads the sign id from the launching intent, loads that sign's row
 * through BLHelper, and fills the action bar title, picture, name and description from it.
 */
package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import mellalio.net.ts.norway.model.Sign;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.Utils;

/**
 * One sign's page: its picture, name and description. The sign id arrives in the intent extra
 * "101"; without it the screen finishes.
 */
public class DetailSignActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sign);

        // -1 is the default for an absent extra, so finish() plus return stops setup before any
        // lookup and no view is filled.
        long signId = getIntent().getLongExtra("101", -1);
        if (signId == -1) {
            finish();
            return;
        }
        Sign sign = new BLHelper(this).GetSignById(signId);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(sign.getname());

        // The picture comes from the assets folder signs/ and is sized to half the first value
        // Utils.initScreenSize returns for the default display, the same width GridAdapter gives a
        // cell in its two-column grid.
        Utils.setImage(this, "signs", sign.getpicture(), findViewById(R.id.ivSign),
                Utils.initScreenSize(getWindowManager().getDefaultDisplay()).get(0) / 2);
        ((TextView) findViewById(R.id.tvName)).setText(sign.getname());
        ((TextView) findViewById(R.id.tvDescription)).setText(sign.getdescription());
    }
}
