package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import mellalio.net.ts.norway.model.ExamResult;
import mellalio.net.ts.norway.model.Sign;
import mellalio.net.ts.norway.utilities.AppPreferences;
import mellalio.net.ts.norway.utilities.BLHelper;
import mellalio.net.ts.norway.utilities.Utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Quiz over the signs returned by getSignsForExam. Each question shows one sign image and three
 * choices, with the right answer placed at a random position among rb1..rb3.
 */
public class ExamListActivity extends Activity {

    BLHelper helper;
    AssetManager assets;
    ImageView ibImg;
    ArrayList<RadioButton> buttons;
    Context context;
    TextView tvProgress;

    AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Long signThemeId;

    ArrayList<Sign> signs;
    int qIndex = 0;
    Sign sign;
    int correctIndex;
    Button btNext;
    AlertDialog alertDialog;


    Button btMore;

    ArrayList<Integer> sizes;

    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    Boolean questionFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);

        helper = new BLHelper(this);
        context = this;
        assets = getAssets();

        Display display = getWindowManager().getDefaultDisplay();
        sizes = Utils.initScreenSize(display);
        ibImg = findViewById(R.id.ibImg);
        buttons = new ArrayList<RadioButton>();
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);
        buttons.add(rb1);
        buttons.add(rb2);
        buttons.add(rb3);
        tvProgress = findViewById(R.id.tvProgress);

        btNext = findViewById(R.id.btNextQuestoin);
        btNext.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // qIndex moves forward before the bounds check, so the check fires once it passes
                // the last question. With 10 signs, pressing next on question 10 makes qIndex 10,
                // and 10 >= 11 fails, so the dialog opens.
                qIndex = qIndex + 1;
                if (!(signs.size() >= (qIndex + 1))) {
                    alertDialog = new AlertDialog.Builder(context)
                            .setTitle(R.string.exam_over)
                            .setMessage(R.string.repeat)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restarts from the first question of the same signs list. The
                                    // list is not fetched again.
                                    qIndex = 0;
                                    showQuestion();
                                    alertDialog.hide();
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    alertDialog.hide();
                                }
                            })
                            .create();
                    alertDialog.show();
                } else {
                    showQuestion();
                }
            }
        });

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.title_activity_exam_list));

        // showQuestion below reads signs.get(0) at once, so with every sign answered right the
        // quiz goes back to its start screen instead.
        ArrayList<ExamResult> results = helper.getExamResults();
        String ids = ExamResult.getIdsByArray(results);
        this.signs = helper.getSignsForExam(ids, 0, 0L);
        if (signs.isEmpty()) {
            gotoCancel();
            return;
        }
        showQuestion();
        showAds();
    }

    private void showAds(){
        AppPreferences mAppPreferences = AppPreferences.getInstance(this);
        if (mAppPreferences.getAdv()) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The interstitial is loaded only when ads are enabled. Otherwise mInterstitialAd
            // stays null and requestNewInterstitial does nothing.
            setFullAd();
        }
    }

    private void setFullAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    private void requestNewInterstitial() {
        if(mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                public void onAdShowedFullScreenContent() {
                    // Clearing the reference once shown keeps the same ad from being shown again.
                    // Later calls do nothing until mInterstitialAd holds a new ad.
                    mInterstitialAd = null;
                }
                public void onAdDismissedFullScreenContent() {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                }
            });
            mInterstitialAd.show(this);
        }
    }

    private void gotoCancel()
    {
        Intent intent = new Intent(this, SignExamActivity.class);
        startActivity(intent);
        finish();
    }

    protected void showQuestion(){
        Random rand = new Random();
        // nextInt(5) + 1 ranges from 1 to 5 and is above 4 only at 5. So about one question in
        // five tries to show an interstitial, and only if one has loaded.
        if (rand.nextInt(5) +1 > 4){
            requestNewInterstitial();
        }
        this.sign = signs.get(this.qIndex);
        this.questionFinished = false;
        setImage(this.sign);


        ArrayList<Sign> signTexts = helper.getSignsForExam(this.sign.getId().toString(), 4, this.signThemeId) ;
        Random randomGenerator = new Random();

        // Gives 0, 1 or 2, which indexes the buttons list in the order rb1, rb2, rb3.
        this.correctIndex = randomGenerator.nextInt(3);

        for (int i=0; i < 3 ; i++)
        {
            if (i == this.correctIndex)
            {
                setButtonText(i, this.sign.getname());
            }
            else
            {
                // Wrong choices are read by button index, so signTexts must hold at least three
                // entries. Otherwise this throws IndexOutOfBoundsException.
                setButtonText(i, signTexts.get(i).getname());
            }
        }


        for (RadioButton b : this.buttons)
        {
            // Clears the green and red marks left by showResults on the previous question.
            b.setBackgroundColor(Color.WHITE);
        }
        setProgress();
    }

    /**
     * Sets the text, unchecks the button and replaces its click listener. The listener captures i,
     * so a tap reports that button's position.
     */
    protected void setButtonText(final int i, String text){
        this.buttons.get(i).setText(text);
        this.buttons.get(i).setChecked(false);
        this.buttons.get(i).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showResults(i);
            }
        });
    }

    /**
     * Looks for the image under signs/ first with ".jpg" added, then with the name as stored. If
     * every attempt fails, ims stays null.
     */
    protected void setImage(Sign setSign){
        InputStream ims = null;

        try {
            ims = this.assets.open("signs/" + setSign.getpicture() + ".jpg");
        } catch (IOException ex) {
            try {
                ims = this.assets.open("signs/" + setSign.getpicture());
            } catch (IOException exx) {
                try {
                    ims = this.assets.open("signs/" + setSign.getpicture());
                } catch (IOException exxx) {
                    Log.e("IO", "Error loading " + setSign.getpicture(), exxx);
                }
            }
        }

        Drawable d = Drawable.createFromStream(ims, null);
        try {
            if (ims != null) ims.close();
        } catch (IOException ignored) {
        }

        this.ibImg.setImageDrawable(d);
    }

    /**
     * Tries the asset name with .jpg, then .png, then .gif, and rebinds the button's click
     * listener to report position i.
     */
    protected void setButtonImage(final int i, String imageName){
        InputStream ims = null;
        try {
            ims = this.assets.open(imageName + ".jpg");
        } catch (IOException ex) {
            try {
                ims = this.assets.open(imageName + ".png");
            } catch (IOException exx) {
                try {
                    ims = this.assets.open(imageName + ".gif");
                } catch (IOException exxx) {
                    Log.e("IO", "Error loading " + this.sign.getpicture(), exxx);
                }
            }
        }

        Drawable.createFromStream(ims, null);

        this.buttons.get(i).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showResults(i);
            }
        });
    }


    /**
     * Every button is coloured, green for the correct position and red for the rest, so the answer
     * shows whatever was picked. Then 1 is saved for a right pick and 0 for a wrong one. Only the
     * first pick of a question counts; later taps do nothing.
     */
    protected void showResults(int buttonPressed) {
        if (this.questionFinished) return;
        int index = 0;
        for (RadioButton b : this.buttons)
        {
            if (index == this.correctIndex)
            {
                b.setBackgroundColor(Color.GREEN);
            }
            else
            {
                b.setBackgroundColor(Color.RED);
            }
            index++;
        }

        if (buttonPressed == this.correctIndex)
        {
            this.helper.saveExamResult(sign.getId(), 1);
        }
        else
        {
            this.helper.saveExamResult(sign.getId(), 0);
        }
        this.questionFinished = true;
    }

    private void setProgress(){
        // Shows a 1-based position, e.g. qIndex 0 with 10 signs gives "1 / 10".
        tvProgress.setText(String.format("%s / %s", qIndex + 1, this.signs.size()));
    }

}
