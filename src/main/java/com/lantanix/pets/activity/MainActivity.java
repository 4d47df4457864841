/*
 * Runs the main screen. A radio group at the bottom swaps the fragment shown in main_content, and
 * the options menu starts one of five other activities. Each tab change builds a fresh fragment
 * and replaces the one shown, so no fragment state carries over between tabs. onCreate selects the
 * default tab as its last step; this fires the listener, which fills the container before the
 * screen is first drawn.
 */
package com.lantanix.pets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.lantanix.pets.R;
import com.lantanix.pets.fragment.CollectFragment;
import com.lantanix.pets.fragment.CommunityFragmennt;
import com.lantanix.pets.fragment.KeepPetsFragmennt;

/**
 * Three bottom tabs (社区, 养宠, 收藏), each showing a new fragment, and a menu to the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RadioGroup tabs = findViewById(R.id.main_tabs);
        // The listener must be in place before the check call below, otherwise the first selection
        // would put no fragment in the container.
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Fragment fragment;
                switch (id) {
                    case R.id.tab_keep_pets:
                        fragment = new KeepPetsFragmennt();
                        break;
                    case R.id.tab_collect:
                        fragment = new CollectFragment();
                        break;
                    // Any id other than the two handled above falls back to the community
                    // fragment, including the community tab's own id.
                    default:
                        fragment = new CommunityFragmennt();
                        break;
                }
                // replace removes the previous tab's fragment. commit runs later on the main
                // looper, which is why callers idle the looper after a tab click before looking
                // for the new views.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
            }
        });
        tabs.check(R.id.tab_community); // 默认显示社区
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_dynamic:
                screen = DynamicMsgActivity.class;
                break;
            case R.id.menu_fans:
                screen = FansActivity.class;
                break;
            case R.id.menu_system_msg:
                screen = SystemMsgActivity.class;
                break;
            case R.id.menu_feedback:
                screen = FeedBackActivity.class;
                break;
            case R.id.menu_about_us:
                screen = AboutUsActivity.class;
                break;
            // Items this screen does not know go to the superclass, so the framework can still
            // handle them; returning true below marks a known item as consumed.
            default:
                return super.onOptionsItemSelected(item);
        }
        // The chosen screen is started on top of this one, and this activity stays underneath it.
        startActivity(new Intent(this, screen));
        return true;
    }
}
