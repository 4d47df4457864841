/*
 * Lists the stored community posts whose type is 1 in a vertical RecyclerView through
 * CommunityAdapter. When no post qualifies, it shows a no-message text and hides the list, but the
 * adapter is still attached.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.db.bean.Community;
import com.lantanix.pets.R;
import com.lantanix.pets.adapater.CommunityAdapter;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.tools.UITools;

import java.util.ArrayList;
import java.util.List;

public class DynamicMsgActivity extends AppCompatActivity {

    TextView mTextNoMessage = null;
    private RecyclerView mCollectRecyclerView = null;
    CommunityAdapter mCollectRecyclerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_msg);
        UITools.setTitle("动态", getSupportActionBar());
        initView();
    }

    void initView() {
        mTextNoMessage = findViewById(R.id.text_no_msg);
        mCollectRecyclerView = findViewById(R.id.collect_recyclerView);

        // A null list and null entries are skipped; only entries with type 1 are copied, and they
        // keep their order.
        List<Community> collectList = SQLiteManager.getCommunityList();
        List<Community> communityList = new ArrayList<>();
        if (collectList != null) {
            for (int i = 0; i < collectList.size(); i++) {
                Community community = collectList.get(i);
                if (community != null) {
                    if (community.getType() == 1) {
                        communityList.add(community);
                    }
                }
            }
        }
        // Nothing later makes the list visible again, so this state lasts for the life of the
        // screen.
        if (communityList.size() <= 0) {
            mTextNoMessage.setVisibility(View.VISIBLE);
            mCollectRecyclerView.setVisibility(View.GONE);
        }

        // The adapter receives the filtered list, not the full one.
        mCollectRecyclerAdapter = new CommunityAdapter(this, communityList);
        mCollectRecyclerView.setAdapter(mCollectRecyclerAdapter);

        //设置布局管理器
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCollectRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // One second after setup, the adapter is told to redraw every row from the same list
        // object.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCollectRecyclerAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and reports the key as handled.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen as well.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
