package com.welvilio.agent.android.business.entity;

/**
 * A web page's timing message: {"PD":{"url":..., "ns": navigation start, "lee": load event end}}.
 */
public class ReceivedData {

    private PDBean PD;

    public PDBean getPD() {
        return PD;
    }

    @Override
    public String toString() {
        return "ReceivedData{PD=" + PD + '}';
    }

    /**
     * As received, ns is epoch ms and lee ms after ns; the view service moves both onto uptime.
     */
    public static class PDBean {

        private String url;
        private long ns;
        private long lee;

        public String getUrl() {
            return url;
        }

        public long getNs() {
            return ns;
        }

        public void setNs(long ns) {
            this.ns = ns;
        }

        public long getLee() {
            return lee;
        }

        public void setLee(long lee) {
            this.lee = lee;
        }

        @Override
        public String toString() {
            return "PDBean{url='" + url + "', ns=" + ns + ", lee=" + lee + '}';
        }
    }
}
