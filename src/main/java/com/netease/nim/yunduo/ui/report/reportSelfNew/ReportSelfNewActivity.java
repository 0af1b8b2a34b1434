/*
 * Builds a member's report page from several replies, each filling its own section. presenter,
 * bound as view_self, is asked in load() for the first-level categories and the latest doctor
 * advice. secondPresenter, bound as view_second, fetches second-level categories when a
 * first-level cell is tapped; those rows open ReportYearActivity. Family-doctor data sets
 * doctorId, which shows or hides the cancel link, and a successful cancel runs load() again. Each
 * section is cleared before it is refilled, so repeated replies replace content instead of
 * appending.
 */
package com.netease.nim.yunduo.ui.report.reportSelfNew;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ReportListAdapter;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.report.ReportRows;
import com.netease.nim.yunduo.ui.report.ReportYearActivity;
import com.netease.nim.yunduo.ui.report.healthreport.DoctorAdviceActivity;
import com.netease.nim.yunduo.ui.report.holder.HealthTopOneImageHolder;
import com.netease.nim.yunduo.ui.report.holder.ImageSViewHolder;
import com.netease.nim.yunduo.ui.report.holder.ReportHealthManagerHolder;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.html5.RequestParametersUtil;
import com.netease.nim.yunduo.utils.view.BaseHolder;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One member's report page (extras uuid, showtype, name, posItem): the family-doctor services, the
 * doctor's advice, the report categories (a first-level one opens its second level, a second-level
 * one the reports by year), health headlines, health management and hot goods.
 */
public class ReportSelfNewActivity extends BaseActivity implements ReportContract.view_self, ReportContract.view_second, View.OnClickListener {

