package com.netease.nim.yunduo.ui.mine.order;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.AddressListActivity;
import com.netease.nim.yunduo.ui.order.support.OrdersTestApp;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = OrdersTestApp.class)
public class DbgTest extends OrdersTestBase {
    @Test
    public void dbg() {
        Intent i = new Intent(app(), AddressListActivity.class);
        i.putExtra("isSelect", true);
        AddressListActivity book = open(i);
        RecyclerView list = book.findViewById(R.id.address_list);
        System.out.println("DBG count=" + list.getAdapter().getItemCount() + " adapter=" + list.getAdapter().getClass());
        View r = row(list, 1);
        System.out.println("DBG row=" + r.getClass() + " click=" + r.hasOnClickListeners() + " child=" + (r instanceof android.view.ViewGroup ? ((android.view.ViewGroup) r).getChildAt(0).getClass() + " " + ((android.view.ViewGroup) r).getChildAt(0).hasOnClickListeners() : ""));
        for (int k = 0; k < ((android.view.ViewGroup) r).getChildCount(); k++) { View c = ((android.view.ViewGroup) r).getChildAt(k); System.out.println("DBG child" + k + "=" + c.getClass() + " " + c.hasOnClickListeners() + " id=" + c.getId()); }
        r.performClick();
        System.out.println("DBG result=" + org.robolectric.Shadows.shadowOf(book).getResultIntent());
    }
}
