package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

import tv.vlive.model.PostV2;

/**
 * Binds a CelebPostPresenter.ViewModel and a Listener to the post layout. Dirty bits: 0x1 is the
 * listener, 0x2 the view model and 0x4 a full rebind. executeBindings refreshes view content when
 * 0x2 or 0x4 is set, and attaches click listeners only on 0x4.
 */
public class ViewPostBindingImpl extends ViewPostBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the only child slots are plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get slots 16 to 19 of the 20-slot array. These
        // numbers must match the bindings[] indexes read in the constructor.
        sViewsWithIds.put(R.id.title_divider, 16);
        sViewsWithIds.put(R.id.post_layout, 17);
        sViewsWithIds.put(R.id.count_holder, 18);
        sViewsWithIds.put(R.id.deleted, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailImage;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView viewCountText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    @Nullable
    private final android.view.View.OnClickListener contentClickListener;
    @Nullable
    private final android.view.View.OnClickListener dateClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener;
    @Nullable
    private final android.view.View.OnClickListener titleClickListener;

    public ViewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, so every bindings[] index used below (0 to 19) must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false. The view arguments are matched to the base constructor by position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (com.naver.vapp.ui.widget.AlphaPressedConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[10]
            , (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (com.naver.vapp.base.widget.FeedBodyTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[3]
            , (android.view.View) bindings[16]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[13]
            );
        // Clears the tag that mapBindings used to find each view, so the views carry no leftover
        // binding tag.
        this.contentLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.imageContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[11];
        this.thumbnailImage.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[12];
        this.iconImage.setTag(null);
        this.countText = (android.widget.TextView) bindings[14];
        this.countText.setTag(null);
        this.viewCountText = (android.widget.TextView) bindings[15];
        this.viewCountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.moreLayout.setTag(null);
        this.bodyText.setTag(null);
        super.dateText.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        this.moreText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        rootClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        contentClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        dateClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        moreClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        thumbnailClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        titleClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        // Makes the first executeBindings a full pass, so listeners get attached and every view
        // takes its null-view-model default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone already falls inside both the 0x6
                // content mask and the 0x4 listener mask, so no other bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so only its own flags can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not declared here. BR.listener
        // and BR.viewModel are also the ids passed to notifyPropertyChanged.
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((tv.vlive.ui.presenter.CelebPostPresenter.Listener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.presenter.CelebPostPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tv.vlive.ui.presenter.CelebPostPresenter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 lies outside both masks checked in executeBindings, so a new listener updates no
            // view. It still takes effect because the click callback reads this.mListener at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.presenter.CelebPostPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new view model refreshes every bound view on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter that runs during the pass sets fresh
        // bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTagVisible = false;
        boolean viewModelIsPinned = false;
        java.lang.String viewModelProfileImageUrl = null;
        java.lang.String viewModelThumbUrl = null;
        java.lang.CharSequence viewModelReaction = null;
        int viewModelBadgeDrawable = 0;
        java.lang.String viewModelAuthorName = null;
        int viewModelCommentCountNum = 0;
        java.lang.String viewModelCreateAt = null;
        java.lang.CharSequence viewModelText = null;
        int viewModelEmotionCountNum = 0;
        boolean viewModelHasReaction = false;
        boolean viewModelTranslateVisible = false;
        boolean viewModelBadgeDrawableIsZero = false;
        java.lang.CharSequence viewModelTitle = null;
        int titleTextVisibility = 0;
        boolean viewModelFeaturedSubContents = false;
        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        tv.vlive.ui.presenter.CelebPostPresenter.ViewModel viewModel = this.mViewModel;
        int iconImageVisibility = 0;
        int viewModelBodyMaxLime = 0;
        int frameLayoutVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every value keeps its default. titleText, frameLayout and
                // the badge icon end up GONE, texts are cleared, both counts are 0 and body max
                // lines is 0.
                if (viewModel != null) {
                    viewModelTagVisible = viewModel.hasVisibleTitle();
                    viewModelIsPinned = viewModel.isVisibleToAuthorized();
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    viewModelThumbUrl = viewModel.getThumbnailUrl();
                    viewModelCommentCountNum = viewModel.getCommentCount();
                    viewModelAuthorName = viewModel.getAuthorName();
                    viewModelTitle = viewModel.getTitle();
                    viewModelReaction = viewModel.getReactionText();
                    viewModelBadgeDrawable = viewModel.getBadgeResId();
                    viewModelTranslateVisible = viewModel.isTranslatable();
                    viewModelCreateAt = viewModel.getCreatedAtText();
                    viewModelText = viewModel.getText();
                    viewModelEmotionCountNum = viewModel.getEmotionCount();
                    viewModelFeaturedSubContents = viewModel.hasMedia();
                    viewModelBodyMaxLime = viewModel.getMaxLines();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelTagVisible ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelFeaturedSubContents ? 0x100L : 0x80L;
            }


                // titleText visibility follows isTagVisible, while tagLayout visibility follows
                // whether a reaction is present.
                titleTextVisibility = viewModelTagVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelHasReaction = viewModelReaction != null;
                // A badge drawable of 0 means no resource, so the icon is hidden; any non-zero id
                // shows it.
                viewModelBadgeDrawableIsZero = viewModelBadgeDrawable == 0;
                frameLayoutVisibility = viewModelFeaturedSubContents ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelBadgeDrawableIsZero ? 0x10L : 0x8L;
            }


                iconImageVisibility = viewModelBadgeDrawableIsZero ? android.view.View.GONE
                    : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            tv.vlive.ui.binding.ViewBindingAdapters
                .setLayoutVisibility(this.contentLayout, viewModelHasReaction);
            tv.vlive.ui.binding.ViewBindingAdapters
                .setVisibility(this.arrowImage, viewModelIsPinned);
            this.imageContainer.setVisibility(frameLayoutVisibility);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.thumbnailImage, viewModelThumbUrl, ("").toString(), com.naver.vapp.base.ImageTransform.None, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.thumbnailImage, R.drawable.basic_post_noimage));
            tv.vlive.ui.binding.Converter.bindImageResource(this.iconImage, viewModelBadgeDrawable);
            this.iconImage.setVisibility(iconImageVisibility);
            // countText shows the comment count, and viewCountText shows the emotion count.
            tv.vlive.ui.binding.Converter.bindShortenNumber(this.countText, viewModelCommentCountNum);
            tv.vlive.ui.binding.Converter.bindShortenNumber(this.viewCountText, viewModelEmotionCountNum);
            // dateText shows the reaction text; the creation time goes to createdAtText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelReaction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setVisibility(titleTextVisibility);
            this.bodyText.setMaxLines(viewModelBodyMaxLime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelText);
            // bindBold receives the view model itself, which may be null.
            com.naver.vapp.base.widget.FeedBodyTextView.bindBold(this.bodyText, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.dateText, viewModelCreateAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelAuthorName);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImageUrl);
            tv.vlive.ui.binding.ViewBindingAdapters.setVisibility(this.moreText, viewModelTranslateVisible);
        }
        // The listener fields are final and never replaced, so attaching them on a full rebind is
        // enough. Body text scrolling is switched off only on that pass as well.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.dateText.setOnClickListener(this.dateClickListener);
            this.moreLayout.setOnClickListener(this.titleClickListener);
            this.bodyText.setOnClickListener(this.contentClickListener);
            com.naver.vapp.base.widget.FeedBodyTextView.bindPostTextScrollable(this.bodyText, false);
            this.profileImage.setOnClickListener(this.thumbnailClickListener);
            this.moreText.setOnClickListener(this.moreClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Both fields are copied to locals so a concurrent setter cannot null them between the
        // check and the call.
        tv.vlive.ui.presenter.CelebPostPresenter.Listener listener = this.mListener;
        tv.vlive.ui.presenter.CelebPostPresenter.ViewModel viewModel = this.mViewModel;
        boolean listenerAndViewModelSet = false;

        // Action codes sent to the listener: root and body text both send 0, profile image 1, date
        // text 2, title layout 3, more text 4. A click is dropped when either the listener or the
        // view model is null.
        switch(sourceId) {
            case 1: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    // model() must return a PostV2, or this cast throws ClassCastException.
                    listener.onAction(0, (PostV2) viewModel.model());
                }
                break;
            }
            case 5: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    listener.onAction(0, (PostV2) viewModel.model());
                }
                break;
            }
            case 2: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    listener.onAction(2, (PostV2) viewModel.model());
                }
                break;
            }
            case 6: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    listener.onAction(4, (PostV2) viewModel.model());
                }
                break;
            }
            case 3: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    listener.onAction(1, (PostV2) viewModel.model());
                }
                break;
            }
            case 4: {
                listenerAndViewModelSet = (listener) != (null);

                if (listenerAndViewModelSet) {
                    listenerAndViewModelSet = (viewModel) != (null);
                }
                if (listenerAndViewModelSet) {



                    listener.onAction(3, (PostV2) viewModel.model());
                }
                break;
            }
        }
    }
    // bit 0: listener, bit 1: viewModel, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
