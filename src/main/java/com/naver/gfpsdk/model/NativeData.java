package com.naver.gfpsdk.model;

import androidx.annotation.VisibleForTesting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Native ad assets. Linkable assets fall back to the ad-level link through reviseLinkOfAsset when
 * they are set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NativeData implements Serializable {

    private Link link;
    private Title title;
    private Cta cta;
    private Desc desc;
    private Sponsor sponsor;
    private Icon icon;
    private Media media;
    private Badge badge;

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        // Every linkable setter goes through reviseLinkOfAsset; a new asset setter should do the
        // same so that unclickable and fallback rules hold.
        this.title = reviseLinkOfAsset(title);
    }

    public Cta getCta() {
        return cta;
    }

    public void setCta(Cta cta) {
        this.cta = reviseLinkOfAsset(cta);
    }

    public Desc getDesc() {
        return desc;
    }

    public void setDesc(Desc desc) {
        this.desc = reviseLinkOfAsset(desc);
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = reviseLinkOfAsset(sponsor);
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = reviseLinkOfAsset(icon);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = reviseLinkOfAsset(media);
    }

    public Link getLink() {
        return link;
    }

    /**
     * Assets that were already set are not re-linked. Jackson must therefore set link before the
     * assets for the fallback to apply; with a different order, assets keep a null link.
     */
    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * This mutates and returns the same object; null passes through unchanged. An unclickable
     * asset always ends with a null link. Otherwise the asset keeps its own link, or takes this
     * object's current link when it has none.
     */
    @VisibleForTesting
    public <T extends LinkableAsset> T reviseLinkOfAsset(T target) {
        if (target != null) {
            // unclickable assets lose their link; others fall back to the ad-level link
            target.setLink(target.isUnclickable() ? null : (target.link == null ?  link : target.link));
        }
        return target;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Link implements Serializable {
        private String furl;
        private String curl;
        private List<String> trackers;

        public String getFurl() {
            return furl;
        }

        public void setFurl(String furl) {
            this.furl = furl;
        }

        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        public List<String> getTrackers() {
            return trackers;
        }

        public void setTrackers(List<String> trackers) {
            this.trackers = trackers;
        }
    }

    /**
     * Base for clickable assets. link and unclickable are public and can bypass the rules in
     * NativeData's setters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkableAsset implements Serializable {
        public Link link;
        public boolean unclickable;

        public Link getLink() {
            return link;
        }

        public void setLink(Link link) {
            this.link = link;
        }

        public boolean isUnclickable() {
            return unclickable;
        }

        public void setUnclickable(boolean unclickable) {
            this.unclickable = unclickable;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Title extends LinkableAsset implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cta extends LinkableAsset implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Desc extends LinkableAsset implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sponsor extends LinkableAsset implements Serializable {
        private String text;

        public String getText() { return text; }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Badge does not extend LinkableAsset, so setBadge applies no link revision.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Badge implements Serializable {
        private String text;

        public String getText() { return text; }

        public void setText(String text) {
            this.text = text;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Icon extends LinkableAsset implements Serializable {
        private String src;
        /**
         * JSON uses "h" and "w" for size, and the values default to 0 when absent.
         */
        @JsonProperty("h") private int height;
        @JsonProperty("w") private int width;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Media extends LinkableAsset implements Serializable {
        private String src;
        private String tsrc;
        /**
         * Same "h" and "w" key mapping as Icon. The int fields are 0 when missing.
         */
        @JsonProperty("h") private int height;
        @JsonProperty("w") private int width;
        private String body;
        private int number;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getTsrc() {
            return tsrc;
        }

        public void setTsrc(String tsrc) {
            this.tsrc = tsrc;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
