package com.welvilio.agent.android.business.entity;

/**
 * One network request: answered (isResponse) or cut at the end of the window.
 */
public class NetworkInfoBean {

    public String loadUrl;
    public String url;
    public String uuid;
    public long startTimeUs;
    public long endTimeUs;
    public boolean isResponse;

    @Override
    public String toString() {
        return "NetworkInfoBean{loadUrl='" + loadUrl + "', url='" + url + "', uuid='" + uuid + "', "
                + startTimeUs + ".." + endTimeUs + ", isResponse=" + isResponse + '}';
    }
}
