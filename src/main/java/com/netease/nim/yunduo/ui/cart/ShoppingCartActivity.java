/*
 * Hosts the shopping cart fragment and closes itself on EventBus broadcasts. doBusiness takes the
 * fragment from ModuleFactory when it supplies one; otherwise it creates a ShoppingCartFragment
 * with its back button shown. It then adds the fragment to fragment_container and registers for
 * events, and onDestroyView unregisters. Each onResume asks a ShoppingCartFragment to reload, so
 * the cart refreshes whenever the screen comes back to the front.
 */
package com.netease.nim.yunduo.ui.cart;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.fragment.ShoppingCartFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartActivity extends BaseActivity {

    private Fragment shoppingCartFragment = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Fragment fragment = ModuleFactory.getInstance().getShoppingCartFragment();
        // A factory-supplied fragment is used as it is; isShowBackBtn is set only on the locally
        // created one.
        if (fragment != null) {
            shoppingCartFragment = fragment;
        } else {
            shoppingCartFragment = new ShoppingCartFragment();
            ((ShoppingCartFragment) shoppingCartFragment).isShowBackBtn = true;
        }
        // commit() schedules the add rather than running it at once, so the fragment is not yet
        // attached when this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, shoppingCartFragment).commit();
        EventBus.getDefault().register(this);// 注册
    }

    @Override
    protected void onResume() {
        // The two ActivityInfo calls bracket all of the resume work, including the reload, so the
        // traced span covers it.
        ActivityInfo.resumeActivity(getClass().getName());//start_time_info
        super.onResume();
        // The instanceof check matters because the factory can supply another Fragment type, and
        // that type gets no reload call.
        if (shoppingCartFragment != null && shoppingCartFragment instanceof ShoppingCartFragment) {
            ((ShoppingCartFragment) shoppingCartFragment).loadData();
        }
        ActivityInfo.endResumeTrace(getClass().getName());//end_time_info
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish() runs there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEvent) {
        // EVENT_SHOPCART_CLOSE and EVENT_PAGE_CLOSE both close the screen; any other type is ignored.
        switch (messageEvent.getType()) {
            case CommonEvent.EVENT_SHOPCART_CLOSE:
                finish();
                break;
            case CommonEvent.EVENT_PAGE_CLOSE:
                finish();
                break;
        }
    }
}
