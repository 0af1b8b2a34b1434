package com.netease.nim.yunduo.ui.work_account.kejian;

/**
 * A reply of the video cloud: its code (200 for success), message and result: the user's token,
 * the upload's object and vid, a video's address, a snapshot's address, a preset's id.
 */
public class WangYiResultBeanData {
    private int code;
    private String msg;
    private Ret ret;

    public int getCode() {
        return code;
    }

    public Ret getRet() {
        return ret;
    }

    public static class Ret {
        private String accid;
        private String token;
        private String object;
        private String vid;
        private String origUrl;
        private String snapshotUrl;
        private String presetId;

        public String getToken() {
            return token;
        }

        public String getVid() {
            return vid;
        }

        public String getOrigUrl() {
            return origUrl;
        }

        public String getSnapshotUrl() {
            return snapshotUrl;
        }

        public String getPresetId() {
            return presetId;
        }
    }
}
