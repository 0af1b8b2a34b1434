/*
 * Screen where the user fills in and submits an invoice application for one order. On start it
 * asks the presenter for a saved VAT application and for the invoice types the store offers; those
 * replies arrive later in vatDataShowData and vatInvoiceModeData and can switch the screen to the
 * VAT form. contentShow rebuilds the form from four selection flags: it resets the request JSON
 * and calls showInputContent, which inflates one row per string-array entry. Each rebuild refills
 * the shared maps and lists that checkData and commitData then read, by EditText or by index.
 * Typing a company name starts a company search whose picked result fills the company rows, and
 * the address row opens an area picker whose result writes area codes into the same JSON.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CompanyItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.address.AddresSelectActivity;
import com.netease.nim.yunduo.ui.mine.order.module.Area;
import com.netease.nim.yunduo.ui.mine.order.module.Company;
import com.netease.nim.yunduo.ui.mine.order.module.InvoiceApply;
import com.netease.nim.yunduo.ui.mine.order.module.InvoiceModeBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 此页面为发票申请页面
public class InvoiceApplyActivity extends BaseActivity implements InvoiceContract.view {
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.check_btn)
    TextView checkBtn;
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    @BindView(R.id.electronics_btn)
    TextView electronicsBtn;
    @BindView(R.id.special_btn)
    TextView specialBtn;
    @BindView(R.id.personal_btn)
    TextView personalBtn;
    @BindView(R.id.company_btn)
    TextView companyBtn;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.electronics_layout)
    RelativeLayout electronicsLayout;
    @BindView(R.id.invoice_apply_container)
    LinearLayout invoiceApplyContainer;
    @BindView(R.id.company_container)
    RelativeLayout companyContainer;
    @BindView(R.id.company_list)
    RecyclerView companyListRecycler;
    @BindView(R.id.close_window)
    ImageView closeWindow;
    /**
     * Created once in initView and given onCreate there, before any request is sent.
     */
    private InvoicePresenter presenter;
    /**
     * Field keys, in row order, of the rows that become JSON properties on submit.
     */
    private List<String> commitList;
    private Map<String, String> commitMap;
    /**
     * Field key to its EditText, used to write a picked company's details into the matching rows.
     */
    private Map<String, EditText> inputEditMap;
    /**
     * Each EditText to its label text, used to build the validation messages.
     */
    private Map<EditText, String> editTextStringMap;
    /**
     * True when the row's star text is non-empty, meaning the field must not be left blank.
     */
    private Map<EditText, Boolean> isCheckMap;
    /**
     * The rows' EditTexts in display order; commitData reads it with the same index as commitList.
     */
    private List<EditText> editTextList;
    private String[] invoicePersonal;//用于控制 个人发票页面输入框展示内容
    private String[] invoiceSpecial;//用于控制 专票发票页面输入框展示内容
    private String[] invoiceCompany;//用于控制 公司发票页面输入框展示内容
    private LayoutInflater mInflater;
    /**
     * Set to true just before a picked company's values are written, so the name field's next
     * afterTextChanged clears it instead of sending another search.
     */
    private boolean isSelect = false;//此字段用于获知当前EditText的text内容是因为用户手动输入而改变还是因为选择了公司而改变
    /**
     * electronicsSelect/specialSelect choose the invoice type and personalSelect/companySelect
     * choose the header; contentShow tests electronicsSelect first.
     */
    private boolean electronicsSelect = true;
    private boolean specialSelect = false;
    private boolean personalSelect = true;
    private boolean companySelect = false;
    /**
     * Saved VAT application parsed in vatDataShowData; it stays null until that reply arrives with
     * data.
     */
    private InvoiceApply invoiceApply;
    /**
     * Submit body: cleared by each contentShow, then filled with type fields, area codes and field
     * values, and sent by commitData.
     */
    private JSONObject jsonObject;
    private CompanyItemAdapter companyItemAdapter;
    private List<Company> companyList;
    /**
     * The address row's EditText, which shows the names of the picked areas.
     */
    private EditText addressEditText;
    /**
     * Each EditText to its validation pattern; the value "*" means no pattern check.
     */
    private Map<EditText, String> regularMap;
    /**
     * Last picked areas, sent back to the picker as exist_area so it opens with the previous
     * selection.
     */
    private List<Area> areaList;


    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Order matters: initView creates the presenter and every collection that Event, the two
        // loads and contentShow use.
        initView();
        Event();
        // Both loads are asynchronous, and their replies can rebuild the form after the
        // contentShow below has already run.
        loadData();
        loadInvoiceModeData();
        contentShow();
    }

    private void initView() {
        title.setText(getIntent().getStringExtra("title_str"));
        rightBtn.setText("提交");
        rightBtn.setVisibility(View.VISIBLE);
        mInflater = LayoutInflater.from(mContext);
        if (presenter == null) {
            presenter = new InvoicePresenter(this);
        }
        presenter.onCreate();
        commitMap = new HashMap<>();
        inputEditMap = new HashMap<>();
        commitList = new ArrayList<>();
        jsonObject = new JSONObject();
        companyList = new ArrayList<>();
        regularMap = new HashMap<>();
        areaList = new ArrayList<>();
        companyItemAdapter = new CompanyItemAdapter(mContext, companyList);
        companyListRecycler.setAdapter(companyItemAdapter);
        companyListRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        invoicePersonal = mContext.getResources().getStringArray(R.array.invoice_personal_tip);
        invoiceCompany = mContext.getResources().getStringArray(R.array.invoice_company_tip);
        invoiceSpecial = mContext.getResources().getStringArray(R.array.invoice_special_tip);
        editTextStringMap = new HashMap<>();
        isCheckMap = new HashMap<>();
        editTextList = new ArrayList<>();
        // Builds the personal rows once; contentShow in doBusiness rebuilds them with the
        // selection flags applied.
        showInputContent(invoicePersonal, null);
    }

    //*************************************************************************************************//
    //  根据传参内容展示要 输入框内要展示的内容
    //*************************************************************************************************//
    public void showInputContent(String[] strings, InvoiceApply data) {
        // Everything from the previous form is cleared first, so the maps and lists only hold rows
        // of the array being shown now.
        editTextList.clear();
        editTextStringMap.clear();
        inputEditMap.clear();
        inputContainer.removeAllViews();
        commitList.clear();
        isCheckMap.clear();
        commitMap.clear();
        regularMap.clear();
        companyContainer.setVisibility(View.GONE);
        for (String str : strings) {
            // Each entry splits on underscores into star text, label, hint, field key and
            // validation pattern. For example, a five-part entry whose fourth part is companyName
            // and fifth part is "*" gives a row keyed companyName that has no pattern check.
            String[] strings1 = str.split("_");
            View view = mInflater.inflate(R.layout.invoice_apply_item, null);
            TextView star = view.findViewById(R.id.star);
            TextView tip = view.findViewById(R.id.input_tip);
            EditText editText = view.findViewById(R.id.input_content);
            // Only five-part entries set the labels, submit keys and listeners, but index 4 is
            // read below for every entry, so each entry needs all five parts.
            if (strings1.length == 5) {
                inputEditMap.put(strings1[3], editText);
                star.setText(strings1[0]);
                star.setVisibility(View.VISIBLE);
                tip.setText(strings1[1]);
                editText.setHint(strings1[2]);
                commitList.add(strings1[3]);
                // Data is passed only when building the VAT form, so saved values prefill its
                // zy-prefixed rows and the address rows.
                if (data != null) {
                    switch (strings1[3]) {
                        case "zyCompanyName":
                            editText.setText(data.getCompanyName());
                            break;
                        case "zyTaxCode":
                            editText.setText(data.getTaxCode());
                            break;
                        case "zyCompanyBank":
                            editText.setText(data.getCompanyBank());
                            break;
                        case "zyCompanyBankCode":
                            editText.setText(data.getCompanyBankCode());
                            break;
                        case "zyCompanyAddress":
                            editText.setText(data.getCompanyAddress());
                            break;
                        case "zyCompanyTel":
                            editText.setText(data.getCompanyTel());
                            break;
                        case "province":
                            // Joins province, city, district and street names; a missing part adds
                            // an empty string instead of the text null.
                            editText.setText((data.getProvinceName() == null ? "" : data.getProvinceName()) + (data.getCityName() == null ? "" : data.getCityName()) + (data.getDistrictName() == null ? "" : data.getDistrictName()) + (data.getStreetName() == null ? "" : data.getStreetName()));
                            break;
                        case "address":
                            editText.setText(data.getAddress());
                            break;
                        default:
                            break;
                    }
                }
                // The address row is not typed into: focus is turned off, and a tap opens the area
                // picker with request code 100, which onActivityResult handles.
                if (strings1[3].equals("province")) {
                    addressEditText = editText;
                    editText.setFocusable(false);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent addressIntent = new Intent(mContext, AddresSelectActivity.class);
                            addressIntent.putParcelableArrayListExtra("exist_area", (ArrayList<? extends Parcelable>) areaList);
                            startActivityForResult(addressIntent, 100);
                        }
                    });
                }
                // The company-name rows on both the general form and the VAT form start a company
                // search when edited.
                if (strings1[3].equals("companyName") || strings1[3].equals("zyCompanyName")) {
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // When a picked company's name has just been written, the flag is
                            // consumed and no search is sent; any other edit searches with the
                            // full current text, even when it is empty.
                            if (isSelect) {
                                isSelect = false;
                            } else {
                                isSelect = false;
                                queryAllCompany(s.toString());
                            }
                        }
                    });
                }
            }
            editTextStringMap.put(editText, tip.getText().toString());
            regularMap.put(editText, strings1[4]);
            editTextList.add(editText);
            // An empty star text marks an optional row, which checkData does not test for
            // blankness.
            if (!strings1[0].isEmpty()) {
                isCheckMap.put(editText, true);
            } else {
                isCheckMap.put(editText, false);
            }
            inputContainer.addView(view);
        }
    }

    private void loadData() {
        Map<String, Object> publicMap = new HashMap<>();
        // The order id from the intent is sent as orderMain; the reply arrives in vatDataShowData.
        publicMap.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestVatDataShow(publicMap);
    }

    private void loadInvoiceModeData() {
        Map<String, Object> publicMap = new HashMap<>();
        // The store id from the intent is sent; the reply, listing the offered invoice types,
        // arrives in vatInvoiceModeData.
        publicMap.put("id", getIntent().getStringExtra("store_uuid"));
        presenter.requestInvoiceModeShow(publicMap);
    }

    private void queryAllCompany(String charSequence) {
        Map<String, Object> publicMap = new HashMap<>();
        // The reply arrives in allCompanyData, which shows or hides the company picker.
        publicMap.put("keyWord", charSequence);
        presenter.requestAllCompany(publicMap);
    }


    /**
     * Failures are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void requestFail(String msg, String code) {

    }

    //*************************************************************************************************//
    //  根据所选发票类型展示内容
    //*************************************************************************************************//
    public void contentShow() {
        // Clearing on every switch drops everything from the previous type, including area codes
        // picked earlier, before the new type's fixed fields are written.
        jsonObject.clear();
        // General electronic invoice: the personal or company header decides which string array
        // builds the rows, and the rows are always built empty.
        if (electronicsSelect) {
            rightBtn.setVisibility(View.VISIBLE);
            jsonObject.put("issuingMethod", "ELECTRONIC");
            jsonObject.put("type", "GENERAL");
            invoiceApplyContainer.setVisibility(View.GONE);
            electronicsLayout.setVisibility(View.VISIBLE);
            electronicsBtn.setTextColor(getResources().getColor(R.color.black_33));
            specialBtn.setTextColor(getResources().getColor(R.color.black_9));
            if (personalSelect) {
                jsonObject.put("header", "PERSONAL");
                personalBtn.setTextColor(getResources().getColor(R.color.black_33));
                companyBtn.setTextColor(getResources().getColor(R.color.black_9));
                showInputContent(invoicePersonal, null);
            } else if (companySelect) {
                jsonObject.put("header", "COMPANY");
                companyBtn.setTextColor(getResources().getColor(R.color.black_33));
                personalBtn.setTextColor(getResources().getColor(R.color.black_9));
                showInputContent(invoiceCompany, null);
            }
            inputContainer.setVisibility(View.VISIBLE);
        } else if (specialSelect) {
            jsonObject.put("issuingMethod", "PAPER");
            jsonObject.put("type", "VAT");
            jsonObject.put("header", "COMPANY");
            if (invoiceApply != null) {
                jsonObject.put("province", invoiceApply.getProvinceCode());
                jsonObject.put("city", invoiceApply.getCityCode());
                jsonObject.put("region", invoiceApply.getDistrictCode());
                jsonObject.put("street", invoiceApply.getStreetCode());
            }
            // Only a saved application whose check state is "3" shows the editable rows and the
            // submit button; any other state, or no saved application, shows the status container
            // and hides input and submit.
            if (invoiceApply != null && invoiceApply.getCheckState() != null && invoiceApply.getCheckState().equals("3")) {
                invoiceApplyContainer.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                inputContainer.setVisibility(View.VISIBLE);
            } else {
                invoiceApplyContainer.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
                inputContainer.setVisibility(View.GONE);
            }
            electronicsLayout.setVisibility(View.GONE);
            electronicsBtn.setTextColor(getResources().getColor(R.color.black_9));
            specialBtn.setTextColor(getResources().getColor(R.color.black_33));
            // Rows are rebuilt with the saved application's values prefilled, when it exists.
            showInputContent(invoiceSpecial, invoiceApply);
        }

    }

    //*************************************************************************************************//
    //  校验数据是否符合要求
    //*************************************************************************************************//
    public boolean checkData() {
        // Stops at the first failing row in display order and shows its label in a toast. A row
        // fails when it is required and blank, or when it has a pattern and its trimmed text does
        // not fully match it, so an optional row with a pattern must still match an empty string.
        for (int i = 0; i < editTextList.size(); i++) {
            EditText editText = editTextList.get(i);
            if (editText.getText().toString().trim().isEmpty() && isCheckMap.get(editText)) {
                ToastUtils.showShort(mContext, "请输入" + editTextStringMap.get(editText));
                return false;
            }
            String regular = regularMap.get(editText);
            if (!regular.equals("*") && !editText.getText().toString().trim().matches(regular)) {
                ToastUtils.showShort(mContext, editTextStringMap.get(editText) + "输入有误");
                return false;
            }
            // True only once the last row has passed. With no rows the loop never runs and the
            // method returns false, so submit does nothing.
            if (i == editTextList.size() - 1) {
                return true;
            }
        }
        return false;
    }

    //*************************************************************************************************//
    //  根据具体输入框内容进行提交操作
    //*************************************************************************************************//

    public void commitData() {
        // commitList and editTextList are walked with the same index, which lines up because every
        // five-part row adds to both. The address row is skipped because its codes are already in
        // the body from contentShow or onActivityResult.
        for (int i = 0; i < commitList.size(); i++) {
            if (!commitList.get(i).equals("province")) {
                EditText editText = editTextList.get(i);
                jsonObject.put(commitList.get(i), editText.getText().toString().trim());
            }
        }
        // The order id is added last, and the whole body goes as one JSON string under
        // invoiceApplyModel; the reply arrives in vatDataCommitData.
        jsonObject.put("orderMain", getIntent().getStringExtra("order_id"));
        Map<String, Object> publicMap = new HashMap<>();
        publicMap.put("invoiceApplyModel", jsonObject.toJSONString());
        presenter.requestVatDataCommit(publicMap);
    }

    /**
     * Writes a picked company's name, bank, account, address, credit code and phone into whichever
     * of those rows exist, using plain keys on the general form and zy-prefixed keys on the VAT
     * form.
     */
    public void companyInfoToEditTextView(Company company) {
        if (electronicsSelect) {
            // Keys that the current form lacks are not in the map, so personal rows are left
            // untouched.
            for (String string : inputEditMap.keySet()) {
                switch (string) {
                    case "companyName":
                        inputEditMap.get(string).setText(company.getName());
                        break;
                    case "companyBank":
                        inputEditMap.get(string).setText(company.getBank());
                        break;
                    case "companyBankCode":
                        inputEditMap.get(string).setText(company.getBankaccount());
                        break;
                    case "companyAddress":
                        inputEditMap.get(string).setText(company.getAddress());
                        break;
                    case "taxCode":
                        inputEditMap.get(string).setText(company.getCreditcode());
                        break;
                    case "companyTel":
                        inputEditMap.get(string).setText(company.getTel());
                        break;
                }
            }
        }
        if (specialSelect) {
            for (String string : inputEditMap.keySet()) {
                switch (string) {
                    case "zyCompanyName":
                        inputEditMap.get(string).setText(company.getName());
                        break;
                    case "zyCompanyBank":
                        inputEditMap.get(string).setText(company.getBank());
                        break;
                    case "zyCompanyBankCode":
                        inputEditMap.get(string).setText(company.getBankaccount());
                        break;
                    case "zyCompanyAddress":
                        inputEditMap.get(string).setText(company.getAddress());
                        break;
                    case "zyTaxCode":
                        inputEditMap.get(string).setText(company.getCreditcode());
                        break;
                    case "zyCompanyTel":
                        inputEditMap.get(string).setText(company.getTel());
                        break;
                }
            }
        }
    }

    //*************************************************************************************************//
    //  事件处理
    //*************************************************************************************************//
    private void Event() {
        closeWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyContainer.setVisibility(View.GONE);
            }
        });

        companyItemAdapter.setOnItemClickListener(new CompanyItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Set before filling, so the name row's watcher treats the new text as a pick
                // rather than typing and sends no search.
                isSelect = true;
                Company company = companyList.get(position);
                companyInfoToEditTextView(company);
                companyContainer.setVisibility(View.GONE);
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only after every row has passed validation.
                if (checkData()) {
                    commitData();
                }
            }
        });
        electronicsBtn.setOnClickListener(v -> {
            // Each type or header button sets its pair of flags and rebuilds the form, which
            // recreates the rows and discards any text typed so far.
            electronicsSelect = true;
            specialSelect = false;
            contentShow();
        });
        specialBtn.setOnClickListener(v -> {
            electronicsSelect = false;
            specialSelect = true;
            contentShow();
        });
        personalBtn.setOnClickListener(v -> {
            personalSelect = true;
            companySelect = false;
            contentShow();

        });
        companyBtn.setOnClickListener(v -> {
            personalSelect = false;
            companySelect = true;
            contentShow();
        });
        backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void vatDataShowData(String data) {
        //获取传来的json
        if (data == null) {
            return;
        }
        // Replaces any earlier saved application with the newly parsed one.
        invoiceApply = JSON.parseObject(data, InvoiceApply.class);
        // The check button only gets a listener when a check URL is present; a tap opens that path
        // under the shop base URL in a web page.
        if (invoiceApply != null && invoiceApply.getCheckUrl() != null && !invoiceApply.getCheckUrl().isEmpty()) {
            checkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("-----------------------CommonNet.BASE_URL-------------------------https://shop.example/prdapi/" + invoiceApply.getCheckUrl());
                    GoToH5PageUtils.startWithReferer(mContext, "https://shop.example/prdapi/" + invoiceApply.getCheckUrl(), "1");//跳转h5页面
                }
            });
        }
        // Rebuilds only while the VAT form is shown, so it picks up the saved values and check
        // state; a general form being typed into is left alone.
        if (specialSelect) {
            contentShow();
        }
    }

    @Override
    public void vatInvoiceModeData(String data) {
        // Both type buttons start hidden, and each offered mode reveals one: GENERAL shows the
        // electronic button and VAT shows the special one. Any other value is ignored.
        specialBtn.setVisibility(View.GONE);
        electronicsBtn.setVisibility(View.GONE);
        if (null == data || data.isEmpty()) {
        } else {
            List<InvoiceModeBean> invoiceModeBeans = GsonUtil.changeGsonToList(data, InvoiceModeBean.class);
            for (InvoiceModeBean invoiceModeBean : invoiceModeBeans) {
                switch (invoiceModeBean.getValue()) {
                    case "GENERAL":
                        Log.w("ftx", "GENERAL");
                        electronicsBtn.setVisibility(View.VISIBLE);
                        break;
                    case "VAT":
                        Log.w("ftx", "VAT");
                        specialBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // When general invoices are not offered, including a null or empty reply, the screen
        // switches itself to the VAT form.
        if (electronicsBtn.getVisibility() == View.GONE) {
            electronicsSelect = false;
            specialSelect = true;
            contentShow();
        }
    }


    @Override
    public void vatDataCommitData(String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(data);
        // A result of success shows a toast, closes the screen and sets App.orderListReload. Any
        // other result asks the user to retry, and a reply without a result key does nothing.
        if (jsonObject.containsKey("result")) {
            if (jsonObject.getString("result").equals("success")) {
                ToastUtils.showShort(mContext, "申请成功!");
                finish();
                App.orderListReload = true;
            } else {
                ToastUtils.showShort(mContext, "操作失败请重试!");
            }
        }
    }

    @Override
    public void allCompanyData(List<Company> company) {
        // The old list is cleared and the adapter notified first. A non-empty result then opens
        // the picker with the new companies, while a null or empty one closes it.
        companyList.clear();
        companyItemAdapter.notifyDataSetChanged();
        if (company != null && company.size() > 0) {
            companyContainer.setVisibility(View.VISIBLE);
            companyList.addAll(company);
            companyItemAdapter.notifyDataSetChanged();
        } else {
            companyList.clear();
            companyItemAdapter.notifyDataSetChanged();
            companyContainer.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the area picker started from the address row; a cancelled pick
        // changes nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                List<Area> area = data.getParcelableArrayListExtra("select_area");
                StringBuilder areaString = new StringBuilder();
                areaList.clear();
                // Stored so the next picker launch starts from this selection.
                areaList.addAll(area);
                // Each picked area's name is appended to the shown text, and its code is stored by
                // length: 2 characters as province, 3 as city, 4 as region and 5 as street. For
                // example, codes of lengths 2, 3 and 4 fill province, city and region and leave
                // street as it was; other lengths are ignored.
                for (Area area1 : area) {
                    areaString.append(area1.getName());
                    switch (area1.getCode().length()) {
                        case 2:
                            jsonObject.put("province", area1.getCode());
                            break;
                        case 3:
                            jsonObject.put("city", area1.getCode());
                            break;
                        case 4:
                            jsonObject.put("region", area1.getCode());
                            break;
                        case 5:
                            jsonObject.put("street", area1.getCode());
                            break;
                    }
                }
                addressEditText.setText(areaString.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {

    }
}
