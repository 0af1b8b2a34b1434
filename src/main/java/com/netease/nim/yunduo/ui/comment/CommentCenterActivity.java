package com.netease.nim.yunduo.ui.comment;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.OrderCardsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * "My comments": the customer's received orders with their evaluation state, as order cards (a
 * card opens the order). Reloaded whenever the screen comes back.
 */
public class CommentCenterActivity extends OrderCardsActivity {

    public CommentCenterActivity() {
        super(R.string.comment_center_title, "1", "https://shop.example/prdapi/evaluation/v0/evaluationsWithOrder/app");
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 0);
        params.put("pageSize", 20);
        return params;
    }
}
