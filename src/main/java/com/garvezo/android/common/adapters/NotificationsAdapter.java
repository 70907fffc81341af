/*
 * Shows notification settings as rows, each with a title and a checkbox, and keeps each row's
 * checked state in mCheckedStatus as 1 (checked) or 0 (unchecked). The constructor fills the array
 * from each Notification's value string. The holder's checkNotification writes to it whenever a
 * box changes, and every bind reads it back. Callers read the states through getCheckedStatus, and
 * the row position stored in each checkbox's tag tells the listener which slot to update.
 */
package com.garvezo.android.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.garvezo.android.R;
import com.garvezo.domain.model.apiv1.Notification;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private List<Notification> data;
    private List<Notification> updatedData;
    /**
     * Its length is fixed at data.size() when the adapter is built, so positions must stay within
     * the original list.
     */
    private int[] mCheckedStatus;

    public NotificationsAdapter(List<Notification> data) {
        this.data = data;
        // updatedData is the same list object as data, so getData returns the list given to the
        // constructor.
        this.updatedData = data;
        mCheckedStatus = new int[data.size()];
        for (int i = 0; i < this.data.size(); i++) {
            // Only the exact string "true" counts as checked, so "TRUE" or "1" give 0; a null
            // value throws NullPointerException.
            if (this.data.get(i).getValue().equals("true")) {
                mCheckedStatus[i] = 1;
            }else {
                mCheckedStatus[i] = 0;
            }
        }
    }

    public List<Notification> getData() {
        return updatedData;
    }

    public int[] getCheckedStatus() {
        return mCheckedStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.cell_notify_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notify = data.get(position);
        if (notify.getTitle() != null) {
            holder.textView.setText(notify.getTitle());
        }
        // The tag must be set before setChecked, because setChecked can trigger checkNotification,
        // which reads the tag; otherwise a reused row would write to its previous position.
        holder.checkBox.setTag(position);
        // The state comes from mCheckedStatus, so changes made by the user survive rebinding.
        if (mCheckedStatus[position] == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_title)
        TextView textView;

        @BindView(R.id.notifaction_checkbox)
        CheckBox checkBox;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For example, unchecking the box in the row at position 2 reads tag 2 and sets
         * mCheckedStatus[2] to 0; the Integer cast relies on the tag set in onBindViewHolder.
         */
        @OnCheckedChanged(R.id.notifaction_checkbox)
        void checkNotification(CompoundButton button, boolean b) {
            if (b) {
                mCheckedStatus[(Integer) button.getTag()] = 1;
            } else {
                mCheckedStatus[(Integer) button.getTag()] = 0;
            }

        }
    }
}
