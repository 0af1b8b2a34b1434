/*
 * Screen for creating or editing a delivery address. It either fills the form from an AddressBean
 * passed as the "data" extra or starts empty, then collects receiver name, phone, region codes,
 * detailed address, a label and a default flag and posts them to the save endpoint. The province,
 * city, region and street codes are shared state written by four paths: the paste-and-parse box,
 * the area dialog callback selectPCD, the location picker result and, when editing, a parse of the
 * stored area text. Whichever path runs last wins. The save handler reads this state and closes
 * the screen only after the server reports success.
 */
package com.netease.nim.yunduo.ui.order;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.Province;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.adapter.LabelAdapter;
import com.netease.nim.yunduo.ui.order.bean.AddressAnaylze;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.bean.Label;
import com.netease.nim.yunduo.ui.order.dialog.PCDSelectDialog;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressAddEditActivity extends BaseActivity implements PCDSelectDialog.SelectPCDListener {

    @BindView(R.id.img_head_left)
    ImageView img_head_left;

    @BindView(R.id.show_copy_tag)
    ImageView show_copy_tag;

    @BindView(R.id.img_tongxunlu)
    ImageView img_tongxunlu;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.address_add_name)
    EditText address_add_name;

    @BindView(R.id.address_add_phone)
    EditText address_add_phone;

    @BindView(R.id.address_add_area)
    TextView address_add_area;

    @BindView(R.id.address_add_content)
    EditText address_add_content;

    @BindView(R.id.address_auto_analyze)
    EditText address_auto_analyze;

    @BindView(R.id.show_copy_layout)
    LinearLayout show_copy_layout;

    @BindView(R.id.chkt_is_default)
    CheckBox chkt_is_default;

    @BindView(R.id.auto_analyze_layout)
    ConstraintLayout auto_analyze_layout;

    @BindView(R.id.label_list)
    RecyclerView label_list;

    @BindView(R.id.add_label)
    TextView add_label;

    @BindView(R.id.add_label_layout)
    ConstraintLayout add_label_layout;

    @BindView(R.id.label_content)
    EditText label_content;

    @BindView(R.id.label_ensure)
    TextView label_ensure;

    @BindView(R.id.loc_name)
    TextView loc_name;

    @BindView(R.id.btn_save_address)
    TextView btn_save_address;

    /**
     * Preset labels shown in label_list. They are filled in doBusiness before the adapter is
     * created, their isSelect flags are read on save, and they are all cleared when a custom label
     * is confirmed.
     */
    private final ArrayList<Label> labels = new ArrayList<>();

    //地址所需信息
    private String provinceCode = "";//省

    /**
     * Together with provinceCode, regionCode and streetCode, this starts as an empty string and
     * must be non-empty at save time, or the save stops with a toast.
     */
    private String cityCode = "";//市

    private String regionCode = "";//区

    private String streetCode = "";//街道

    /**
     * Latitude and longitude are set only from the location picker result, and save sends them
     * without checking them, possibly empty.
     */
    private String latitude = "";//纬度

    private String longitude = "";//经度

    /**
     * Detailed address returned by the location picker. It is copied into address_add_content, and
     * save reads that field, not this one.
     */
    private String address_content = "";//详细地址

    private String pcityStr;

    private String cityStr;

    private BasePostRequest basePostRequest;

    private LabelAdapter labelAdapter;

    /**
     * Non-null only in edit mode. Its fields prefill the form and its uuid is added to the save
     * request.
     */
    private AddressBean bean;

    /**
     * Only one area dialog is kept; selectArea dismisses the previous one before showing a new
     * one.
     */
    private PCDSelectDialog pcdSelectDialog;

    private List<Province> areaList = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The "data" extra decides the mode: present means edit, absent means a new address.
        bean = (AddressBean) getIntent().getSerializableExtra("data");
        basePostRequest = new BasePostRequest();
        // 状态栏透明化
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        img_head_left.setOnClickListener(view -> {
            finish();
        });

        address_add_area.setOnClickListener(view -> {
            selectArea();
        });

        loc_name.setOnClickListener(view -> {
            // Request code 200 sends the picker's result to the location branch of
            // onActivityResult.
            startActivityForResult(new Intent(this, LocationSelectActivity.class), 200);
        });

        address_auto_analyze.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends its own parse request; clearing the box sends
                // nothing.
                if (s.toString().length() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("deliveryInfo", s.toString());
                    basePostRequest.requestPost("https://shop.example/prdapi/user/center/v0/parseDeliveryInfo/app", map, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String result, String msg, String code) {
                            //解析成功,显示文本内容
                            AddressAnaylze anaylze = GsonUtil.changeGsonToBean(result, AddressAnaylze.class);
                            if (!TextUtils.isEmpty(anaylze.name)) {
                                address_add_name.setText(anaylze.name);
                            }

                            if (!TextUtils.isEmpty(anaylze.mobile)) {
                                address_add_phone.setText(anaylze.mobile);
                            }
                            if (!TextUtils.isEmpty(anaylze.area)) {
                                address_add_area.setText(anaylze.area);
                                // Dark text marks the area field as filled, in place of the grey
                                // placeholder look.
                                address_add_area.setTextColor(Color.parseColor("#2f2f2f"));
                            }

                            if (!TextUtils.isEmpty(anaylze.address)) {
                                address_add_content.setText(anaylze.address);
                            }

                            if (!TextUtils.isEmpty(anaylze.provinceCode)) {
                                provinceCode = anaylze.provinceCode;
                            }
                            if (!TextUtils.isEmpty(anaylze.cityCode)) {
                                cityCode = anaylze.cityCode;

                            }
                            // The parser's countryCode is stored as regionCode, which is the key
                            // save sends.
                            if (!TextUtils.isEmpty(anaylze.countryCode)) {
                                regionCode = anaylze.countryCode;
                            }
                            if (!TextUtils.isEmpty(anaylze.streetCode)) {
                                streetCode = anaylze.streetCode;
                            }
                        }

                        @Override
                        public void requestFail(String error, String errCode) {

                        }
                    });
                }
            }
        });

        add_label.setOnClickListener(view -> {
            add_label_layout.setVisibility(View.VISIBLE);
            add_label.setVisibility(View.GONE);
        });

        // Confirming a custom label. Empty input resets the add button to its icon. Non-empty
        // input clears every preset selection and shows the text on add_label, which save then
        // prefers over any preset.
        label_ensure.setOnClickListener(view -> {
            add_label_layout.setVisibility(View.GONE);
            add_label.setVisibility(View.VISIBLE);
            String content = label_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                resetLabelStatus();
            } else {
                for (Label label : labels) {
                    label.isSelect = false;
                }
                labelAdapter.notifyDataSetChanged();
                add_label.setText(content);
                add_label.setBackgroundResource(R.drawable.bg_address_tag);
            }

            // The input is cleared in both cases, so the next time the panel opens it starts
            // blank.
            label_content.getText().clear();
        });

        img_tongxunlu.setOnClickListener(view -> {
            // The picker uses request code 0, handled in onActivityResult. When the permission is
            // missing, code 100 asks for it, and onRequestPermissionsResult opens the picker once
            // it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int request = checkSelfPermission(Manifest.permission.READ_CONTACTS);
                if (request == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
                }
            }
        });

        show_copy_layout.setOnClickListener(view -> {
            // Toggles the paste-and-parse panel: the arrow has rotation 0 while the panel is open
            // and 180 while it is closed.
            if (auto_analyze_layout.getVisibility() == View.VISIBLE) {
                auto_analyze_layout.setVisibility(View.GONE);
                show_copy_tag.setRotation(180);
            } else {
                auto_analyze_layout.setVisibility(View.VISIBLE);
                show_copy_tag.setRotation(0);
            }
        });

        btn_save_address.setOnClickListener(view -> {
            HashMap<String, Object> paraList = new HashMap<>();
            // Fields are checked in the order name, phone, region codes, detailed address. The
            // first empty one shows its toast and returns, so no request is sent.
            paraList.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
            if (!TextUtils.isEmpty(address_add_name.getText().toString())) {
                paraList.put("receiverName", address_add_name.getText().toString());
            } else {
                ToastUtil.showToast("请输入收货人姓名");
                return;
            }
            if (!TextUtils.isEmpty(address_add_phone.getText().toString())) {
                paraList.put("receiverTel", address_add_phone.getText().toString());
            } else {
                ToastUtil.showToast("请输入收货人电话");
                return;
            }

            // First selected preset label, or an empty string if none is selected. It is used only
            // when add_label carries no custom text.
            String label = "";
            for (Label label1 : labels) {
                if (label1.isSelect) {
                    label = label1.text;
                    break;
                }
            }

            if (!TextUtils.isEmpty(add_label.getText().toString())) {
                paraList.put("label", add_label.getText().toString());
            } else {
                paraList.put("label", label);
            }

            // All four codes must be set; latitude and longitude go along without a check.
            if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(regionCode) && !TextUtils.isEmpty(streetCode)) {
                paraList.put("provinceCode", provinceCode);
                paraList.put("cityCode", cityCode);
                paraList.put("regionCode", regionCode);
                paraList.put("streetCode", streetCode);
                paraList.put("longitude", longitude);
                paraList.put("latitude", latitude);
            } else {
                ToastUtil.showToast("请输入区域信息");
                return;
            }

            if (!TextUtils.isEmpty(address_add_content.getText().toString())) {
                paraList.put("address", address_add_content.getText().toString());
                paraList.put("area", address_add_area.getText().toString());
            } else {
                ToastUtil.showToast("请输入详细地址");
                return;
            }

            // The default flag is sent as the string "1" when checked, else "0".
            paraList.put("isDefault", chkt_is_default.isChecked() ? "1" : "0");
            if (bean != null) {
                // uuid is present only when editing and identifies the stored address.
                paraList.put("uuid", bean.uuid);
            }

            basePostRequest.requestPost("https://shop.example/prdapi/user/center/v0/saveDeliveryAddress/app", paraList, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String result, String msg, String code) {
                    // The screen closes only on success. On failure the error text is toasted and
                    // the form stays filled so the user can retry.
                    finish();
                }

                @Override
                public void requestFail(String error, String errCode) {
                    ToastUtil.showToast(error);
                }
            });
        });

        if (bean != null) {
            title_center_text.setText("编辑收货地址");
            address_add_name.setText(bean.receiverName);
            address_add_phone.setText(bean.receiverTel);
            address_add_area.setText(bean.area);
            address_add_area.setTextColor(Color.parseColor("#2f2f2f"));
            address_add_content.setText(bean.address);

            // Codes from the stored bean become the starting state, with an empty or null value
            // mapped to an empty string.
            provinceCode = TextUtils.isEmpty(bean.proviceCode) ? "" : bean.proviceCode;
            cityCode = TextUtils.isEmpty(bean.cityCode) ? "" : bean.cityCode;
            regionCode = TextUtils.isEmpty(bean.regionCode) ? "" : bean.regionCode;
            streetCode = TextUtils.isEmpty(bean.streetCode) ? "" : bean.streetCode;

            HashMap<String, Object> map = new HashMap<>();
            // Re-parses the stored area text so the codes can be refreshed. Each non-empty code in
            // the reply replaces the bean's value, and a failure leaves the bean's codes in place.
            map.put("deliveryInfo", bean.area);
            basePostRequest.requestPost("https://shop.example/prdapi/user/center/v0/parseDeliveryInfo/app", map, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String result, String msg, String code) {
                    //解析成功,更新地区编码
                    AddressAnaylze anaylze = GsonUtil.changeGsonToBean(result, AddressAnaylze.class);
                    if (!TextUtils.isEmpty(anaylze.provinceCode)) {
                        provinceCode = anaylze.provinceCode;
                    }
                    if (!TextUtils.isEmpty(anaylze.cityCode)) {
                        cityCode = anaylze.cityCode;

                    }
                    if (!TextUtils.isEmpty(anaylze.countryCode)) {
                        regionCode = anaylze.countryCode;
                    }
                    if (!TextUtils.isEmpty(anaylze.streetCode)) {
                        streetCode = anaylze.streetCode;
                    }
                }

                @Override
                public void requestFail(String error, String errCode) {

                }
            });

            // A preset starts selected only when it equals the stored label exactly.
            labels.add(new Label("家", "家".equals(bean.label)));
            labels.add(new Label("公司", "公司".equals(bean.label)));
            labels.add(new Label("学校", "学校".equals(bean.label)));

            // A stored label that matches none of the three presets is shown as the custom label
            // instead. For example, label "X" leaves all presets unselected and puts "X" on
            // add_label.
            if (!TextUtils.isEmpty(bean.label) && !"家".equals(bean.label) && !"公司".equals(bean.label) && !"学校".equals(bean.label)) {
                add_label.setText(bean.label);
                add_label.setBackgroundResource(R.drawable.bg_address_tag);
            }

            // Edit mode starts with the parse panel closed, while new mode opens it.
            auto_analyze_layout.setVisibility(View.GONE);
            show_copy_tag.setRotation(180);
        } else {
            labels.add(new Label("家", false));
            labels.add(new Label("公司", false));
            labels.add(new Label("学校", false));
            title_center_text.setText("新建收货地址");
            // Grey text marks the area field as still holding its placeholder until an area is
            // chosen.
            address_add_area.setTextColor(Color.parseColor("#a0a0a0"));

            auto_analyze_layout.setVisibility(View.VISIBLE);
            show_copy_tag.setRotation(0);
        }

        // The adapter is created after labels is filled, so it starts with all three presets.
        label_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new LabelAdapter(labels);
        label_list.setAdapter(labelAdapter);
    }

    /**
     * Restores the add button to its icon with empty text, so save falls back to the selected
     * preset label.
     */
    public void resetLabelStatus() {
        add_label.setBackgroundResource(R.mipmap.icon_label_add);
        add_label.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Contact picker result. A contact with no phone number yields a null second entry, which
        // becomes an empty phone field.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            String[] contacts = getPhoneContacts(data.getData());
            if (contacts == null) {
                return;
            }
            address_add_name.setText(contacts[0]);
            address_add_phone.setText(contacts[1] == null ? "" : contacts[1].trim());
        }

        if (requestCode == 200) {
            // The location result is applied only when the picker finishes with RESULT_OK. Every
            // missing or empty extra becomes an empty string and overwrites earlier codes,
            // including those set by the parse box.
            if (data != null && resultCode == RESULT_OK) {
                provinceCode = TextUtils.isEmpty(data.getStringExtra("provinceCode")) ? "" : data.getStringExtra("provinceCode");
                cityCode = TextUtils.isEmpty(data.getStringExtra("cityCode")) ? "" : data.getStringExtra("cityCode");
                regionCode = TextUtils.isEmpty(data.getStringExtra("regionCode")) ? "" : data.getStringExtra("regionCode");
                streetCode = TextUtils.isEmpty(data.getStringExtra("streetCode")) ? "" : data.getStringExtra("streetCode");
                latitude = TextUtils.isEmpty(data.getStringExtra("latitude")) ? "" : data.getStringExtra("latitude");
                longitude = TextUtils.isEmpty(data.getStringExtra("longitude")) ? "" : data.getStringExtra("longitude");
                address_content = TextUtils.isEmpty(data.getStringExtra("address_content")) ? "" : data.getStringExtra("address_content");
                // With no area text, the placeholder text and grey colour are restored.
                if (TextUtils.isEmpty(data.getStringExtra("address_add_area"))) {
                    address_add_area.setText("省市区县/乡镇等");
                    address_add_area.setTextColor(Color.parseColor("#a0a0a0"));
                } else {
                    address_add_area.setTextColor(Color.parseColor("#2f2f2f"));
                    address_add_area.setText(data.getStringExtra("address_add_area"));
                }
                address_add_content.setText(address_content);
            }
        }
    }

    /**
     * Returns {display name, first phone number or null} for the picked contact, or null when the
     * query yields no cursor or no rows. The number comes from the first Phone row whose CONTACT_ID matches
     * the contact's _ID.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];

        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The cursor is closed before null is returned when the picked URI matches no row.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            // Both cursors are closed on every path that opens them, including when the phone
            // query finds no row.
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once permission is granted, the picker is opened with the same code 0 the click handler
        // uses.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent_contact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent_contact, 0);
        }
    }

    /**
     * 弹出省市区选择框
     */
    private void selectArea() {
        // The old dialog is dismissed before a new one is built, so two area dialogs never stack.
        if (pcdSelectDialog != null) {
            pcdSelectDialog.dismiss();
            pcdSelectDialog = null;
        }

        pcdSelectDialog = new PCDSelectDialog();
        pcdSelectDialog.setSelectPCDListener(this);
        pcdSelectDialog.show(getSupportFragmentManager(), "pcdSelectDialog");
    }

    @Override
    public void selectPCD(String provinceStr, String pcityStr, String cityStr, String regionStr, String provinceCode, String cityCode, String regionCode, String streetCode) {
        // The area text joins the three strings with no separator; for example "A", "B", "C" shows
        // as "ABC".
        address_add_area.setText(provinceStr + pcityStr + cityStr);
        address_add_area.setTextColor(Color.parseColor("#2f2f2f"));
        // All four codes are replaced, so a choice here overrides earlier parse or picker codes,
        // while latitude and longitude keep their previous values.
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.regionCode = regionCode;
        this.streetCode = streetCode;
    }

    @Override
    public void onDestroyView() {

    }
}
