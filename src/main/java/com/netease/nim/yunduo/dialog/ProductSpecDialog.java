/*
 * Shows a full-width bottom sheet that lists a product's purchase options as typed rows in one
 * RecyclerView: goods info, an optional amount, accessory groups, promotion groups and a bottom
 * button. The fragment arguments supply the goods text, the buy count, a ProductBuyOption with
 * accessory groups and a ProductActivityBean with promotions, and dealUI turns them into row
 * entities behind a new ProductSpecDialogAdapter. A receiver is registered in onCreate and removed
 * in onDestroy, so it lives as long as the fragment rather than its view. A check-update broadcast
 * asks the presenter for the subtitle of the first PMJ group and patches the title row under it.
 * An amount-update broadcast asks for fresh promotions, copies the accessory picks back into the
 * buy option and rebuilds every row. setClickResponse only reaches the bottom row if it is called
 * before onCreateView, or before a later rebuild.
 */
package com.netease.nim.yunduo.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.netease.nim.yunduo.adapter.ProductSpecDialogAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;
import com.netease.nim.yunduo.entity.AmountEntity;
import com.netease.nim.yunduo.entity.BigTitleEntity;
import com.netease.nim.yunduo.entity.BottomButton1Entity;
import com.netease.nim.yunduo.entity.GoodInfoEntity;
import com.netease.nim.yunduo.entity.SelectTypeEntity1;
import com.netease.nim.yunduo.entity.SelectTypeEntity2;
import com.netease.nim.yunduo.entity.SpecHorizontalBean;
import com.netease.nim.yunduo.entity.SpecHorizontalListEntity;
import com.netease.nim.yunduo.entity.SpecTextEntity;
import com.netease.nim.yunduo.entity.SubTitleEntity;
import com.netease.nim.yunduo.entity.TitleEntity;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.ui.product.DialogCallback;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailPresenter;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductSpecDialog extends DialogFragment {
    /**
     * Broadcast action that triggers a promotion subtitle refresh. It carries no extras that this
     * class reads.
     */
    public static final String ACTION_CHECK_UPDATE = "CHECK_UPDATE_SPEC";
    /**
     * Broadcast action that carries the new amount in the "amount" string extra and triggers a
     * full rebuild with refreshed promotions.
     */
    public static final String ACTION_AMOUNT_UPDATE = "CHECK_AMOUNT_SPEC";
    /**
     * The single list view for every row. dealUI swaps its adapter on each rebuild instead of
     * updating the old one.
     */
    private RecyclerView dialog_benefit_list;
    /**
     * Set only when the host is ProductDetailActivity and stays null otherwise. The amount branch
     * checks for null, and the check-update branch runs only under the same host check.
     */
    private ProductDetailPresenter presenter;
    /**
     * Filled from the fragment arguments in onCreateView. buyCount is also overwritten by each
     * amount broadcast and is sent with both presenter requests.
     */
    private String buyCount, img, price, name;
    /**
     * Captured from the host once in onCreate and used for the promotions request after an amount
     * change.
     */
    public  String productUuid;
    /**
     * Replaced on every dealUI. The receiver's notifyDataSetChanged goes to whichever adapter is
     * current when the reply arrives.
     */
    private ProductSpecDialogAdapter adapter;
    /**
     * Handed to the bottom button row when dealUI builds it. A row that already exists keeps the
     * value it was built with.
     */
    private ClickResponse clickResponse;
    public void setClickResponse(ClickResponse clickResponse) {
        this.clickResponse = clickResponse;
    }

    /**
     * Created and registered in onCreate. The null check in onDestroy pairs with that
     * registration.
     */
    private InnerReceiver receiver;
    /**
     * Promotions to render. The value comes from the arguments first and is replaced by the server
     * reply after each amount update.
     */
    private ProductActivityBean bean;
    /**
     * Accessory groups to render. keepAccessoryPicks writes item isChecked values back into it so
     * that a rebuild keeps the customer's choices.
     */
    private ProductBuyOption productBuyOption;

    /**
     * The rows currently shown. dealUI assigns a new list rather than clearing this one, and the
     * receiver's reference check depends on that.
     */
    private List<BaseMultiItemEntity> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set before the dialog is built. STYLE_NO_TITLE removes the title area
        // and the theme resource is applied to the dialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogAnimation);
        super.onCreate(savedInstanceState);
        // The presenter and product id are taken from the host only when it is the product detail
        // screen. Any other host leaves both null.
        if (getActivity() instanceof ProductDetailActivity) {
            presenter = (ProductDetailPresenter) ((ProductDetailActivity) getActivity()).presenter;
            productUuid = ((ProductDetailActivity) getActivity()).productUuid;
        }
        // One receiver handles both actions and branches on intent.getAction().
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter(ACTION_CHECK_UPDATE);
        filter.addAction(ACTION_AMOUNT_UPDATE);
        // From API 33 the flag overload exists, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistration uses the same activity that registered the receiver in onCreate.
        super.onDestroy();
        if (receiver != null)
            getActivity().unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout_* attributes, so the window size is
        // set in onStart instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_spec, null);
        // The close button only dismisses. Nothing is sent back through clickResponse.
        view.findViewById(R.id.dialog_spec_close).setOnClickListener(v -> dismiss());
        dialog_benefit_list = (RecyclerView) view.findViewById(R.id.dialog_spec_list);
        // Rows stack vertically, and each entity type picks its own layout through the adapter.
        dialog_benefit_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The caller must set arguments, because getArguments() is used without a null check. A
        // missing bean or productBuyOption skips those sections, and a null or empty buyCount
        // skips the amount row.
        Bundle arguments = getArguments();
        bean = (ProductActivityBean) arguments.getSerializable("bean");
        productBuyOption = (ProductBuyOption) arguments.getSerializable("productBuyOption");
        buyCount = arguments.getString("buyCount");
        img = arguments.getString("img");
        price = arguments.getString("price");
        name = arguments.getString("name");
        // The first build happens here, after all argument fields are set, because dealUI reads
        // them directly.
        dealUI(dialog_benefit_list);
        return view;
    }

    /**
     * Rebuilds the whole row list from the current fields and installs a fresh adapter. The row
     * order is: goods info, an optional amount row, accessory groups, promotion groups, and the
     * bottom button last. This runs again after every amount update, so entity state held in the
     * old list does not carry over (the accessory picks are written back first).
     */
    private void dealUI(RecyclerView view) {
        // A fresh list lets a pending subtitle reply, which compares against the old list, tell
        // that a rebuild has happened.
        data = new ArrayList<>();
        //商品信息
        data.add(new GoodInfoEntity(img, price, name));
        //数量选择
        if (!TextUtils.isEmpty(buyCount)) {
            data.add(new AmountEntity(buyCount));
        }
        // Each accessory group adds a BigTitleEntity with an empty second text, followed by rows
        // that depend on type. A type other than "1", "2" or "3" shows only the title, and for
        // those three types items must be non-null.
        if (productBuyOption != null && productBuyOption.accessory != null) {
            for (int i = 0; i < productBuyOption.accessory.size(); i++) {
                ProductBuyOption.Acccessory acccessory = productBuyOption.accessory.get(i);
                data.add(new BigTitleEntity(acccessory.itemName, ""));
                // Type "1" adds one SubTitleEntity per item, passing the item's name, productId
                // and the group type.
                if ("1".equals(acccessory.type)) {
                    for (int j = 0; j < acccessory.items.size(); j++) {
                        data.add(new SubTitleEntity(acccessory.items.get(j).name, acccessory.items.get(j).productId, acccessory.type));
                    }

                } else if ("2".equals(acccessory.type)) {
                    // Type "2" builds one VerticalBean per item with an empty check code and the
                    // productId as id. Only the exact string "true" in isChecked counts as
                    // checked, so null, "false" or any other value does not.
                    List<VerticalBean> list = new ArrayList<>();
                    for (int j = 0; j < acccessory.items.size(); j++) {
                        list.add(new VerticalBean("", acccessory.items.get(j).productId, false,
                                acccessory.items.get(j).image, acccessory.items.get(j).name,
                                acccessory.items.get(j).price, "0",
                                "true".equals(acccessory.items.get(j).isChecked), true, true, 0));
                    }
                    // A group style of "DEFAULT", compared case-sensitively, gives a
                    // SelectTypeEntity1 with no activity. Any other style, including null, gives a
                    // SelectTypeEntity2.
                    if("DEFAULT".equals(acccessory.style)) {
                        data.add(new SelectTypeEntity1(list, acccessory.type,null));
                    }else{
                        data.add(new SelectTypeEntity2(list, acccessory.type));
                    }
                } else if ("3".equals(acccessory.type)) {
                    // Type "3" builds exactly the same beans and rows as type "2". Only the group
                    // type passed to the entity differs.
                    List<VerticalBean> list = new ArrayList<>();
                    for (int j = 0; j < acccessory.items.size(); j++) {
                        list.add(new VerticalBean("", acccessory.items.get(j).productId, false,
                                acccessory.items.get(j).image, acccessory.items.get(j).name,
                                acccessory.items.get(j).price, "0",
                                "true".equals(acccessory.items.get(j).isChecked), true, true, 0));
                    }
                    if("DEFAULT".equals(acccessory.style)) {
                        data.add(new SelectTypeEntity1(list, acccessory.type,null));
                    }else{
                        data.add(new SelectTypeEntity2(list, acccessory.type));
                    }
                }
            }
        }
        //有bean则解析Bean
        if (bean != null) {
             // Each promotion adds a header row and a title row, then, for known type and style
             // pairs, one list row. bean.promotions must be non-null whenever bean is.
             for (int i = 0; i < bean.promotions.size(); i++) {
                 ProductActivityBean.ProductActivity activity = bean.promotions.get(i);
                 // bigCheck goes to both the header and the title rows of this promotion.
                 boolean bigCheck = false;
                 // bigCheck is true only when every entry in p has a first flag from analyseCheck
                 // that is true. The loop counts the leading true flags and stops at the first
                 // false one. Example: checks "1", "2", "0" give first flags true, true, false, so
                 // index = 2 < 3 and bigCheck stays false. An empty p leaves bigCheck false. This
                 // line guards p against null like the style branches below.
                 if(activity.itemGroup.p!=null && activity.itemGroup.p.size()>0) {
                     int index = 0;
                     for(int j=0;j<activity.itemGroup.p.size();j++) {
                         if(analyseCheck(activity.itemGroup.p.get(j).check).get(0)) {
                             index++;
                         }else{
                             break;
                         }
                     }if(index>= activity.itemGroup.p.size()){
                         bigCheck = true ;
                     }
                 }
                 // A PYH promotion is always marked this way, whatever its items' check codes, and
                 // the switch below adds no item row for it.
                 if("PYH".equals(activity.type)) {
                     bigCheck=true;
                 }
                 // The TitleEntity is always added directly after its SpecTextEntity. The subtitle
                 // patch in the receiver relies on this by reading the row at index i + 1.
                 data.add(new SpecTextEntity(activity.pid,activity.type,activity.typeName,activity.groupTitle,
                         bigCheck,true));
                 data.add(new TitleEntity(activity.groupSubTitle,bigCheck));
                 // activity.type must be non-null, because a switch on a null String throws
                 // NullPointerException. An unknown type keeps only the header and title rows.
                 // Each known type has a horizontal style that builds a SpecHorizontalListEntity
                 // and an "_2" style that builds a SelectTypeEntity1 with the activity; other
                 // styles add no list row.
                 switch (activity.type) {
                     // PMJ uses STYLE4 for a horizontal list and STYLE4_2 for a vertical one. The
                     // third bean argument is false for every item.
                     case "PMJ":
                         if ("STYLE4".equals(activity.itemGroup.style)) {
                             List<SpecHorizontalBean> list = new ArrayList<>();
                             // Items from p come first with a trailing 0, then items from c with a
                             // trailing 1. Prices get a "¥" prefix, so a price of "12.5" shows as
                             // "¥12.5".
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     // analyseCheck's three flags go into the bean in order:
                                     // first, second, third.
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     list.add(new SpecHorizontalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id, false,
                                             activity.itemGroup.p.get(j).image,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             // The c items follow the p items in the same list. Either group may
                             // be null or empty, which can leave the list with no items.
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new SpecHorizontalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SpecHorizontalListEntity(list,activity));
                         } else if ("STYLE4_2".equals(activity.itemGroup.style)) {
                             // Same p-then-c order as STYLE4, but with VerticalBean, which also
                             // takes the item name. The row is a SelectTypeEntity1 that keeps a
                             // reference to the activity.
                             List<VerticalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id, false,
                                             activity.itemGroup.p.get(j).image,
                                             activity.itemGroup.p.get(j).name,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             activity.itemGroup.c.get(j).name,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SelectTypeEntity1(list, "", activity));
                         }
                         break;
                     // PTC uses STYLE1 for a horizontal list and STYLE1_2 for a vertical one.
                     case "PTC":
                         if ("STYLE1".equals(activity.itemGroup.style)) {
                             List<SpecHorizontalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     // For PTC STYLE1 the third argument is true for every p item
                                     // except the last. With three p items the values are true,
                                     // true, false, and c items are always false.
                                     list.add(new SpecHorizontalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id, j != activity.itemGroup.p.size() - 1,
                                             activity.itemGroup.p.get(j).image,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0),
                                             childCheckList.get(1),
                                             childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new SpecHorizontalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0),
                                             childCheckList.get(1),
                                             childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SpecHorizontalListEntity(list,activity));
                         } else if ("STYLE1_2".equals(activity.itemGroup.style)) {
                             // In the PTC vertical style the third argument is false for all
                             // items, unlike STYLE1.
                             List<VerticalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id, false,
                                             activity.itemGroup.p.get(j).image,
                                             activity.itemGroup.p.get(j).name,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.c.get(j).check,
                                             activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             activity.itemGroup.c.get(j).name,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SelectTypeEntity1(list, "", activity));
                         }
                         break;
                     // PYH adds no item row. Its header and title, with bigCheck forced true, are
                     // all it shows.
                     case "PYH":
                         break;
                     // PZP uses STYLE2 for a horizontal list and STYLE2_2 for a vertical one.
                     case "PZP":
                         if ("STYLE2".equals(activity.itemGroup.style)) {
                             List<SpecHorizontalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     // Here the flag is true only for the last p item. With three
                                     // p items the values are false, false, true, the reverse of
                                     // PTC STYLE1.
                                     list.add(new SpecHorizontalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id,
                                             j == activity.itemGroup.p.size() - 1,
                                             activity.itemGroup.p.get(j).image,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new SpecHorizontalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SpecHorizontalListEntity(list,activity));
                         } else if ("STYLE2_2".equals(activity.itemGroup.style)) {
                             // In the PZP vertical style the third argument is false for every
                             // item.
                             List<VerticalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id, false,
                                             activity.itemGroup.p.get(j).image,
                                             activity.itemGroup.p.get(j).name,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new VerticalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id, false,
                                             activity.itemGroup.c.get(j).image,
                                             activity.itemGroup.c.get(j).name,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SelectTypeEntity1(list, "", activity));
                         }
                         break;
                     // PJJG uses STYLE3 for a horizontal list and STYLE3_2 for a vertical one.
                     // Both styles mark only the last p item true in the third argument.
                     case "PJJG":
                         if ("STYLE3".equals(activity.itemGroup.style)) {
                             List<SpecHorizontalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     // The last-item rule is the same as in PZP STYLE2: with two p
                                     // items the values are false, true.
                                     list.add(new SpecHorizontalBean(activity.itemGroup.p.get(j).check, activity.itemGroup.p.get(j).id,
                                             j==activity.itemGroup.p.size()-1, activity.itemGroup.p.get(j).image,
                                             "¥"+activity.itemGroup.p.get(j).price, activity.itemGroup.p.get(j).count, childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new SpecHorizontalBean(activity.itemGroup.c.get(j).check, activity.itemGroup.c.get(j).id,
                                             false, activity.itemGroup.c.get(j).image,
                                             "¥"+activity.itemGroup.c.get(j).price, activity.itemGroup.c.get(j).count, childCheckList.get(0), childCheckList.get(1), childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SpecHorizontalListEntity(list,activity));
                         } else if ("STYLE3_2".equals(activity.itemGroup.style)) {
                             List<VerticalBean> list = new ArrayList<>();
                             if(activity.itemGroup.p!=null &&activity.itemGroup.p.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.p.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.p.get(j).check);
                                     // Unlike the other vertical styles, STYLE3_2 also passes true
                                     // for the last p item. c items stay false.
                                     list.add(new VerticalBean(
                                             activity.itemGroup.p.get(j).check,
                                             activity.itemGroup.p.get(j).id,
                                             j==activity.itemGroup.p.size()-1,
                                             activity.itemGroup.p.get(j).image,
                                             activity.itemGroup.p.get(j).name,
                                             "¥"+activity.itemGroup.p.get(j).price,
                                             activity.itemGroup.p.get(j).count,
                                             childCheckList.get(0),
                                             childCheckList.get(1),
                                             childCheckList.get(2), 0));
                                 }
                             }
                             if(activity.itemGroup.c!=null &&activity.itemGroup.c.size()>0) {
                                 for (int j = 0; j < activity.itemGroup.c.size(); j++) {
                                     ArrayList<Boolean> childCheckList = analyseCheck(activity.itemGroup.c.get(j).check);
                                     list.add(new VerticalBean(
                                             activity.itemGroup.c.get(j).check,
                                             activity.itemGroup.c.get(j).id,
                                             false,
                                             activity.itemGroup.c.get(j).image,
                                             activity.itemGroup.c.get(j).name,
                                             "¥"+activity.itemGroup.c.get(j).price,
                                             activity.itemGroup.c.get(j).count,
                                             childCheckList.get(0),
                                             childCheckList.get(1),
                                             childCheckList.get(2), 1));
                                 }
                             }
                             data.add(new SelectTypeEntity1(list, "", activity));
                         }
                         break;
                 }
             }
        }


        //底部
        data.add(new BottomButton1Entity(clickResponse, data));
        // The bottom button row gets clickResponse and this same list, and it is added last so it
        // comes after every option row. A new adapter is installed rather than the old one being
        // updated.
        adapter = new ProductSpecDialogAdapter(data);
        view.setAdapter(adapter);
    }

    /** Writes the customer's accessory picks in the rows shown back into productBuyOption, which dealUI reads. */
    private void keepAccessoryPicks() {
        // With no buy option or no accessory groups there is nothing to write back, and the method
        // returns without changes.
        if (productBuyOption == null || productBuyOption.accessory == null) {
            return;
        }
        // Only SelectTypeEntity1 and SelectTypeEntity2 rows have beans. Every other row yields an
        // empty list and contributes nothing.
        for (BaseMultiItemEntity row : data) {
            // Promotion rows built as SelectTypeEntity1 are scanned too, because matching below is
            // by id alone.
            List<VerticalBean> shown = row instanceof SelectTypeEntity1 ? ((SelectTypeEntity1) row).beans
                    : row instanceof SelectTypeEntity2 ? ((SelectTypeEntity2) row).beans : new ArrayList<>();
            for (VerticalBean pick : shown) {
                // Every accessory item in every group is compared, so all items sharing a shown
                // bean's id take its state. When several beans share an id, the last one scanned
                // wins.
                for (ProductBuyOption.Acccessory group : productBuyOption.accessory) {
                    for (ProductBuyOption.AccessoryItem item : group.items) {
                        // Beans with a null id are skipped. String.valueOf gives the state as
                        // text, and dealUI counts only "true" as checked, so a true state
                        // round-trips as checked.
                        if (pick.id != null && pick.id.equals(item.productId)) {
                            item.isChecked = String.valueOf(pick.check_init);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a check code to three flags returned as [first, second, third]: "0" gives false, true,
     * true; "1" gives true, true, true; "2" gives true, false, true; "3" gives true, true, false;
     * "4" gives false, true, false. Any other non-null code gives all true.
     */
    private ArrayList<Boolean> analyseCheck(String check) {
            ArrayList<Boolean> checkList = new ArrayList<>();
            boolean thirdCheck = true;
            boolean secondCheck = false;
            boolean firstCheck = false;
            // check must not be null, because switching on a null String throws
            // NullPointerException. Every branch assigns all three flags, so the starting values
            // above never reach the result.
            switch (check) {
                case "0":
                    thirdCheck = true;
                    secondCheck = true;
                    firstCheck = false;
                    break;
                case "1":
                    thirdCheck = true;
                    secondCheck = true;
                    firstCheck = true;
                    break;
                case "2":
                    thirdCheck = true;
                    secondCheck = false;
                    firstCheck = true;
                    break;
                case "3":
                    thirdCheck = false;
                    secondCheck = true;
                    firstCheck = true;
                    break;
                case "4":
                    thirdCheck = false;
                    secondCheck = true;
                    firstCheck = false;
                    break;
                default:
                    thirdCheck = true;
                    secondCheck = true;
                    firstCheck = true;
                    break;
            }
            // Callers read by position, with get(0) to get(2), so the order of these adds is part
            // of the contract.
            checkList.add(firstCheck);
            checkList.add(secondCheck);
            checkList.add(thirdCheck);
            return checkList;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog's window exists, and again each time the fragment starts,
        // so gravity and size are reapplied every time.
        Window window = getDialog().getWindow();
        //设置显示位置为长方形的底部，注意不是屏幕底部，
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The sheet spans the full width. Its height follows its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(layoutParams);
    }

    /**
     * This is an inner class, so it reads and replaces the fragment's data, bean, buyCount and
     * adapter directly. Broadcasts registered without a handler are delivered on the main thread.
     */
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Looks for the first PMJ header row and requests its promotion subtitle using the
            // current buyCount, the header's child ids and its pid.
            if (ACTION_CHECK_UPDATE.equals(intent.getAction())) {
                for (BaseMultiItemEntity entity : data) {
                    if(entity instanceof SpecTextEntity) {
                        SpecTextEntity entity1 = (SpecTextEntity) entity ;
                        // i is the header's position from indexOf. The matching TitleEntity is
                        // expected at i + 1, because dealUI always adds it straight after.
                        int i =data.indexOf(entity);
                        // Captures the list that is current now, so the reply can detect whether a
                        // rebuild replaced data in the meantime.
                        final List<BaseMultiItemEntity> rows = data;
                        if ("PMJ".equals(entity1.type)){
                            // The presenter was set only under this same host condition in
                            // onCreate. This request uses the host's productUuid as it is now.
                            if (getActivity() instanceof ProductDetailActivity) {
                                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                                // The reply arrives later through the callback, and only
                                // onPromteInfoUpdate uses it.
                                presenter.requestDialogProductPromoteInfo(activity.productUuid, buyCount, entity1.getChildIds(), entity1.pid, App.customerUuid, new DialogCallback() {
                                    @Override
                                    public void onPromteInfoUpdate(ProductPromoteInfo bean) {
                                        try {
                                            // By the time this reply arrives, an amount update may
                                            // already have rebuilt data into a new list with a
                                            // different layout. The list identity check, the
                                            // bounds check and the TitleEntity check keep the
                                            // update from touching an unrelated row or going past
                                            // the end. Any other exception is printed and dropped.
                                            if(data==rows && i+1<data.size()) {
                                                BaseMultiItemEntity entity = data.get(i + 1);
                                                if (entity instanceof TitleEntity) {
                                                    TitleEntity title = (TitleEntity) entity;
                                                    // The title is made visible and takes the reply's
                                                    // groupSubTitle. notifyDataSetChanged then redraws
                                                    // every row, not just this one.
                                                    title.setTextVisiable(true);
                                                    title.content = bean.promotion.groupSubTitle;
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }catch (Exception e){e.printStackTrace();}
                                    }
                                    // This request's result comes through onPromteInfoUpdate, so
                                    // this method does nothing.
                                    @Override
                                    public void onPromteInfoUpdate2(ProductActivityBean bean) {

                                    }
                                });
                            }
                            // The break ends the scan after the first PMJ header, so later PMJ
                            // groups in the same list get no request.
                            break;
                        }
                    }

                }
            }
            // Handled separately from the check-update branch. Each intent carries one action, so
            // at most one of the two branches runs.
            if (ACTION_AMOUNT_UPDATE.equals(intent.getAction())) {
                // A missing extra sets buyCount to null, and the rebuild then drops the amount
                // row.
                buyCount = intent.getStringExtra("amount");
                // This uses productUuid captured in onCreate. The check-update branch instead
                // reads the activity's productUuid at the time of the broadcast. Hosted outside
                // product details there is no presenter: the amount row keeps the new count.
                if (presenter != null) presenter.requestDialoggetPromotions(productUuid, App.customerUuid, buyCount, new DialogCallback() {
                    // The rebuild happens only when the promotions reply comes back. A request
                    // that never answers leaves the old rows with the new buyCount stored.
                    @Override
                    public void onPromteInfoUpdate2(ProductActivityBean bean) {
                        // The fresh promotions replace bean and the entire list is rebuilt.
                        // Promotion rows and their check states come from the server reply, not
                        // from the previous rows; the accessory picks are kept in productBuyOption.
                        ProductSpecDialog.this.bean = bean;
                        // The picks must be read from the current rows before dealUI replaces
                        // them. Swapping the two calls would read the just-rebuilt rows, whose
                        // picks come from the old buy option.
                        keepAccessoryPicks();
                        // Rebuilds into the same list view, installing a new row list and a new
                        // adapter.
                        dealUI(dialog_benefit_list);
                    }

                    // The promotions request answers through onPromteInfoUpdate2, so this method
                    // does nothing.
                    @Override
                    public void onPromteInfoUpdate(ProductPromoteInfo info) {

                    }
                });
            }
        }
    }
}
