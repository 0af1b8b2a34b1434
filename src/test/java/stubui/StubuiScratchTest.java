package stubui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CacheUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zzhoujay.richtext.RichText;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StubuiScratchTest {

    static class StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        StrAdapter(List<String> d) { super(android.R.layout.simple_list_item_1, d); }
        @Override protected void convert(BaseViewHolder helper, String item) { helper.setText(android.R.id.text1, item); }
    }

    static class E implements MultiItemEntity {
        final int t; final String s;
        E(int t, String s) { this.t = t; this.s = s; }
        public int getItemType() { return t; }
    }

    static class MAdapter extends BaseMultiItemQuickAdapter<E, BaseViewHolder> {
        MAdapter(List<E> d) { super(d); addItemType(1, android.R.layout.simple_list_item_1); addItemType(2, android.R.layout.simple_list_item_2); }
        @Override protected void convert(BaseViewHolder helper, E item) { helper.setText(android.R.id.text1, item.s + mContext.getClass().getSimpleName()); }
    }

    private void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void refreshAndAdapter() {
        ComponentActivity a = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SmartRefreshLayout srl = new SmartRefreshLayout(a);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        srl.addView(rv);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 50; i++) data.add("row" + i);
        StrAdapter adapter = new StrAdapter(data);
        rv.setAdapter(adapter);
        final int[] calls = new int[2];
        srl.setOnRefreshListener(l -> calls[0]++);
        srl.setOnLoadMoreListener(l -> calls[1]++);
        srl.setRefreshHeader(new ClassicsHeader(a));
        srl.setRefreshFooter(new ClassicsFooter(a).setDrawableSize(20));
        a.setContentView(srl);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(srl.autoRefresh());
        assertFalse(srl.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        srl.finishRefresh();
        assertTrue(srl.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);
        srl.finishRefresh();
        layout(srl);
        TextView first = (TextView) rv.getChildAt(0);
        assertEquals("row0", first.getText().toString());
        final int[] clicked = {-1};
        adapter.setOnItemClickListener((ad, v, pos) -> clicked[0] = pos);
        rv.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        rv.scrollToPosition(49);
        layout(srl);
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
        srl.finishLoadMoreWithNoMoreData();
        // footer
        adapter.setFooterView(new TextView(a));
        assertEquals(51, adapter.getItemCount());
        adapter.removeAllFooterView();
        assertEquals(50, adapter.getItemCount());
        adapter.setNewData(null);
        assertEquals(0, adapter.getItemCount());

        MAdapter m = new MAdapter(new ArrayList<>(Arrays.asList(new E(1, "a"), new E(2, "b"))));
        rv.setAdapter(m);
        layout(srl);
        assertEquals("aComponentActivity", ((TextView) rv.getChildAt(0)).getText().toString());
        assertEquals(2, m.getItemViewType(1));
    }

    @Test
    public void navigatorBannerCacheHud() {
        ComponentActivity a = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        MagicIndicator mi = new MagicIndicator(a);
        ViewPager vp = new ViewPager(a);
        vp.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { View v = new View(a); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
        });
        root.addView(mi, new FrameLayout.LayoutParams(480, 100));
        root.addView(vp, new FrameLayout.LayoutParams(480, 600));
        List<SimplePagerTitleView> titles = new ArrayList<>();
        CommonNavigator cn = new CommonNavigator(a);
        cn.setAdjustMode(true);
        cn.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() { return 3; }
            public IPagerTitleView getTitleView(Context c, int i) { SimplePagerTitleView t = new SimplePagerTitleView(c); t.setText("t" + i); t.setTextSize(14f); t.setSelectedColor(0xffff0000); t.setNormalColor(0xff00ff00); titles.add(t); return t; }
            public IPagerIndicator getIndicator(Context c) { LinePagerIndicator l = new LinePagerIndicator(c); l.setMode(2); l.setLineHeight(4); l.setLineWidth(50); l.setRoundRadius(2); return l; }
        });
        mi.setNavigator(cn);
        ViewPagerHelper.bind(mi, vp);
        a.setContentView(root);
        layout(root);
        assertEquals(0xffff0000, titles.get(0).getCurrentTextColor());
        vp.setCurrentItem(2, false);
        assertEquals(0xffff0000, titles.get(2).getCurrentTextColor());
        assertEquals(0xff00ff00, titles.get(0).getCurrentTextColor());

        Banner banner = new Banner(a);
        root.addView(banner, new FrameLayout.LayoutParams(480, 200));
        final List<Object> shown = new ArrayList<>();
        final int[] clicked = {-1};
        banner.setImages(Arrays.asList("u1", "u2")).setImageLoader(new ImageLoader() {
            @Override public void displayImage(Context context, Object path, ImageView imageView) { shown.add(path); }
        }).isAutoPlay(true).setDelayTime(3000).setIndicatorGravity(BannerConfig.RIGHT).setBannerAnimation(Transformer.Default)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setOnBannerListener(p -> clicked[0] = p).start();
        layout(root);
        assertTrue(shown.contains("u1"));

        CacheUtils c = CacheUtils.getInstance("cache_user_info");
        c.put("k", "v");
        assertEquals("v", CacheUtils.getInstance("cache_user_info").getString("k"));
        c.clear();
        assertNull(c.getString("k"));

        KProgressHUD hud = KProgressHUD.create(a).setLabel("x");
        hud.show();
        assertTrue(hud.isShowing());
        hud.dismiss();
        assertFalse(hud.isShowing());
        WaitDialog.show(a, "wait");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WaitDialog.dismiss();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TextView tv = new TextView(a);
        RichText.initCacheDir(a);
        RichText.from("<p>hello <b>w</b></p>").bind(a).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tv);
        assertTrue(tv.getText().toString().contains("hello w"));
        RichText.clear(a);
    }
}
