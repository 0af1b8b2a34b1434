/*
 * Bottom dialog where the user picks how an order is invoiced: no invoice, a general electronic
 * invoice for a person or a company, or a paper VAT invoice. The result goes back as an
 * InvoiceHead. The host calls setInvoiceHeadInfo before the view is created, and may also call
 * setInitInvoiceValue and setInvoiceInfoListener. The active form is tracked only by view
 * visibility: the type list, the personal/company tabs and the restore code set it, and the
 * confirm button reads it back. Saved company headers arrive through updateHeadData into the
 * invoices list shared with the cache list adapter, and address changes come in through
 * updateAddress.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.AddInvoiceActivity;
import com.netease.nim.yunduo.ui.order.AddressListActivity;
import com.netease.nim.yunduo.ui.order.adapter.CacheInvoiceAdapter;
import com.netease.nim.yunduo.ui.order.adapter.DeliveWayInDialogAdapter;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.bean.Invoice;
import com.netease.nim.yunduo.ui.order.bean.InvoiceHead;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every view field below, and basePostRequest, is bound in onCreateView, so updateAddress and
 * updateHeadData only work after the fragment's view has been created.
 */
public class InvoiceDialog extends DialogFragment {
    private View inflate;
    private InvoiceInfoListener invoiceInfoListener;
    /**
     * Previous result to restore. When it is non-null, its type decides which form the end of
     * onCreateView shows, overriding the selection read from invoiceInfos. Type has to be
     * non-null, and header too when type is GENERAL, because both are compared with equals.
     */
    public InvoiceHead initInvoiceValue;//启动选择值
    private TextView  ensure_way;
    private RecyclerView invoice_type_list;
    private DeliveWayInDialogAdapter adapter;
    private ConstraintLayout has_address_layout;
    private TextView address_tag;
    private TextView address_name;
    private TextView address_tel;
    private TextView address_detail;
    private TextView at_company_name;
    private TextView at_company_code;
    private TextView more_text;
    private ImageView at_more_imgtag;
    private TextView at_more_texttag;
    private LinearLayout more_info_layout;
    private TextView et_atcompany_address;
    private TextView  et_atcompany_tel;
    private TextView  et_atcompany_bankname;
    private TextView  et_atcompany_bankcode;

    private ConstraintLayout type_normal_invoice;
    private ConstraintLayout type_addtax_invoice;

    private TextView invoice_normal_personal;
    private TextView invoice_normal_enterprise;

    private ConstraintLayout invoice_normal_personal_detail;
    private ConstraintLayout invoice_normal_enterprise_detail;
    private RecyclerView cache_head_list;

    private EditText et_personal_name;
    private EditText et_personal_tel;
    private EditText et_personal_mail;
    private LinearLayout types_container;
    private TextView btn_add_invoice;
    private EditText  et_enterprise_tel;
    private EditText  et_enterprise_mail;

    /**
     * When no listener is set, the confirm button only dismisses and builds no result.
     */
    public void setInvoiceInfoListener(InvoiceInfoListener invoiceInfoListener) {
        this.invoiceInfoListener = invoiceInfoListener;
    }

    /**
     * Both values are read later without null checks: the address uuid goes into the selId extra
     * when the address row is tapped and into recvAddressId on a VAT confirm.
     */
    public void setInitInvoiceValue(InvoiceHead initInvoiceValue,com.netease.nim.yunduo.ui.order.bean.AddressBean currentAddressBean) {
        this.initInvoiceValue = initInvoiceValue;
        this.currentAddressBean = currentAddressBean;
    }

    private AddressBean currentAddressBean;
    /**
     * Kept for updateHeadData, which uses its currentInvoiceValue id to decide which saved company
     * starts out selected.
     */
    private OrderConfirmData.Store.ProductInfo.InvoiceInfo invoiceInfo;
    /**
     * Same list object as invoiceInfo.invoiceTypes. The type adapter, its click handler, the
     * restore loop and confirm all write and read isSelect on these entries, so a selection made
     * in one place is seen by the others.
     */
    private ArrayList<OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes> invoiceInfos;

