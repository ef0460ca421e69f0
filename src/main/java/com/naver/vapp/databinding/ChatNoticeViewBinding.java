package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Abstract base for the notice layout; the generated subclass supplies the bindings array and
 * calls the constructor with each view already cast.
 */
public abstract class ChatNoticeViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnFloatingNotice;

    @NonNull
    public final View coverView;

    @NonNull
    public final Group expandGroup;

    @NonNull
    public final View icNoticeDateDot;

    @NonNull
    public final ImageView ivNoticeMore;

    @NonNull
    public final ProfileImageView ivNoticeProfile;

    @NonNull
    public final ImageView ivPin;

    @NonNull
    public final View noticeDivider;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final Group translateGroup;

    @NonNull
    public final ImageView translateIcon;

    @NonNull
    public final ConstraintLayout translateLayout;

    @NonNull
    public final FeedBodyTextView tvNotice;

    @NonNull
    public final TextView tvNoticeDate;

    @NonNull
    public final TextView tvNoticeNickname;

    @NonNull
    public final FeedBodyTextView tvNoticeTranslate;

    /**
     * Parameter order is fixed by the subclass call; swapping two views of the same type would
     * compile but bind the wrong view.
     */
    public ChatNoticeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView btnFloatingNotice, View coverView, Group expandGroup, View icNoticeDateDot,
                                    ImageView ivNoticeMore, ProfileImageView ivNoticeProfile, ImageView ivPin, View noticeDivider,
                                    ConstraintLayout noticeLayout, Group translateGroup, ImageView translateIcon,
                                    ConstraintLayout translateLayout, FeedBodyTextView tvNotice, TextView tvNoticeDate,
                                    TextView tvNoticeNickname, FeedBodyTextView tvNoticeTranslate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFloatingNotice = btnFloatingNotice;
        this.coverView = coverView;
        this.expandGroup = expandGroup;
        this.icNoticeDateDot = icNoticeDateDot;
        this.ivNoticeMore = ivNoticeMore;
        this.ivNoticeProfile = ivNoticeProfile;
        this.ivPin = ivPin;
        this.noticeDivider = noticeDivider;
        this.noticeLayout = noticeLayout;
        this.translateGroup = translateGroup;
        this.translateIcon = translateIcon;
        this.translateLayout = translateLayout;
        this.tvNotice = tvNotice;
        this.tvNoticeDate = tvNoticeDate;
        this.tvNoticeNickname = tvNoticeNickname;
        this.tvNoticeTranslate = tvNoticeTranslate;
    }

    @NonNull
    public static ChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return (ChatNoticeViewBinding) inflateInternal(inflater, R.layout.k0, null, false, _bindingComponent);
    }

    @NonNull
    public static ChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; root must be non-null in
        // that case.
        return (ChatNoticeViewBinding) inflateInternal(inflater, R.layout.k0, root, attachToRoot, _bindingComponent);
    }

    public static ChatNoticeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatNoticeViewBinding bind(@NonNull View view,
                                                              @Nullable Object _bindingComponent) {
        // Binds an already inflated view; the cast assumes the view was inflated from this same
        // layout.
        return (ChatNoticeViewBinding) bind(_bindingComponent, view, R.layout.k0);
    }
}
