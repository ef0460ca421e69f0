package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.entity.board.Video;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds click callbacks for the video item; only the listeners and thumbnail type are set, and no
 * values come from the video.
 */
public class ViewPostItemVideoBindingImpl extends ViewPostItemVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag, at slots 6 to 9.
        sViewsWithIds.put(R.id.player_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.player_container, 8);
        sViewsWithIds.put(R.id.mute_icon_view, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewPostItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: 0 is the root, 1-5 are tagged views, and 6-9 are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPostItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (tv.vlive.ui.playback.widget.PlaybackView) bindings[1]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.base.widget.vfan.UrlImageView) bindings[2]
            , (com.naver.vapp.base.playback.widget.PlaybackView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startButton.setTag(null);
        this.playbackView.setTag(null);
        this.resumeButton.setTag(null);
        this.pauseButton.setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers the one-time listener setup; the video (0x1) and listener
                // (0x2) bits bind no views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.video is the video variable and BR.playerListener is the player listener.
        if (com.naver.vapp.BR.video == variableId) {
            setVideo((Video) variable);
        }
        else if (com.naver.vapp.BR.playerListener == variableId) {
            setPlayerListener((tv.vlive.ui.presenter.uke.PostViewVideoPresenter.PlayerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.video);
        super.requestRebind();
    }
    @Override
    public void setPlayerListener(@Nullable tv.vlive.ui.presenter.uke.PostViewVideoPresenter.PlayerListener PlayerListener) {
        this.playerListener = PlayerListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playerListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets up listeners and the thumbnail type; later variable changes
        // only cause an empty pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pauseButton.setOnClickListener(mCallback1);
            this.playbackView.setOnClickListener(mCallback2);
            this.resumeButton.setOnClickListener(mCallback5);
            this.startButton.setOnClickListener(mCallback4);
            this.thumbnailView.setThumbnailType(com.naver.vapp.ui.post.common.model.ThumbnailType.PHOTO_MEDIUM);
            this.thumbnailView.setOnClickListener(mCallback3);
        }
    }
    /**
     * The video and listener are read at click time, so the latest values are used. A null video
     * is still passed to the playback and thumbnail handlers.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // playerListener != null
        boolean playerListenerJavaLangObjectNull = false;
        // video
        Video video = this.video;
        // playerListener
        tv.vlive.ui.presenter.uke.PostViewVideoPresenter.PlayerListener playerListener = this.playerListener;



        switch(sourceId) {
            case 3: {
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {



                    playerListener.onPlayStarted();
                }
                break;
            }
            case 4: {
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {



                    playerListener.onResumed();
                }
                break;
            }
            case 1: {
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {



                    playerListener.onVideoSelected(video);
                }
                break;
            }
            case 2: {
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {



                    playerListener.onVideoSelected(video);
                }
                break;
            }
            case 5: {
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {



                    playerListener.onPaused();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