    /**
     * This has to run before onCreateView, because the adapter and the restore loop iterate this
     * list. The reference is stored, not copied, so isSelect flags changed in the dialog are
     * written into the caller's InvoiceInfo.
     */
    public void setInvoiceHeadInfo(OrderConfirmData.Store.ProductInfo.InvoiceInfo invoiceInfo) {
        invoiceInfos = invoiceInfo.invoiceTypes;
        this.invoiceInfo =  invoiceInfo;
    }


    /**
     * setStyle has to run before the dialog is created, so it is called here and not in
     * onCreateView; the style resource gives the bottom-sheet look.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置Dialog的样式
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here, which is why updateHeadData cannot be used before the view exists.
        basePostRequest = new BasePostRequest();
        Window window = getDialog().getWindow();
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Zero decor padding, together with MATCH_PARENT width and BOTTOM gravity, makes the
        // dialog span the full screen width and sit at the bottom, with its height following the
        // content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置对话框底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        window.setAttributes(lp);
        // Inflated with a null parent, so no container applies layout params to the root; the
        // window attributes set above decide the size instead.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invoice_select, null);
        inflate.findViewById(R.id.btn_close).setOnClickListener( v-> {
            dismiss();
        });
        invoice_type_list = inflate.findViewById(R.id.invoice_type_list);
        types_container = inflate.findViewById(R.id.types_container);
        // The adapter gets the invoiceInfos reference. Later isSelect changes followed by
        // notifyDataSetChanged are what repaint the highlighted type item.
        adapter = new DeliveWayInDialogAdapter(invoiceInfos);
        invoice_type_list.setLayoutManager(new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.HORIZONTAL, false));
        invoice_type_list.setAdapter(adapter);

        has_address_layout = inflate.findViewById(R.id.has_address_layout);
        at_company_name = inflate.findViewById(R.id.at_company_name);
        at_company_code = inflate.findViewById(R.id.at_company_code);
        more_text = inflate.findViewById(R.id.more_text);
        address_tag = inflate.findViewById(R.id.address_tag);
        at_more_imgtag = inflate.findViewById(R.id.at_more_imgtag);
        at_more_texttag = inflate.findViewById(R.id.at_more_texttag);
        more_info_layout = inflate.findViewById(R.id.more_info_layout);

        et_atcompany_address = inflate.findViewById(R.id.et_atcompany_address);
        address_name = inflate.findViewById(R.id.address_name);
        address_tel = inflate.findViewById(R.id.address_tel);
        address_detail = inflate.findViewById(R.id.address_detail);
        et_atcompany_tel = inflate.findViewById(R.id.et_atcompany_tel);
        et_atcompany_bankname = inflate.findViewById(R.id.et_atcompany_bankname);
        et_atcompany_bankcode = inflate.findViewById(R.id.et_atcompany_bankcode);
        type_normal_invoice = inflate.findViewById(R.id.type_normal_invoice);
        type_addtax_invoice = inflate.findViewById(R.id.type_addtax_invoice);

        invoice_normal_personal = inflate.findViewById(R.id.invoice_normal_personal);
        invoice_normal_enterprise = inflate.findViewById(R.id.invoice_normal_enterprise);
        invoice_normal_personal_detail = inflate.findViewById(R.id.invoice_normal_personal_detail);
        invoice_normal_enterprise_detail = inflate.findViewById(R.id.invoice_normal_enterprise_detail);
        cache_head_list = inflate.findViewById(R.id.cache_head_list);
        et_personal_name = inflate.findViewById(R.id.et_personal_name);
        et_personal_tel = inflate.findViewById(R.id.et_personal_tel);
        et_personal_mail = inflate.findViewById(R.id.et_personal_mail);
        types_container = inflate.findViewById(R.id.types_container);
        btn_add_invoice = inflate.findViewById(R.id.btn_add_invoice);
        ensure_way = inflate.findViewById(R.id.ensure_way);
        et_enterprise_tel = inflate.findViewById(R.id.et_enterprise_tel);
        et_enterprise_mail = inflate.findViewById(R.id.et_enterprise_mail);

        // Starts with the empty list field. updateHeadData later replaces both the field and the
        // adapter data when the history arrives.
        cacheInvoiceAdapter = new CacheInvoiceAdapter(invoices);
        // Single select: every flag is cleared, then the tapped one is set. It reads the invoices
        // field at tap time, so it always sees the list updateHeadData stored last. The selected
        // company is the one copied into a general company result on confirm.
        cacheInvoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Invoice.Company invoice:invoices) {
                invoice.isSelect = false;
            }
            invoices.get(position).isSelect = true;
            cacheInvoiceAdapter.notifyDataSetChanged();
        });

        cache_head_list.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        cache_head_list.setAdapter(cacheInvoiceAdapter);
        // Request code 999 is started from the host activity, so its result is delivered to that
        // activity's onActivityResult and not to this dialog.
        btn_add_invoice.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), AddInvoiceActivity.class);
            getActivity().startActivityForResult(intent,999);
        });

        // Personal tab: highlights itself, shows the personal form and hides the add-header
        // button. Whichever detail form is visible is what confirm later uses to choose between
        // PERSONAL and COMPANY.
        invoice_normal_personal.setOnClickListener(v->{
            invoice_normal_personal.setBackgroundResource(R.drawable.bg_address_tag);
            invoice_normal_personal.setTextColor(Color.WHITE);
            invoice_normal_enterprise.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
            invoice_normal_enterprise.setTextColor(Color.parseColor("#1E1C27"));
            invoice_normal_personal_detail.setVisibility(View.VISIBLE);
            invoice_normal_enterprise_detail.setVisibility(View.GONE);
            btn_add_invoice.setVisibility(View.GONE);
        });

        // Company tab mirrors the personal one with the roles swapped, and it shows the add-header
        // button.
        invoice_normal_enterprise.setOnClickListener(v->{
            invoice_normal_personal.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
            invoice_normal_personal.setTextColor(Color.parseColor("#1E1C27"));
            invoice_normal_enterprise.setBackgroundResource(R.drawable.bg_address_tag);
            invoice_normal_enterprise.setTextColor(Color.WHITE);
            invoice_normal_personal_detail.setVisibility(View.GONE);
            invoice_normal_enterprise_detail.setVisibility(View.VISIBLE);
            btn_add_invoice.setVisibility(View.VISIBLE);
            // The cached company list is fetched when this tab is tapped or restored, and each
            // tap fetches it again.
            updateHeadData();
        });

        // Maps the tapped type's value to form visibility: NONE hides everything, GENERAL shows
        // the general form and VAT shows the VAT form. A value other than these three changes no
        // visibility but still becomes the selected entry below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(invoiceInfos.get(position).value.equals("NONE")){
                types_container.setVisibility(View.GONE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.GONE);
            }else if(invoiceInfos.get(position).value.equals("GENERAL")){
                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.VISIBLE);
                type_addtax_invoice.setVisibility(View.GONE);
            }else if(invoiceInfos.get(position).value.equals("VAT")){

                // hasVat is compared as the string "false". Without the VAT qualification a toast
                // is shown and the handler returns before the selection loop, so the previously
                // selected type and its form stay as they were.
                if(invoiceInfos.get(position).hasVat.equals("false")){
                    ToastUtil.showToast("无增票资质，请在我的设置中申请增票资质");
                    return;
                }

                // Prefills the VAT form from the tapped type's first header when there is one.
                // Otherwise the fields keep what they already held, such as values restored from
                // initInvoiceValue.
                if(invoiceInfos.get(position).headers!=null && invoiceInfos.get(position).headers.size()>0){
                    at_company_name.setText(invoiceInfos.get(position).headers.get(0).detailInfo.companyName);
                    at_company_code.setText(invoiceInfos.get(position).headers.get(0).detailInfo.taxCode);
                    et_atcompany_tel.setText(invoiceInfos.get(position).headers.get(0).detailInfo.companyTel);
                    et_atcompany_address.setText(invoiceInfos.get(position).headers.get(0).detailInfo.companyAddress);
                    et_atcompany_bankname.setText(invoiceInfos.get(position).headers.get(0).detailInfo.companyBank);
                    et_atcompany_bankcode.setText(invoiceInfos.get(position).headers.get(0).detailInfo.companyBankCode);
                }

                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.VISIBLE);
            }
            // Selection flags are set after the visibility change, so the highlighted item and the
            // visible form stay in step; the early return above skips both.
            for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes conf :
                    invoiceInfos) {
                conf.isSelect = false;
            }
            invoiceInfos.get(position).isSelect = true;
            adapter.notifyDataSetChanged();
        });

        // Fills the address row from whatever setInitInvoiceValue stored. A null address leaves
        // the row as it was laid out.
        updateAddressUI(currentAddressBean);

        // Request code 110 is also delivered to the host activity, which can pass the chosen
        // address back through updateAddress. The selId extra is read straight from
        // currentAddressBean.
        has_address_layout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddressListActivity.class);
            intent.putExtra("isSelect",true);
            intent.putExtra("selId",currentAddressBean.uuid);
            getActivity().startActivityForResult(intent, 110);
        });

        // Toggles the extra VAT fields. The arrow turns 180 degrees when expanded, and the tag
        // text switches between the expand and collapse strings.
        more_text.setOnClickListener(v -> {
            if(more_info_layout.getVisibility() == View.VISIBLE){
                more_info_layout.setVisibility(View.GONE);
                at_more_imgtag.setRotation(0);
                at_more_texttag.setText("展开");
            }else {
                more_info_layout.setVisibility(View.VISIBLE);
                at_more_imgtag.setRotation(180);
                at_more_texttag.setText("收起");
            }
        });

        // Builds an InvoiceHead from the selected type and the visible form. Any failed check
        // shows a toast and returns before infoBack and dismiss, so the dialog stays open for
        // correction. With no listener it goes straight to dismiss.
        ensure_way.setOnClickListener(v -> {
            if (invoiceInfoListener != null) {
                InvoiceHead invoiceHead = new InvoiceHead();
                // The first selected type supplies the display label. If nothing is selected, or
                // its value is none of the three, the label stays unset.
                for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes type :
                        invoiceInfos) {
                    if(!type.isSelect) {
                        continue;
                    }

                    if (type.value.equals("NONE")) {
                        invoiceHead.label = "不开具";
                        break;
                    }

                    if (type.value.equals("GENERAL")) {
                        invoiceHead.label = "普通发票";
                        break;
                    }

                    if (type.value.equals("VAT")) {
                        invoiceHead.label = "增值税发票";
                        break;
                    }
                }

                // The form is chosen by visibility, not by the label loop above, so click handlers
                // and restore code have to keep the two in agreement. A hidden types container
                // yields NONE.
                if(types_container.getVisibility() == View.VISIBLE){
                    //普票
                    if(type_normal_invoice.getVisibility() == View.VISIBLE){
                        //个人
                        if(invoice_normal_personal_detail.getVisibility() == View.VISIBLE){
                            invoiceHead.type = "GENERAL";
                            invoiceHead.header = "PERSONAL";
                            invoiceHead.issuingMethod = "ELECTRONIC";

                            invoiceHead.realName = et_personal_name.getText().toString().trim();
                            if (TextUtils.isEmpty(invoiceHead.realName)) {
                                ToastUtil.showToast("请填写名字");
                                return;
                            }
                            invoiceHead.phone = et_personal_tel.getText().toString().trim();
                            // The phone check is length only: the trimmed text has to be exactly
                            // 11 characters, so a 10-character entry fails while any 11-character
                            // string passes.
                            if (TextUtils.isEmpty(invoiceHead.phone)|| invoiceHead.phone.length()!=11) {
                                ToastUtil.showToast("请填写手机号码");
                                return;
                            }
                            invoiceHead.email = et_personal_mail.getText().toString().trim();
                            Pattern emailPattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
                            Matcher matcher = emailPattern.matcher(invoiceHead.email);
                            if (TextUtils.isEmpty(invoiceHead.email) || !matcher.matches()) {
                                ToastUtil.showToast("请填写邮箱地址");
                                return;
                            }
                        }else if(invoice_normal_enterprise_detail.getVisibility() == View.VISIBLE){
                            //企业
                            invoiceHead.type = "GENERAL";
                            invoiceHead.header = "COMPANY";
                            invoiceHead.issuingMethod = "ELECTRONIC";
                            invoiceHead.phone = et_enterprise_tel.getText().toString().trim();
                            if (TextUtils.isEmpty(invoiceHead.phone)|| invoiceHead.phone.length()!=11) {
                                ToastUtil.showToast("请填写正确手机号码");
                                return;
                            }
                            invoiceHead.email = et_enterprise_mail.getText().toString().trim();
                            Pattern emailPattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
                            Matcher matcher = emailPattern.matcher(invoiceHead.email);
                            if (TextUtils.isEmpty(invoiceHead.email) || !matcher.matches()) {
                                ToastUtil.showToast("请填写正确邮箱地址");
                                return;
                            }

                            // Copies the first selected saved company into the result. If none is
                            // selected, taxCode and companyName stay empty and the check below
                            // stops the confirm.
                            for (Invoice.Company company :
                                    invoices) {
                                if (!company.isSelect) {
                                    continue;
                                }
                                invoiceHead.companyAddress = company.address;
                                invoiceHead.companyBank = company.bankName;
                                invoiceHead.companyBankCode = company.bankCode;
                                invoiceHead.companyName = company.name;
                                invoiceHead.companyTel = company.telNumber;
                                invoiceHead.taxCode = company.code;
                                invoiceHead.id = company.id;
                                break;
                            }
                            if (TextUtils.isEmpty(invoiceHead.taxCode)|| TextUtils.isEmpty(invoiceHead.companyName)) {
                                ToastUtil.showToast("请添加发票抬头");
                                return;
                            }
                        }else {
                            // Neither detail form visible gives type NONE, with no header or
                            // contact fields.
                            invoiceHead.type = "NONE";
                        }
                    }
                    //增票
                    else if(type_addtax_invoice.getVisibility() == View.VISIBLE){
                        // VAT results are always COMPANY and PAPER. Only the company name and tax
                        // code are required; the other four fields are taken as typed and may be
                        // empty.
                        invoiceHead.type = "VAT";
                        invoiceHead.header = "COMPANY";
                        invoiceHead.issuingMethod = "PAPER";
                        invoiceHead.companyName = at_company_name.getText().toString();
                        if (TextUtils.isEmpty(invoiceHead.companyName)) {
                            ToastUtil.showToast("请填写公司名字");
                            return;
                        }
                        invoiceHead.taxCode = at_company_code.getText().toString();
                        if (TextUtils.isEmpty(invoiceHead.taxCode)) {
                            ToastUtil.showToast("请填写纳税人标识");
                            return;
                        }
                        invoiceHead.companyTel = et_atcompany_tel.getText().toString();
                        invoiceHead.companyAddress = et_atcompany_address.getText().toString();
                        invoiceHead.companyBank = et_atcompany_bankname.getText().toString();
                        invoiceHead.companyBankCode = et_atcompany_bankcode.getText().toString();


                        // The header id comes from the first header of the selected VAT type, not
                        // from the form, so editing the fields keeps that id. With no headers, the
                        // id stays unset.
                        for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes type :
                                invoiceInfos) {
                            if(!type.isSelect) {
                                continue;
                            }
                            if(type.value.equals("VAT")){
                                if(type.headers!=null && type.headers.size()>0){
                                    invoiceHead.id = type.headers.get(0).detailInfo.id;
                                }
                                break;
                            }
                        }

                        // Read from currentAddressBean as set by setInitInvoiceValue or the latest
                        // updateAddress.
                        invoiceHead.recvAddressId = currentAddressBean.uuid;
                    }
                }else {
                    // A hidden container, as after choosing NONE, returns type NONE with only the
                    // label filled in.
                    invoiceHead.type = "NONE";
                }

                // Reached only after every check for the chosen form has passed.
                invoiceInfoListener.infoBack(invoiceHead);

            }
            dismiss();
        });


        //如果已经有选择的值，会根据更改

        for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes type :
                invoiceInfos) {
            // Restore pass one: the selected entry in invoiceInfos decides which form is visible.
            // Unlike the click handler, it neither checks hasVat nor prefills the VAT fields. It
            // runs before the initInvoiceValue block, which wins when both are present.
            if(!type.isSelect) {
                continue;
            }

            if(type.value.equals("NONE")){
                types_container.setVisibility(View.GONE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.GONE);
            }else if(type.value.equals("GENERAL")){
                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.VISIBLE);
                type_addtax_invoice.setVisibility(View.GONE);
            }else if(type.value.equals("VAT")){
                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.VISIBLE);
            }
        }

        // Restore pass two: a previous result overrides the visibility from pass one and refills
        // its own fields. It never touches isSelect, so the highlighted type still comes only from
        // invoiceInfos.
        if(initInvoiceValue!=null){
            if(initInvoiceValue.type.equals("NONE")){
                types_container.setVisibility(View.GONE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.GONE);
            }else if(initInvoiceValue.type.equals("GENERAL")){
                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.VISIBLE);
                type_addtax_invoice.setVisibility(View.GONE);

                // The sub-tab restore mirrors the tab click handlers.
                if(initInvoiceValue.header.equals("PERSONAL")){
                    invoice_normal_personal.setBackgroundResource(R.drawable.bg_address_tag);
                    invoice_normal_personal.setTextColor(Color.WHITE);
                    invoice_normal_enterprise.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
                    invoice_normal_enterprise.setTextColor(Color.parseColor("#1E1C27"));
                    invoice_normal_personal_detail.setVisibility(View.VISIBLE);
                    invoice_normal_enterprise_detail.setVisibility(View.GONE);
                    btn_add_invoice.setVisibility(View.GONE);

                    // Personal fields are refilled from the stored result; setText with null shows
                    // an empty field.
                    et_personal_name.setText(initInvoiceValue.realName);
                    et_personal_tel.setText(initInvoiceValue.phone);
                    et_personal_mail.setText(initInvoiceValue.email);

                }else if(initInvoiceValue.header.equals("COMPANY")){
                    invoice_normal_personal.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
                    invoice_normal_personal.setTextColor(Color.parseColor("#1E1C27"));
                    invoice_normal_enterprise.setBackgroundResource(R.drawable.bg_address_tag);
                    invoice_normal_enterprise.setTextColor(Color.WHITE);
                    invoice_normal_personal_detail.setVisibility(View.GONE);
                    invoice_normal_enterprise_detail.setVisibility(View.VISIBLE);
                    btn_add_invoice.setVisibility(View.VISIBLE);

                    // Contact fields are restored, then the company list is fetched. Which company
                    // ends up selected is decided inside updateHeadData, not from
                    // initInvoiceValue.
                    et_enterprise_tel.setText(initInvoiceValue.phone);
                    et_enterprise_mail.setText(initInvoiceValue.email);
                    updateHeadData();

                }

            }else if(initInvoiceValue.type.equals("VAT")){
                types_container.setVisibility(View.VISIBLE);
                type_normal_invoice.setVisibility(View.GONE);
                type_addtax_invoice.setVisibility(View.VISIBLE);

                // The VAT form is refilled from the stored result, not from the type's headers.
                at_company_name.setText(initInvoiceValue.companyName);
                at_company_code.setText(initInvoiceValue.taxCode);
                et_atcompany_tel.setText(initInvoiceValue.companyTel);
                et_atcompany_address.setText(initInvoiceValue.companyAddress);
                et_atcompany_bankname.setText(initInvoiceValue.companyBank);
                et_atcompany_bankcode.setText(initInvoiceValue.companyBankCode);
            }
        }

        return inflate;
    }

    /**
     * Entry point for the host after an address is picked. It also changes the uuid that a later
     * VAT confirm sends, and it needs the views to exist because updateAddressUI writes to them.
     */
    public void updateAddress(AddressBean addressBean){
        currentAddressBean = addressBean;
        updateAddressUI(currentAddressBean);
    }

