package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.model.PostV2;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.presenter.CelebPostPresenter;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binds a CelebPostPresenter.ViewModel and Listener to the fanship post layout. View model values
 * are pushed only when setViewModel runs, since no observable fields are tracked. All clicks
 * funnel through _internalCallbackOnClick by source id.
 */
public class ViewPostFanshipBindingImpl extends ViewPostFanshipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get slots 16 to 19 in the bindings
        // array, after the tagged views at 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_divider, 16);
        sViewsWithIds.put(R.id.post_layout, 17);
        sViewsWithIds.put(R.id.count_holder, 18);
        sViewsWithIds.put(R.id.deleted, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView thumbnailImage;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView deletedText;
    // listeners
    @Nullable
    private final View.OnClickListener userImageClickListener;
    @Nullable
    private final View.OnClickListener pressableFrameClickListener;
    @Nullable
    private final View.OnClickListener bodyClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener replyClickListener;
    @Nullable
    private final View.OnClickListener timeClickListener;

    public ViewPostFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, so the highest id-only slot (19) must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewPostFanshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false. Casts must match the slot each view was mapped to.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[18]
            , (AlphaPressedConstraintLayout) bindings[19]
            , (FrameLayout) bindings[10]
            , (AlphaPressedFrameLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (FeedBodyTextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ProfileImageView) bindings[3]
            , (View) bindings[16]
            , (AlphaPressedTextView) bindings[13]
            );
        // Clears the tag that mapBindings used to locate each view, so the view's tag is free for
        // other use.
        this.containerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (ImageView) bindings[11];
        this.thumbnailImage.setTag(null);
        this.badgeImage = (ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.nameText = (TextView) bindings[14];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[15];
        this.countText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.deletedText = (TextView) bindings[8];
        this.deletedText.setTag(null);
        this.pressableFrame.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.profileImage.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        userImageClickListener = new OnClickListener(this, 3);
        pressableFrameClickListener = new OnClickListener(this, 4);
        bodyClickListener = new OnClickListener(this, 5);
        rootClickListener = new OnClickListener(this, 1);
        replyClickListener = new OnClickListener(this, 6);
        timeClickListener = new OnClickListener(this, 2);
        // Marks the full-invalidate bit so the first executeBindings both attaches the click
        // listeners and binds the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending listener bit (0x1) is dropped. Nothing is
                // lost, because the listener is read at click time.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener-only bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listener and BR.viewModel are the variable ids for listener and view model. ViewPostImageBindingImpl
        // uses the same two ids.
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((CelebPostPresenter.Listener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((CelebPostPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this layout has no such variable.
            return variableSet;
    }

    @Override
    public void setListener(@Nullable CelebPostPresenter.Listener Listener) {
        // Bit 0x1 is in neither the 0x6 nor the 0x4 mask, so the resulting rebind writes no view.
        // Clicks pick up the new listener directly.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CelebPostPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so every view-model-driven view is rewritten on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; changes inside the view model reach the views only if setViewModel
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding marks
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CelebPostPresenter.ViewModel viewModel = mViewModel;
        String viewModelThumbnail = null;
        CharSequence viewModelDisplayTime = null;
        // 0x6 is the view-model bit (0x2) or the full-invalidate bit (0x4).
        long viewModelDirty = dirtyFlags & 0x6L;
        boolean viewModelVisibleToAuthorized;
        int badgeVisibility;
        String viewModelRepostUserImageUrl;
        boolean viewModelTranslatable;
        int viewModelMaxLines;
        boolean hasDisplayTime;
        int viewModelArtist2Badge;
        String viewModelRepostTitle;
        CharSequence viewModelText;
        int viewModelCommentCount;
        int titleVisibility;
        CharSequence viewModelTitle;
        int mediaVisibility;
        String viewModelRepostType;
        int viewModelLikeCount;

        if (viewModelDirty != 0) {
            boolean viewModelHasVisibleTitle;
            boolean viewModelHasMedia;
            if (viewModel != null) {
                viewModelHasVisibleTitle = viewModel.hasVisibleTitle();
                viewModelVisibleToAuthorized = viewModel.isVisibleToAuthorized();
                viewModelRepostUserImageUrl = viewModel.getProfileImageUrl();
                viewModelThumbnail = viewModel.getThumbnailUrl();
                viewModelLikeCount = viewModel.getEmotionCount();
                viewModelRepostType = viewModel.getCreatedAtText();
                viewModelTitle = viewModel.getTitle();
                viewModelDisplayTime = viewModel.getReactionText();
                viewModelArtist2Badge = viewModel.getBadgeResId();
                viewModelTranslatable = viewModel.isTranslatable();
                viewModelRepostTitle = viewModel.getAuthorName();
                viewModelText = viewModel.getText();
                viewModelCommentCount = viewModel.getCommentCount();
                viewModelHasMedia = viewModel.hasMedia();
                viewModelMaxLines = viewModel.getMaxLines();
            }
            else {
                // A null view model yields null texts, zero counts and badge 0. Title, media and
                // badge become GONE, and the reaction container is hidden.
                viewModelRepostUserImageUrl = null;
                viewModelThumbnail = null;
                viewModelRepostType = null;
                viewModelTitle = null;
                viewModelRepostTitle = null;
                viewModelText = null;
                viewModelHasVisibleTitle = false;
                viewModelVisibleToAuthorized = false;
                viewModelLikeCount = 0;
                viewModelArtist2Badge = 0;
                viewModelTranslatable = false;
                viewModelCommentCount = 0;
                viewModelHasMedia = false;
                viewModelMaxLines = 0;
            }
            if (viewModelDirty != 0) {
                dirtyFlags |= viewModelHasVisibleTitle ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= viewModelHasMedia ? 0x100L : 0x80L;
            }
            titleVisibility = viewModelHasVisibleTitle ? View.VISIBLE : View.GONE;
            // Only a null reaction text hides its container; an empty one still counts as present.
            hasDisplayTime = viewModelDisplayTime != null;
            // A badge resource of 0 means no badge, so the badge view is GONE.
            boolean noBadge = viewModelArtist2Badge == 0;
            mediaVisibility = viewModelHasMedia ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= noBadge ? 0x10L : 0x8L;
            }
            badgeVisibility = noBadge ? View.GONE : View.VISIBLE;
        }
        else {
            // Reached only when the listener bit alone is set. None of these values is written,
            // because the 0x6 check below also fails.
            viewModelRepostType = null;
            viewModelRepostTitle = null;
            viewModelText = null;
            viewModelTitle = null;
            viewModelRepostUserImageUrl = null;
            viewModelArtist2Badge = 0;
            mediaVisibility = 0;
            viewModelVisibleToAuthorized = false;
            badgeVisibility = 0;
            hasDisplayTime = false;
            viewModelCommentCount = 0;
            viewModelLikeCount = 0;
            titleVisibility = 0;
            viewModelTranslatable = false;
            viewModelMaxLines = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setLayoutVisibility(this.containerLayout, hasDisplayTime);
            ViewBindingAdapters.setVisibility(this.iconImage, viewModelVisibleToAuthorized);
            this.frameContainer.setVisibility(mediaVisibility);
            Converter.loadImageWithTransform(this.thumbnailImage, viewModelThumbnail, "", ImageTransform.None);
            Converter.bindImageResource(this.badgeImage, viewModelArtist2Badge);
            this.badgeImage.setVisibility(badgeVisibility);
            // nameText receives the like count and countText the comment count, both through
            // bindShortenNumber.
            Converter.bindShortenNumber(this.nameText, viewModelLikeCount);
            Converter.bindShortenNumber(this.countText, viewModelCommentCount);
            TextViewBindingAdapter.setText(this.timeText, viewModelDisplayTime);
            // deletedText shows the view model's title and is visible only when hasVisibleTitle is
            // true.
            TextViewBindingAdapter.setText(this.deletedText, viewModelTitle);
            this.deletedText.setVisibility(titleVisibility);
            // A null view model passes 0 here.
            this.bodyText.setMaxLines(viewModelMaxLines);
            TextViewBindingAdapter.setText(this.bodyText, viewModelText);
            // Receives the view model itself, which may be null.
            FeedBodyTextView.bindViewModel(this.bodyText, viewModel);
            TextViewBindingAdapter.setText(this.titleText, viewModelRepostTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelRepostType);
            ProfileImageView.bindImageUrl(this.profileImage, viewModelRepostUserImageUrl);
            ViewBindingAdapters.setVisibility(this.actionText, viewModelTranslatable);
        }
        // Runs only on full invalidate, because the listener objects are final and need attaching
        // once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
            this.timeText.setOnClickListener(timeClickListener);
            this.pressableFrame.setOnClickListener(pressableFrameClickListener);
            this.bodyText.setOnClickListener(bodyClickListener);
            FeedBodyTextView.bindPostTextScrollable(this.bodyText, false);
            this.profileImage.setOnClickListener(userImageClickListener);
            this.actionText.setOnClickListener(replyClickListener);
        }
    }

    // Maps each click source to the listener action code for the current post.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Action codes: root and body both send 0, user image 1, time 2, pressable frame 3, reply
        // 4. A click is dropped while either the listener or the view model is null. model() must
        // return a PostV2, or the cast throws.
        switch (sourceId) {
            case 1: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(0, (PostV2) viewModel.model());
                }
                break;
            }
            case 2: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(2, (PostV2) viewModel.model());
                }
                break;
            }
            case 3: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(1, (PostV2) viewModel.model());
                }
                break;
            }
            case 4: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(3, (PostV2) viewModel.model());
                }
                break;
            }
            case 5: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(0, (PostV2) viewModel.model());
                }
                break;
            }
            case 6: {
                CelebPostPresenter.Listener listener = mListener;
                UkeViewModel viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onAction(4, (PostV2) viewModel.model());
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
