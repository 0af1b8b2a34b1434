/*
 * Describes one training item: uuid, price, buy state, title, image, VOD file id and introduction.
 * Every field has both a getter and a setter, so the bean can be filled property by property and
 * read back. Being Serializable, it can be handed over whole with all its values.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

public class TrainHomeBean implements Serializable {
    private String uuid;
    /**
     * A boxed Double, so a missing price stays null. Unboxing it into a double without a null
     * check throws NullPointerException.
     */
    private Double price;
    /**
     * Text, not a boolean or enum, so a check on it must compare strings with equals.
     */
    private String buyState;

    public String getUuid() {
        return uuid;
    }

    public Double getPrice() {
        return price;
    }

    public String getBuyState() {
        return buyState;
    }

    /**
     * Fixed at 1. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    // What the trainings list (adapter/TrainHomeListAdapter) and the training player show.
    private String title;
    private String imgUrl;
    private String fileId;
    private String introduce;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /** The training's VOD file, played by TrainVideoPlayActivity. */
    public String getFileId() {
        return fileId;
    }

    public String getIntroduce() {
        return introduce;
    }

    // fastjson fills the bean through its setters (MultiMediaPresenter.getTrainDataRequest).
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setBuyState(String buyState) {
        this.buyState = buyState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
