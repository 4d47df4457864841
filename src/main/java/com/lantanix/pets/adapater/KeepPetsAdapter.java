/*
 * Lists keep-pet articles in a RecyclerView, with each row showing a picture loaded by Glide and
 * an introduction text. Unlike CommunityAdapter, the list keeps the caller's order. Tapping a row
 * stores its KeepPets item in the application under "KeepPetsData" and opens PetsZiXunActivity.
 */
package com.lantanix.pets.adapater;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.KeepPets;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.PetsZiXunActivity;

import java.util.List;

/*
 * 养宠信息
 * */
public class KeepPetsAdapter extends RecyclerView.Adapter<KeepPetsAdapter.KeepPetsHolder> {
    private List<KeepPets> list;
    Activity context;

    /**
     * Swaps in a new list without notifying the view, so the caller must call notifyDataSetChanged
     * for the rows to change.
     */
    public void setList(List list) {
        this.list = list;
    }

    public KeepPetsAdapter(Activity context, List<KeepPets> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public KeepPetsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep_pets, parent, false);
        return new KeepPetsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeepPetsHolder holder, int position) {
        final KeepPets item = list.get(position);

        Glide.with(context).load(item.getPeturl()).into(holder.image_pets);
        holder.text_introduce.setText(item.getIntroduce());

        // A new listener is attached on each bind, so a recycled row opens the item it now shows,
        // not the one it showed before.
        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PetsApplication.mPetsApplication.saveGloabData("KeepPetsData", item);
                KeepPetsAdapter.this.context.startActivity(new Intent(KeepPetsAdapter.this.context, PetsZiXunActivity.class));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class KeepPetsHolder extends RecyclerView.ViewHolder {
        TextView text_introduce;
        ImageView image_pets;
        View mParentView;

        public KeepPetsHolder(View mParentView) {
            super(mParentView);
            // The layout ids differ from the field names: text_content feeds text_introduce and
            // img_pets feeds image_pets.
            text_introduce = mParentView.findViewById(R.id.text_content);
            image_pets = mParentView.findViewById(R.id.img_pets);
            this.mParentView = mParentView;
        }
    }
}
