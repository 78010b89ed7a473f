package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mellalio.net.ts.norway.model.PddElement;
import mellalio.net.ts.norway.model.PddSection;
import mellalio.net.ts.norway.utilities.AppPreferences;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.GridViewPddAdapter;
import mellalio.net.ts.norway.utilities.Utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Shows information sections in a grid. Tapping one opens a full-screen popup with that section's
 * elements rendered as HTML.
 */
public class InfoActivity extends Activity {


    Context mContext;
    BLHelper helper;

    ArrayList<PddSection> sections;
    GridView gvCategories;
    AppPreferences mAppPreferences;
    TextView tvTitle;

    AdView mAdView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        mContext = this;
        helper = new BLHelper(getApplicationContext());

        mAppPreferences = AppPreferences.getInstance(this);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.app_name));

        sections = helper.GetPddSectionsList();

        gvCategories = findViewById(R.id.gvCategories);
        gvCategories.setAdapter(new GridViewPddAdapter(this, sections, getWindowManager().getDefaultDisplay()));
        gvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes sections, the same list given to the adapter, so the two must
                // stay the same list.
                PddSection section = sections.get(position);
                gotoSection(section.getId(), section.getName());
            }
        });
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

    private void gotoSection(Long sectionId, String name)
    {
        showDetailPopup(name, sectionId);
    }

    private void showDetailPopup(final String name, Long sectionId){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_detail);
        dialog.setTitle(name);

        dialog.show();

        // The size is applied after show(), so the popup fills the screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        WebView wv = dialog.findViewById(R.id.tvName);

        String txt = "";

        for (PddElement element : this.helper.GetPddElementsList(sectionId))
        {
            // Each element becomes a heading with its name, its cleaned description, and a
            // horizontal rule. If a section has no elements, the body is empty.
            txt = txt + "<h2>" + element.getName() + "</h2>";
            txt = txt + Utils.clean(element.getDescription());
            txt = txt + "<hr>";
        }

        String html = "<HTML><HEAD>" +
                "<LINK href=\"mycss.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "</HEAD><body>" + txt + "</body></HTML>";

        // With the base URL at the asset folder, the relative mycss.css link loads the stylesheet
        // from app assets.
        wv.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

        Button ok = dialog.findViewById(R.id.btOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
