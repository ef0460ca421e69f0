package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.channelhome.tab.common.FanshipPost;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Data binding for one fanship post row; each click source reports an id to
 * _internalCallbackOnClick, which maps it to a view model action.
 */
public class ViewFanshipPostBindingImpl extends ViewFanshipPostBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the view model changed, 0x2 means a full rebind that also attaches
     * listeners. Starting at -1 sets every bit, so the first executeBindings runs both blocks.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AlphaPressedLinearLayout rootLayout;
    @NonNull
    private final AlphaPressedLinearLayout reactionLayout;
    @NonNull
    private final TextView createdAtView;
    @NonNull
    private final TextView emotionCountView;
    @NonNull
    private final TextView commentCountView;
    @NonNull
    private final FrameLayout imageLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ImageView imageIndicatorView;
    @NonNull
    private final TextView imageCountView;
    @NonNull
    private final View imageOverlayView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ProfileImageView profileImageView;
    @NonNull
    private final LinearLayout authorLayout;
    @NonNull
    private final TextView authorNameView;
    @NonNull
    private final ImageView authorIconView;
    @NonNull
    private final View dividerView;
    // listeners
    @Nullable
    private final View.OnClickListener reactionClickListener;
    @Nullable
    private final View.OnClickListener bodyTextClickListener;
    @Nullable
    private final View.OnClickListener authorLayoutClickListener;
    @Nullable
    private final View.OnClickListener containerClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener thumbnailImageClickListener;

    public ViewFanshipPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of bound views. The casts below pick from the array by index, so the
        // count and the indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ViewFanshipPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AlphaPressedImageView) bindings[11]
            , (FeedBodyTextView) bindings[12]
            , (AlphaPressedFrameLayout) bindings[3]
            );
        // Clearing each tag removes the binding marker the layout put there, so the view is not
        // matched again as a binding target.
        this.thumbnail.setTag(null);
        this.rootLayout = (AlphaPressedLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reactionLayout = (AlphaPressedLinearLayout) bindings[1];
        this.reactionLayout.setTag(null);
        this.createdAtView = (TextView) bindings[10];
        this.createdAtView.setTag(null);
        this.emotionCountView = (TextView) bindings[13];
        this.emotionCountView.setTag(null);
        this.commentCountView = (TextView) bindings[14];
        this.commentCountView.setTag(null);
        this.imageLayout = (FrameLayout) bindings[15];
        this.imageLayout.setTag(null);
        this.imageView = (ImageView) bindings[16];
        this.imageView.setTag(null);
        this.imageIndicatorView = (ImageView) bindings[17];
        this.imageIndicatorView.setTag(null);
        this.imageCountView = (TextView) bindings[18];
        this.imageCountView.setTag(null);
        this.imageOverlayView = (View) bindings[19];
        this.imageOverlayView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.profileImageView = (ProfileImageView) bindings[4];
        this.profileImageView.setTag(null);
        this.authorLayout = (LinearLayout) bindings[5];
        this.authorLayout.setTag(null);
        this.authorNameView = (TextView) bindings[7];
        this.authorNameView.setTag(null);
        this.authorIconView = (ImageView) bindings[8];
        this.authorIconView.setTag(null);
        this.dividerView = (View) bindings[9];
        this.dividerView.setTag(null);
        this.coverImage.setTag(null);
        this.bodyText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        reactionClickListener = new OnClickListener(this, 2);
        bodyTextClickListener = new OnClickListener(this, 6);
        authorLayoutClickListener = new OnClickListener(this, 4);
        containerClickListener = new OnClickListener(this, 3);
        rootClickListener = new OnClickListener(this, 1);
        thumbnailImageClickListener = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets only bit 0x2. Both blocks in executeBindings still run, because their
            // masks (3 and 2) both include 0x2.
            mDirtyFlags = 0x2L;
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
        // BR.viewModel is the generated id of the viewModel variable. Any other id returns false, which
        // tells the caller this binding does not hold that variable.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((FanshipPost.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FanshipPost.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged runs before requestRebind, so observers of viewModel are told
        // before the views are refreshed.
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
        // Flags are read and cleared under the lock, so a change made while binding runs sets
        // fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FanshipPost.ViewModel viewModel = this.mViewModel;
        Drawable viewModelReactionBackground = null;
        int viewModelImageIndicatorVisibility = 0;
        int viewModelReactionCountColor = 0;
        boolean viewModelTitleBold = false;
        int viewModelCreatedAtColor = 0;
        int viewModelTitleColor = 0;
        int viewModelImageVisibility = 0;
        int viewModelItemAuthorColor = 0;
        int viewModelAuthorIconVisibility = 0;
        String viewModelCreatedAtText = null;
        CharSequence viewModelTitle = null;
        String viewModelImageCountText = null;
        String viewModelImageUrl = null;
        String viewModelProfileImageUrl = null;
        String viewModelEmotionCountText = null;
        CharSequence viewModelContent = null;
        int viewModelImageCountVisibility = 0;
        String viewModelItemAuthor = null;
        String viewModelCommentCountText = null;
        int viewModelImageIcon = 0;
        int viewModelImageOverlayVisibility = 0;
        float viewModelImageAlpha = 0f;
        int viewModelDividerColor = 0;
        TextUtils.TruncateAt viewModelTitleEllipsize = null;
        boolean viewModelItemAuthorSelect = false;
        int viewModelReactionVisibility = 0;
        int viewModelThumbnailVideoVisibility = 0;
        int viewModelContentColor = 0;
        int viewModelBackgroundColor = 0;

        if ((dirtyFlags & 3) != 0) {
                // With a null view model every value keeps its default of 0, false or null. The
                // views are then cleared, not left holding old data.
                if (viewModel != null) {
                    viewModelReactionBackground = viewModel.getReactionBackground();
                    viewModelImageIndicatorVisibility = viewModel.getIndicatorVisibility();
                    viewModelReactionCountColor = viewModel.getCountColor();
                    viewModelTitleBold = viewModel.getTitleBold();
                    viewModelCreatedAtColor = viewModel.getDateColor();
                    viewModelTitleColor = viewModel.getTextColor();
                    viewModelImageVisibility = viewModel.getImageVisibility();
                    viewModelItemAuthorColor = viewModel.getMetaTextColor();
                    viewModelAuthorIconVisibility = viewModel.getChannelPlusVisibility();
                    viewModelCreatedAtText = viewModel.getCreatedAtText();
                    viewModelTitle = viewModel.getTitle();
                    viewModelImageCountText = viewModel.getImageCountText();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    viewModelEmotionCountText = viewModel.getEmotionCountText();
                    viewModelContent = viewModel.getTitleWithNotice();
                    viewModelImageCountVisibility = viewModel.getMultiImageVisibility();
                    viewModelItemAuthor = viewModel.getDisplayName();
                    viewModelCommentCountText = viewModel.getCommentCountText();
                    viewModelImageIcon = viewModel.getImageIconRes();
                    viewModelImageOverlayVisibility = viewModel.getMultiImageVisibility();
                    viewModelImageAlpha = viewModel.getAlpha();
                    viewModelDividerColor = viewModel.getBorderColor();
                    viewModelTitleEllipsize = viewModel.getEllipsize();
                    viewModelItemAuthorSelect = viewModel.isClickable();
                    viewModelReactionVisibility = viewModel.getReactionVisibility();
                    viewModelThumbnailVideoVisibility = viewModel.getMediaVisibility();
                    viewModelContentColor = viewModel.getSubTextColor();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            this.thumbnail.setVisibility(viewModelThumbnailVideoVisibility);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelBackgroundColor));
            ViewBindingAdapter.setBackground(this.reactionLayout, viewModelReactionBackground);
            this.reactionLayout.setVisibility(viewModelReactionVisibility);
            TextViewBindingAdapter.setText(this.createdAtView, viewModelCreatedAtText);
            this.createdAtView.setTextColor(viewModelCreatedAtColor);
            TextViewBindingAdapter.setText(this.emotionCountView, viewModelEmotionCountText);
            this.emotionCountView.setTextColor(viewModelReactionCountColor);
            TextViewBindingAdapter.setText(this.commentCountView, viewModelCommentCountText);
            this.commentCountView.setTextColor(viewModelReactionCountColor);
            this.imageLayout.setVisibility(viewModelImageVisibility);
            // An empty or null URL falls back to the noimg_post_list placeholder.
            Converter.loadImageWithTransformAndPlaceholder(this.imageView, viewModelImageUrl, "", ImageTransform.None,
                    getDrawableFromResource(this.imageView, R.drawable.noimg_post_list));
            Converter.bindImageResId(this.imageIndicatorView, viewModelImageIcon);
            this.imageIndicatorView.setVisibility(viewModelImageIndicatorVisibility);
            TextViewBindingAdapter.setText(this.imageCountView, viewModelImageCountText);
            this.imageCountView.setVisibility(viewModelImageCountVisibility);
            this.imageOverlayView.setVisibility(viewModelImageOverlayVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setTextColor(viewModelTitleColor);
            ProfileImageView.bindImageUrl(this.profileImageView, viewModelProfileImageUrl);
            TextViewBindingAdapter.setText(this.authorNameView, viewModelItemAuthor);
            this.authorNameView.setTextColor(viewModelItemAuthorColor);
            this.authorIconView.setVisibility(viewModelAuthorIconVisibility);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(viewModelDividerColor));
            this.bodyText.setEllipsize(viewModelTitleEllipsize);
            TextViewBindingAdapter.setText(this.bodyText, viewModelContent);
            this.bodyText.setTextColor(viewModelContentColor);
            // Boldness of the body text comes from getTitleBold, not from a content flag.
            FanshipPost.ViewModel.setContentBold(this.bodyText, viewModelTitleBold);
            this.container.setFocusable(viewModelItemAuthorSelect);
            // The container is clickable and focusable only while getItemAuthorSelect is true.
            ViewBindingAdapter.setOnClick(this.container, containerClickListener, viewModelItemAuthorSelect);
            if(getBuildSdkInt() >= 11) {
                this.coverImage.setAlpha(viewModelImageAlpha);
            }
        }
        // Listeners do not depend on the view model, so they are attached only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
                this.rootLayout.setOnClickListener(rootClickListener);
                this.reactionLayout.setOnClickListener(reactionClickListener);
                this.authorLayout.setOnClickListener(authorLayoutClickListener);
                this.coverImage.setOnClickListener(thumbnailImageClickListener);
                this.bodyText.setOnClickListener(bodyTextClickListener);
                FanshipPost.ViewModel.setContentScrollable(this.bodyText, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        FanshipPost.ViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Several ids share an action: 1 and 6 both share, and 3 and 4 both comment. An
            // unknown id, or a null view model, does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onPostClick();
                    break;
                }
                case 2: {
                    viewModel.openComments();
                    break;
                }
                case 3: {
                    viewModel.openFanPosting();
                    break;
                }
                case 4: {
                    viewModel.openFanPosting();
                    break;
                }
                case 5: {
                    viewModel.onPostClick();
                    break;
                }
                case 6: {
                    viewModel.onPostClick();
                    break;
                }
            }
        }
    }
}
