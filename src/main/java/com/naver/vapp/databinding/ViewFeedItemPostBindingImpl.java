package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.MultiImageView;
import com.naver.vapp.base.widget.MultiImageView2;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.model.vfan.post.StarReaction;
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * Binds a FeedPostViewModel to a feed post card. It registers no observables, so values refresh
 * only when setViewModel or invalidateAll runs.
 */
public class ViewFeedItemPostBindingImpl extends ViewFeedItemPostBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression fill slots 14 to 18 of the bindings
        // array.
        sViewsWithIds.put(R.id.To, 14);
        sViewsWithIds.put(R.id.cq, 15);
        sViewsWithIds.put(R.id.oq, 16);
        sViewsWithIds.put(R.id.xq, 17);
        sViewsWithIds.put(R.id.mq, 18);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: bit 0 = viewModel, bit 1 = full rebind
    private long mDirtyFlags = -1L;
    public ViewFeedItemPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewFeedItemPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CelebListImageView) bindings[12]
            , (Guideline) bindings[14]
            , (ImageView) bindings[15]
            , (ProfileImageView) bindings[2]
            , (ImageView) bindings[18]
            , (View) bindings[16]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (MultiImageView2) bindings[9]
            , (AlphaPressedImageView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        this.celebImageList.setTag(null);
        this.imageAuthorProfile.setTag(null);
        this.layoutProfile.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.multiImage.setTag(null);
        this.optionButton.setTag(null);
        this.postText.setTag(null);
        this.postTitle.setTag(null);
        this.textAuthor.setTag(null);
        this.textBoardTitle.setTag(null);
        this.textChannelName.setTag(null);
        this.textCommentCount.setTag(null);
        this.textLikeCount.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone also passes the 0x3 check. A full rebind therefore refreshes all viewModel
            // values as well as the elevation and the option button listener.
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
        if (142 == variableId) {
            setViewModel((FeedPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedPostViewModel viewModel = mViewModel;
        List<StarReaction> viewModelFavoriteStars = null;
        String viewModelAuthorProfileImageUrl = null;
        String viewModelAuthorProfileName = null;
        String viewModelBoardTitle = null;
        String viewModelContentsText = null;
        int viewModelContentsMaxLines = 0;
        View.OnClickListener viewModelOnProfileClick = null;
        List<Pair<String, Integer>> viewModelImageUrls = null;
        View.OnClickListener viewModelOnPostClick = null;
        CharSequence viewModelContentsSpanned = null;
        String viewModelEmotionCountText = null;
        String viewModelTitle = null;
        String viewModelCommentCountText = null;
        String viewModelChannelName = null;
        String viewModelTimeText = null;
        OfficialProfileType viewModelOfficialProfileType = null;
        String multiImageRatio = null;
        int postTitleVisibility = 0;
        int multiImageVisibility = 0;
        int postTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                int viewModelImageCount = 0;
                boolean viewModelTitleVisible = false;
                // With a null viewModel the image view is hidden with ratio "0", the body is
                // hidden, and the title is GONE.
                if (viewModel != null) {
                    viewModelImageUrls = viewModel.getMediaUrls();
                    viewModelContentsSpanned = viewModel.getLinkifiedBody();
                    viewModelOnPostClick = viewModel.getItemClickListener();
                    viewModelContentsMaxLines = viewModel.getSpanCount();
                    viewModelImageCount = viewModel.getThumbnailCount();
                    viewModelFavoriteStars = viewModel.getStarReactions();
                    viewModelAuthorProfileName = viewModel.getAuthorNickname();
                    viewModelTitle = viewModel.getTitle();
                    viewModelTitleVisible = viewModel.hasTitle();
                    viewModelChannelName = viewModel.getChannelName();
                    viewModelBoardTitle = viewModel.getBoardTitle();
                    // The count and time texts are built with the root view's context.
                    viewModelEmotionCountText = viewModel.formatEmotionCount(getRoot().getContext());
                    viewModelTimeText = viewModel.formatCreatedAt(getRoot().getContext());
                    viewModelContentsText = viewModel.getPlainText();
                    viewModelOfficialProfileType = viewModel.getOfficialProfileType();
                    viewModelCommentCountText = viewModel.formatCommentCount(getRoot().getContext());
                    viewModelAuthorProfileImageUrl = viewModel.getAuthorProfileImageUrl();
                    viewModelOnProfileClick = viewModel.getChannelClickListener();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelTitleVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Image visibility comes from getImageCount, not from the URL list. A count of 0
                // hides the image view even if getImageUrls returns entries.
                boolean hasImages = viewModelImageCount > 0;
                postTitleVisibility = viewModelTitleVisible ? View.VISIBLE : View.GONE;
                // Visibility is tested on getContentsText, while the view shows
                // getContentsSpanned. An empty or null plain text hides the body even when the
                // spanned text is not empty.
                boolean viewModelContentsTextEmpty = TextUtils.isEmpty(viewModelContentsText);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasImages) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelContentsTextEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    multiImageVisibility = hasImages ? View.VISIBLE : View.GONE;
                    // Ratio string for MultiImageView.setRatio. With images it is "330:187", 330
                    // wide to 187 high, about 1.76:1. Without images it is "0".
                    multiImageRatio = hasImages ? "330:187" : "0";
                    postTextVisibility = viewModelContentsTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CelebListImageView.bindStarReactions(this.celebImageList, viewModelFavoriteStars);
            this.imageAuthorProfile.setOfficialProfileType(viewModelOfficialProfileType);
            ProfileImageView.bindImageUrl(this.imageAuthorProfile, viewModelAuthorProfileImageUrl);
            this.layoutProfile.setOnClickListener(viewModelOnProfileClick);
            // The whole card takes the post click listener. A tap inside layoutProfile goes to its
            // own profile listener instead.
            this.mboundView0.setOnClickListener(viewModelOnPostClick);
            this.multiImage.setVisibility(multiImageVisibility);
            this.multiImage.setImages(viewModelImageUrls);
            MultiImageView.setRatio(this.multiImage, multiImageRatio);
            this.postText.setMaxLines(viewModelContentsMaxLines);
            TextViewBindingAdapter.setText(this.postText, viewModelContentsSpanned);
            this.postText.setVisibility(postTextVisibility);
            TextViewBindingAdapter.setText(this.postTitle, viewModelTitle);
            this.postTitle.setVisibility(postTitleVisibility);
            TextViewBindingAdapter.setText(this.textAuthor, viewModelAuthorProfileName);
            TextViewBindingAdapter.setText(this.textBoardTitle, viewModelBoardTitle);
            TextViewBindingAdapter.setText(this.textChannelName, viewModelChannelName);
            TextViewBindingAdapter.setText(this.textCommentCount, viewModelCommentCountText);
            TextViewBindingAdapter.setText(this.textLikeCount, viewModelEmotionCountText);
            TextViewBindingAdapter.setText(this.textTime, viewModelTimeText);
        }
        // The elevation comes from a dimension resource and the option listener is a fixed object,
        // so both are applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setCardElevationCompat(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.P0));
            this.optionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FeedPostViewModel viewModel = mViewModel;
        // There is only one click source, so sourceId is not checked. Clicks with no viewModel are
        // dropped.
        if (viewModel != null) {
            viewModel.dispatchMoreClick();
        }
    }
}
