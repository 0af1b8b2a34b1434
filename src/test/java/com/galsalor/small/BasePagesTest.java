package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_buy.BuyActivity;
import com.galsalor.lib_common.R;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.base.BuildIngActivity;
import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.galsalor.lib_common.permission.PermissionRequestCallback;
import com.galsalor.lib_common.router.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The under-construction page, the runtime-permission helper, the module apps, and the
 * list adapter's removal rule every news list rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePagesTest extends SmallTestBase {

    @Test
    public void underConstructionPageShowsTheColumnTitleAndGoesBack() {
        Bundle extras = new Bundle();
        extras.putString("title", "读书");
        // lib_news IndexAdapter's default branch
        ARouter.getInstance().jumpActivity("com.galsalor.lib_common.base.BuildIngActivity", extras);
        BuildIngActivity page = open(nextStarted());
        assertEquals("读书", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    private final List<String> answers = new ArrayList<>();

    private final PermissionRequestCallback callback = new PermissionRequestCallback() {
        @Override
        public void permissionSuccess() {
            answers.add("success");
        }

        @Override
        public void permissionDenied() {
            answers.add("denied");
        }

        @Override
        public void permissionCancled() {
            answers.add("cancelled");
        }
    };

    private ApplyPermissionActivity ask(Activity from, int requestCode) {
        ApplyPermissionActivity.luanchActivity(from, new String[]{Manifest.permission.CAMERA}, requestCode, callback);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyPermissionActivity.class, intent).setup().get();
    }

    @Test
    public void permissionHelperAsksOnceAndReportsTheAnswer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = app();

        ApplyPermissionActivity asking = ask(from, 7);
        // not granted yet: the system asks; a refusal is reported
        asking.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(asking.isFinishing());

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ApplyPermissionActivity granted = ask(from, 8);
        assertTrue(granted.isFinishing());
        assertEquals("success", answers.get(answers.size() - 1));
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).equals("denied") || answers.get(0).equals("cancelled"));

        // request code -1 is no request: the helper closes without an answer
        ApplyPermissionActivity none = ask(from, ApplyPermissionActivity.DEFAULT_REQUEST_CODE);
        assertTrue(none.isFinishing());
        assertEquals(2, answers.size());
    }

    @Test
    public void removingARowRebindsEveryRowThatMoved() {
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(app()) {
            @Override
            public void onInitView(BaseRecyclerViewHolder holder, String s, int position) {
            }
        };
        final List<int[]> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(new int[]{positionStart, itemCount});
            }
        });
        for (String s : new String[]{"a", "b", "c", "d", "e"}) {
            adapter.getList().add(s);
        }
        adapter.removed(1);
        assertEquals(4, adapter.getItemCount());
        // c, d and e moved up: all three get their new positions
        assertEquals(1, changed.get(0)[0]);
        assertEquals(3, changed.get(0)[1]);
        // the click on the last row reports the last item
        assertEquals("e", adapter.getItem(3));
    }

    @Test
    public void theManifestsAppRunsInsteadOfTheModulesDebugApps() {
        // A module's debug App is only its stand-alone start; the app's own loads the routes
        // lib_search's debug App loaded (SearchTest opens search by its route)
        assertTrue(app() instanceof com.netease.nim.yunduo.App);
        // the buy module's stand-alone placeholder screen
        BuyActivity screen = Robolectric.buildActivity(BuyActivity.class).setup().get();
        assertTrue(screen.findViewById(android.R.id.content) != null);
    }
}
