/*
 * Carries one product entry together with its live-stream context: live, author, room and file
 * ids, a pull URL, audience and purchase counts, a video flag and a weixinRunUrl link, plus nested
 * ProductData and PromotionsBean objects. Every field is a plain getter/setter pair with no
 * default, so anything absent stays null. Count-like values are kept as Strings, so callers that
 * need numbers must parse them and handle null or non-numeric text themselves.
 */
package com.netease.nim.yunduo.author.bean.product;

public class BaseProductInfo {

    /**
     * Nested product details, null until setProductData is called; that setter is declared further
     * down, apart from its getter.
     */
    private ProductData productData;
    private String liveId;
    private String authorId;
    /**
     * Kept as text, so Integer.parseInt on it throws NumberFormatException when the value is null
     * or not a number.
     */
    private String audienceAmount;
    private String rtmppullUrl;
    private String buyCount;
    private String haveVideoFlag;
    private String liveFileId;
    private String liveRoomId;
    private String liveStatus;//0预告1直播2回放
    private String videoFileId;
    private String weixinRunUrl;
    private PromotionsBean promotions;
    public ProductData getProductData() {
        return productData;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    public void setAudienceAmount(String audienceAmount) {
        this.audienceAmount = audienceAmount;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }

    public void setRtmppullUrl(String rtmppullUrl) {
        this.rtmppullUrl = rtmppullUrl;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getHaveVideoFlag() {
        return haveVideoFlag;
    }

    public void setHaveVideoFlag(String haveVideoFlag) {
        this.haveVideoFlag = haveVideoFlag;
    }

    public String getLiveFileId() {
        return liveFileId;
    }

    public void setLiveFileId(String liveFileId) {
        this.liveFileId = liveFileId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    /**
     * Returns the raw status string, which may be null; unlike SearchProductBean there is no "0"
     * fallback.
     */
    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public void setVideoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }

    public void setProductData(ProductData productData) {
        this.productData = productData;
    }

    public String getWeixinRunUrl() {
        return weixinRunUrl;
    }

    public void setWeixinRunUrl(String weixinRunUrl) {
        this.weixinRunUrl = weixinRunUrl;
    }

    public PromotionsBean getPromotions() {
        return promotions;
    }

    public void setPromotions(PromotionsBean promotions) {
        this.promotions = promotions;
    }
}
