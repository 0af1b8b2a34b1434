package com.galsalor.lib_character.bean;

/**
 * The article about a person; content is HTML.
 */
public class CharacterDetailsBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