    /**
     * A null bean leaves all four views unchanged. An empty label hides the tag with INVISIBLE,
     * which keeps its space in the layout.
     */
    private void updateAddressUI(AddressBean addressBean){
        if(addressBean!=null){
            if(TextUtils.isEmpty(addressBean.label)){
                address_tag.setVisibility(View.INVISIBLE);
            }else {
                address_tag.setVisibility(View.VISIBLE);
                address_tag.setText(addressBean.label);
            }

            address_name.setText(addressBean.receiverName);
            address_tel.setText(addressBean.receiverTel);
            address_detail.setText(addressBean.fullAddress);
        }
    }

    private BasePostRequest basePostRequest;
    /**
     * Posts an empty map to the invoice history endpoint. On success it replaces invoices with the
     * returned companies and marks which of them start out selected.
     */
    public void updateHeadData(){
        HashMap<String, Object> queryMap = new HashMap<>();
        basePostRequest.requestPost("https://shop.example/prdapi/user/order/v0/getInvoiceHistory/app", queryMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                // A null parse result or a missing company list becomes an empty list, so the
                // adapter is never handed null.
                Invoice invoice = GsonUtil.changeGsonToBean(response,Invoice.class);
                invoices = (invoice != null && invoice.company != null) ? invoice.company : new ArrayList<>();

                if(invoices!=null && invoices.size()>0){
                    for (Invoice.Company company:invoices) {
                        // When the invoice info has a current value, only the company whose id
                        // equals that value's id is selected; otherwise every company with flag
                        // "1" is selected. For example, ids A and B with current id B selects B
                        // alone, while no current value and flags "1","1" marks both, and confirm
                        // then takes the first.
                        if(invoiceInfo!=null && invoiceInfo.currentInvoiceValue!=null){
                            if(company.id != null && company.id.equals(invoiceInfo.currentInvoiceValue.id)){
                                company.isSelect = true;
                            }else {
                                company.isSelect = false;
                            }
                        }else {
                            if("1".equals(company.flag))
                                company.isSelect = true;
                            else
                                company.isSelect = false;
                        }
                    }
                }

                // After this call the adapter works on the same list as the invoices field, which
                // the item click and confirm both read.
                cacheInvoiceAdapter.setNewData(invoices);

            }

            // On failure, the previously shown list stays in place.
            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * Replaced, not changed in place, by updateHeadData. The item click and confirm read the field
     * itself, so they see the latest fetched list.
     */
    private ArrayList<Invoice.Company> invoices = new ArrayList<>();
    private CacheInvoiceAdapter cacheInvoiceAdapter;


    /**
     * Called with the finished InvoiceHead once per successful confirm, right before the dialog
     * dismisses.
     */
    public interface InvoiceInfoListener {
        void infoBack(InvoiceHead info);
    }
}
