/*
 * Keeps submitted feedback on the device. Each non-empty submission is appended to one
 * SharedPreferences string under the key feedbback, and the screen then closes after 1.5 seconds.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

public class FeedBackActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        UITools.setTitle("意见反馈", getSupportActionBar());

        Button btn_feedback = findViewById(R.id.btn_feedback);
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the button is tapped, so all edits up to the tap are
                // included.
                TextView textView = findViewById(R.id.text_feedback_content);
                String feedback = textView.getText().toString();
                // Empty input shows a prompt and keeps the screen open without storing anything.
                if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(FeedBackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(FeedBackActivity.this, "感谢您的反馈,客服会持续跟进您的问题", Toast.LENGTH_SHORT).show();
                String outofFeedback = PetsApplication.mPetsApplication.getSharePreference("feedbback");
                // Earlier entries are joined with ###, so the whole history sits in one value; for
                // example, a stored a plus a new b gives a###b.
                if (!TextUtils.isEmpty(outofFeedback)) {
                    feedback = outofFeedback + "###" + feedback;
                }
                PetsApplication.mPetsApplication.saveToSharePreference("feedbback", feedback);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedBackActivity.this.finish();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without submitting.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
