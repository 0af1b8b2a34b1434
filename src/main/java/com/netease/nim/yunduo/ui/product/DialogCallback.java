package com.netease.nim.yunduo.ui.product;

import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

/**
 * Replies to the options sheet's own requests: a promotion's titles for the chosen items, and the
 * promotions for a new quantity.
 */
public interface DialogCallback {
    void onPromteInfoUpdate(ProductPromoteInfo info);

    void onPromteInfoUpdate2(ProductActivityBean bean);
}
