/*
 * Shows the user's collected posts: the community list from SQLiteManager, kept to items that are
 * followed or of type 1, in a RecyclerView with a custom divider. onCreateView inflates the
 * layout, and initRecyclerView builds the filtered list and wires SCAdapter and SCHolder to it.
 * SCAdapter reverses that list so the last entries come first, binds each Community much like
 * CommunityAdapter but without likes, and toggles the collect flag on the button. A row tap stores
 * the item under "MessageData" and opens PetsZiXunActivity.
 */
package com.lantanix.pets.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.Community;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.PetsZiXunActivity;
import com.lantanix.pets.tools.SQLiteManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectFragment extends Fragment {
    /**
     * Root view of the fragment. initRecyclerView finds the list inside it, so it must be set
     * before that call.
     */
    private View view; //缓存view
    SCAdapter mSCAdapter;
    private RecyclerView mCollectRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_collect, container, false);

        initRecyclerView();

        return view;

    }

    private void initRecyclerView() {
        mCollectRecyclerView = view.findViewById(R.id.collect_recyclerView);
        // The filtered rows go into a fresh ArrayList, so the in-place reverse in SCAdapter
        // changes only this copy and not the list returned by getCommunityList.
        List<Community> communityList = SQLiteManager.getCommunityList();
        List<Community> list = new ArrayList<Community>();
        if (communityList!=null){
            for (int i=0;i<communityList.size();i++){
                Community item = communityList.get(i);
                // Null entries are skipped and a null list gives an empty one. For [A followed, B
                // unfollowed of type 0, C of type 1] the result is [A, C], shown as C, A.
                if (item!=null && (item.getAdd_gz() == true || item.getType()==1)){
                    list.add(item);
                }
            }
        }

        mSCAdapter = new SCAdapter(this.getActivity(), list);
        mCollectRecyclerView.setAdapter(mSCAdapter);
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The default divider drawable is replaced with collect_item_divider before the decoration
        // is added.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.collect_item_divider));
        mCollectRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Same row binding as CommunityAdapter minus the like controls. Its list is the filtered copy
     * built in initRecyclerView.
     */
    public class SCAdapter extends RecyclerView.Adapter<SCHolder> {
        private List<Community> list;
        Activity context;

        /**
         * Replaces and reverses the list in place without notifying the view, so the caller must
         * call notifyDataSetChanged.
         */
        public void setList(List list) {
            this.list = list;
            Collections.reverse(this.list);
        }

        public SCAdapter(Activity context, List<Community> list) {
            this.context = context;
            this.list = list;
            Collections.reverse(this.list);
        }

        @NonNull
        @Override
        public SCHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc, parent, false);
            return new SCHolder(view);
        }

        @Override
        public void onBindViewHolder(SCHolder holder, int position) {
            final Community item = list.get(position);

            if (item.getType() == 1) {
                Glide.with(context).load(R.drawable.user_default_head).into(holder.image_head);
            } else {
                Glide.with(context).load(item.getHeadurl()).into(holder.image_head);
            }
            holder.text_nick.setText(item.getAuthor());
            holder.text_date.setText(item.getDate());
            holder.text_introduce.setText(item.getIntroduce());
            Glide.with(context).load(item.getPeturl()).into(holder.image_pets);
            //  判断是否有关注
            if (item.getType() == 1) {
                holder.btn_add_gz.setVisibility(View.INVISIBLE);
            } else {
                holder.btn_add_gz.setVisibility(View.VISIBLE);
                // The collect state is shown by the background alone, with no text change: ysc
                // when followed, wsc otherwise.
                if (item.getAdd_gz() == true) {
                    holder.btn_add_gz.setBackground(context.getDrawable(R.drawable.lantanix_pets_ysc));
                } else {
                    holder.btn_add_gz.setBackground(context.getDrawable(R.drawable.lantanix_pets_wsc));
                }
                holder.btn_add_gz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling saves the item and rebinds, but the list is filtered only in
                        // initRecyclerView. An item turned off here therefore stays as a row, now
                        // with the wsc background, until the fragment's view is built again.
                        item.setAdd_gz(!item.getAdd_gz());
                        item.save();
                        SCAdapter.this.notifyDataSetChanged();
                    }
                }); // 给按钮添加点击事件
            }

            holder.mParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PetsApplication.mPetsApplication.saveGloabData("MessageData", item);
                    SCAdapter.this.context.startActivity(new Intent(SCAdapter.this.context, PetsZiXunActivity.class));
                }
            });
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    /**
     * Holds the views of one item_sc row, looked up once when it is inflated.
     */
    class SCHolder extends RecyclerView.ViewHolder {
        CircleImageView image_head;
        TextView text_nick;
        TextView text_date;
        TextView text_introduce;
        ImageView image_pets;
        Button btn_add_gz; // 关注
        View mParentView;

        public SCHolder(View mParentView) {
            super(mParentView);
            image_head = mParentView.findViewById(R.id.image_head);
            text_nick = mParentView.findViewById(R.id.text_nick);
            text_date = mParentView.findViewById(R.id.text_date);
            text_introduce = mParentView.findViewById(R.id.text_introduce);
            image_pets = mParentView.findViewById(R.id.image_pets);
            btn_add_gz = mParentView.findViewById(R.id.btn_add_gz);
            this.mParentView = mParentView;

        }
    }
}
