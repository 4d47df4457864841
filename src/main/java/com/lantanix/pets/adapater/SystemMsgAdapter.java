/*
 * Shows system messages in a RecyclerView, one item_system_msg row per SystemMsg, with its user,
 * message and date texts. Rows have no click handling, and the list keeps the order it was given.
 */
package com.lantanix.pets.adapater;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.db.bean.SystemMsg;
import com.lantanix.pets.R;

import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.SystemMsgHolder> {
    private List<SystemMsg> list;
    Activity context;

    /**
     * Replaces the list without notifying the view, so notifyDataSetChanged must follow.
     * getItemCount reads the list directly, so it must not be null.
     */
    public void setList(List list) {
        this.list = list;
    }

    public SystemMsgAdapter(Activity context, List<SystemMsg> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SystemMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_msg, parent, false);
        return new SystemMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMsgHolder holder, int position) {
        // Binding sets all three texts, so a recycled row is fully overwritten and nothing from
        // its previous message remains.
        final SystemMsg item = list.get(position);

        holder.textUser.setText(item.getUser());
        holder.textMsg.setText(item.getMsg());
        holder.textDate.setText(item.getDate());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textUser;
        TextView textMsg;
        TextView textDate;
        View mParentView;

        /**
         * Finds the three text views once, when the row is inflated.
         */
        public SystemMsgHolder(View mParentView) {
            super(mParentView);
            textUser = mParentView.findViewById(R.id.text_user);
            textMsg = mParentView.findViewById(R.id.text_msg);
            textDate = mParentView.findViewById(R.id.text_date);
            this.mParentView = mParentView;
        }
    }
}
