/*
 * On first run, creates a guest account name and a random numeric password in shared preferences.
 * The button then opens MainActivity and closes this screen. PetsApplication names this class as
 * DataManager's jump target.
 */
package com.lantanix.pets.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;

import java.security.SecureRandom;

public class GuestLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_login);

        Button button = findViewById(R.id.btn_guest_login);

        String account = PetsApplication.mPetsApplication.getSharePreference("account");
        // Credentials are created only when no account is stored yet, so later launches keep the
        // first ones.
        if (TextUtils.isEmpty(account)) {
            // Clock milliseconds modulo 10000 give at most four digits; for example, a clock
            // ending in 56789 gives Guest6789. The password is a SecureRandom integer from 0 to
            // 999999 written as text.
            account = "Guest"+System.currentTimeMillis()%10000;
            String passward = "" + new SecureRandom().nextInt(1000000);
            PetsApplication.mPetsApplication.saveToSharePreference("account", account);
            PetsApplication.mPetsApplication.saveToSharePreference("passward", passward);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuestLoginActivity.this, MainActivity.class));
                // Finishing removes this screen, so pressing back in MainActivity does not return
                // here.
                finish();
            }
        });
    }
}
