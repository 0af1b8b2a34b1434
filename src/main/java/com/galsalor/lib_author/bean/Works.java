package com.galsalor.lib_author.bean;

/**
 * Fields every work of an author carries (live, video, article, recommended product): its id,
 * author, title, the video file and the play count.
 */
public class Works {
    private String id;
    private String authorId;
    private String title;
    private String fileId;
    /**
     * Play count as text, e.g. "1200".
     */
    private String playAmount;

    public String getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getTitle() {
        return title;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPlayAmount() {
        return playAmount;
    }
}
