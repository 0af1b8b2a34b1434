/*
 * Hosts a swipeable video section made of a horizontal tab strip and a ViewPager. Both are built
 * from two parallel lists, where tab label i belongs to child fragment i. Clicking a tab and
 * swiping a page both go through changeTab, which moves the tab highlight and, for the follow tab
 * at index 2, posts an event so that page's VideoListFragment loads. The fragment registers on the
 * EventBus in initView and unregisters in DetoryViewAndThing. onResume pushes the content below
 * the screen notch each time the page returns.
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.screen.NotchTools;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.video.adapter.TypeAdapter;
import com.netease.nim.yunduo.utils.DensityUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {


    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private TypeAdapter mTypeAdapter;
    private List<String> mTypeList;
    private List<Fragment> fragments;
    private CommonPagerAdapter mCommonPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // initData must run first because initTypes hands mTypeList and fragments to the adapters,
        // and onListener needs the mTypeAdapter that initTypes creates.
        initData();
        initTypes();
        onListener();
        EventBus.getDefault().register(this);
        // Logs the signing-certificate fingerprint from sHA1, which is null if the lookup fails.
        Log.w("ftx","sh1 = "+sHA1(getActivity()));
    }

    @Override
    public void onResume() {
        NotchTools.getInstance().checkNotch();
        // The notch height is read for this window on every resume, not once in initView.
        int notchHeight = NotchTools.getInstance().getNotchScreenSupport().getNotchHeight(getActivity().getWindow());
        if (notchHeight == 0) {//没有刘海时使用 25dp 的顶部间距
            notchHeight = DensityUtil.dip2px(mActivity, 25 );
        }
        // The cast requires layout's parent to be a FrameLayout; any other parent throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.topMargin = notchHeight;
        layout.setLayoutParams(layoutParams);
        super.onResume();
    }


    @Override
    public void DetoryViewAndThing() {
        EventBus.getDefault().unregister(this);
    }

    private void initTypes() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);
        mTypeAdapter = new TypeAdapter(mActivity);
        mTypeAdapter.setmTextSize(16f);
        mTypeAdapter.setMarginLeft(DensityUtil.dip2px(mActivity,50));
        rvTab.setAdapter(mTypeAdapter);
        // The strip shows mTypeList, whose order matches the fragments list, so a tab position and
        // a page index can be used interchangeably.
        mTypeAdapter.setList(mTypeList);
        //设置vp
        mCommonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        // The child fragment manager makes the pages children of this fragment.
        vpVideo.setAdapter(mCommonPagerAdapter);
    }

    /**
     * Builds five labels and five pages in matching order. Index 2 is the "focusOn" list that the
     * position == 2 check in changeTab targets, and index 3 is the live page, which takes no query
     * type.
     */
    private void initData() {
        mTypeList = new ArrayList<>();
        fragments = new ArrayList<>();
        mTypeList.add("推荐");
        mTypeList.add("全部");
        mTypeList.add("关注");
        mTypeList.add("直播");
        mTypeList.add("附近");
        fragments.add(VideoListFragment.createVideoListFragment("recommended"));
        fragments.add(VideoListFragment.createVideoListFragment("all"));
        fragments.add(VideoListFragment.createVideoListFragment("focusOn"));
        fragments.add(VideoLiveFragment.createVideoListFragment());
        fragments.add(VideoLiveListFragment.createVideoListFragment("near"));
    }

    private void onListener() {
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder helper, int position) {
                // A tab click updates the highlight directly and then moves the pager; if the page
                // changes, onPageSelected calls changeTab again with the same position.
                changeTab(position);
                vpVideo.setCurrentItem(position);
            }
        });

        vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab highlight only through here.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void changeTab(int position) {
        // Both the old and the new positions are refreshed so the old tab redraws unselected and
        // the new one selected. For example, going from tab 0 to tab 3 notifies items 0 and 3.
        int seletorPosition = mTypeAdapter.getSeletorPosition();
        mTypeAdapter.setSeletorPosition(position);
        mTypeAdapter.notifyItemChanged(seletorPosition);
        mTypeAdapter.notifyItemChanged(position);
        // Selecting the follow tab posts VIDEO_SEND_UPDATE_FOCUS with no object. The focusOn list
        // does not load on its own and reloads when this event arrives.
        if (position == 2)
            EventBus.getDefault().post(new MessageEventEntity(true, null, CommonEvent.VIDEO_SEND_UPDATE_FOCUS));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity event) {
    }

    //签名证书的 SHA1 指纹，格式为 AA:BB:...
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            // Each digest byte becomes two uppercase hex digits and a colon. 0x0A gives "A", which
            // is padded to "0A", so a 20-byte SHA-1 builds 60 characters before trimming.
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the final colon, leaving 59 characters for a SHA-1 digest.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the digest algorithm fails; callers then receive
        // null.
        return null;
    }
}
