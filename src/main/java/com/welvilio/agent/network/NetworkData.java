package com.welvilio.agent.network;

/**
 * One finished HTTP transaction. loadUrl is the URL the request was made with (the key of its
 * begin event, with the uuid), url the one that answered (after redirects). status is the HTTP
 * status, 0 when the request failed; errorCode is then set. Times are uptime milliseconds.
 */
public class NetworkData {

    private final String loadUrl;
    private final String url;
    private final String uuid;
    private final int status;
    private final int errorCode;
    private final long startTime;
    private final long endTime;

    public NetworkData(String loadUrl, String url, String uuid, int status, int errorCode, long startTime, long endTime) {
        this.loadUrl = loadUrl;
        this.url = url;
        this.uuid = uuid;
        this.status = status;
        this.errorCode = errorCode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "NetworkData{" + loadUrl + " -> " + url + ", uuid=" + uuid + ", status=" + status
                + ", errorCode=" + errorCode + ", " + startTime + ".." + endTime + '}';
    }
}
