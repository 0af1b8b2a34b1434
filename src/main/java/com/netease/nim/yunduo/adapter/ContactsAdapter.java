/*
 * Renders each client as a row with a name, mobile number and check box, grouped under sticky
 * letter headers derived from each client's letters field. Selection state lives in the beans: the
 * adapter reads isIschecked when binding but never changes it, so listeners must update the bean
 * and refresh the list. Row taps and check-box taps go to two separate listeners, with different
 * rules for when -1 is sent.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.UserInfoBean;

import java.util.List;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

/**
 * Clients sorted by initial letter, one sticky header per letter; each row has a check box. A tap
 * on a row or its box reports the row's position, or -1 when it un-checks the row.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder>
        implements StickyHeaderAdapter<ContactsAdapter.HeaderHolder> {

    private final Context context;
    private List<UserInfoBean> list;
    private OnItemClickListener itemListener;
    private OnCbItemClickListener cbListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public interface OnCbItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public ContactsAdapter(Context context, List<UserInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setOnCbItemClickListener(OnCbItemClickListener listener) {
        this.cbListener = listener;
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every row; a null list is allowed and shows
     * no rows.
     */
    public void updateList(List<UserInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactHolder holder, int position) {
        final UserInfoBean bean = list.get(position);
        holder.name.setText(bean.getRealName());
        holder.phone.setText(bean.getMobile());
        holder.check.setChecked(bean.isIschecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // A row tap decides by the bean's stored state, not the box: a checked client
                    // sends -1, and an unchecked one sends its current adapter position.
                    itemListener.onItemClick(v, bean, bean.isIschecked() ? -1 : holder.getAdapterPosition());
                }
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbListener != null) {
                    // A click on the box runs after the box has toggled, so isChecked is already
                    // the new state: a box just checked sends the position, and a box just cleared
                    // sends -1.
                    cbListener.onItemClick(v, bean, holder.check.isChecked() ? holder.getAdapterPosition() : -1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getHeaderId(int position) {
        String letters = list.get(position).getLetters();
        // The header id is the char code of the first letter, so rows sharing an initial share a
        // header: letters "W" gives 87. Null or empty letters fall under '#'.
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // Turns the id back into its character, so 87 shows as "W".
        viewholder.letter.setText(String.valueOf((char) getHeaderId(position)));
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView phone;

        ContactHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_client);
            name = view.findViewById(R.id.tv_name);
            phone = view.findViewById(R.id.tv_phone);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView letter;

        HeaderHolder(View view) {
            super(view);
            // The header layout's root must itself be a TextView, or this cast fails.
            letter = (TextView) view;
        }
    }
}
