package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProgressManager;

/**
 * Base binding for the video card. It exposes the card's views and three bindable variables: post,
 * video model and progress manager.
 */
public abstract class ViewChannelhomeMembershiponlyVideoBinding extends ViewDataBinding {
    /**
     * These fields are public for the generated subclass. Outside code should go through the
     * setters so that a rebind gets scheduled.
     */
    @Bindable public Post mPost;
    @Bindable public IVideoModel mVideoModel;
    @Bindable public ChannelHomeProgressManager mProgressManager;
    @NonNull
    public final com.naver.vapp.ui.playback.widget.AutoPlayVideoView videoView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final com.naver.vapp.base.widget.BadgeView badgeView;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final android.widget.TableLayout tableLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView countView;
    /**
     * The binding for the included profile header. It is a child binding, not a View.
     */
    @NonNull
    public final com.naver.vapp.databinding.IncludeProfileWithBoardBinding profileBinding;
    @NonNull
    public final com.naver.vapp.base.widget.RatioCardView cardView;
    @NonNull
    public final android.widget.TextView durationView;
    @NonNull
    public final android.widget.ImageView playIconView;
    @NonNull
    public final com.naver.vapp.base.widget.WatchedProgressView progressView;

    /**
     * The parameter order must match the casts in the generated subclass constructor. Reordering
     * them would assign views to the wrong fields.
     */
    public ViewChannelhomeMembershiponlyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.naver.vapp.ui.playback.widget.AutoPlayVideoView videoView
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView subtitleView
        , com.naver.vapp.base.widget.BadgeView badgeView
        , android.widget.ImageView thumbnailView
        , android.widget.TableLayout tableLayout
        , android.widget.ImageView iconView
        , android.widget.TextView countView
        , com.naver.vapp.databinding.IncludeProfileWithBoardBinding profileBinding
        , com.naver.vapp.base.widget.RatioCardView cardView
        , android.widget.TextView durationView
        , android.widget.ImageView playIconView
        , com.naver.vapp.base.widget.WatchedProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.thumbnailView = thumbnailView;
        this.tableLayout = tableLayout;
        this.iconView = iconView;
        this.countView = countView;
        this.profileBinding = profileBinding;
        this.cardView = cardView;
        this.durationView = durationView;
        this.playIconView = playIconView;
        this.progressView = progressView;
    }
    /**
     * Subclasses define whether a null post clears the bound views.
     */
    public abstract void setPost(@Nullable Post Post);
    @Nullable
    public Post getPost() {
        return mPost;
    }

    public abstract void setVideoModel(@Nullable IVideoModel VideoModel);
    @Nullable
    public IVideoModel getVideoModel() {
        return mVideoModel;
    }

    /**
     * Subclasses decide whether this value drives rebinding or is only stored.
     */
    public abstract void setProgressManager(@Nullable ChannelHomeProgressManager ProgressManager);
    @Nullable
    public ChannelHomeProgressManager getProgressManager() {
        return mProgressManager;
    }

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is true, root must not
     * be null.
     */
    @NonNull
    public static ViewChannelhomeMembershiponlyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChannelhomeMembershiponlyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.ud is the layout tied to this binding. Every inflate and bind overload must use
        // this same id.
        return ViewDataBinding.<ViewChannelhomeMembershiponlyVideoBinding>inflateInternal(inflater, R.layout.ud, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChannelhomeMembershiponlyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChannelhomeMembershiponlyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChannelhomeMembershiponlyVideoBinding>inflateInternal(inflater, R.layout.ud, null, false, component);
    }

    /**
     * The view must be the root of an inflated R.layout.ud. Otherwise the cast in the overload
     * below fails.
     */
    public static ViewChannelhomeMembershiponlyVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChannelhomeMembershiponlyVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChannelhomeMembershiponlyVideoBinding)bind(component, view, R.layout.ud);
    }
}
