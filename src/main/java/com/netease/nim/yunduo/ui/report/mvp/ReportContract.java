/*
 * Declares the callbacks each report screen implements and the requests a presenter accepts. Every
 * view interface extends BaseInf.BaseView, and both presenter interfaces extend
 * BaseInf.BasePresenter. Screens that show two kinds of data implement two view interfaces and
 * build one ReportPresenter per interface, as ReportYearActivity and ReportSelfNewActivity do. The
 * doctor-advice screen has its own view and presenter pair.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;

import java.io.File;
import java.util.List;

/**
 * The health-report screens. One presenter serves them all, one view interface per screen; the
 * view interfaces are unrelated types, as the presenter's constructors are overloaded on them.
 */
public class ReportContract {

    /** The category grid of the report home. */
    public interface view_type extends BaseInf.BaseView {
        /**
         * Receives the categories to lay out in the grid.
         */
        void reportTypeData(List<ReportCatesBean> list);
    }

    /** A member's own report page. */
    public interface view_self extends BaseInf.BaseView {
        /**
         * ReportSelfNewActivity reads a doctorId from each item's return URL to decide whether
         * cancelling is offered.
         */
        void familyDoctorData(List<CallDoctor> callDoctor);

        void healthTop(List<ReportHealthTopBean> contentList);

        void reportFirstCatesData(List<ReportCatesBean> list);

        void HealthManagerData(List<ReportCatesBean> list);

        void hotGoodsData(List<ReportCatesBean> list);

        void healthMessageData(List<ReportCatesBean> list);

        /**
         * Called after a terminate request succeeds; ReportSelfNewActivity shows a toast and
         * reloads.
         */
        void terminate(String code);
    }

    /** The second-level categories of a first-level one. */
    public interface view_second extends BaseInf.BaseView {
        void getSecondListData(List<ReportCatesBean> list);

        /**
         * ReportSelfNewActivity clears its second-level rows here without showing msg.
         */
        void fail(String msg);
    }

    /** The years holding reports of one type. */
    public interface view_third extends BaseInf.BaseView {
        /**
         * The years come from the bean's getYears; ReportYearActivity selects the first entry.
         */
        void resultReportYears(ReportCatesBean bean);

        /**
         * Same signature as view_second.fail, so a class implementing both interfaces would share
         * one body.
         */
        void fail(String msg);
    }

    /** The reports of one year. */
    public interface view_year extends BaseInf.BaseView {
        /**
         * No failure callback here, so ReportYearActivity changes its report rows only on a
         * successful reply.
         */
        void resultReportListByYears(List<ReportCatesBean> list);
    }

    /** The members bound under one relation, and the applications waiting. */
    public interface view_other extends BaseInf.BaseView {
        void reportFail();

        /**
         * Three separate lists of bound people arrive in one call.
         */
        void resultBindList(List<ReportCatesBean> customerInfos, List<ReportCatesBean> masterCustomerInfos, List<ReportCatesBean> subCustomerInfos);

        void resultHandRequest();
    }

    /** Looking a person up by ID card and applying to bind them. */
    public interface view_info extends BaseInf.BaseView {
        void resultInfo(ReportPersonalAllBean bean);

        void fail();

        void resultBind();
    }

    /** Registering another person. */
    public interface view_register extends BaseInf.BaseView {
        void startTimer();

        /**
         * The countdown value arrives as text.
         */
        void retureTimers(String time);

        /**
         * Unlike the other fail methods, this one carries a code as well as a message.
         */
        void fail(String code, String msg);

        void resultPicCode(Bitmap bitmap);

        void resultRegister();
    }

    /** Adding a report from photos. */
    public interface view_submit extends BaseInf.BaseView {
        /**
         * Receives the uuid of the saved report.
         */
        void saveResult(String reportUuid);

        void fail(String msg);

        void addReportPicture(List<ReportCatesBean> pictures);

        void resultReportSubmit(List<ReportCatesBean> templateDetails);
    }

    /** A doctor's advice: the list and one message. */
    public interface doctorAdvice extends BaseInf.BaseView {
        void getDoctorAdviceList(List<ReportCatesBean> list);

        /**
         * DoctorAdviceActivity ignores the list argument and only clears its rows.
         */
        void resultFail(List<ReportCatesBean> list);

        void getDoctorAdviceInfo(ReportCatesBean bean);
    }

    /**
     * The list request takes a doctor's uuid and the detail request takes one message's uuid,
     * matching the extras DoctorAdviceActivity reads.
     */
    public interface doctorAdvicePresenter extends BaseInf.BasePresenter {
        void getDoctorAdviceList(String doctorUuid);

        void getDoctorAdviceInfo(String messageUuid);
    }

    /**
     * Some requests take EditText views rather than strings: the bind-apply, send-code and
     * nickname-edit requests.
     */
    public interface presenter extends BaseInf.BasePresenter {
        void requestStmartMessage(int showType, String isSys, String readState, String messageKey, String customerBindUuid, String flag);

        void requestReportType();

        void requestReportFirstCates(String showUuid, String showType);

        void requestReportSecondCates(String showUuid, String showType);

        /**
         * ReportYearActivity calls this three-argument form; the overload below adds jsonType.
         */
        void requestThirdYear(String showUuid, String chooseType, String templateId);

        void requestThirdYear(String showUuid, String chooseType, String templateId, String jsonType);

        /**
         * ReportYearActivity calls this on the presenter built for view_year each time a year is
         * selected.
         */
        void requestReportByYears(String showUuid, String chooseYear, String templateId);

        void requestBindList(int popState);

        void requestHandleBindApply(String pass, String masterUser, String messUuid);

        void requestBindsInfo(int popState, String idCard);

        void requestApplyBind(int bindType, String info_idCard, String info_mobile, String info_uuid, EditText it_bindName);

        void requestUnbind(String subUserUuid);

        void requestReportSendCode(EditText pictureCodeEdit, EditText mobileEdit);

        void requestPicCode(int type);

        void startTimer();

        void stopTimer();

        void requestRegisterForOther(String mobile, String name, String idCard, String reportSendCodeEdit, String picCodeEdit, int popState);

        void requestNewDoctorAdviceWithOrder(String uuid);

        void requestDoctorAdviceList();

        void requestInquireAdviceDetails(String uuid);

        void requestEditBindNickName(String uuid, EditText holdName);

        /**
         * ReportSelfNewActivity passes the member uuid and the doctorId it took from a
         * family-doctor return URL.
         */
        void terminate(String showUuid, String jiatingDoctor);

        /**
         * The picture names go in as one string, not a list.
         */
        void addPhotoReport(String physicTime, String physicAddress, String templateId, String imgNames);

        void upload_report(List<File> list);

        void requestTestTypeList(String templateId);
    }
}