    private String uuid;
    /**
     * Read from the extra named showtype and passed to the first-level request and to each
     * one-image headline holder.
     */
    private String showType;
    /**
     * Set only by familyDoctorData and null until then; while it is null, taps on the cancel link
     * do nothing.
     */
    private String doctorId;
    private ReportPresenter presenter;
    /**
     * A second presenter because each constructor binds one view interface; it answers with
     * getSecondListData or fail.
     */
    private ReportPresenter secondPresenter;
    private TextView tvTerminate;
    private LinearLayout llFamilyDoctor;
    private LinearLayout llHealthMessage;
    private LinearLayout llSecondCates;
    private LinearLayout llHotGoods;
    /**
     * Cleared and refilled in place by reportFirstCatesData, which then calls notifyDataSetChanged
     * on firstAdapter, the adapter built over this list.
     */
    private final List<ReportCatesBean> firstCates = new ArrayList<>();
    private ReportListAdapter firstAdapter;
    /**
     * The anonymous adapter reads this list directly for the count, the view type and binding, so
     * every change must be followed by notifyDataSetChanged, as healthTop does.
     */
    private final List<ReportHealthTopBean> healthTops = new ArrayList<>();
    private RecyclerView.Adapter<BaseHolder> healthTopAdapter;
    private SuperRcvAdapter<ReportCatesBean> managerAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_report_self_new;
    }

    @Override
    public void doBusiness(Context mContext) {
        uuid = getIntent().getStringExtra("uuid");
        showType = getIntent().getStringExtra("showtype");
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText(getIntent().getStringExtra("name"));
        tvTerminate = findViewById(R.id.tv_terminate);
        tvTerminate.setOnClickListener(this);
        llFamilyDoctor = findViewById(R.id.ll_family_doctor);
        llHealthMessage = findViewById(R.id.ll_health_message);
        llSecondCates = findViewById(R.id.ll_second_cates);
        llHotGoods = findViewById(R.id.ll_hot_goods);

        RecyclerView rvFirst = findViewById(R.id.rv_first_cates);
        // Four category cells per row.
        rvFirst.setLayoutManager(new GridLayoutManager(this, 4));
        rvFirst.setNestedScrollingEnabled(false);
        firstAdapter = new ReportListAdapter(this, firstCates);
        firstAdapter.setOnItemClickListener(new ReportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // The tapped category's name goes along with the member uuid; the rows are built
                // in getSecondListData.
                secondPresenter.requestReportSecondCates(uuid, ((ReportCatesBean) o).getName());
            }
        });
        rvFirst.setAdapter(firstAdapter);

        RecyclerView rvTop = findViewById(R.id.rv_health_top);
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        rvTop.setNestedScrollingEnabled(false);
        healthTopAdapter = new RecyclerView.Adapter<BaseHolder>() {
            @NonNull
            @Override
            public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 1 means three or more pictures and gets the multi-picture holder; any
                // other type gets the one-picture holder.
                if (viewType == 1) {
                    return new ImageSViewHolder(ReportSelfNewActivity.this, R.layout.item_report_health_top_images, parent, viewType);
                }
                HealthTopOneImageHolder holder = new HealthTopOneImageHolder(ReportSelfNewActivity.this, R.layout.item_report_health_top_one, parent, viewType);
                // Only the one-picture holder receives showType, as healthSource.
                holder.healthSource = showType;
                return holder;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
                // The BaseHolder type is raw here, hence the unchecked call. Each holder gets the
                // whole ReportHealthTopBean and its position.
                holder.refreshData(healthTops.get(position), position);
            }

            @Override
            public int getItemViewType(int position) {
                List<String> images = healthTops.get(position).getImage();
                // For example, three pictures give type 1; two pictures or a null list give type
                // 0.
                return images != null && images.size() >= 3 ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return healthTops.size();
            }
        };
        rvTop.setAdapter(healthTopAdapter);

        RecyclerView rvManager = findViewById(R.id.rv_health_manager);
        rvManager.setLayoutManager(new GridLayoutManager(this, 4));
        rvManager.setNestedScrollingEnabled(false);
        // Starts with an empty raw list; HealthManagerData fills it through clear and addAll.
        managerAdapter = new SuperRcvAdapter<ReportCatesBean>(new ArrayList(), this) {
            @Override
            public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                return new ReportHealthManagerHolder(inflate(R.layout.item_report_health_manager));
            }
        };
        rvManager.setAdapter(managerAdapter);

        // The casts pick the overloaded constructors; this class implements both view_self and
        // view_second, so an uncast this would be ambiguous.
        presenter = new ReportPresenter((ReportContract.view_self) this);
        presenter.onCreate();
        secondPresenter = new ReportPresenter((ReportContract.view_second) this);
        secondPresenter.onCreate();
        load();
    }

    /**
     * Also run again after a successful cancel, so the page reflects the new state.
     */
    private void load() {
        presenter.requestReportFirstCates(uuid, showType);
        presenter.requestNewDoctorAdviceWithOrder(uuid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_head_left) {
            finish();
        } else if (v.getId() == R.id.tv_terminate && StringUtil.isNotNull(doctorId)) {
            presenter.terminate(uuid, doctorId);
        }
    }

    /** The services of the member's family doctor; the doctor's own page carries its doctorId. */
    @Override
    public void familyDoctorData(List<CallDoctor> callDoctor) {
        llFamilyDoctor.removeAllViews();
        // Reset on each reply, so a reply with no doctor link hides the cancel link again. If
        // several items carry a doctorId, the last one wins.
        doctorId = null;
        if (callDoctor != null) {
            for (final CallDoctor item : callDoctor) {
                String id = RequestParametersUtil.getOneParameter(item.getReturnUrl(), "doctorId");
                // Items whose URL has no usable doctorId still get a row but leave doctorId
                // unchanged.
                if (StringUtil.isNotNull(id)) {
                    doctorId = id;
                }
                ReportRows.add(llFamilyDoctor, item.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens that item's return URL in BrowserActivity.
                        BrowserActivity.open(item.getReturnUrl());
                    }
                });
            }
        }
        tvTerminate.setVisibility(StringUtil.isNotNull(doctorId) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void healthTop(List<ReportHealthTopBean> contentList) {
        healthTops.clear();
        // A null list leaves the section empty instead of throwing.
        if (contentList != null) {
            healthTops.addAll(contentList);
        }
        healthTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void reportFirstCatesData(List<ReportCatesBean> list) {
        firstCates.clear();
        firstCates.addAll(list);
        firstAdapter.notifyDataSetChanged();
    }

    @Override
    public void HealthManagerData(List<ReportCatesBean> list) {
        // clear then addAll replaces the whole health-management grid with the new reply.
        managerAdapter.clear();
        managerAdapter.addAll(list);
    }

    @Override
    public void hotGoodsData(List<ReportCatesBean> list) {
        llHotGoods.removeAllViews();
        for (ReportCatesBean goods : list) {
            // Hot-goods rows show only the name and have no click handler.
            ReportRows.add(llHotGoods, goods.getName(), null);
        }
    }

    @Override
    public void healthMessageData(List<ReportCatesBean> list) {
        llHealthMessage.removeAllViews();
        for (final ReportCatesBean message : list) {
            // A tap opens DoctorAdviceActivity with the doctor's uuid and this message's uuid, so
            // that screen loads the list and shows this message at once.
            ReportRows.add(llHealthMessage, message.getTitle() + "  " + message.getCreateTime(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReportSelfNewActivity.this, DoctorAdviceActivity.class);
                    intent.putExtra("doctorUuid", message.getDoctorUuid());
                    intent.putExtra("messageUuid", message.getUuid());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void terminate(String code) {
        // The toast confirms the cancel; load() then repeats the page requests.
        ToastUtils.showShort(AppGlobals.getsApplication(), "解约成功");
        load();
    }

    @Override
    public void getSecondListData(List<ReportCatesBean> list) {
        // Replaced each time a first-level cell is tapped, so only the last category's second
        // level shows.
        llSecondCates.removeAllViews();
        for (final ReportCatesBean cate : list) {
            ReportRows.add(llSecondCates, cate.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ReportYearActivity reads exactly these four extras; templateId is the
                    // category id and name becomes its title.
                    Intent intent = new Intent(ReportSelfNewActivity.this, ReportYearActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("basicTemp", cate.getBasicTemp());
                    intent.putExtra("templateId", cate.getId());
                    intent.putExtra("name", cate.getName());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void fail(String msg) {
        // A failed second-level request empties that section and does not show msg.
        llSecondCates.removeAllViews();
    }

    @Override
    public void onDestroyView() {
        // Releases both presenters, each started with onCreate in doBusiness.
        presenter.onDestroy();
        secondPresenter.onDestroy();
    }
}
