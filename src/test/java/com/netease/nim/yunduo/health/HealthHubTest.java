/*
 * Opens the health hub the way the home grid does and checks its tabs and pages. Service cells 5
 * to 9 select the starting tab, so cell 8 opens tab 3, hospitals. Tests then find each tab's
 * fragment and read its rows as text. They cover the hospital and doctor rows, the examination
 * products loaded page by page with "more", and the search field opening a browser page.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.HealthMainActivity;
import com.netease.nim.yunduo.ui.health_examination.fragment.DoctorFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.DrugFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.HealthExaminationFragment;
import com.netease.nim.yunduo.ui.health_examination.fragment.HospitalFragment;
import com.netease.nim.yunduo.ui.home.HomeMainBean;
import com.netease.nim.yunduo.ui.home.holder.HomeItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The health hub as the home grid opens it: its tabs, examinations page by page, hospitals and doctors. */
@RunWith(RobolectricTestRunner.class)
public class HealthHubTest extends HealthTestBase {

    /** As a service cell 5 to 9 of the home grid opens it (tab = cell - 5). */
    private HealthMainActivity openHub(int position) {
        // A bare activity hosts the grid cell so the cell's click can start the hub from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeItemHolder cell = new HomeItemHolder(home, R.layout.item_home_service, new FrameLayout(home), 0);
        HomeMainBean service = new HomeMainBean();
        service.setType("service");
        // The grid position is the tab plus 5, so openHub(0) binds cell 5 and openHub(3) binds
        // cell 8.
        cell.refreshData(service, position + 5);
        click(cell.itemView.findViewById(R.id.ll_parent));
        // The hub is the intent the cell's click started. It is laid out so fragments have views
        // before rows reads them.
        HealthMainActivity screen = open(started(home));
        layout(screen);
        return screen;
    }

    /**
     * Returns the first attached fragment of the given type. Every tab's page is expected to be
     * attached already, otherwise the AssertionError names the missing page.
     */
    private static <T extends Fragment> T page(HealthMainActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Every child of the container must be a TextView, or the cast fails. Texts are kept exactly
     * as shown, spacing included.
     */
    private static List<String> rows(Fragment page, int id) {
        List<String> out = new ArrayList<>();
        ViewGroup group = page.getView().findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static View row(Fragment page, int id, String text) {
        ViewGroup group = page.getView().findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Unlike rows, compares trimmed text, so a row padded with spaces is still found by
            // its label.
            if (((TextView) group.getChildAt(i)).getText().toString().trim().equals(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void hospitalTabOpensFromTheGrid() {
        signIn("cust_1001");
        HealthMainActivity screen = openHub(3);
        assertTrue(((RadioButton) screen.findViewById(R.id.id_tab_hospital)).isChecked());
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertEquals("找医院", ((TextView) screen.findViewById(R.id.et_search)).getHint().toString());
        // Selecting the tab checks the login at least once.
        assertTrue("the tab change checks the login", server.calls("appcustomer/loginCheckForApp").size() >= 1);
        assertEquals(Arrays.asList("市第一医院  三甲  人民路1号", "社区医院  一级  和平街8号"),
                rows(page(screen, HospitalFragment.class), R.id.ll_health_rows));
        assertEquals(Arrays.asList("王医生  主任医师  市第一医院 全科", "刘医生  副主任医师  社区医院 全科"),
                rows(page(screen, DoctorFragment.class), R.id.ll_health_rows));
        assertEquals(View.VISIBLE, page(screen, DrugFragment.class).getView().findViewById(R.id.tv_health_tip).getVisibility());
    }

    @Test
    public void examinationsComePageByPage() {
        signIn("cust_1001");
        HealthMainActivity screen = openHub(0);
        HealthExaminationFragment exams = page(screen, HealthExaminationFragment.class);
        assertTrue(rows(exams, R.id.ll_health_rows).contains("入职体检"));
        // Choosing the 基础套餐 sub-category loads its first page of 4 products. "more" adds the
        // fifth, and since no page follows, the "more" view is hidden.
        click(row(exams, R.id.ll_health_rows, "基础套餐"));
        assertEquals(4, rows(exams, R.id.ll_health_products).size());
        assertEquals("入职基础A  ¥199  18-60 1~3类职业人群", rows(exams, R.id.ll_health_products).get(0));
        click(exams.getView().findViewById(R.id.tv_more));
        assertEquals(5, rows(exams, R.id.ll_health_products).size());
        assertEquals(View.GONE, exams.getView().findViewById(R.id.tv_more).getVisibility());

        // a second tap before the first sub-category's page has come
        row(exams, R.id.ll_health_rows, "基础套餐").performClick();
        // Only the 全面套餐 row shows, so the late 基础套餐 page did not get appended to the new list. The
        // list call went out with nowPage reset to "1".
        click(row(exams, R.id.ll_health_rows, "全面套餐"));
        assertEquals("a new sub-category starts at its first page", Arrays.asList("入职全面A  ¥699  18-60 1~3类职业人群"),
                rows(exams, R.id.ll_health_products));
        assertEquals("1", lastCall("appinteface/apphealthexamination/getExaminationList").params.get("nowPage"));
    }

    @Test
    public void searchOpensTheSearchPage() {
        signIn("cust_1001");
        HealthMainActivity screen = openHub(1);
        assertEquals("找药品", ((TextView) screen.findViewById(R.id.et_search)).getHint().toString());
        // Tapping the search field does not search in place; it opens BrowserActivity with a URL
        // that ends in the search index path.
        click(screen, R.id.et_search);
        Intent search = started(screen);
        assertEquals("com.netease.nim.yunduo.utils.html5.BrowserActivity", search.getComponent().getClassName());
        assertTrue(search.getStringExtra("param_url").endsWith("/toSearch/tosearchindex"));
    }
}
