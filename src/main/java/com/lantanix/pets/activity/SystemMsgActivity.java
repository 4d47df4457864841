/*
 * Shows every stored system message in a vertical list with dividers. The records are read once,
 * in onCreate, so messages stored later appear only when the screen is opened again.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.lantanix.pets.R;
import com.lantanix.pets.adapater.SystemMsgAdapter;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.tools.UITools;

/**
 * Lists the stored system messages in the order they were stored.
 */
public class SystemMsgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        UITools.setTitle("系统消息", getSupportActionBar());

        RecyclerView recyclerView = findViewById(R.id.system_msg_recyclerView);
        // The records are read synchronously on the main thread when the screen is created.
        recyclerView.setAdapter(new SystemMsgAdapter(this, SQLiteManager.getSystemMsgList()));
        // A RecyclerView with no layout manager lays out no rows. A vertical, non-reversed manager
        // keeps the list order from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on by UITools.setTitle; it finishes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
