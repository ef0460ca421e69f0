package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds one special message item view to a SpecialMessageItemViewModel. All view updates happen in
 * executeBindings, driven by the dirty bits listed at the end of the class.
 */
public class ItemSpecialMsgBindingImpl extends ItemSpecialMsgBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions. Indices 12 and 13 sit after the bound views in
        // the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jw, 12);
        sViewsWithIds.put(R.id.IH, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemSpecialMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must stay one more than the highest index read below (13), or
        // bindings[13] falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSpecialMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.naver.vapp.base.widget.RatioCardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has finished reading the layout tags, so each bound view has its tag
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.nickNameIv.setTag(null);
        this.nickNameTv.setTag(null);
        this.playTimeTv.setTag(null);
        this.postingTimeTv.setTag(null);
        this.profileIv.setTag(null);
        this.thumbnailIv.setTag(null);
        this.thumbnailLayout.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // This replaces the initial all-ones flags with only the invalidate-all bit. That bit
        // still passes every mask in executeBindings, so the first pass sets every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because invalidate-all already covers the view
                // model bit through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a hasThumbnail branch bit.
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
            setViewModel((com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageItemViewModel ViewModel) {
        // The field is written before its bit is set, so a rebind triggered by the bit reads the
        // new model. Null is accepted and binds the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 142 is the same variable id that setVariable matches for this model.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so only setViewModel or
        // invalidateAll can cause a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A click with no model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.markAsRead();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A change that arrives while
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageItemViewModel viewModel = mViewModel;
        boolean viewModelHasThumbnail = false;
        boolean viewModelMessageUnread = false;
        boolean viewModelHasPlayTime = false;
        boolean viewModelIsVideo = false;
        boolean viewModelIsGif = false;
        long viewModelPlayTime = 0L;
        float nickNameIvMargin = 0.0F;
        float nickNameTvMargin = 0.0F;
        float postingTimeTvMargin = 0.0F;
        float profileIvMargin = 0.0F;
        java.lang.String viewModelMessageThumbnailUrl = null;
        java.lang.String viewModelMessageTitle = null;
        java.lang.Long viewModelMessagePublishAt = null;
        java.lang.String authorNickname = null;
        java.lang.String authorProfileImageUrl = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType authorOfficialProfileType = null;

        // 0x3 means the model changed or everything was invalidated. With a null model, every
        // value keeps the default declared above.
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.vapp.model.specialmessage.SpecialMessage viewModelMessage = null;
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
                viewModelHasPlayTime = viewModel.hasPlayTime();
                viewModelPlayTime = viewModel.getPlayTime();
                viewModelIsVideo = viewModel.isVideo();
                viewModelHasThumbnail = viewModel.hasThumbnail();
                viewModelIsGif = viewModel.isGif();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelHasThumbnail) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }
            com.naver.vapp.model.vfan.post.Thumbnail viewModelMessageThumbnail = null;
            com.naver.vapp.model.profile.Member viewModelMessageAuthor = null;
            java.lang.Boolean viewModelMessageIsViewerRead = null;
            if (viewModelMessage != null) {
                viewModelMessageThumbnail = viewModelMessage.getThumbnail();
                viewModelMessageTitle = viewModelMessage.getTitle();
                viewModelMessagePublishAt = viewModelMessage.getPublishAt();
                viewModelMessageAuthor = viewModelMessage.getAuthor();
                viewModelMessageIsViewerRead = viewModelMessage.isViewerRead();
            }
            // margins depend on whether a thumbnail is shown
            nickNameIvMargin = viewModelHasThumbnail ? 3.0F : 12.0F;
            // Each no-thumbnail margin is exactly 9 larger than its thumbnail counterpart: 3/12,
            // 0/9, 17/26, 12/21. A null model counts as having no thumbnail.
            nickNameTvMargin = viewModelHasThumbnail ? 0.0F : 9.0F;
            postingTimeTvMargin = viewModelHasThumbnail ? 17.0F : 26.0F;
            profileIvMargin = viewModelHasThumbnail ? 12.0F : 21.0F;
            if (viewModelMessageThumbnail != null) {
                viewModelMessageThumbnailUrl = viewModelMessageThumbnail.getUrl();
            }
            if (viewModelMessageAuthor != null) {
                authorProfileImageUrl = viewModelMessageAuthor.getProfileImageUrl();
                authorOfficialProfileType = viewModelMessageAuthor.getOfficialProfileType();
                authorNickname = viewModelMessageAuthor.getNickname();
            }
            // A null model, a null message or a null isViewerRead all unbox to false, so the
            // unread marker is shown in each of those cases.
            viewModelMessageUnread = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelMessageIsViewerRead)));
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The click listener never changes, so it is attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        // Views are written only under the model or invalidate-all bits; otherwise the default
        // locals would overwrite values already bound.
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView2, viewModelMessageUnread);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView5, viewModelIsVideo);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView7, viewModelIsGif);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.nickNameIv, null, nickNameIvMargin, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, authorNickname);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.nickNameTv, null, nickNameTvMargin, null, null);
            com.naver.vapp.base.bindingadapter.Converter.bindPlayTime(this.playTimeTv, viewModelPlayTime);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.playTimeTv, viewModelHasPlayTime);
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTime(this.postingTimeTv, viewModelMessagePublishAt);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.postingTimeTv, null, postingTimeTvMargin, null, null);
            this.profileIv.setOfficialProfileType(authorOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, authorProfileImageUrl);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.profileIv, null, profileIvMargin, null, null);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.thumbnailIv, viewModelMessageThumbnailUrl, "f340_340");
            // Thumbnail visibility and the four margins come from the same hasThumbnail value, so
            // they always switch together.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.thumbnailLayout, viewModelHasThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelMessageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): invalidate all
        flags 2-9 (0x4L-0x200L): ViewModel.hasThumbnail() false (0x4L, 0x10L, 0x40L, 0x100L) or true (0x8L, 0x20L, 0x80L, 0x200L)
    flag mapping end*/
}
