/*
 * Start screen of the sign quiz: it sets up the action bar with up navigation and the exam-list
 * title, and its one button launches ExamListActivity with no extras.
 */
package mellalio.net.ts.norway;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The sign quiz's start screen: its button starts ExamListActivity, which returns here.
 */
public class SignExamActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_exam);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.title_activity_exam_list));

        findViewById(R.id.btStartExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without asking for a result, and this screen is not finished, so it
                // stays beneath the list on the back stack.
                startActivity(new Intent(SignExamActivity.this, ExamListActivity.class));
            }
        });
    }
}
