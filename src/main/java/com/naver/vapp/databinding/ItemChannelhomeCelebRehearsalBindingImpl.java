package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.feed.RehearsalModel;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebRehearsalViewModel;

/**
 * Generated data-binding implementation for the rehearsal item. Dirty bits: 0x1 means
 * backgroundColor changed, 0x2 means viewModel changed, and 0x4 means everything is invalid (full
 * rebind). Bits 0x8 to 0x40 only record which highlight branch was taken inside executeBindings.
 */
public class ItemChannelhomeCelebRehearsalBindingImpl extends ItemChannelhomeCelebRehearsalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final View mboundView3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Starts as all bits set, so the object counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemChannelhomeCelebRehearsalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of views in the layout that get bound. The indices 0 to 12 used below
        // must match that count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemChannelhomeCelebRehearsalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings[] index of each view is fixed by the layout. Reordering these casts would
        // hand the wrong view to each field of the base class.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (TextView) bindings[12], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[10],
                (ProfileImageView) bindings[5], (RatioImageView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[8]
        );
        this.mDirtyFlags = -1L;
        this.boardTv.setTag(null);
        this.commentCountTv.setTag(null);
        this.likeCountTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.nickNameTv.setTag(null);
        this.playCountTv.setTag(null);
        this.profileIv.setTag(null);
        this.thumbnailIv.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        // Each view's tag is cleared before the root tag is set, so the binding can later be found
        // from the root view.
        this.setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Forces the first executeBindings to run every block, including the one that attaches the
        // click listeners under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. Bit 0x4 alone is enough
            // because every branch in executeBindings also tests for 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // Unboxing a null Integer here throws a NullPointerException.
            setBackgroundColor((Integer) variable);
        } else if (142 == variableId) {
            setViewModel((ChannelHomeCelebRehearsalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChannelHomeCelebRehearsalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every case re-reads viewModel and does nothing while it is null, so a click that arrives
     * before a model is bound is dropped. Ids 3 and 4 both route to onProfileClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ChannelHomeCelebRehearsalViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPlayback();
                }
                break;
            }
            case 2: {
                ChannelHomeCelebRehearsalViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBoard();
                }
                break;
            }
            case 3: {
                ChannelHomeCelebRehearsalViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProfile();
                }
                break;
            }
            case 4: {
                ChannelHomeCelebRehearsalViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProfile();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives during binding
        // sets new bits and so schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = this.mBackgroundColor;
        ChannelHomeCelebRehearsalViewModel viewModel = this.mViewModel;
        RehearsalModel viewModelModel = null;
        boolean viewModelIsBackgroundVisible = false;
        boolean viewModelIsHighlighted = false;
        long viewModelModelCommentCount = 0;
        long viewModelModelPlayCount = 0;
        long viewModelModelLikeCount = 0;
        long viewModelModelCreatedAt = 0;
        String viewModelModelTitle = null;
        String viewModelModelThumb = null;
        Member viewModelModelMember = null;
        Board viewModelModelBoard = null;
        String boardTitle = null;
        String memberNickname = null;
        String memberProfileImageUrl = null;
        OfficialProfileType memberOfficialProfileType = null;
        Drawable highlightBackground = null;
        int boardTextColor = 0;

        // Mask 6 means the view model changed (0x2) or a full rebind was requested (0x4). A
        // background-color-only change (0x1) skips all of the model reads.
        if ((dirtyFlags & 6L) != 0) {
            // With a null view model, every value keeps its default: null text, zero counts,
            // hidden background and the non-highlighted resources.
            if (viewModel != null) {
                viewModelModel = viewModel.getRehearsal();
                viewModelIsBackgroundVisible = viewModel.isFirstItem();
                viewModelIsHighlighted = viewModel.isNotSecret();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (viewModelIsHighlighted) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            if (viewModelModel != null) {
                viewModelModelCommentCount = viewModelModel.getCommentCount();
                viewModelModelMember = viewModelModel.getMember();
                viewModelModelPlayCount = viewModelModel.getPlayCount();
                viewModelModelTitle = viewModelModel.getTitle();
                viewModelModelLikeCount = viewModelModel.getLikeCount();
                viewModelModelBoard = viewModelModel.getBoard();
                viewModelModelThumb = viewModelModel.getThumb();
                viewModelModelCreatedAt = viewModelModel.getCreatedAt();
            }
            // The drawable is re-resolved on every model rebind, even when the highlight state has
            // not changed.
            highlightBackground = AppCompatResources.getDrawable(mboundView3.getContext(),
                    viewModelIsHighlighted ? R.drawable.bg_channelhome_rehearsal_highlighted : R.drawable.bg_channelhome_rehearsal_normal);
            boardTextColor = ViewDataBinding.getColorFromResource(boardTv,
                    viewModelIsHighlighted ? R.color.channelhome_board_highlighted : R.color.channelhome_board_normal);
            if (viewModelModelMember != null) {
                memberProfileImageUrl = viewModelModelMember.getJoinedUserProfileImageUrl();
                memberNickname = viewModelModelMember.getNickname();
                memberOfficialProfileType = viewModelModelMember.getOfficialProfileType();
            }
            if (viewModelModelBoard != null) {
                boardTitle = viewModelModelBoard.getTitle();
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.boardTv, boardTitle);
            this.boardTv.setTextColor(boardTextColor);
            Converter.bindShortenNumberLong(this.commentCountTv, viewModelModelCommentCount);
            Converter.bindShortenNumberLong(this.likeCountTv, viewModelModelLikeCount);
            BindingAdapters.setVisible(this.mboundView1, viewModelIsBackgroundVisible);
            ViewBindingAdapter.setBackground(this.mboundView3, highlightBackground);
            TextViewBindingAdapter.setText(this.nickNameTv, memberNickname);
            Converter.bindShortenNumberLong(this.playCountTv, viewModelModelPlayCount);
            this.profileIv.setOfficialProfileType(memberOfficialProfileType);
            ProfileImageView.bindImageUrl(this.profileIv, memberProfileImageUrl);
            // The placeholder drawable is resolved again on each pass and shown while the
            // thumbnail is missing or loading.
            Converter.bindImageUrlWithPlaceHolder(this.thumbnailIv, viewModelModelThumb, "f588_220", ImageTransform.None,
                    AppCompatResources.getDrawable(this.thumbnailIv.getContext(), R.drawable.thumbnail_placeholder));
            Converter.bindTextPostTime(this.timeTv, viewModelModelCreatedAt);
            TextViewBindingAdapter.setText(this.titleTv, viewModelModelTitle);
        }
        // Listeners depend only on a full rebind, so they are attached once rather than on every
        // model change.
        if ((dirtyFlags & 4L) != 0) {
            this.boardTv.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback2);
            this.nickNameTv.setOnClickListener(mCallback5);
            this.profileIv.setOnClickListener(mCallback4);
        }
        // Mask 5 means backgroundColor changed (0x1) or a full rebind (0x4). mboundView1 gets its
        // color drawable here, while its visibility comes from the view model block above.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
