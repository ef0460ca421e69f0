package com.naver.vapp.network.analytics.google;

import android.text.TextUtils;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.vlive.model.Badge;

/**
 * Collects dimensions in call order. Nothing is deduplicated, so calling two setters that share an
 * index, such as 12 or 18, adds both entries.
 */
public class GACustomDimenBuilder {
    ArrayList<CustomDimension> dimensions = null;

    public GACustomDimenBuilder() {
        dimensions = new ArrayList<CustomDimension>();
    }

    /**
     * Returns the internal list itself, so later calls on this builder also change a list already
     * returned.
     */
    public List<CustomDimension> build() {
        return dimensions;
    }

    public GACustomDimenBuilder videoSeq(int seq) {
        dimensions.add(new CustomDimension(11, String.valueOf(seq)));
        return this;
    }

    public GACustomDimenBuilder channelSeq(int seq) {
        dimensions.add(new CustomDimension(9, String.valueOf(seq)));
        return this;
    }

    public GACustomDimenBuilder contentType(String type) {
        dimensions.add(new CustomDimension(12, type));
        return this;
    }

    /**
     * Types other than LIVE and VOD add nothing, unlike videoStatus, which falls back to "vod".
     */
    public GACustomDimenBuilder videoType(VideoModel.VideoType type) {
        if (type == VideoModel.VideoType.LIVE) {
            dimensions.add(new CustomDimension(12, "live"));
        } else if (type == VideoModel.VideoType.VOD) {
            dimensions.add(new CustomDimension(12, "vod"));
        }
        return this;
    }

    public GACustomDimenBuilder genre(String genre) {
        dimensions.add(new CustomDimension(5, genre));
        return this;
    }

    public GACustomDimenBuilder sourceScreen(String source) {
        dimensions.add(new CustomDimension(15, source));
        return this;
    }

    public GACustomDimenBuilder channelName(String channelName) {
        if (!TextUtils.isEmpty(channelName)) {
            dimensions.add(new CustomDimension(1, channelName));
        }
        return this;
    }

    public GACustomDimenBuilder channelPlusStatus(boolean channelPlus) {
        dimensions.add(new CustomDimension(10, channelPlus ? "channelPlus" : "normal"));
        return this;
    }

    /**
     * vm must be non-null. Title and channel name are added only when non-empty; the other
     * dimensions are always added.
     */
    public GACustomDimenBuilder addVideo(VideoModel vm) {
        if (!TextUtils.isEmpty(vm.title)) {
            dimensions.add(new CustomDimension(2, vm.title));
        }
        videoSeq(vm.videoSeq);
        // Sets dimension 12 through the preview, coming-soon, type order, so addVideo never uses
        // videoType.
        videoStatus(vm.type, vm.isComingSoon(), vm.vodPreviewYn);
        channelName(vm.channelName);
        channelSeq(vm.channelSeq);
        channelPlusStatus(vm.isChannelPlusChannel());
        return this;
    }
    public GACustomDimenBuilder addChannel(ChannelModel channelModel) {
        channelName(channelModel.name);
        channelSeq(channelModel.channelSeq);
        channelPlusStatus(channelModel.isChannelPlus());
        return this;
    }

    public GACustomDimenBuilder videoTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            dimensions.add(new CustomDimension(2, title));
        }
        return this;
    }

    //preview 가 가장 우선순위. 다음은 comingsoon. 다음은 type
    public GACustomDimenBuilder videoStatus(VideoModel.VideoType type, boolean isComingsoon, boolean isPreview) {
        // With every flag unset and type not LIVE, the result is "vod", so exactly one
        // dimension-12 entry is always added.
        if (isPreview) {
            dimensions.add(new CustomDimension(12, "preview"));
        } else if (isComingsoon) {
            dimensions.add(new CustomDimension(12, "upcoming"));
        } else if (type == VideoModel.VideoType.LIVE) {
            dimensions.add(new CustomDimension(12, "live"));
        } else {
            dimensions.add(new CustomDimension(12, "vod"));
        }
        return this;
    }

    public GACustomDimenBuilder pageName(String pageName) {
        dimensions.add(new CustomDimension(8, pageName));
        return this;
    }

    public GACustomDimenBuilder userGrade(String grade) {
        dimensions.add(new CustomDimension(14, grade));
        return this;
    }

    public GACustomDimenBuilder subscription(String subscription) {
        dimensions.add(new CustomDimension(7, subscription));
        return this;
    }
    public GACustomDimenBuilder accountType(String accountType) {
        dimensions.add(new CustomDimension(13, accountType));
        return this;
    }

    /**
     * name must be non-null. Locale.US keeps the lowercasing the same on every device locale.
     */
    public GACustomDimenBuilder badgeName(Badge name) {
        // 소문자로 변환해서 전달
        dimensions.add(new CustomDimension(16, name.name().toLowerCase(Locale.US)));
        return this;
    }
    public GACustomDimenBuilder experimentId(String id) {
        dimensions.add(new CustomDimension(18, id));
        return this;
    }
    public GACustomDimenBuilder partner(String partner) {
        dimensions.add(new CustomDimension(19, partner));
        return this;
    }
    public GACustomDimenBuilder feature(String feature) {
        dimensions.add(new CustomDimension(21, feature));
        return this;
    }
    public GACustomDimenBuilder experimentGroup(String group) {
        // Shares index 18 with experimentId, so calling both adds two entries for that index.
        dimensions.add(new CustomDimension(18, group));
        return this;
    }
    public GACustomDimenBuilder referrer(String referrer) {
        dimensions.add(new CustomDimension(23, referrer));
        return this;
    }
    public GACustomDimenBuilder appVersion(String appVersion) {
        dimensions.add(new CustomDimension(24, appVersion));
        return this;
    }


}
