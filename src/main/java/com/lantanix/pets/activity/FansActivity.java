/*
 * Only inflates its layout; it sets no title and handles no keys.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantanix.pets.R;

public class FansActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
    }
}
