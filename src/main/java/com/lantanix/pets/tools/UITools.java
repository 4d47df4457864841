package com.lantanix.pets.tools;

import android.support.v7.app.ActionBar;

public class UITools {

    /**
     * Sets the screen title and shows the up arrow; each caller finishes on android.R.id.home.
     */
    public static void setTitle(String title, ActionBar actionBar) {
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
