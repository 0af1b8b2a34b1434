/*
 * The sheet's life runs through three hooks. onCreate takes productUuid from a
 * ProductDetailActivity host, builds a presenter and registers a receiver for ACTION_CHECK_UPDATE
 * on the activity. onCreateView reads the "data" and "buyCount" arguments, flattens the promotions
 * into the shared data list and gives that list to the adapter. onDestroy unregisters the
 * receiver. Rows are positional: buildRows puts each TitleEntity right after its TextEntity, and
 * updateTitles relies on that to find the subtitle to replace. Item check codes pass through
 * flags, which decides both each item's checkbox state and whether a whole block starts checked.
 */
package com.netease.nim.yunduo.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ProductDetailDialogAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.HorizontalBean;
import com.netease.nim.yunduo.bean.VerticalBean;
import com.netease.nim.yunduo.entity.BenefitVerticalEntity;
import com.netease.nim.yunduo.entity.HorizontalListEntity;
import com.netease.nim.yunduo.entity.TextEntity;
import com.netease.nim.yunduo.entity.TitleEntity;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.ui.product.DialogCallback;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailPresenter;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销: the promotions of a product (argument "data") as a bottom sheet, one block per promotion:
 * a check row, its subtitle, and its items (side by side, or one per row for the STYLEn_2
 * styles). Changing a 满减 (PMJ) choice sends CHECK_UPDATE; the sheet then asks for the
 * promotion's titles for the chosen items and shows them here and on the product page.
 */
public class ProductDetailBenefitDialog extends DialogFragment {

    public static final String ACTION_CHECK_UPDATE = "CHECK_UPDATE";

