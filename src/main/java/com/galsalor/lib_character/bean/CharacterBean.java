package com.galsalor.lib_character.bean;

/**
 * A person of the "本期人物" list: the id of the article about them (opened in the details
 * screen), their picture and a short introduction.
 */
public class CharacterBean {

    private String id;
    private String image;
    private String articleAbstract;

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

    public String getArticleAbstract() {
        return articleAbstract;
    }

    public void setArticleAbstract(String articleAbstract) {
        this.articleAbstract = articleAbstract;
    }
}
