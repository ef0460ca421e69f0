package com.peldatia.vfan.entity.board;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Request body for creating or editing a post, serialized with Gson. Only boardIds has an explicit
 * JSON name; every other field goes out under its Java field name. Boxed types let a field stay
 * null.
 */
public class PostParam {
    @SerializedName("board_ids")
    private List<Integer> boardIds;
    private String body;
    private Map<String, Photo> photo;
    private Map<String, Video> video;
    private Boolean reportedStatus;
    private List<String> includedCountries;
    private List<String> excludedCountries;
    private Boolean noticeStatus;
    /**
     * Integer-to-Integer map of post categories, passed through as given with no checks on keys or
     * values.
     */
    private Map<Integer, Integer> postCategories;
    /**
     * noticeDays has no getter or setter, so the Builder's withNoticeDays is the only way to set
     * it.
     */
    private Integer noticeDays;

    public PostParam(List<Integer> boardIds, String body, Map<String, Photo> photo, Map<String, Video> video, Boolean reportedStatus, List<String> includedCountries, List<String> excludedCountries, Boolean noticeStatus, Map<Integer, Integer> postCategories, Integer noticeDays) {
        this.boardIds = boardIds;
        this.body = body;
        this.photo = photo;
        this.video = video;
        this.reportedStatus = reportedStatus;
        this.includedCountries = includedCountries;
        this.excludedCountries = excludedCountries;
        this.noticeStatus = noticeStatus;
        this.postCategories = postCategories;
        this.noticeDays = noticeDays;
    }

    public List<Integer> getBoardIds() {
        return boardIds;
    }

    public String getBody() {
        return body;
    }

    public List<String> getExcludedCountries() {
        return excludedCountries;
    }

    public List<String> getIncludedCountries() {
        return includedCountries;
    }

    public Boolean getNoticeStatus() {
        return noticeStatus;
    }

    public Map<String, Photo> getPhoto() {
        return photo;
    }

    public Map<Integer, Integer> getPostCategories() {
        return postCategories;
    }

    public Boolean getReportedStatus() {
        return reportedStatus;
    }

    public Map<String, Video> getVideo() {
        return video;
    }

    public void setBoardIds(List<Integer> boardIds) {
        this.boardIds = boardIds;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setExcludedCountries(List<String> excludedCountries) {
        this.excludedCountries = excludedCountries;
    }

    public void setIncludedCountries(List<String> includedCountries) {
        this.includedCountries = includedCountries;
    }

    public void setNoticeStatus(Boolean noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setPhoto(Map<String, Photo> photo) {
        this.photo = photo;
    }

    public void setPostCategories(Map<Integer, Integer> postCategories) {
        this.postCategories = postCategories;
    }

    public void setReportedStatus(Boolean reportedStatus) {
        this.reportedStatus = reportedStatus;
    }

    public void setVideo(Map<String, Video> video) {
        this.video = video;
    }

    /**
     * Fluent builder: any field never set passes null to the constructor, and build() checks
     * nothing, so a missing body or board list reaches the caller unchanged.
     */
    public static class Builder {
        private List<Integer> boardIds;
        private String body;
        private Map<String, Photo> photo;
        private Map<String, Video> video;
        private Boolean reportedStatus;
        private List<String> includedCountries;
        private List<String> excludedCountries;
        private Boolean noticeStatus;
        private Map<Integer, Integer> postCategories;
        private Integer noticeDays;

        public PostParam build() {
            return new PostParam(boardIds, body, photo, video, reportedStatus, includedCountries, excludedCountries, noticeStatus, postCategories, noticeDays);
        }

        public Builder withBoardIds(List<Integer> boardIds) {
            this.boardIds = boardIds;
            return this;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public Builder withExcludedCountries(List<String> excludedCountries) {
            this.excludedCountries = excludedCountries;
            return this;
        }

        public Builder withIncludedCountries(List<String> includedCountries) {
            this.includedCountries = includedCountries;
            return this;
        }

        public Builder withNoticeDays(Integer noticeDays) {
            this.noticeDays = noticeDays;
            return this;
        }

        public Builder withNoticeStatus(Boolean noticeStatus) {
            this.noticeStatus = noticeStatus;
            return this;
        }

        public Builder withPhoto(Map<String, Photo> photo) {
            this.photo = photo;
            return this;
        }

        public Builder withPostCategories(Map<Integer, Integer> postCategories) {
            this.postCategories = postCategories;
            return this;
        }

        public Builder withReportedStatus(Boolean reportedStatus) {
            this.reportedStatus = reportedStatus;
            return this;
        }

        public Builder withVideo(Map<String, Video> video) {
            this.video = video;
            return this;
        }
    }
}
