package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.vfan.post.Post;

/**
 * Holder for layout nd, which shows one Post as a channel-home card; the Impl subclass fills it
 * from mPost.
 */
public abstract class ViewChannelhomeCelebNewPostBinding extends ViewDataBinding {

    /**
     * Changes only take effect through setPost, which schedules the rebind; writing the field
     * directly does not update the views.
     */
    @Bindable
    public Post mPost;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TableLayout contentTable;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final RatioCardView cardView;

    @NonNull
    public final RoundCornerImageView roundImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * Views are fixed at construction; the two Guidelines and contentTable are layout-only fields
     * alongside the bound views.
     */
    public ViewChannelhomeCelebNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TableLayout contentTable, TextView dateText, TextView countText, ImageView thumbnailImage, Guideline startGuideline, Guideline endGuideline, TextView likeText, ImageView iconImage, TextView commentText, ProfileImageView profileImage, RatioCardView cardView, RoundCornerImageView roundImage, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentTable = contentTable;
        this.dateText = dateText;
        this.countText = countText;
        this.thumbnailImage = thumbnailImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.likeText = likeText;
        this.iconImage = iconImage;
        this.commentText = commentText;
        this.profileImage = profileImage;
        this.cardView = cardView;
        this.roundImage = roundImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static ViewChannelhomeCelebNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component so shared binding adapters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeCelebNewPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated detached and without parent layout params; the caller adds it to a parent
        // later.
        return ViewDataBinding.<ViewChannelhomeCelebNewPostBinding>inflateInternal(inflater, R.layout.view_channelhome_celeb_new_post, null, false, component);
    }

    @NonNull
    public static ViewChannelhomeCelebNewPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeCelebNewPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a parent, layout params are resolved from it even when attachToParent is false.
        return ViewDataBinding.<ViewChannelhomeCelebNewPostBinding>inflateInternal(inflater, R.layout.view_channelhome_celeb_new_post, parent, attachToParent, component);
    }

    public static ViewChannelhomeCelebNewPostBinding bind(@NonNull View view) {
        // The view must be inflated from layout nd.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelhomeCelebNewPostBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout ID tells the base class which binding class to create for the view.
        return (ViewChannelhomeCelebNewPostBinding)bind(component, view, R.layout.view_channelhome_celeb_new_post);
    }

    /**
     * Accepts null; implementations must mark the post dirty and request a rebind so the views
     * refresh.
     */
    public abstract void setPost(@Nullable Post post);

    @Nullable
    public Post getPost() {
        // Null until setPost is called, and after setPost(null).
        return mPost;
    }
}
