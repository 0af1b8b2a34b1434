/*
 * Holds one author record as a serializable bean with a plain getter and setter per field. No
 * accessor checks or converts a value, so each field stays null or zero until a setter fills it.
 */
package com.galsalor.lib_author.bean;

import java.io.Serializable;

/**
 * Implements Serializable so a record can be passed whole in an Intent or Bundle; every field is a
 * String or an int, and both serialize without extra work.
 */
public class AuthorBean implements Serializable {

    /**
     * The upper-case name is carried into getNAME and setNAME, so renaming the field also renames
     * both accessors.
     */
    private String NAME;
    private String authorId;
    private int fansAmount;
    private int favoriteAmount;
    private String id;
    private String image;
    private String imageUrl;
    private String introduce;
    private int isFavoriteOn;
    /**
     * FollowDialog flips this flag by comparing it with 1: a stored 1 becomes 0, and 0 or any
     * other value becomes 1, so values other than 0 and 1 act as not followed.
     */
    private int isFocusOn;
    private int isLive;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getFansAmount() {
        return fansAmount;
    }

    public void setFansAmount(int fansAmount) {
        this.fansAmount = fansAmount;
    }

    public int getFavoriteAmount() {
        return favoriteAmount;
    }

    public void setFavoriteAmount(int favoriteAmount) {
        this.favoriteAmount = favoriteAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIsFavoriteOn() {
        return isFavoriteOn;
    }

    public void setIsFavoriteOn(int isFavoriteOn) {
        this.isFavoriteOn = isFavoriteOn;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }
}
