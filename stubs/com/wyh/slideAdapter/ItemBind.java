// Stand-in for SlideAdapter's ItemBind: the app's code that fills one row from its item.
package com.wyh.slideAdapter;

public abstract class ItemBind<T> {

    public abstract void onBind(ItemView itemView, T itemData, int position);
}
