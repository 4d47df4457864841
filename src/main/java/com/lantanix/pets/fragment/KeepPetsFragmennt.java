/*
 * Shows the user's most recently added pet above a grid of keep-pets articles. onCreateView
 * inflates the layout, then initGridView loads the KeepPets list into GridViewAdapter, initView
 * looks up the header views and doAction fills the header. doAction needs those views, so initView
 * must run first. onResume calls doAction again, so the header reflects pets added in
 * AddPetActivity, while the grid list is loaded only once per view. With no pets, a placeholder
 * layout opens AddPetActivity when tapped.
 */
package com.lantanix.pets.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.KeepPets;
import com.db.bean.Pet;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.AddPetActivity;
import com.lantanix.pets.activity.PetsZiXunActivity;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.weiget.RoundImageView;

import java.util.List;

public class KeepPetsFragmennt extends Fragment {
    private static final String TAG = "KeepPetsFragmennt";
    GridView mGridView=null;
    GridViewAdapter mGridViewAdapter=null;
    View view = null;

    LinearLayout layout_no_pets;
    LinearLayout layout_pets;
    RoundImageView image_head;
    TextView text_nick;
    TextView text_type;
    TextView text_date;
    ImageView image_sex;
    ImageView image_add;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_keeppets, container, false);

        initGridView();
        initView();
        doAction();

        return view;
    }

    private void initView(){
        layout_no_pets = view.findViewById(R.id.layout_no_pets);
        layout_pets = view.findViewById(R.id.layout_pets);
        image_head = view.findViewById(R.id.image_head);
        text_nick = view.findViewById(R.id.text_nick);
        text_type = view.findViewById(R.id.text_type);
        text_date = view.findViewById(R.id.text_date);
        image_sex = view.findViewById(R.id.image_sex);
        image_add = view.findViewById(R.id.image_add);
    }

    private void doAction(){
        // listAll returns every saved Pet and the header uses the last one. An empty or null list
        // switches to the placeholder layout.
        List<Pet> petsList = Pet.listAll(Pet.class);
        if (petsList!=null && petsList.size()>0){
            layout_no_pets.setVisibility(View.GONE);
            layout_pets.setVisibility(View.VISIBLE);
            Pet pet = petsList.get(petsList.size()-1); // 显示最近添加的宠物
            if (pet!=null){
                text_nick.setText(pet.getPetname());
                text_type.setText("品种: "+pet.getPetstyle());
                text_date.setText("生日: "+pet.getPetborndate());
                // petsex 1 shows the male icon, and any other value shows the female icon.
                if (pet.getPetsex()==1){
                    image_sex.setImageDrawable(getActivity().getDrawable(R.drawable.keep_pets_man));
                }else{
                    image_sex.setImageDrawable(getActivity().getDrawable(R.drawable.keep_pets_woman));
                }
                // The add icon opens AddPetActivity only when a pet exists. With no pets, the
                // placeholder layout below takes that role.
                image_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().startActivity(new Intent(getActivity(), AddPetActivity.class));
                    }
                });

                // petType 0 picks the dog picture and every other value the cat picture, which
                // Glide loads into the round head view.
                int rid = 0;
                if (pet.getPetType()==0){ // 狗
                    rid = R.drawable.keep_pets_dog_c;
                }else{ // 猫
                    rid = R.drawable.keep_pets_cat;
                }
                Glide.with(getActivity()).load(rid).into(image_head);
            }
        }else{
            layout_no_pets.setVisibility(View.VISIBLE);
            layout_pets.setVisibility(View.GONE);
            layout_no_pets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().startActivity(new Intent(getActivity(), AddPetActivity.class));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also runs on first show, right after onCreateView, so the header is filled twice then.
        // The second pass sets the same values unless the pets changed in between.
        doAction();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initGridView() {
        mGridView = view.findViewById(R.id.grid_view);
        // getKeepPetsList is read once here, and a null result shows an empty grid because
        // getCount returns 0.
        mGridViewAdapter = new GridViewAdapter(this.getActivity(), SQLiteManager.getKeepPetsList());
        mGridView.setAdapter(mGridViewAdapter);

    }

    public class GridViewAdapter extends BaseAdapter {
        private List<KeepPets> data;
        private Activity mActivity = null;

        public GridViewAdapter(Activity activity, List<KeepPets> list) {
            this.mActivity = activity;
            this.data = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero items, so the grid asks for no rows and getView and
            // getItem are not reached for it.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the item id.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when GridView has none to reuse. On reuse, the ViewHolder
            // kept in the tag saves the findViewById lookups.
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_yc, viewGroup, false);
                holder = new ViewHolder();
                holder.imageView = view.findViewById(R.id.img_pets);
                holder.textView = view.findViewById(R.id.text_desc);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Glide.with(mActivity).load(data.get(i).getPeturl()).into(holder.imageView);
            holder.textView.setText(data.get(i).getIntroduce());


            // The listener is set on every call, so a reused row opens the item at its current
            // position i, stored under "KeepPetsData" as KeepPetsAdapter does.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PetsApplication.mPetsApplication.saveGloabData("KeepPetsData", data.get(i));
                    mActivity.startActivity(new Intent(mActivity, PetsZiXunActivity.class));
                }

            });
            return view;
        }

        private class ViewHolder {
            ImageView imageView;
            TextView textView;
        }
    }

}
