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
import com.naver.vapp.model.feed.RehearsalModel;
import com.naver.vapp.shared.playback.model.IVideoModel;

/**
 * Base binding for the rehearsal card. It exposes the views in the layout and two bindable
 * variables. The generated subclass decides which of them affect rebinding.
 */
public abstract class ViewChannelhomeMembershiponlyRehearsalBinding extends ViewDataBinding {
    /**
     * Kept public so the generated subclass can read and write it directly. Callers should use
     * setRehearsal so that a rebind gets scheduled.
     */
    @Bindable public RehearsalModel mRehearsal;
    @Bindable public IVideoModel mVideoModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.TextView commentCountView;
    @NonNull
    public final android.view.View spacerView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.TextView likeCountView;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    /**
     * The binding of the included profile header. It is a child binding, not a View.
     */
    @NonNull
    public final com.naver.vapp.databinding.IncludeProfileWithBoardBinding profileBinding;
    @NonNull
    public final com.naver.vapp.base.widget.RatioCardView cardView;
    @NonNull
    public final android.widget.ImageView videoThumbView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The arguments must follow the same order as the casts in the subclass constructor.
     * Reordering them would assign views to the wrong fields.
     */
    public ViewChannelhomeMembershiponlyRehearsalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.TextView commentCountView
        , android.view.View spacerView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView likeCountView
        , android.widget.ImageView thumbnailView
        , com.naver.vapp.databinding.IncludeProfileWithBoardBinding profileBinding
        , com.naver.vapp.base.widget.RatioCardView cardView
        , android.widget.ImageView videoThumbView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.commentCountView = commentCountView;
        this.spacerView = spacerView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.likeCountView = likeCountView;
        this.thumbnailView = thumbnailView;
        this.profileBinding = profileBinding;
        this.cardView = cardView;
        this.videoThumbView = videoThumbView;
        this.titleView = titleView;
    }
    /**
     * Subclasses implement this to store the model and request a rebind. Passing null clears the
     * bound views.
     */
    public abstract void setRehearsal(@Nullable RehearsalModel Rehearsal);
    @Nullable
    public RehearsalModel getRehearsal() {
        return mRehearsal;
    }

    /**
     * The contract leaves this up to the subclass. It may store the value without triggering any
     * rebind.
     */
    public abstract void setVideoModel(@Nullable IVideoModel VideoModel);
    @Nullable
    public IVideoModel getVideoModel() {
        return mVideoModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is true, root must not
     * be null.
     */
    @NonNull
    public static ViewChannelhomeMembershiponlyRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChannelhomeMembershiponlyRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.td is the layout tied to this binding. inflate and bind must use the same id.
        return ViewDataBinding.<ViewChannelhomeMembershiponlyRehearsalBinding>inflateInternal(inflater, R.layout.td, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChannelhomeMembershiponlyRehearsalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChannelhomeMembershiponlyRehearsalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChannelhomeMembershiponlyRehearsalBinding>inflateInternal(inflater, R.layout.td, null, false, component);
    }

    /**
     * The view must be the root of an already inflated R.layout.td. Otherwise the cast below
     * fails.
     */
    public static ViewChannelhomeMembershiponlyRehearsalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChannelhomeMembershiponlyRehearsalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChannelhomeMembershiponlyRehearsalBinding)bind(component, view, R.layout.td);
    }
}
