/*
 * Runs one theme's questions in learn or exam mode, as chosen by intent extras. setData draws the
 * question at the 1-based questionIndex with one button per answer. In learn mode a tap colours
 * the button and shows its explanation, and next and previous step through questions; in exam mode
 * a tap stores the choice through BLHelper and moves on. Passing the last question either records
 * the theme as learned and offers to leave, or stops the countdown, records the exam and rebuilds
 * the screen as a scored review of the stored choices.
 */
package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import mellalio.net.ts.norway.model.Answer;
import mellalio.net.ts.norway.model.PddResult;
import mellalio.net.ts.norway.model.Question;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TicketsActivity extends Activity {
    long themeId;
    Context mContext;
    private InterstitialAd mInterstitialAd;
    ArrayList<ImageView> imgsresult;
    ArrayList<Question> mQuestions;

    TextView tvQuestions, tvTimer, tvQuestionName, tvAnswerDesc;
    ImageView ivQuestImage;
    Button btNextQuestoin, btPrevQuestoin;
    LinearLayout llAnswers;
    ScrollView svMain;

    /**
     * 1-based position in mQuestions; setData reads index - 1, and setNextQuestion lets it reach
     * size + 1 to detect the end.
     */
    int questionIndex = 1;
    int imgWidth = 0 ;

    /**
     * Seconds left, lowered by one on each timer tick; it keeps falling below zero, where the
     * label shows "-".
     */
    long starttime = 1260;

    BLHelper helper;
    ArrayList<Answer> answers;

    ActionBar actionBar;
    Question question;

    boolean isExam;
    AdView mAdView;
    Timer myTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);

        // Activity
        mContext = this;

        // Action bar
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.theory_test));


        // Init
        helper = new BLHelper(getApplicationContext());
        // First value returned by Utils.initScreenSize, passed as the width for question pictures
        // in setData; the review pictures pass 0 instead.
        imgWidth = Utils.initScreenSize(getWindowManager().getDefaultDisplay()).get(0);

        themeId = getIntent().getLongExtra("EXTRA_THEME_ID", -1);
        // Any value other than 1, including a missing extra, means learn mode.
        isExam = getIntent().getIntExtra("EXTRA_IS_EXAM", 0) == 1;

        // The extra defaults to -1 when absent, which sends the screen to gotoCancel.
        if (themeId == -1) gotoCancel();

        // Loaded once; both the question steps and the review walk this list in the order
        // returned.
        mQuestions = helper.GetQuestionsList(themeId);

        // Views must be bound before setData, which writes to them straight away.
        setResourse();
        setData();

        if (isExam) {
            // Clears earlier stored choices for this theme so the review matches only answers
            // given in this run.
            helper.deletePddResults(themeId);
            setTimer();

            // In exam mode the only way forward is tapping an answer, and no listener is attached
            // to the previous button.
            btNextQuestoin.setVisibility(View.INVISIBLE);
        } else {
            tvTimer.setText("");
            btNextQuestoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNextQuestion();
                }
            });

            btPrevQuestoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPrevQuestion();
                }
            });
        }

        checkAds();
    }

    @Override
    protected void onDestroy() {
        // myTimer exists only in exam mode; cancelling stops ticks that would otherwise keep
        // posting to this screen.
        if (myTimer != null) myTimer.cancel();
        super.onDestroy();
    }

    private void checkAds() {
        if (AppPreferences.getInstance(this).getAdv()){showAds();}
    }


    /**
     * Posting defers the scroll until after the pending layout pass, so getBottom of the target
     * reflects its laid-out position.
     */
    private final void focusOnView(final View viewParent, final View viewToScroll) {
        viewParent.post(new Runnable() {
            @Override
            public void run() {
                viewParent.scrollTo(0, viewToScroll.getBottom());
            }
        });
    }

    private void showAds() {
        if (AppPreferences.getInstance(this).getAdv()) {
            // The load is asynchronous; mInterstitialAd stays null until onAdLoaded and is read
            // only in showResults, so reaching the results before the ad arrives just skips it.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
            // Loads the banner into the adView slot; the interstitial load above is separate.
            requestNewInterstitial();
        }
    }
    private void requestNewInterstitial() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * A null question, or one without answers, leaves the previous name and buttons on screen;
     * only the counter, explanation and picture are reset.
     */
    private void setData() {
        tvAnswerDesc.setText("");

        // For example, the third of ten questions shows "3 / 10".
        String showQuestIndex = String.format("%d / %d", questionIndex, mQuestions.size());
        tvQuestions.setText(showQuestIndex);

        question = mQuestions.get(questionIndex - 1);
        ivQuestImage.setImageDrawable(null);

        if (question != null && question.getAnswers().size() > 0) {
            tvQuestionName.setText(question.getName());
            if (!question.getPicture().isEmpty()) {
                ivQuestImage.setVisibility(View.VISIBLE);
                Utils.setImage(mContext, "pdd", question.getPicture(), ivQuestImage, imgWidth);
            } else {
                ivQuestImage.setVisibility(View.GONE);
            }

            llAnswers.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Pixel margins; this one params object is shared by every answer button.
            layoutParams.setMargins(0, 10, 0, 10);

            for (final Answer answer : question.getAnswers()) {
                final Button btAnswer = new Button(mContext);
                btAnswer.setText(answer.getAnswer());
                btAnswer.setPadding(10, 10, 10, 10);
                btAnswer.setBackground(getResources().getDrawable(R.drawable.answer_cornered));
                btAnswer.setTextColor(Color.WHITE);
                btAnswer.setLayoutParams(layoutParams);
                btAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isExam) {
                            // question is the field this setData call set, and it matches these
                            // buttons because they are rebuilt on each call; the choice is stored
                            // before advancing so showResults can find it.
                            helper.savePddResult(themeId, question.getId(), answer.getId());
                            setNextQuestion();
                        } else {
                            // Learn mode gives feedback on each tap without advancing, and more
                            // than one answer may be tapped.
                            if (answer.getIsCorrect()) {
                                btAnswer.setBackgroundColor(
                                        getResources().getColor(R.color.darkGgreen)
                                );
                            } else {
                                btAnswer.setBackgroundColor(
                                        getResources().getColor(R.color.dark_red)
                                );
                            }

                            tvAnswerDesc.setText(answer.getAnsertCorrect());

                            // Scrolls down so the explanation just set comes into view.
                            svMain.scrollTo(0, svMain.getBottom());
                        }
                    }
                });
                llAnswers.addView(btAnswer);
            }
        }

        if (!isExam) {
            // Starts each learn question scrolled to the top, undoing the scroll made after an
            // answer tap.
            svMain.scrollTo(0, svMain.getTop());
        }
    }

    /**
     * Example with 10 questions: at index 10 a tap makes it 11, past the end, so exam mode shows
     * results and learn mode saves progress and offers to leave; otherwise the next question is
     * drawn.
     */
    private void setNextQuestion() {
        // Leaving a question makes the previous button reachable in learn mode; setPrevQuestion
        // hides it again on returning to the first.
        if (!isExam) btPrevQuestoin.setVisibility(View.VISIBLE);
        questionIndex++;

        if (questionIndex > mQuestions.size()) {
            if (isExam) {
                showResults();
            } else {
                saveLearnExam();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Holo_Light);

                builder.setTitle("")
                        .setMessage(getString(R.string.end_training))
                        .setPositiveButton(R.string.back_to_tickets, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            }
        } else {
            setData();
        }
    }

    /**
     * Does nothing at the first question.
     */
    private void setPrevQuestion() {
        if (questionIndex > 1) {
            questionIndex--;
            setData();
            if (questionIndex == 1) {
                btPrevQuestoin.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Marks the theme as examined and shows the interstitial if one has loaded by now. It then
     * replaces the question screen with a list of all questions, highlighting the chosen answers
     * and showing the score. The countdown stops first.
     */
    private void showResults() {
        // Only exam mode reaches this method, and setTimer created myTimer there, so it is
        // non-null.
        myTimer.cancel();
        saveResultExam();

        imgsresult = new ArrayList<>();
        // Shown only if the load finished before this point and ads are still enabled.
        if (mInterstitialAd != null) {
            if (AppPreferences.getInstance(this).getAdv()) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clear the reference so the ad is not shown a second time.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }
                });
                mInterstitialAd.show(TicketsActivity.this);
            }
        }

        tvQuestions.setText("");
        tvAnswerDesc.setText("");
        tvQuestionName.setText("");

        llAnswers.removeAllViews();

        ivQuestImage.setVisibility(View.GONE);

        // These are the choices stored by savePddResult during this run, since the theme's older
        // ones were deleted in onCreate.
        ArrayList<PddResult> pddResults = helper.getPddResults(themeId);

        LinearLayout.LayoutParams layoutParams;

        // The score header is added first so it sits above the review; its text is set after the
        // loop, once answeredRight is known.
        TextView textView = new TextView(mContext);
        textView.setTextSize(24);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 40, 0, 0);
        textView.setLayoutParams(layoutParams);

        llAnswers.addView(textView);
        // Header view that receives the score once all questions are listed
        TextView summaryView = textView;

        // Counts chosen answers that are correct; with one stored choice per question this equals
        // the number of questions answered right.
        int answeredRight = 0;
        int indexQ = 1;
        for (Question question : mQuestions) {
            // Ends as the explanation of the last correct answer that has one, shown in italics
            // below the question's answers; empty if none.
            String result = "";

            textView = new TextView(mContext);
            textView.setTextSize(20);
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 40, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(String.format("%d. %s", indexQ, question.getName()));
            llAnswers.addView(textView);
            if (!question.getPicture().isEmpty()) {
                ImageView iv = new ImageView(mContext);
                // Width 0 is passed here, unlike the imgWidth used on the question screen; the
                // height is fixed after the loop.
                Utils.setImage(mContext, "pdd", question.getPicture(), iv, 0);
                llAnswers.addView(iv);
                imgsresult.add(iv);
            }

            int indexA = 1;
            for (Answer answer : question.getAnswers()) {
                textView = new TextView(mContext);
                textView.setTextSize(16);
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(20, 20, 0, 0);
                textView.setLayoutParams(layoutParams);

                textView.setText(String.format("%d %s", indexA, answer.getAnswer()));
                // Correct answers get one colour and wrong ones another, whether or not they were
                // chosen.
                if (answer.getIsCorrect()) {
                    textView.setTextColor(Color.parseColor("#0c7f32"));
                    if (!answer.getAnsertCorrect().isEmpty()) {
                        result = answer.getAnsertCorrect();
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#b60331"));
                }

                // A chosen answer is underlined and counted when correct; a wrong choice keeps the
                // wrong-answer colour.
                if (isAnswerChoosed(pddResults, answer)) {
                    textView.setText(Html.fromHtml(
                            String.format("<u>%d  %s</u>", indexA, answer.getAnswer())
                    ));

                    if (answer.getIsCorrect()) {
                        answeredRight++;
                    } else {
                        textView.setTextColor(Color.parseColor("#b60331"));
                    }
                }

                llAnswers.addView(textView);

                indexA++;
            }

            textView = new TextView(mContext);
            textView.setTextSize(15);
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(20, 20, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(Html.fromHtml("<i>" + result + "</i>"));
            llAnswers.addView(textView);

            indexQ++;
        }

        // Example: 7 correct choices out of 10 questions puts 7 in the header.
        summaryView.setText(String.format("Du svarte %d sp\u00f8rsm\u00e5l", answeredRight));


        // Heights are set only after addView, because LinearLayout.addView supplies default layout
        // params and getLayoutParams would be null before that; 300 is in pixels.
        for (ImageView im : imgsresult) {
            im.getLayoutParams().height = 300;
        }

    }

    /**
     * Reads the set of themes finished in exam mode, adds this theme id as decimal text and writes
     * it back; a null set starts empty and a repeated id leaves it unchanged.
     */
    private void saveResultExam() {
        Set<String> data = AppPreferences.getInstance(mContext).getResultExam();
        if (data == null) {
            data = new HashSet<>();
        }

        data.add(String.format("%d", themeId));

        AppPreferences.getInstance(mContext).saveResultExam(data);
    }

    /**
     * Same steps as saveResultExam but for the set of themes finished in learn mode, called when
     * learn mode passes the last question.
     */
    private void saveLearnExam() {
        Set<String> data = AppPreferences.getInstance(mContext).getLearnExam();
        if (data == null) {
            data = new HashSet<>();
        }

        data.add(String.format("%d", themeId));

        AppPreferences.getInstance(mContext).saveLearnExam(data);
    }

    /**
     * Linear scan over every stored choice for the theme, matching answer ids with equals on the
     * boxed values; each comparison is also logged.
     */
    private boolean isAnswerChoosed(ArrayList<PddResult> pddResults, Answer answer) {
        for (PddResult r : pddResults) {
            Log.d("SHOWWW", String.format("%d -> %d", r.getAnswerId(), answer.getId()));
            if (r.getAnswerId().equals(answer.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Binds every view field used by setData, showResults and the listeners set in onCreate.
     */
    private void setResourse() {
        tvQuestions = findViewById(R.id.tvQuestions);
        tvTimer = findViewById(R.id.tvTimer);
        tvQuestionName = findViewById(R.id.tvQuestionName);
        ivQuestImage = findViewById(R.id.ivQuestImage);
        llAnswers = findViewById(R.id.llAnswers);
        btNextQuestoin = findViewById(R.id.btNextQuestoin);
        tvAnswerDesc = findViewById(R.id.tvAnswerDesc);
        svMain = findViewById(R.id.svMain);
        btPrevQuestoin = findViewById(R.id.btPrevQuestoin);
    }

    /**
     * Starts at once and ticks every 1000 ms on a background timer, posting each update to the UI
     * thread. At zero and below the label shows "-", and nothing else happens when time runs out.
     * It stops when the results show or the screen is destroyed.
     */
    private void setTimer() {
        myTimer = new Timer();
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: at 125 the minutes are 125 / 60 = 2 and the seconds 125 - 120 =
                        // 5, shown as "2:5" with no zero padding; the first tick at 1260 shows
                        // "21:0".
                        if (starttime > 0) {
                            int m = Math.round(starttime / 60);
                            tvTimer.setText(String.format("%d:%d", m, (starttime - (m * 60))));
                        } else {
                            tvTimer.setText("-");
                        }

                        // The counter is read and changed only on the UI thread, inside this
                        // Runnable.
                        starttime--;
                    }
                });
            }
        }, 0L, 1000L);
    }

    private void gotoCancel() {
        // finish() closes the screen once control returns to the system; it does not return early
        // from the calling method.
        finish();
    }
}
