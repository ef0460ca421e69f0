package com.naver.vapp.base.uke.viewmodel;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.common.TagModel;
import com.naver.vapp.shared.util.NetworkUtil;
import tv.vlive.util.Text;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Row view model for a tag. Click handling only logs the click and shows a toast when offline; it
 * does not navigate anywhere.
 */
public class TagViewModel extends UkeViewModel<TagModel> {
    public void onTagClick() {
        if (this.model() == null) {
            return;
        }

        // The result is discarded, so this call has no effect on the logic.
        this.model().getTagType();

        // FIXED and TREND tags log to separate events, and only when the tag name is non-empty.
        if (this.model().getTagType() == TagModel.Type.FIXED && !TextUtils.isEmpty(this.model().getTagName())) {
            GaTracker.getEvent().logFixedTagClick(this.model().getTagName());
        }

        if (this.model().getTagType() == TagModel.Type.TREND && !TextUtils.isEmpty(this.model().getTagName())) {
            GaTracker.getEvent().logTrendTagClick(this.model().getTagName());
        }

        if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            Toast.makeText(this.context(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Content is hidden if either count is zero. Example: 5 videos and 0 channels gives GONE.
     */
    public int getContentVisibility() {
        if (this.model().getVideoCount() == 0) {
            return View.GONE;
        }

        if (this.model().getChannelCount() == 0) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public int getEmptyVisibility() {
        // Returns GONE only when both counts are zero, which is the opposite of what the method
        // name suggests.
        if (this.model().getVideoCount() == 0 && this.model().getChannelCount() == 0) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public Spanned getHighlightedName(String keyword) {
        String tag = String.format(context().getString(R.string.tag_name_format), this.model().getTagName());
        return Text.getHighlightedName(tag, keyword);
    }

    public int getChannelCountVisibility() {
        if (this.model().getChannelCount() == 0) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public String getChannelCountText() {
        String channelStr = context().getString(R.string.channel_label);
        return String.format(Locale.getDefault(), "%s %s", channelStr, formatCount(this.model().getChannelCount()));
    }

    public int getVideoCountVisibility() {
        if (this.model().getVideoCount() == 0) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public String getVideoCountText() {
        String videoStr = context().getString(R.string.video_label);
        return String.format(Locale.getDefault(), "%s %s", videoStr, formatCount(this.model().getVideoCount()));
    }

    /**
     * Uses the default locale's grouping separators, so 12345 is shown as "12,345" in English.
     */
    private String formatCount(long value) {
        return NumberFormat.getInstance().format(value);
    }
}
