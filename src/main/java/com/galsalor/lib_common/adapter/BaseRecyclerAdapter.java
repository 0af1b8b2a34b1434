/*
 * Base adapter that keeps items of type T in one list, hands each bound row to the subclass
 * through onInitView, and attaches an optional row click listener. Each list mutator pairs a
 * change to mList with either a full notifyDataSetChanged or a ranged notify call, and each ranged
 * call assumes its arguments describe exactly the change just made. The nested holders wrap a
 * data-binding object, and onCreateViewHolder here builds only the no-data and empty rows.
 */
package com.galsalor.lib_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.R;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.databinding.ItemEmptyBinding;
import com.galsalor.lib_common.databinding.ItemNoDataBinding;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * android适配器的直接继承于RecyclerView.Adapter，可以直接复写系统RecyclerView的切换适配相关属性，数据动态响应等功能
 *
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {

    //数据适配器集合。
    protected List<T> mList;

    //上下文
    protected Context mContext;

    //布局加载Inflater
    public LayoutInflater mInflater;

    //单击事件监听接口
    protected OnItemClickListener mOnItemClickListener;


    /**
     * Starts with an empty ArrayList, so getItemCount is 0 until data arrives.
     */
    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    /**
     * 返回数据List的数量。
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 适配器通过position获取数据List中的对象
     * @param position
     * @return
     */
    public T getItem(int position) {
        // The position is wrapped by the list size, so with 3 items position 4 returns item 1. On
        // an empty list the modulo throws ArithmeticException, so this runs only while items
        // exist.
        int mposition = position % mList.size();
        return mList.get(mposition);
    }

    /**
     * Returns RecyclerView's default of 0 for every position unless a subclass overrides it.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 适配器的迭代方法用于，数据于的绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        // The subclass fills the row first. The click handler is attached only if a listener is
        // set at bind time, so rows bound before setOnItemClickListener get no handler until they
        // are bound again. onItemClick receives the position captured at this bind.
        onInitView(holder, getItem(position), position);
        if (mOnItemClickListener != null) {
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseRecyclerAdapter.class);
                    mOnItemClickListener.onItemClick(holder, position);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * 限定适配器的ViewHolder必须为BaseRecyclerViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // For any viewType other than the two below, holder stays null and null is returned, so a
        // subclass with its own rows overrides this method, as TitleTypeAdapter does.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case AppConstants.NO_DATA_TYPE:
                ItemNoDataBinding itemNoDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_no_data, parent, false);
                holder = new NoDataViewHolder(itemNoDataBinding);
                break;
            case AppConstants.EMPTY_TYPE:
                ItemEmptyBinding itemEmptyBinding = DataBindingUtil.inflate(inflater, R.layout.item_empty, parent, false);
                holder = new EmptyViewHolder(itemEmptyBinding);
                break;
        }
        return holder;

    }

    /**
     * 对于适配器的关键的初始化函数主要用于多类型布局的控制或者是type的切换用
     *
     * @param holder
     * @param t
     * @param position
     */
    public abstract void onInitView(BaseRecyclerViewHolder holder, T t, int position);


    /**
     * 获取List内容的方法
     *
     * @return
     */
    public List<T> getList() {
        return mList;
    }


    /**
     * 对于数据的设置，默认使用动态响应，通知整个加载的过程。
     *
     * @param list
     */
    public void setList(List<T> list) {
        // The list is stored by reference, not copied, so later add, remove and clear calls also
        // change the caller's list.
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * 清空数据List并通知更新;
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }


    /**
     * 使用下标来对于单个数据的移除
     *
     * @param index
     */
    public void remove(int index) {
        // Negative indexes and indexes at or past the size are ignored.
        if (index < 0 || mList.size() <= index) {
            return;
        }
        mList.remove(index);
        notifyDataSetChanged();
    }


    /**
     * 进行单个的数据的添加通知
     *
     * @param t
     */
    public void add(T t) {
        // Null items are ignored. A non-null item is appended and every row is refreshed.
        if (t != null) {
            mList.add(t);
            notifyDataSetChanged();
        }
    }


    /**
     * 添加单个的数据到下标
     * @param location
     * @param t
     */
    public void add(int location, T t) {
        if (t != null) {
            // No bounds check is made here, so List.add rejects a location outside 0..size. A
            // location equal to the size appends.
            mList.add(location, t);
            notifyDataSetChanged();
        }
    }


    /**
     * 进行单个的数据删除
     *
     * @param location
     */
    public void removed(int location) {
        // Only the upper bound is checked. The rows after the removed one are rebound so their
        // click listeners get their new positions. For example, removing index 1 from 5 items
        // leaves 4 and rebinds 3 rows.
        if (location < mList.size()) {
            mList.remove(location);
            notifyItemRemoved(location);
            notifyItemRangeChanged(location, mList.size() - location);
        }
    }


    /**
     * 从某个位置开始删除多个数据
     *
     * @param location
     * @param index
     */
    public void removed(int location, int index) {
        // Here index is a count of items, not a position. For example, removed(1, 2) on [a, b, c,
        // d] removes b and then c, because the list shifts after each removal. That leaves [a, d]
        // and reports two rows removed from 1. Only location below the size is checked, so
        // location + index must not exceed the size.
        if (location < mList.size()) {
            for (int i = 0; i < index; i++) {
                mList.remove(location);
            }
            notifyItemRangeRemoved(location, index);
        }
    }


    /**
     * 用于对于某一个数据的替换，用于点赞评论等跟点一个index有关的操作。
     *
     * @param location
     * @param t
     */
    public void changed(int location, T t) {
        // The new item takes the place of the old one at location. For example, [a, b, c] with
        // changed(0, x) becomes [x, b, c].
        if (t != null && location >= 0 && location < mList.size()) {
            mList.remove(location);
            mList.add(location, t);
            notifyItemChanged(location);
        }
    }


    /**
     * 数据修改进行插入通知，是针对于数据的局部更新
     *
     * @param location
     */
    public void changed(int location) {
        // Only the upper bound is checked. No data changes; the row is just rebound.
        if (location < mList.size())
            notifyItemChanged(location);
    }


    /**
     * 在数据List末尾插入一个数据。
     *
     * @param t
     */
    public void inserted(T t) {
        if (t != null) {
            // The old size is the index of the new row: with 4 items the item lands at 4 and one
            // insertion at 4 is reported.
            int startIndex = mList.size();
            mList.add(t);
            notifyItemRangeInserted(startIndex, 1);
        }
    }


    /**
     * 在数据List进行一个特定位置的插入通知。
     *
     * @param t
     */
    public void inserted(T t, int location) {
        // location must already be a valid index, so appending at the size does nothing here;
        // inserted(T) covers the end. For example, [a, b] with inserted(x, 1) becomes [a, x, b].
        if (t != null && location < mList.size() && location >= 0) {
            mList.add(location, t);
            notifyItemRangeInserted(location, 1);
        }
    }


    /**
     * 用于添加不超出范围的相同位置的数据
     *
     * @param t
     */
    public void inserted(T t, int location, int index) {
        // Adds index copies of the same item, and location may equal the size to append. For
        // example, [a, b] with inserted(x, 2, 3) becomes [a, b, x, x, x] and reports three rows
        // inserted at 2.
        if (t != null && location >= 0 && index > 0) {
            if (location < mList.size()) {
                for (int i = 0; i < index; i++) {
                    mList.add(location, t);
                }
                notifyItemRangeInserted(location, index);
            } else if (location == mList.size()) {
                for (int i = 0; i < index; i++) {
                    mList.add(t);
                }
                notifyItemRangeInserted(location, index);
            }
        }
    }


    /**
     * 使用一个list进行一个范围进行数据替换通知。
     *
     * @param list
     */
    public void setList(List<T> list, int location, int index) {
        // The whole list is replaced, but only index rows inserted at location are reported. The
        // new list must therefore equal the old one plus exactly those rows.
        if (list != null) {
            this.mList = list;
            notifyItemRangeInserted(location, index);
        }
    }


    /**
     * 添加一个数据到最后面。
     *
     * @param t
     */
    public void addLast(T t) {
        if (t != null) {
            mList.add(t);
            notifyDataSetChanged();
        }
    }


    /**
     * 将一个数据添加到头部。
     *
     * @param t
     */
    public void addHead(T t) {
        if (t != null) {
            mList.add(0, t);
            notifyDataSetChanged();
        }
    }

    //根据范围联通添加一个数据集合。
    public void addAll(List<T> list) {
        if (list != null) {
            // The old size is where the new block starts: 3 items plus a list of 2 reports 2 rows
            // inserted at 3.
            int startIndex = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(startIndex, list.size());
        }
    }

    /**
     * 将一个数据集合进行实际位置插入
     *
     * @param index
     * @param list
     */
    public void addAll(int index, List<T> list) {
        if (list != null) {
            // No bounds check is made, so List.addAll throws IndexOutOfBoundsException for an
            // index outside 0..size.
            mList.addAll(index, list);
            notifyItemRangeInserted(index, list.size());
        }
    }


    public interface OnItemClickListener {
        /**
         * 定义自己的item监听器
         *
         * @param holder
         * @param position
         */
        void onItemClick(BaseRecyclerViewHolder holder, int position);
    }

    /**
     * 设置单击事件监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * @param <T> 就是为了给多类型的ViewHolder提供一个基类
     */
    public static class BaseRecyclerViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        /**
         * This stays null when the holder is built from a plain View with the second constructor.
         */
        protected T dataBinding;

        public BaseRecyclerViewHolder(T dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }

        public View getView() {
            return itemView;
        }

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 以下为自定义的ViewHolder,主要是为了给一些特殊情况使用。
     */

    public static class NoDataViewHolder extends BaseRecyclerViewHolder {

        ItemNoDataBinding mBinding;

        public NoDataViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            mBinding = (ItemNoDataBinding) dataBinding;
        }

        public void initView(ItemBean itemBean, int position) {

        }
    }


    public static class EmptyViewHolder extends BaseRecyclerViewHolder {

        ItemEmptyBinding mBinding;

        public EmptyViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            mBinding = (ItemEmptyBinding) dataBinding;
        }

        /**
         * The payload must be a CharSequence or the cast throws ClassCastException. The icon is
         * replaced only when AppValueService reports app type 3.
         */
        public void initView(ItemBean itemBean, int position) {
            mBinding.tvTips.setText((CharSequence) itemBean.getObject());
            if(AppJoint.service(AppValueService.class).getAppType()==3){
                mBinding.icon.setImageResource(R.mipmap.icon_no_server);
            }
        }

    }


}
