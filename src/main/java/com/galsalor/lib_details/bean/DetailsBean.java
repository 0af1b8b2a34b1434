/*
 * Holds one article as Gson reads it from JSON, as the SerializedName annotation shows, plus the
 * author card in the nested AuthorObjectBean reached through authorObject. Every accessor stores
 * or returns its field unchanged; nothing is computed or checked here.
 */
package com.galsalor.lib_details.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An article as the details screen shows it. praiseState and collectionState are 1 when the
 * user liked or collected it. A video article has a fileId; the video row reads uuid, vidUrl,
 * beginTime, type and status by name (type "live" with status 3 is a live not yet begun).
 */
public class DetailsBean {

    /**
     * A primitive, so a key missing from the JSON leaves it 0 rather than null.
     */
    private int praiseState;
    /**
     * A count kept as an int; nothing here keeps it in step with praiseState when either is set.
     */
    private int praiseAmount;
    /**
     * Like praiseState, a missing value leaves 0, which is not the collected value 1.
     */
    private int collectionState;
    private String id;
    private String uuid;
    private String authorId;
    private String title;
    private String originalType;
    private String classification;
    private String author;
    private String releaseTime;
    /**
     * abstract is a reserved word in Java, so the field takes another name and the annotation maps
     * the JSON key "abstract" onto it. Renaming the field does no harm, but without the annotation
     * it would stay null for this JSON.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String content;
    private String msg;
    private String image;
    private String fileId;
    private String vidUrl;
    private String beginTime;
    private String type;
    /**
     * A boxed Integer, unlike the int counters above, so a missing value stays null. A caller that
     * compares it with 3 through unboxing must check for null first.
     */
    private Integer status;
    /**
     * Null when the JSON has no author object. The getter returns it as is, so callers reading the
     * card must check for null.
     */
    private AuthorObjectBean authorObject;

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(int collectionState) {
        this.collectionState = collectionState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalType() {
        return originalType;
    }

    public void setOriginalType(String originalType) {
        this.originalType = originalType;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVidUrl() {
        return vidUrl;
    }

    public void setVidUrl(String vidUrl) {
        this.vidUrl = vidUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public AuthorObjectBean getAuthorObject() {
        return authorObject;
    }

    /**
     * Stores the given card by reference, so later changes to that object show through this bean.
     */
    public void setAuthorObject(AuthorObjectBean authorObject) {
        this.authorObject = authorObject;
    }

    /**
     * The article's author card.
     */
    public static class AuthorObjectBean {

        /**
         * Each card field is null when the author object leaves it out; none gets a default.
         */
        private String name;
        private String unit;
        private String introduce;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
