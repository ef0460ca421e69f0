package com.naver.vapp.ui.globaltab.discover;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.util.ListUtils;

/**
 * Shows a video item with an optional background color and the event types it sends.
 */
@SuppressWarnings("rawtypes")
public class VideoPresenter extends UkeViewModelPresenter {
    public static class Event {
        public final VideoModel video;

        public Event(VideoModel video) {
            this.video = video;
        }
    }

    public static class MoreClickEvent extends Event {
        public MoreClickEvent(VideoModel video) {
            super(video);
        }
    }

    public static class VideoClickEvent extends Event {
        public VideoClickEvent(VideoModel video) {
            super(video);
        }
    }

    public static class ChannelClickEvent extends Event {
        public ChannelClickEvent(VideoModel video) {
            super(video);
        }
    }

    /**
     * By default this presenter handles only videos whose playlist is missing or empty.
     */
    public static UkeCondition emptyPlaylistCondition = (item, position, count) -> {
        if (item instanceof VideoModel) {
            VideoModel videoModel = (VideoModel) item;
            if (videoModel.getPlaylist() == null || ListUtils.isEmptyOrNull(videoModel.getPlaylist().getVideoList())) {
                return true;
            }
        }
        return false;
    };

    @ColorInt
    private int backgroundColor;

    public VideoPresenter() {
        // 0 means no color is set, so the item background is left unchanged.
        this(0);
    }

    public VideoPresenter(@ColorInt int backgroundColor) {
        this(backgroundColor, DeprecatedVideoViewModel::new);
    }

    public VideoPresenter(UkeViewModel.Factory factory) {
        this(0, factory);
    }

    public VideoPresenter(@ColorInt int backgroundColor, UkeViewModel.Factory factory) {
        this(emptyPlaylistCondition, R.layout.sj, backgroundColor, factory);
    }

    public VideoPresenter(UkeCondition condition) {
        this(condition, R.layout.sj, 0, DeprecatedVideoViewModel::new);
    }

    public VideoPresenter(UkeCondition condition, @LayoutRes int layoutId) {
        this(condition, layoutId, 0, DeprecatedVideoViewModel::new);
    }

    public VideoPresenter(UkeCondition condition, @LayoutRes int layoutId, @ColorInt int backgroundColor, UkeViewModel.Factory factory) {
        super(condition, layoutId, factory);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void bind(UkeHolder holder, Object data) {
        super.bind(holder, data);

        // Because 0 means unset, a fully transparent black (0x00000000) can never be applied as a
        // background.
        if (backgroundColor != 0) {
            holder.itemView.setBackgroundColor(backgroundColor);
        }
    }
}
