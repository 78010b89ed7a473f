/*
 * Shows the themes from BLHelper in a grid and, on a tap, opens TicketsActivity for that theme
 * once the user picks learn or exam mode in gotoTheme. Opening is metered by a counter kept in
 * AppPreferences. A tap spends one when the counter is positive or ads are off; when it is zero or
 * below with ads on, a rewarded video is offered whose reward adds one back. The rewarded ad loads
 * asynchronously, and rewardedAd and isRewardedReady, shared with the click handler, say whether
 * one can be shown; each dismissal clears them and starts the next load.
 */
package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import mellalio.net.ts.norway.model.Theme;
import mellalio.net.ts.norway.utilities.AppPreferences;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.GridViewThemesAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

public class TheoryListActivity extends Activity {

    BLHelper helper;
    ArrayList<Theme> themes;
    GridView gvCategories;
    TextView tvTitle;
    Context mContext;
    /**
     * Set and cleared together with isRewardedReady, only inside the load callback and the
     * dismissal callback.
     */
    private RewardedAd rewardedAd;
    Boolean isRewardedReady = false;
    Boolean isUserGetReward = false;

    AppPreferences mAppPreferences;
    AlertDialog.Builder builder;
    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_list);

        // Activity
        mContext = this;

        // Helper
        helper = new BLHelper(getApplicationContext());

        // Preference
        mAppPreferences = AppPreferences.getInstance(this);

        // Action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.tickets));

        // The same list backs the adapter and the click handler, so a grid position indexes
        // straight into it.
        themes = helper.GetThemesList();

        gvCategories = findViewById(R.id.gvCategories);

        GridViewThemesAdapter adapter = new GridViewThemesAdapter(this, themes,
                getWindowManager().getDefaultDisplay(), mAppPreferences);
        gvCategories.setAdapter(adapter);

        gvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Theme theme = themes.get(position);
                // Example: with ads on and a counter of 0 this branch runs; with a counter of 2,
                // or with ads off at any value, the else branch spends one and opens the theme.
                if(mAppPreferences.getCanOpen() <= 0 && mAppPreferences.getAdv()) {
                    // If no rewarded ad has loaded yet, the theme opens without a video and
                    // without touching the counter, so a slow or failed load never blocks the
                    // user.
                    if (isRewardedReady) {
                        builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(getString(R.string.need_watch_video))
                                .setCancelable(true)
                                .setPositiveButton(getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // The ad can be cleared between building the dialog and
                                        // the tap, for example after a dismissal, so this guards
                                        // show(); when it is null the tap does nothing.
                                        if (rewardedAd != null) {
                                            rewardedAd.show(TheoryListActivity.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    // The earned credit is not spent on this opening: a
                                                    // counter of 0 becomes 1, and the next tap goes
                                                    // through the else branch and brings it back to 0.
                                                    mAppPreferences.saveCanOpen(mAppPreferences.getCanOpen() + 1);
                                                    isUserGetReward = true;
                                                    gotoTheme(theme.getId());
                                                }
                                            });
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle(getString(R.string.watch_video));
                        alert.show();
                    }else{
                        gotoTheme(theme.getId());
                    }
                }else{
                    // The counter is decremented even when ads are off, so it can go below zero;
                    // once ads are on, any value of 0 or less asks for a video.
                    mAppPreferences.saveCanOpen(mAppPreferences.getCanOpen() -1);
                    gotoTheme(theme.getId());
                }
            }
        });
        // Runs after the grid is set up; with the ad preference off nothing loads, so
        // isRewardedReady stays false.
        showAds();
    }

    private void showAds() {
        if (AppPreferences.getInstance(this).getAdv()) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Starts the first rewarded load; later loads are chained from
            // onAdDismissedFullScreenContent.
            createAndLoadRewardedAd();

        }


    }

    /**
     * Loading is asynchronous, and the ready flag and ad field change only inside these callbacks
     * and when a shown ad is dismissed.
     */
    public void createAndLoadRewardedAd() {
        // Until onAdLoaded fires, taps with an empty counter open themes without a video.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        isRewardedReady = false;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        isRewardedReady = true;
                        setRewardedAdsCallbacks();
                    }
                });
    }

    /**
     * Called only from onAdLoaded, right after rewardedAd is set, so the dereference here sees a
     * loaded ad.
     */
    private void setRewardedAdsCallbacks() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show leaves rewardedAd and the ready flag as they were, so the next tap
                // offers the same ad again.
                Toast.makeText(mContext, getString(R.string.reward_failed_to_load), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing before reloading means taps during the new load skip the video rather
                // than offering an ad that was already shown.
                rewardedAd = null;
                isRewardedReady = false;
                // Preload the next video ad.
                createAndLoadRewardedAd();
            }
        });
    }

    private void gotoTheme(Long themeId) {
        final Intent intent = new Intent(TheoryListActivity.this, TicketsActivity.class);
        // TicketsActivity reads this back with getLongExtra and treats a missing id as -1.
        intent.putExtra("EXTRA_THEME_ID", themeId);

        new AlertDialog.Builder(mContext)
        .setTitle(getString(R.string.choose_mode))
        .setMessage("")
        .setPositiveButton(R.string.learn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share one Intent, so the mode extra (0 learn, 1 exam) is written
                // right before each startActivity; dismissing the dialog starts nothing.
                intent.putExtra("EXTRA_IS_EXAM", 0);
                startActivity(intent);
            }
        })
        .setNegativeButton(R.string.exam, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                intent.putExtra("EXTRA_IS_EXAM", 1);
                startActivity(intent);
            }
        })
        .setIcon(android.R.drawable.ic_dialog_info)
        .show();
    }

}
