package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import mellalio.net.ts.norway.model.Sign;
import mellalio.net.ts.norway.model.SignTheme;
import mellalio.net.ts.norway.utilities.AppPreferences;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.SignsGridAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Grid of the signs in one theme. The theme id arrives in the intent extra "101", and tapping a
 * sign opens its detail screen.
 */
public class GridActivity extends Activity {

    Context context;
    GridView gvCategories;
    ProgressDialog pdia;
    private ArrayList<Sign> signs;
    private Long signThemeId;
    BLHelper helper;

    AdView mAdView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        helper = new BLHelper(this);
        context = this;
        Intent intent = getIntent();

        // -1 is the value used when the intent carries no theme id.
        this.signThemeId = intent.getLongExtra("101", -1);
        if ( signThemeId == -1)
        {
            // With no theme id, the user is sent to MainActivity and this screen finishes.
            gotoCancel();
        }

        SignTheme signTheme = helper.GetSignThemeById(signThemeId);

        gvCategories = findViewById(R.id.gvCategories);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(signTheme.getname());

        updateList();
        showAds();
    }

    private void showAds(){
        AppPreferences mAppPreferences = AppPreferences.getInstance(this);
        if (mAppPreferences.getAdv()) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    private void gotoCancel()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void updateList()
    {
        // Fetching the signs runs on a background thread so the UI thread is not blocked while the
        // list loads.
        new UpdateListTask().execute();
    }

    private class UpdateListTask extends AsyncTask<Object, Void, ArrayList<Sign>>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Create a new progress dialog
            pdia = new ProgressDialog(context);
            pdia.setMessage("Loading...");
            // Display the progress dialog
            pdia.show();
        }

        @Override
        protected ArrayList<Sign> doInBackground(Object... params)
        {
            return helper.GetSignsList(signThemeId);
        }

        @Override
        protected void onPostExecute(ArrayList<Sign> signs)
        {
            // Dismiss the progress dialog
            pdia.dismiss();

            // Storing the loaded list lets the click handler index the same list the adapter
            // displays.
            GridActivity.this.signs = signs;
            gvCategories.setAdapter(new SignsGridAdapter(context, GridActivity.this.signs, getWindowManager().getDefaultDisplay()));
            gvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Sign sign = GridActivity.this.signs.get(position);

                    Intent myIntent = new Intent(context, DetailSignActivity.class);
                    // The sign id is passed under the same key "101" that carries the theme id
                    // into this screen.
                    myIntent.putExtra("101", sign.getId());
                    context.startActivity(myIntent);
                }
            });
        }
    }
}
