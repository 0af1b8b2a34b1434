/*
 * Drives a doctor's three courseware presenters against the test server and records every callback
 * in one list. Each test reads the newest entry with last. Failures and plain results are turned
 * into strings with a prefix, and beans are stored as they are, so assertions compare either the
 * text or a cast bean. The edit test runs the video steps in order: create a user, preset, upload
 * init, look up the video and snapshot, then update and read the details back.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.ui.work_account.kejian.CoursewareContract;
import com.netease.nim.yunduo.ui.work_account.kejian.CoursewareDetailPresenter;
import com.netease.nim.yunduo.ui.work_account.kejian.CoursewareEditInfoPresenter;
import com.netease.nim.yunduo.ui.work_account.kejian.CoursewareListPresenter;
import com.netease.nim.yunduo.ui.work_account.kejian.WangYiResultBeanData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A doctor's courseware: the list, deleting, the details and editing with a new video. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareTest extends HealthTestBase {

    /** Everything the three views were told, in order. */
    private final List<Object> told = new ArrayList<>();

    /**
     * Each view only appends to told. The "fail:", "deleted:" and "updated:" prefixes tell which
     * callback fired when only a code string comes back.
     */
    private final CoursewareContract.courseListView listView = new CoursewareContract.courseListView() {
        public void resultListData(CourseAllListBean bean) { told.add(bean); }
        public void resultFail(String msg) { told.add("fail:" + msg); }
        public void resultDeleteListData(String ret) { told.add("deleted:" + ret); }
    };

    private final CoursewareContract.courseDetailListView detailView = new CoursewareContract.courseDetailListView() {
        public void resultDetailData(CourseListBean bean) { told.add(bean); }
        public void resultFail(String msg) { told.add("fail:" + msg); }
    };

    private final CoursewareContract.videoEditInfoView editView = new CoursewareContract.videoEditInfoView() {
        public void resultEditInfoData(CourseListBean bean) { told.add(bean); }
        public void resultFail(String msg) { told.add("fail:" + msg); }
        public void resultCreateData(WangYiResultBeanData bean) { told.add(bean); }
        public void resultInitData(WangYiResultBeanData bean) { told.add(bean); }
        public void resultGetVideoData(WangYiResultBeanData bean) { told.add(bean); }
        public void resultGetVideoPicData(WangYiResultBeanData bean) { told.add(bean); }
        public void resultPresetData(WangYiResultBeanData bean) { told.add(bean); }
        public void resultUpdate(String ret) { told.add("updated:" + ret); }
    };

    @Before
    public void signInAsDoctor() {
        signIn("d-1");
    }

    /**
     * Throws IndexOutOfBoundsException if no callback has arrived yet, which shows up as a failed
     * test.
     */
    private Object last() {
        return told.get(told.size() - 1);
    }

    @Test
    public void soldCoursewareIsKeptTheOtherDeleted() {
        CoursewareListPresenter list = new CoursewareListPresenter(listView);
        list.onCreate();
        // The third argument picks the list: "1" gives the doctor's family courseware and "2" the
        // expert list.
        list.getVideoCourseList("", "d-1", "1");
        settle();
        assertEquals(2, ((CourseAllListBean) last()).getCourseList().size());

        list.deleteFamily("k-2");
        settle();
        // Courseware that has been bought cannot be deleted. The presenter reports code 2020
        // through resultFail and shows a toast.
        assertEquals("fail:2020", last());
        assertEquals("该课件已被购买，不能删除", lastToast());

        list.deleteFamily("k-1");
        settle();
        assertEquals("deleted:0000", last());
        list.getVideoCourseList("", "d-1", "1");
        settle();
        // After k-1 is deleted, the family list drops from 2 to 1.
        assertEquals(1, ((CourseAllListBean) last()).getCourseList().size());

        list.getVideoCourseList("", "d-1", "2");
        settle();
        assertEquals("expert list", "k-3", ((CourseAllListBean) last()).getCourseList().get(0).getUuid());
    }

    @Test
    public void editedCoursewareGetsItsNewTitleAndVideo() {
        CoursewareEditInfoPresenter edit = new CoursewareEditInfoPresenter(editView);
        edit.onCreate();
        edit.getEditInfo("k-1");
        settle();
        assertEquals("高血压饮食", ((CourseListBean) last()).getTitle());

        // The calls build on one another. createuser returns a token, preset returns a preset id,
        // and uploadInit uses that id to get a vid. The vid then fetches the video URL and the
        // snapshot.
        edit.wangyiCreateuser();
        settle();
        assertNotNull(((WangYiResultBeanData) last()).getRet().getToken());
        edit.preset("hd", "");
        settle();
        // The preset id arrives as a string; parseInt throws NumberFormatException if it is not
        // numeric.
        int presetId = Integer.parseInt(((WangYiResultBeanData) last()).getRet().getPresetId());
        edit.uploadInit("diet.mp4", presetId);
        settle();
        String vid = ((WangYiResultBeanData) last()).getRet().getVid();
        edit.getVideoList(vid);
        settle();
        String url = ((WangYiResultBeanData) last()).getRet().getOrigUrl();
        edit.getVideoPic(vid);
        settle();
        assertNotNull(((WangYiResultBeanData) last()).getRet().getSnapshotUrl());
        // An unknown vid still comes back through resultGetVideoData with code 404, not through
        // resultFail, which is why it casts cleanly.
        edit.getVideoList("no-such-video");
        settle();
        assertEquals(404, ((WangYiResultBeanData) last()).getCode());

        UpLoadCoursewareBean changed = new UpLoadCoursewareBean();
        changed.setUuid("k-1");
        changed.setTitle("高血压饮食（新版）");
        changed.setIntroduce("新的建议");
        changed.setVid(vid);
        // The update sends the new title, introduction and vid with the video URL. The detail read
        // afterwards must show both the new title and that URL.
        edit.updateVideo(changed, url, "d-1");
        settle();
        assertEquals("updated:0000", last());

        CoursewareDetailPresenter detail = new CoursewareDetailPresenter(detailView);
        detail.onCreate();
        detail.getDetailList("k-1");
        settle();
        CourseListBean course = (CourseListBean) last();
        assertEquals("高血压饮食（新版）", course.getTitle());
        assertEquals(url, course.getUrl());

        // Reusing the same bean with an empty title is rejected with the message 请填写课件标题.
        changed.setTitle("");
        edit.updateVideo(changed, url, "d-1");
        settle();
        assertEquals("fail:请填写课件标题", last());
        // k-1 is a family courseware, so the expert detail lookup reports that it does not exist.
        detail.getZhuanJiaDetailList("k-1");
        settle();
        assertEquals("a family course is no expert course", "fail:课件不存在", last());
    }
}
