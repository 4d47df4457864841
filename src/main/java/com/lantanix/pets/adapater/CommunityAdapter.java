/*
 * Shows community posts in a RecyclerView, newest first by reversing the given list in place, and
 * lets each row be liked, followed or opened. onCreateViewHolder inflates item_community, and
 * CommunityHolder looks up its views once. onBindViewHolder fills those views from the Community
 * at that position and wires the click handlers. Like and follow taps change the Community object
 * itself and then call notifyDataSetChanged, so every visible row is rebound from the changed
 * objects. A row tap stores the item in the application under "MessageData" and starts
 * PetsZiXunActivity.
 */
package com.lantanix.pets.adapater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityHolder> {
    /**
     * Rows are read from this list by position. It is the caller's list object, so reversing it
     * also changes the order the caller sees.
     */
    private List<Community> list;
    Activity context;

    /**
     * Replaces the rows and reverses the new list in place, but does not notify the RecyclerView,
     * so the caller must call notifyDataSetChanged afterwards. Passing the same list twice flips
     * it back to its first order.
     */
    public void setList(List list) {
        this.list = list;
        Collections.reverse(this.list);
    }

    /**
     * The list must not be null, because Collections.reverse reads its size, and it must be
     * modifiable. A list [A, B, C] is shown as C, B, A.
     */
    public CommunityAdapter(Activity context, List<Community> list) {
        this.context = context;
        this.list = list;
        Collections.reverse(this.list);
    }

    @NonNull
    @Override
    public CommunityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new CommunityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHolder holder, int position) {
        final Community item = list.get(position);

        // Type 1 items get the bundled default head picture instead of loading getHeadurl, and the
        // same type also hides the follow button below.
        if (item.getType() == 1) {
            Glide.with(context).load(R.drawable.user_default_head).into(holder.image_head);
        } else {
            Glide.with(context).load(item.getHeadurl()).into(holder.image_head);
        }
        holder.text_nick.setText(item.getAuthor());
        holder.text_date.setText(item.getDate());
        holder.text_introduce.setText(item.getIntroduce());
        Glide.with(context).load(item.getPeturl()).into(holder.image_pets); // 上传的图片
        // Concatenating with "" turns the int into text, because TextView.setText(int) would treat
        // the number as a string resource id.
        holder.text_dz_count.setText("" + item.getDznum()); // 点赞的数量
        // 判断是否点赞了
        if (item.isHas_dz() == false) {
            holder.image_dz.setImageDrawable(context.getResources().getDrawable(R.drawable.community_btn_un_dz));
            holder.image_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap raises the count by one; setDznum sets has_dz and saves, so the
                    // rebind shows the liked picture and the row takes no more taps.
                    int count = item.getDznum() + 1;
                    item.setDznum(count);
                    holder.text_dz_count.setText("" + count); // 点赞的数量
                    CommunityAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            holder.image_dz.setImageDrawable(context.getResources().getDrawable(R.drawable.community_btn_dz));
            // Holders are recycled, so the listener must be cleared: a view last bound to an
            // unliked row would otherwise keep that row's like handler.
            holder.image_dz.setOnClickListener(null);
        }
        //  判断是否有关注
        if (item.getType()==1){
            // INVISIBLE keeps the button's space in the layout, so type 1 rows keep the same
            // layout as the others.
            holder.btn_add_gz.setVisibility(View.INVISIBLE);
        }else{
            holder.btn_add_gz.setVisibility(View.VISIBLE);
            if (item.getAdd_gz() == true) {
                holder.btn_add_gz.setText("已关注");
                holder.btn_add_gz.setBackground(context.getDrawable(R.drawable.community_btn_ygz));
                holder.btn_add_gz.setTextColor(Color.WHITE);
            } else {
                holder.btn_add_gz.setText("关注");
                holder.btn_add_gz.setBackground(context.getDrawable(R.drawable.community_btn_wgz));
                holder.btn_add_gz.setTextColor(Color.BLACK);
            }
            holder.btn_add_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the follow flag, saves the item, then rebinds all rows so the button
                    // text, background and colour follow the new state. A second tap flips it
                    // back.
                    item.setAdd_gz(!item.getAdd_gz());
                    item.save();
                    CommunityAdapter.this.notifyDataSetChanged();
                }
            }); // 给按钮添加点击事件
        }

        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is stored before the activity starts, under the key "MessageData",
                // while KeepPetsAdapter uses "KeepPetsData" for its rows.
                PetsApplication.mPetsApplication.saveGloabData("MessageData",item);
                CommunityAdapter.this.context.startActivity(new Intent(CommunityAdapter.this.context,PetsZiXunActivity.class));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class CommunityHolder extends RecyclerView.ViewHolder {
        CircleImageView image_head;
        TextView text_nick;
        TextView text_date;
        TextView text_introduce;
        ImageView image_pets;
        ImageView image_dz; // 点赞
        TextView text_dz_count;
        Button btn_add_gz; // 关注
        View mParentView;

        /**
         * Looks up every child view once per inflated row, so binding a recycled row only sets
         * values.
         */
        public CommunityHolder(View mParentView) {
            super(mParentView);
            image_head = mParentView.findViewById(R.id.image_head);
            text_nick = mParentView.findViewById(R.id.text_nick);
            text_date = mParentView.findViewById(R.id.text_date);
            text_introduce = mParentView.findViewById(R.id.text_introduce);
            image_pets = mParentView.findViewById(R.id.image_pets);
            image_dz = mParentView.findViewById(R.id.image_dz);
            text_dz_count = mParentView.findViewById(R.id.text_dz_count);
            btn_add_gz = mParentView.findViewById(R.id.btn_add_gz);
            this.mParentView = mParentView;

        }
    }
}
