/*
 * Supplies one RecyclerView row per AllVideoBean in the given list, each inflated from
 * recycleview_item. The constructor stores the list, context and state, and each holder looks up
 * its title text and container once, at creation. Binding only records the position in pos and
 * writes nothing to the row's views.
 */
package com.galsalor.lib_author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.AllVideoBean;

import java.util.List;

public class ViewPagerAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AllVideoBean> itemDataList=null;
    private Context context=null;
    private int pos;
    private String state;

    public ViewPagerAllAdapter(Context context, List<AllVideoBean> itemDataList, String state) {
        this.itemDataList = itemDataList;
        this.context = context;
        this.state=state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.recycleview_item,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // pos holds the most recently bound position, which follows RecyclerView's bind order, not
        // list order.
        this.pos = position;

    }

    @Override
    public int getItemCount() {
        // The list reference passed to the constructor is read on each call, so changes to that
        // list show up in the count only after the adapter is notified.
        return itemDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView myTextView;
        RelativeLayout relativeLayout;

        ViewHolder( View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvTitle);
            relativeLayout = itemView.findViewById(R.id.container);
        }
    }



}
