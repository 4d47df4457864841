/*
 * Shows every community post from SQLiteManager through CommunityAdapter, in a vertical
 * RecyclerView with the default divider. onCreateView inflates the layout and calls
 * initRecyclerView, which builds the adapter and schedules one full rebind a second later.
 */
package com.lantanix.pets.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.db.bean.Community;
import com.lantanix.pets.R;
import com.lantanix.pets.adapater.CommunityAdapter;
import com.lantanix.pets.tools.SQLiteManager;

import java.util.List;

public class CommunityFragmennt extends Fragment {
    private static final String TAG = "CommunityFragmennt";

    private View view; //缓存view
    CommunityAdapter mCollectRecyclerAdapter;
    private RecyclerView mCollectRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_community, container, false);

        initRecyclerView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecyclerView() {
        mCollectRecyclerView = view.findViewById(R.id.collect_recyclerView);
        List<Community> communityList = SQLiteManager.getCommunityList();
        // The list from getCommunityList is passed as is, so CommunityAdapter reverses that same
        // object in place. Unlike in CollectFragment, no null check is made here, so the list must
        // not be null.
        mCollectRecyclerAdapter = new CommunityAdapter(this.getActivity(), communityList);
        mCollectRecyclerView.setAdapter(mCollectRecyclerAdapter);
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCollectRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The Handler is tied to the thread that runs onCreateView, the main thread. The rebind
        // therefore runs there once, after 1000 ms, and picks up any change made to the Community
        // objects in the meantime.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                mCollectRecyclerAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }

}
