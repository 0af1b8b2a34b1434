package com.welvilio.agent.interact;

import com.welvilio.agent.event.BaseEvent;

/**
 * Copy of a finished HTTP transaction (NetworkData) handed to a service's worker thread, where it
 * is matched with its request by loadUrl or url plus uuid.
 */
public class NetworkResponse extends BaseEvent {

    public String loadUrl;
    public String url;
    public String uuid;
    public int status;
    public int errorCode;
    public long startTime;
    public long endTime;

    @Override
    public String toString() {
        return "NetworkResponse{loadUrl='" + loadUrl + "', url='" + url + "', uuid='" + uuid + "', status="
                + status + ", errorCode=" + errorCode + ", " + startTime + ".." + endTime + '}';
    }
}