    private final List<BaseMultiItemEntity> data = new ArrayList<>();
    private ProductDetailDialogAdapter adapter;
    private ProductDetailPresenter presenter;
    private String productUuid;
    private String buyCount;
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only affects a dialog not yet created, and calling it here, ahead of
        // super.onCreate, meets that.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogAnimation);
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof ProductDetailActivity) {
            productUuid = ((ProductDetailActivity) getActivity()).productUuid;
        }
        // Built with a null view; the answers used here come back through the DialogCallback in
        // updateTitles.
        presenter = new ProductDetailPresenter(null);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateTitles();
            }
        };
        // From API 33, runtime receivers take an export flag; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, new IntentFilter(ACTION_CHECK_UPDATE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, new IntentFilter(ACTION_CHECK_UPDATE));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the activity, so it is unregistered there too.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_benefit, null);
        view.findViewById(R.id.dialog_benefit_close).setOnClickListener(v -> dismiss());
        RecyclerView list = view.findViewById(R.id.dialog_benefit_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle arguments = getArguments();
        // Without arguments, bean is null and buyCount is "1"; buildRows then leaves the list
        // empty.
        ProductActivityBean bean = arguments == null ? null : (ProductActivityBean) arguments.getSerializable("data");
        buyCount = arguments == null ? "1" : arguments.getString("buyCount", "1");
        buildRows(bean);
        adapter = new ProductDetailDialogAdapter(data);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and position are set here, once the dialog exists: full width, content height,
        // pinned to the bottom.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void buildRows(ProductActivityBean bean) {
        // Cleared first so a rebuilt view does not repeat earlier rows.
        data.clear();
        if (bean == null || bean.promotions == null) {
            return;
        }
        for (ProductActivityBean.ProductActivity activity : bean.promotions) {
            // PYH blocks always start checked; others only when allChecked holds. For example,
            // main item codes "1" and "2" give checked, while a single "0" gives unchecked.
            boolean checked = "PYH".equals(activity.type) || allChecked(activity);
            data.add(new TextEntity(activity.pid, activity.type, activity.typeName, activity.groupTitle, checked, true));
            data.add(new TitleEntity(activity.groupSubTitle, checked));
            if (activity.itemGroup == null) {
                continue;
            }
            // A style such as "STYLE1_2" selects one item per row, while a null style or any other
            // suffix keeps items side by side. When vertical, horizontal stays empty, so a
            // vertical block with no items adds no item row at all.
            boolean vertical = activity.itemGroup.style != null && activity.itemGroup.style.endsWith("_2");
            List<HorizontalBean> horizontal = new ArrayList<>();
            List<VerticalBean> verticalList = new ArrayList<>();
            // p items are tagged 0 and c items 1; only the vertical beans carry this tag.
            addItems(activity.itemGroup.p, 0, vertical, horizontal, verticalList);
            addItems(activity.itemGroup.c, 1, vertical, horizontal, verticalList);
            if (vertical && !verticalList.isEmpty()) {
                data.add(new BenefitVerticalEntity(verticalList));
            } else if (!horizontal.isEmpty()) {
                data.add(new HorizontalListEntity(horizontal));
            }
        }
    }

    private static boolean allChecked(ProductActivityBean.ProductActivity activity) {
        // A group with no p items counts as not all checked, even if it has c items.
        if (activity.itemGroup == null || activity.itemGroup.p == null || activity.itemGroup.p.isEmpty()) {
            return false;
        }
        for (ProductActivityBean.Item item : activity.itemGroup.p) {
            if (!flags(item.check)[0]) {
                return false;
            }
        }
        return true;
    }

    private static void addItems(List<ProductActivityBean.Item> items, int pOrc, boolean vertical,
                                 List<HorizontalBean> horizontal, List<VerticalBean> verticalList) {
        // A null list adds nothing.
        if (items == null) {
            return;
        }
        for (ProductActivityBean.Item item : items) {
            boolean[] f = flags(item.check);
            if (vertical) {
                verticalList.add(new VerticalBean(item.check, item.id, false, item.image, item.name, "¥" + item.price,
                        item.count, f[0], f[1], f[2], pOrc));
            } else {
                horizontal.add(new HorizontalBean(item.check, item.id, false, item.image, "¥" + item.price, item.count,
                        f[0], f[1], f[2]));
            }
        }
    }

    /** Check code to [checked, box shown, box editable], as the options sheet reads it. */
    private static boolean[] flags(String check) {
        // Null and unknown codes both read as "1". For example, "3" yields checked and shown but
        // not editable, and "4" yields unchecked and not editable.
        if (check == null) {
            return new boolean[]{true, true, true};
        }
        switch (check) {
            case "0":
                return new boolean[]{false, true, true};
            case "1":
                return new boolean[]{true, true, true};
            case "2":
                return new boolean[]{true, false, true};
            case "3":
                return new boolean[]{true, true, false};
            case "4":
                return new boolean[]{false, true, false};
            default:
                return new boolean[]{true, true, true};
        }
    }

    /** Asks for the titles of the first 满减 promotion with the items now chosen under it. */
    private void updateTitles() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof TextEntity && "PMJ".equals(((TextEntity) data.get(i)).type)) {
                TextEntity entity = (TextEntity) data.get(i);
                // The subtitle row sits right after the block's check row, as buildRows places it.
                final int titleIndex = i + 1;
                // buyCount and productUuid go out as read when the sheet was created.
                presenter.requestDialogProductPromoteInfo(productUuid, buyCount, entity.getChildIds(), entity.pid,
                        App.customerUuid, new DialogCallback() {
                            @Override
                            public void onPromteInfoUpdate(ProductPromoteInfo info) {
                                // Position and type are checked again because the list may have
                                // changed before the reply arrives.
                                if (titleIndex < data.size() && data.get(titleIndex) instanceof TitleEntity) {
                                    TitleEntity title = (TitleEntity) data.get(titleIndex);
                                    title.setTextVisiable(true);
                                    title.content = info.promotion.groupSubTitle;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                // Passed on even when the title row was not found, so the product
                                // page still gets the new info.
                                ModuleFactory.getInstance().updatePromoteInfo(info);
                            }

                            @Override
                            public void onPromteInfoUpdate2(ProductActivityBean bean) {
                            }
                        });
                return;
            }
        }
    }
}
