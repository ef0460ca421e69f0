package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;

/**
 * Base of the playlist panes shown beside the player: keeps the playlist, the selected video and
 * the inflated portrait/landscape list views; subclasses build the list in initView, which runs
 * when the pane is attached and again on each configuration change.
 */
public abstract class BasePaneView extends FrameLayout {

    public interface PaneListener {
        void onPaneTouched();

        void onProductClicked(Product product);

        void onVideoClicked(VideoModel video);

        void onProductDownload(Product product);
    }

    protected PaneListener paneListener;
    protected PlaylistModel playlistModel;
    protected int selectedVideoSeq = -1;

    protected View paneContainer;
    protected View landscapePlaylistView;
    protected View portraitPlaylistView;
    protected View currentPlaylistView;
    protected RecyclerView playlistRecyclerView;
    protected RecyclerView.ItemDecoration itemDecoration;
    protected ImageView playlistTypeIcon;
    protected TextView playlistTitleText;

    public BasePaneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaneListener(PaneListener paneListener) {
        this.paneListener = paneListener;
    }

    protected void initView() {
    }

    /**
     * Points the list, type icon and title at the views inside the given inflated playlist view.
     */
    protected void bindPlaylistView(View playlistView) {
        playlistRecyclerView = (RecyclerView) playlistView.findViewById(R.id.pL);
        playlistTypeIcon = (ImageView) playlistView.findViewById(R.id.playlist_iv_playlist_type);
        playlistTitleText = (TextView) playlistView.findViewById(R.id.playlist_tv_playlist_title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initView();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }
}
