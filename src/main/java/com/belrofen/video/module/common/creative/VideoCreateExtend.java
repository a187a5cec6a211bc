package com.belrofen.video.module.common.creative;

import java.io.Serializable;

/**
 * The extend information of a created video, kept as JSON in VideoListNode.extend and parsed with
 * Gson, so each field is named as its JSON key. Every field may be absent and is then null.
 */
public class VideoCreateExtend implements Serializable {

    /** How the video was made. */
    public enum VideoType {
        DEFAULT,
        CHAT_VIDEO,
        TALKING_PHOTO
    }

    private VideoType videoType;

    /** The template the video was made from. */
    private String templateId;

    private String templateName;

    /** Sub type of the video; a talking photo made from a template has one. */
    private String sub_type;

    private String pageType;

    /** True when the failed video can't be made again. */
    private Boolean failure_no_retry;

    /** The user's rating of the video: 1 like, 2 unlike, anything else not rated. */
    private Integer userReviews;

    public VideoType getVideoType() {
        return videoType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getPageType() {
        return pageType;
    }

    public Boolean getFailure_no_retry() {
        return failure_no_retry;
    }

    public Integer getUserReviews() {
        return userReviews;
    }

    public void setUserReviews(Integer userReviews) {
        this.userReviews = userReviews;
    }
}
