package com.netease.nim.yunduo.ui.family_doctor;

import com.netease.nim.yunduo.base.BaseInf;

/**
 * The family-doctor service: the doctors, signing and ending a contract, their services, and the
 * courseware videos (family doctor's and expert's) the player shows.
 */
public class FamilyDoctorContract {

    public interface view extends BaseInf.BaseView {
        void resultFail(String message);

        /** A FamilyDoctorVideoBean. */
        void resultFamilyDoctorVideoData(Object data);

        /** A FamilyDoctorVideoBean. */
        void resultZhuanJiaVideoData(Object data);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestFamilyDoctorList();

        void requestFamilyDoctorDetail(String doctorId);

        void requestServiceWindow(String doctorId);

        void requestLiveWithCourseware(String doctorId);

        void requestRecommendServiceWithGoods(String doctorId);

        void requestSignDoctor(String doctorId);

        void requestRemoveDoctor(String doctorId);

        void requestDoctorFreeze(String docUuid);

        void requestServiceTime(String doctorId, String serviceId);

        void requestKeJianVideo(String serviceUuid, String doctorId);

        void requestZhuanJiaKeJianVideo(String serviceUuid, String doctorId);
    }
}
