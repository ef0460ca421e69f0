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
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.viewmodel.uke.FanPostViewModel;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binding for the fan post layout: reads a FanPostViewModel into the views and forwards every
 * click to the FanPostPresenter.Listener as an action code.
 */
public class ViewFanPostBindingImpl extends ViewFanPostBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; the numbers are their slots in the bindings
        // array (22 to 24), beside the bound views in 0 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_name_layout, 22);
        sViewsWithIds.put(R.id.title_divider, 23);
        sViewsWithIds.put(R.id.view_fan_post_like_view, 24);
    }
    /**
     * Starts with every bit set so a pending rebind is reported before the constructor's
     * invalidateAll narrows it. Bit 0x1 is the listener, 0x2 the view model, 0x4 a full rebind;
     * bits from 0x8 upward record which branch each visibility flag took.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView channelNameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView thumbnailImage;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final TextView viewCountText;
    @NonNull
    private final TextView likeCountText;
    @NonNull
    private final View dividerView;
    @NonNull
    private final TextView sequenceText;
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnClickListener sequenceClickListener;
    @Nullable
    private final View.OnClickListener bodyClickListener;
    @Nullable
    private final View.OnClickListener footerClickListener;
    @Nullable
    private final View.OnClickListener profileClickListener;

    public ViewFanPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one slot for each indexed view from 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewFanPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are watched, so changes inside the view
        // model only show after setViewModel is called again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[7]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (AlphaPressedConstraintLayout) bindings[20]
            , (FrameLayout) bindings[24]
            , (AlphaPressedFrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (FeedBodyTextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ProfileImageView) bindings[4]
            , (View) bindings[23]
            , (TextView) bindings[8]
            );
        // Clearing the tags drops the binding markers left by layout inflation so the views carry
        // no stale tag values.
        super.thumbnailImage.setTag(null);
        this.contentLayout.setTag(null);
        this.attachmentImage.setTag(null);
        super.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.postContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelNameText = (TextView) bindings[1];
        this.channelNameText.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.thumbnailImage = (ImageView) bindings[14];
        this.thumbnailImage.setTag(null);
        this.badgeImage = (ImageView) bindings[15];
        this.badgeImage.setTag(null);
        this.viewCountText = (TextView) bindings[18];
        this.viewCountText.setTag(null);
        this.likeCountText = (TextView) bindings[19];
        this.likeCountText.setTag(null);
        this.dividerView = (View) bindings[21];
        this.dividerView.setTag(null);
        this.sequenceText = (TextView) bindings[3];
        this.sequenceText.setTag(null);
        this.pressableContainer.setTag(null);
        this.actionLayout.setTag(null);
        this.bodyText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        moreClickListener = new OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on; an id must
        // match its case there or the click goes to the wrong action.
        rootClickListener = new OnClickListener(this, 1);
        titleClickListener = new OnClickListener(this, 5);
        sequenceClickListener = new OnClickListener(this, 2);
        bodyClickListener = new OnClickListener(this, 6);
        footerClickListener = new OnClickListener(this, 7);
        profileClickListener = new OnClickListener(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by the full-rebind bit,
                // which already covers everything.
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
        // BR.listener and BR.viewModel are the generated ids for the listener and viewModel variables; any other id
        // is ignored and reported as not set.
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((FanPostPresenter.Listener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((FanPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable FanPostPresenter.Listener listener) {
        // Only bit 0x1 is set, and executeBindings reads nothing under that bit, so a new listener
        // changes no views. Clicks read mListener at click time, so they still reach the new one.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FanPostViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so a new view model rebinds every text, image and
        // visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so a change made during binding sets
            // fresh bits and schedules one more pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FanPostViewModel viewModel = mViewModel;
        String viewModelSubText = null;
        String viewModelProfileImageUrl = null;
        String viewModelThumbnailUrl = null;
        String viewModelUserName = null;
        String viewModelTitle = null;
        String viewModelChannelName = null;
        String viewModelDate = null;
        CharSequence viewModelSequence = null;
        String viewModelBody = null;
        String levelString = null;
        long viewModelViewCount = 0;
        long viewModelLikeCount = 0;
        int viewModelBadge = 0;
        int footerVisibility = 0;
        int postContainerVisibility = 0;
        int contentVisibility = 0;
        int nameBadgeVisibility = 0;
        int titleVisibility = 0;
        int attachmentVisibility = 0;
        int thumbnailVisibility = 0;
        int badgeVisibility = 0;
        int subTextVisibility = 0;
        int moreVisibility = 0;

        // 0x6 is the view model bit or the full-rebind bit. The listener bit alone skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean viewModelFooterVisible = false;
            boolean viewModelPostContainerVisible = false;
            boolean viewModelContentVisible = false;
            boolean viewModelNameBadgeVisible = false;
            int viewModelLevel = 0;
            boolean viewModelTitleVisible = false;
            boolean viewModelAttachmentVisible = false;
            boolean viewModelThumbnailVisible = false;
            boolean viewModelBadgeVisible = false;
            boolean viewModelSubTextVisible = false;
            boolean viewModelMoreVisible = false;

                // On a null view model every value keeps its default: texts null, counts 0, every
                // flagged view GONE, and the level text becomes "LV0".
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.hasReaction();
                    viewModelPostContainerVisible = viewModel.isViewable();
                    viewModelContentVisible = viewModel.hasContentText();
                    viewModelSubText = viewModel.getCategoryName();
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    viewModelNameBadgeVisible = viewModel.isChannelPlusPost();
                    viewModelLevel = viewModel.getAuthorLevel();
                    viewModelViewCount = viewModel.getCommentCount();
                    viewModelLikeCount = viewModel.getEmotionCount();
                    viewModelTitleVisible = viewModel.isTitleDisplayed();
                    viewModelUserName = viewModel.getDisplayName();
                    viewModelTitle = viewModel.getTitle();
                    viewModelChannelName = viewModel.getChannelName();
                    viewModelAttachmentVisible = viewModel.hasMultipleImages();
                    viewModelBadge = viewModel.getImageBadgeResId();
                    viewModelDate = viewModel.getCreatedDate();
                    viewModelThumbnailVisible = viewModel.hasMyImages();
                    viewModelBadgeVisible = viewModel.hasSingleImageBadge();
                    viewModelSubTextVisible = viewModel.isBasicContent();
                    viewModelSequence = viewModel.getReactionSummary();
                    viewModelBody = viewModel.getContentText();
                    viewModelMoreVisible = viewModel.isMyPost();
                }
            // These bits only record which branch was taken; nothing later in this method tests
            // them.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFooterVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPostContainerVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelContentVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNameBadgeVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelTitleVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAttachmentVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelThumbnailVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelBadgeVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSubTextVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelMoreVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            footerVisibility = viewModelFooterVisible ? View.VISIBLE : View.GONE;
            postContainerVisibility = viewModelPostContainerVisible ? View.VISIBLE : View.GONE;
            contentVisibility = viewModelContentVisible ? View.VISIBLE : View.GONE;
            nameBadgeVisibility = viewModelNameBadgeVisible ? View.VISIBLE : View.GONE;
            // Level 0 becomes "LV0"; the number is appended without padding.
            levelString = "LV" + viewModelLevel;
            titleVisibility = viewModelTitleVisible ? View.VISIBLE : View.GONE;
            attachmentVisibility = viewModelAttachmentVisible ? View.VISIBLE : View.GONE;
            thumbnailVisibility = viewModelThumbnailVisible ? View.VISIBLE : View.GONE;
            subTextVisibility = viewModelSubTextVisible ? View.VISIBLE : View.GONE;
            badgeVisibility = viewModelBadgeVisible ? View.VISIBLE : View.GONE;
            moreVisibility = viewModelMoreVisible ? View.VISIBLE : View.GONE;
        }
        // Tested again because the values above are filled in only when one of these bits is set.
        if ((dirtyFlags & 0x6L) != 0) {
            super.thumbnailImage.setVisibility(attachmentVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            this.attachmentImage.setVisibility(nameBadgeVisibility);
            TextViewBindingAdapter.setText(super.titleText, viewModelSubText);
            super.titleText.setVisibility(subTextVisibility);
            this.headerLayout.setVisibility(footerVisibility);
            this.postContainer.setVisibility(postContainerVisibility);
            TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelName);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setVisibility(titleVisibility);
            this.thumbnailImage.setVisibility(thumbnailVisibility);
            // The thumbnail is set visible or gone first, then loaded; basic_post_noimage is the
            // drawable handed to the loader alongside the URL.
            Converter.loadImageWithTransformAndPlaceholder(this.thumbnailImage, viewModelThumbnailUrl, "", ImageTransform.None,
                    getDrawableFromResource(this.thumbnailImage, R.drawable.basic_post_noimage));
            Converter.bindImageResId(this.badgeImage, viewModelBadge);
            this.badgeImage.setVisibility(badgeVisibility);
            Converter.formatShortNumber(this.viewCountText, viewModelViewCount);
            Converter.formatShortNumber(this.likeCountText, viewModelLikeCount);
            // The divider and count layout share the footer's visibility, so all three show or
            // hide together.
            this.dividerView.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.sequenceText, viewModelSequence);
            this.pressableContainer.setVisibility(moreVisibility);
            this.actionLayout.setVisibility(footerVisibility);
            FeedBodyTextView.setBodyText(this.bodyText, viewModelBody);
            TextViewBindingAdapter.setText(this.dateText, viewModelDate);
            TextViewBindingAdapter.setText(this.nameText, viewModelUserName);
            ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImageUrl);
            TextViewBindingAdapter.setText(this.countText, levelString);
        }
        // Only a full rebind attaches listeners and collapses the body text, so a new view model
        // alone does not collapse an expanded body.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerLayout.setOnClickListener(footerClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.sequenceText.setOnClickListener(sequenceClickListener);
            this.pressableContainer.setOnClickListener(moreClickListener);
            this.bodyText.setOnClickListener(bodyClickListener);
            FeedBodyTextView.bindPostTextScrollable(this.bodyText, false);
            this.profileImage.setOnClickListener(profileClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FanPostPresenter.Listener listener = mListener;
        FanPostViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;
        // listener != null
        boolean listenerJavaLangObjectNull3 = false;
        // listener != null
        boolean listenerJavaLangObjectNull4 = false;
        // listener != null
        boolean listenerJavaLangObjectNull5 = false;
        // listener != null
        boolean listenerJavaLangObjectNull6 = false;
        // listener != null
        boolean listenerJavaLangObjectNull7 = false;



        switch(sourceId) {
            case 4: {
                // listener != null
                listenerJavaLangObjectNull7 = (listener) != (null);
                if (listenerJavaLangObjectNull7) {


                    listener.onAction(3, viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull6 = (listener) != (null);
                if (listenerJavaLangObjectNull6) {


                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {


                    listener.onAction(2, viewModel);
                }
                break;
            }
            case 6: {
                // listener != null
                listenerJavaLangObjectNull5 = (listener) != (null);
                if (listenerJavaLangObjectNull5) {


                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull4 = (listener) != (null);
                if (listenerJavaLangObjectNull4) {


                    listener.onAction(5, viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull3 = (listener) != (null);
                if (listenerJavaLangObjectNull3) {


                    listener.onAction(1, viewModel);
                }
                break;
            }
        }
    }
}
