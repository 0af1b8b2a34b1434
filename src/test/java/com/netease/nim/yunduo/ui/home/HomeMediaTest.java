/*
 * Checks pieces of the home page by hosting each one alone in HostActivity. A test sets
 * HostActivity.nextView or HostActivity.next before open, and the host adds that view or that
 * fragment in doBusiness and then clears nextView. The media tabs and the live entrance come from
 * ModuleFactory, the trainings from TrainsFragment, and the service cell is a HomeItemHolder bound
 * by hand. Each test taps through, takes the started intent with nextStarted, opens the next
 * screen and checks the requests the server recorded and what each screen shows.
 */
package com.netease.nim.yunduo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.ui.capacity_detection.AddEquipmentActivity;
import com.netease.nim.yunduo.ui.health_shop.HealthShopActivity;
import com.netease.nim.yunduo.ui.home.holder.HomeItemHolder;
import com.netease.nim.yunduo.ui.home.multiMediaMvp.TrainsFragment;
import com.netease.nim.yunduo.ui.livevideo.HostActivity;
import com.netease.nim.yunduo.ui.livevideo.LiveListActivity;
import com.netease.nim.yunduo.ui.livevideo.LiveTestBase;
import com.netease.nim.yunduo.view.MultiStatusLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The home page: the media tabs (from the module factory), the live entrance, the
 * trainings, and the service grid cells.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMediaTest extends LiveTestBase {

    /**
     * Lays out the whole window first, because the rows of rv_home_tab bind only after layout,
     * then finds the list under root; the result is null when root holds none.
     */
    private RecyclerView list(View root) {
        layout(root.getRootView());
        return root.findViewById(R.id.rv_home_tab);
    }

    /** The factory's media tabs: headlines first, exhibitions on the last tab. */
    @Test
    public void theMediaTabs_showTheHeadlinesAndTheExhibitions() {
        final ArrayList<String> titles = new ArrayList<>();
        // getTabView fills titles as it builds the tabs, which is why the list starts empty.
        // nextView must be set before open, because the host reads it during setup.
        HostActivity.nextView = activity -> ModuleFactory.getInstance().getTabView(activity, titles);
        HostActivity a = open(new Intent(app(), HostActivity.class));
        assertEquals("头条", titles.get(0));
        assertEquals(4, titles.size());

        // The first tab loads headlines with showType 19; the last tab, index 3, loads them with
        // showType 20.
        assertEquals("19", lastCall("interface/front/health/getHealthHeadlinesByResourceKey").params.get("showType"));
        ViewPager pager = a.findViewById(R.id.headlines_viewpager);
        RecyclerView headlines = list(pager.getChildAt(0));
        assertEquals(2, headlines.getAdapter().getItemCount());

        // Jumping to the last tab without smooth scrolling starts its request, and settle and
        // layout then bind its list.
        pager.setCurrentItem(3, false);
        settle();
        layout(a.getWindow().getDecorView());
        assertEquals("20", lastCall("interface/front/health/getHealthHeadlinesByResourceKey").params.get("showType"));
        View exhibitions = null;
        // The pager holds several pages as children, so the exhibitions list is found as the
        // rv_home_tab whose adapter has exactly one item, taking the last such one if several
        // match.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.rv_home_tab);
            if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1) {
                exhibitions = rv;
            }
        }
        assertNotNull(exhibitions);
    }

    /** The home live entrance opens the live section on a screen of its own. */
    @Test
    public void theLiveEntrance_showsTheLiveAndOpensTheLiveSection() {
        HostActivity.nextView = activity -> ModuleFactory.getInstance().getLiveInfoView(activity);
        HostActivity a = open(new Intent(app(), HostActivity.class));
        // The live entrance asks for two live entries.
        assertEquals("2", lastCall("index/v0/liveNavigate/app").params.get("size"));

        // The first live picture starts the live list, which is opened as a screen of its own and
        // titled "直播".
        click(a.findViewById(R.id.live_pic1));
        LiveListActivity live = open(nextStarted(a));
        assertEquals("直播", text(live, R.id.tv_nav_centre_text));
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_banner).getVisibility());
    }

    /** The trainings tab: a free training plays; a paid one not bought goes to its purchase page. */
    @Test
    public void theTrainings_playTheFreeOneAndSendThePaidOneToBuying() {
        // With nextView left null, the host adds this fragment instead.
        HostActivity.next = TrainsFragment.newInstance();
        HostActivity a = open(new Intent(app(), HostActivity.class));
        RecyclerView trainings = list(a.getWindow().getDecorView());
        assertEquals(2, trainings.getAdapter().getItemCount());
        // taken off the window and back, the status layout shows its loading view over the list
        // again, then the list, whose images load
        MultiStatusLayout status = a.findViewById(R.id.status_home_tab);
        ViewGroup parent = (ViewGroup) status.getParent();
        int index = parent.indexOfChild(status);
        // Removing the view and adding it back at the same index keeps the sibling order while it
        // goes through detach and attach.
        parent.removeView(status);
        parent.addView(status, index);
        status.showLoading();
        assertEquals(View.GONE, trainings.getVisibility());
        status.showContent();
        assertEquals(View.VISIBLE, trainings.getVisibility());
        // Once content shows again, Glide requests tied to the status layout must not stay paused.
        assertFalse(Glide.with(status).isPaused());

        // Position 1 is a paid training that has not been bought. Tapping it starts the purchase
        // page, with a param_url ending in its serviceUuid and referer=2, instead of playing.
        click(trainings.findViewHolderForAdapterPosition(1).itemView);
        Intent buy = nextStarted(a);
        assertTrue(buy.getStringExtra("param_url").endsWith("serviceUuid=tr-8002&referer=2"));

        // Position 0 is free. Tapping it opens TrainVideoPlayActivity, which is already PLAYING
        // with the training's file id and title.
        click(trainings.findViewHolderForAdapterPosition(0).itemView);
        Intent play = nextStarted(a);
        assertEquals(TrainVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        TrainVideoPlayActivity player = open(play);
        SuperPlayerView view = player.findViewById(R.id.train_player_view);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, view.getPlayerState());
        assertEquals("5285890855555555555", view.model.videoId.fileId);
        assertEquals("家庭急救入门", text(player, R.id.train_title_text));

        // "更多培训" lists them all on a screen of their own.
        click(a.findViewById(R.id.tv_home_tab_more));
        MoreTrainListActivity more = open(nextStarted(a));
        RecyclerView all = more.findViewById(R.id.train_list_rv);
        layout(more.getWindow().getDecorView());
        assertEquals(2, all.getAdapter().getItemCount());
        // The first row of the full list shows "免费" as its price.
        assertEquals("免费", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.train_item_price)).getText().toString());
    }

    /** A service cell opens the device screen, which goes on to the detection. */
    @Test
    public void aServiceCell_opensTheDeviceScreenWithItsPosition() {
        // An empty frame is enough, because the cell is built by hand against the host activity so
        // that its clicks start intents from it.
        HostActivity.nextView = activity -> new FrameLayout(activity);
        HostActivity a = open(new Intent(app(), HostActivity.class));
        FrameLayout parent = new FrameLayout(a);
        HomeItemHolder cell = new HomeItemHolder(a, R.layout.item_home_service, parent, 0);
        HomeMainBean service = new HomeMainBean();
        service.setName("血压");
        service.setType("service");
        // Binding a service-type bean at position 0 shows its name, and the device intent below
        // carries intent_report_position 1.
        cell.refreshData(service, 0);
        assertEquals("血压", ((TextView) cell.itemView.findViewById(R.id.tv_content)).getText().toString());

        click(cell.itemView.findViewById(R.id.ll_parent));
        Intent next = nextStarted(a);
        assertEquals(AddEquipmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("intent_report_position", -1));

        AddEquipmentActivity device = open(next);
        // With no device id typed, next starts nothing; once DEV-88 is typed, it starts the
        // detection screen with that id and the same report position.
        click(device.findViewById(R.id.equipment_next_text));
        assertEquals(null, nextStarted(device));
        ((TextView) device.findViewById(R.id.equipment_device_edit)).setText("DEV-88");
        click(device.findViewById(R.id.equipment_next_text));
        Intent detect = nextStarted(device);
        assertEquals("com.netease.nim.yunduo.ui.capacity_detection.ClientDetectionActivity", detect.getComponent().getClassName());
        assertEquals("DEV-88", detect.getStringExtra("deviceid"));
        assertEquals(1, detect.getIntExtra("intent_report_position", -1));

        // The fifth cell, when it is not a service, is the health shop.
        HomeMainBean shop = new HomeMainBean();
        shop.setName("健康商城");
        shop.setType("mall");
        // The same cell, rebound at position 4 with type mall, opens HealthShopActivity instead of
        // the device screen.
        cell.refreshData(shop, 4);
        click(cell.itemView.findViewById(R.id.ll_parent));
        Intent shopIntent = nextStarted(a);
        assertEquals(HealthShopActivity.class.getName(), shopIntent.getComponent().getClassName());
        HealthShopActivity shopScreen = open(shopIntent);
        assertEquals("健康商城", text(shopScreen, R.id.tv_nav_centre_text));
    }
}
