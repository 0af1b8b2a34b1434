/*
 * Wraps the ad list for the recommended-writers row; ChannelFragment treats a null or empty list
 * as nothing to show.
 */
package com.galsalor.lib_news.bean;

import java.util.List;

public class AmbassadorResult {

    private List<AmbassadorBean> adList;

    public List<AmbassadorBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AmbassadorBean> adList) {
        this.adList = adList;
    }
}
