/*
 * Follows the report hub reached from "my reports". Cells of the rv_new_report grid start
 * ReportSelfNewActivity or ReportOthersActivity with a member uuid and a showtype extra. Each test
 * opens those screens with the captured Intent, lays them out, and reads their one-line rows. The
 * stub server returns doctors, advice, categories, members and binding requests for the signed-in
 * customer. Terminating a doctor or accepting a request changes what the same screen shows right
 * afterwards. One test signs in through the login screens instead of signIn, to check that the
 * session they store serves the same pages.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.login.LoginActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.report.AddAccountActivity;
import com.netease.nim.yunduo.ui.report.ReportOthersActivity;
import com.netease.nim.yunduo.ui.report.ReportYearActivity;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The report hub as "my reports" opens it: the relation grid, a member's page, a relation's members. */
@RunWith(RobolectricTestRunner.class)
public class ReportHubTest extends HealthTestBase {

    /**
     * Cells are taken by child index, so only children already bound count. openMyReports lays the
     * grid out tall enough for cell 7 to exist.
     */
    private static View gridCell(NewReportActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_new_report);
        return grid.getChildAt(position);
    }

    /**
     * Cell 0 is the user's own page: it carries the signed-in uuid cust_1001 and showtype "11".
     * The page then shows the doctor, the advice, the goods and the categories for that customer.
     */
    @Test
    public void ownReportPageShowsDoctorAdviceAndCategories() {
        signIn("cust_1001");
        NewReportActivity reports = openMyReportsFromMineTab();
        assertEquals("家人健康报告", text(reports, R.id.tv_share));
        click(gridCell(reports, 0));
        Intent intent = started(reports);
        assertEquals(ReportSelfNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cust_1001", intent.getStringExtra("uuid"));
        assertEquals("11", intent.getStringExtra("showtype"));

        ReportSelfNewActivity self = open(intent);
        layout(self);
        assertEquals("我自己", text(self, R.id.tv_head_center));
        // rows collects only direct TextView children, in order. The doctor block here is the
        // doctor line followed by the consult entry.
        assertEquals(Arrays.asList("王医生 主任医师", "在线咨询"), rows(self, R.id.ll_family_doctor));
        assertEquals(Arrays.asList("血压偏高  2024-03-02", "复查提醒  2024-01-15"), rows(self, R.id.ll_health_message));
        assertEquals(Arrays.asList("电子血压计", "智能体脂秤"), rows(self, R.id.ll_hot_goods));

        RecyclerView cates = self.findViewById(R.id.rv_first_cates);
        // Tapping the second first-level category fills ll_second_cates. Tapping "血常规" then starts
        // ReportYearActivity with templateId t-blood, the template ReportsByYearTest opens
        // directly.
        click(cates.getChildAt(1));
        assertEquals(Arrays.asList("血常规"), rows(self, R.id.ll_second_cates));
        click(row(self, R.id.ll_second_cates, "血常规"));
        Intent years = started(self);
        assertEquals(ReportYearActivity.class.getName(), years.getComponent().getClassName());
        assertEquals("t-blood", years.getStringExtra("templateId"));

        assertEquals(View.VISIBLE, self.findViewById(R.id.tv_terminate).getVisibility());
        // Terminating the contract is checked on the same screen instance: the toast, the emptied
        // doctor rows and the hidden button all show without reopening.
        click(self, R.id.tv_terminate);
        assertEquals("解约成功", lastToast());
        assertTrue(rows(self, R.id.ll_family_doctor).isEmpty());
        assertEquals(View.GONE, self.findViewById(R.id.tv_terminate).getVisibility());
    }

    @Test
    public void anAccountSignedInOnTheLoginScreenHasItsDoctorAndAdvice() {
        // The test starts at WeixinLoginActivity, whose account_login entry starts LoginActivity.
        // The phone and password are sent on btn_login_next. The expected doctor and advice rows
        // match those cust_1001 gets in the first test.
        WeixinLoginActivity weixin = open(intent(WeixinLoginActivity.class));
        click(weixin, R.id.account_login);
        LoginActivity login = open(started(weixin));
        type(login, R.id.et_login_number, "13800000001");
        type(login, R.id.et_login_pwd, "abc12345");
        click(login, R.id.btn_login_next);

        NewReportActivity reports = openMyReports();
        click(gridCell(reports, 0));
        ReportSelfNewActivity self = open(started(reports));
        layout(self);
        assertEquals(Arrays.asList("王医生 主任医师", "在线咨询"), rows(self, R.id.ll_family_doctor));
        assertEquals(Arrays.asList("血压偏高  2024-03-02", "复查提醒  2024-01-15"), rows(self, R.id.ll_health_message));
    }

    /**
     * Cell 2 opens ReportOthersActivity with showtype "13". Its list has a member row and an add
     * row labelled for children. Binding requests sit in ll_master_requests, and accepting the
     * only request removes its row.
     */
    @Test
    public void relationPageListsMembersAndRequests() {
        signIn("cust_1001");
        NewReportActivity reports = openMyReports();
        click(gridCell(reports, 2));
        Intent intent = started(reports);
        assertEquals(ReportOthersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13", intent.getStringExtra("showtype"));

        ReportOthersActivity members = open(intent);
        layout(members);
        RecyclerView list = members.findViewById(R.id.rv_members);
        assertEquals("儿子", ((TextView) list.getChildAt(0).findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("添加子女账号", ((TextView) list.getChildAt(1).findViewById(R.id.other_add_txt)).getText().toString());

        View request = ((android.view.ViewGroup) members.findViewById(R.id.ll_master_requests)).getChildAt(0);
        assertEquals("张建国 申请绑定您", ((TextView) request.findViewById(R.id.tv_request_name)).getText().toString());
        click(request.findViewById(R.id.tv_request_accept));
        assertEquals(0, ((android.view.ViewGroup) members.findViewById(R.id.ll_master_requests)).getChildCount());

        // The add row starts AddAccountActivity with parentMenuName 子女. Tapping the member row
        // starts that member's own page with uuid c-child.
        click(list.getChildAt(1).findViewById(R.id.other_add_layout));
        Intent add = started(members);
        assertEquals(AddAccountActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("子女", add.getStringExtra("parentMenuName"));

        click(list.getChildAt(0));
        Intent member = started(members);
        assertEquals(ReportSelfNewActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("c-child", member.getStringExtra("uuid"));
    }

    /**
     * Cell 7 starts nothing and only shows a not-yet-open toast.
     */
    @Test
    public void lastGridEntryIsNotOpenYet() {
        signIn("cust_1001");
        NewReportActivity reports = openMyReports();
        click(gridCell(reports, 7));
        assertEquals("该功能暂未开放,敬请期待!", lastToast());
    }
}
