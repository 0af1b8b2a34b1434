package com.welvilio.agent.android.business.entity;

import java.util.List;

/**
 * Load time of one screen: a native activity (with the fragment it showed, if any) or an H5 page.
 * Times in microseconds of uptime; launch is start minus create.
 */
public class ActivityResultBean {

    public static final int TYPE_NATIVE = 0;
    public static final int TYPE_PAGE = 1;

    public long mCreateTimeUs;
    public long mStartTimeUs;
    public long mLaunchTimeUs;
    public long mEndTimeUs;
    public String mActivityName;
    public String mActivityId;
    public int mType;
    public boolean mIsQuit;
    public List<FragmentResultBean> mFragmentResults;
    public SnapshotBean mSnapshotBean;

    /**
     * Nothing timed yet.
     */
    public boolean isEmpty() {
        return mCreateTimeUs <= 0 && mStartTimeUs <= 0;
    }

    public void clear() {
        mCreateTimeUs = 0;
        mStartTimeUs = 0;
        mLaunchTimeUs = 0;
        mEndTimeUs = 0;
        mActivityName = null;
        mActivityId = null;
        mType = TYPE_NATIVE;
        mIsQuit = false;
        mFragmentResults = null;
        mSnapshotBean = null;
    }

    @Override
    public String toString() {
        return "ActivityResultBean{mActivityName='" + mActivityName + "', mType=" + mType
                + ", create=" + mCreateTimeUs + ", start=" + mStartTimeUs + ", launch=" + mLaunchTimeUs
                + ", end=" + mEndTimeUs + ", mIsQuit=" + mIsQuit + ", mFragmentResults=" + mFragmentResults
                + ", mSnapshotBean=" + mSnapshotBean + '}';
    }

    /**
     * Load time of a fragment: start minus create. hashCode is the fragment's identity hash.
     */
    public static class FragmentResultBean {

        public String mFragmentName;
        public int hashCode;
        public long mCreateTimeUs;
        public long mStartTimeUs;
        public long mLoadTimeUs;
        public long mEndTimeUs;
        public boolean mVisible;
        public boolean mHasUserVisibleHint;

        @Override
        public String toString() {
            return "FragmentResultBean{mFragmentName='" + mFragmentName + "', create=" + mCreateTimeUs
                    + ", start=" + mStartTimeUs + ", load=" + mLoadTimeUs + ", end=" + mEndTimeUs
                    + ", mVisible=" + mVisible + '}';
        }
    }
}
