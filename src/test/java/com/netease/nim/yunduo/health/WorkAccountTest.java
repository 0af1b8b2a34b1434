/*
 * Starts from a maternity-doctor work home page, whose switch entry opens
 * Work_SwitchoverElseActivity with the customer's work identities as rows of ll_accounts. Picking
 * one sends appChangeAccountNew to the stub server. The test then reads what the switch left in
 * the sp_user store, the same store signIn seeded, and App.userType, before opening the home page
 * it started.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.work_account.Work_FeatureDoctorActivity;
import com.netease.nim.yunduo.ui.work_account.Work_MaternityDoctorActivity;
import com.netease.nim.yunduo.ui.work_account.Work_SwitchoverElseActivity;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A work-account home page and the switch to another work identity. */
@RunWith(RobolectricTestRunner.class)
public class WorkAccountTest extends HealthTestBase {

    @Test
    public void switchOpensTheHomePageOfTheIdentityPicked() {
        signIn("cust_1001");
        Work_MaternityDoctorActivity home = open(intent(Work_MaternityDoctorActivity.class));
        click(home, R.id.tv_swich_else);
        Intent next = started(home);
        assertEquals(Work_SwitchoverElseActivity.class.getName(), next.getComponent().getClassName());

        Work_SwitchoverElseActivity switcher = open(next);
        LinearLayout accounts = switcher.findViewById(R.id.ll_accounts);
        // Exactly two identities are expected. The message lists the row texts if the count
        // differs.
        assertEquals(rows(switcher, R.id.ll_accounts).toString(), 2, accounts.getChildCount());
        click(row(switcher, R.id.ll_accounts, "特色医生"));

        // The picked identity's uuid w-feat is both the request parameter and the stored work and
        // current uuid.
        assertEquals("w-feat", lastCall("appinteface/appPersonalAccount/appChangeAccountNew").params.get("changeCustomerUuid"));
        SPUtils sp = SPUtils.getInstance("sp_user");
        assertEquals("w-feat", sp.getString("sp_WORKcustomerUuid"));
        assertEquals("w-feat", sp.getString("sp_NOWcustomerUuid"));
        // The work token must differ from the customer's own sp_tokenId, so the switch stores a
        // separate session rather than reusing the sign-in token.
        assertNotEquals(sp.getString("sp_tokenId"), sp.getString("sp_WORKtokenId"));
        // After picking 特色医生, App.userType holds "3" and the started page is
        // Work_FeatureDoctorActivity, which must open without failing.
        assertEquals("3", App.userType);
        Intent page = started(switcher);
        assertEquals(Work_FeatureDoctorActivity.class.getName(), page.getComponent().getClassName());
        open(page);
    }
}
