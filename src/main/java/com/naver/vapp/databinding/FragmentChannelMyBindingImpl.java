package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.ui.channeltab.my.ChannelMyData;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel;
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab;
import com.naver.vapp.ui.channeltab.my.items.MemberInfoLayout;

/**
 * Binds the fragment_channel_my layout to a ChannelMyViewModel. Bit n of mDirtyFlags matches
 * observed-field slot n, so onFieldChange case n, updateLiveDataRegistration(n, ...) and the mask
 * bit 1 << n must stay in step.
 */
public class FragmentChannelMyBindingImpl extends FragmentChannelMyBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0-11 track the observed LiveData fields, bit 12 the view model, bit 13 a full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // Views listed here have IDs but no binding expressions. They take binding slots 15 to 24;
        // slots 0 to 14 are found through their binding tags.
        sViewsWithIds.put(R.id.VS, 15);
        sViewsWithIds.put(R.id.Ne, 16);
        sViewsWithIds.put(R.id.w3, 17);
        sViewsWithIds.put(R.id.Gc, 18);
        sViewsWithIds.put(R.id.Mr, 19);
        sViewsWithIds.put(R.id.FY, 20);
        sViewsWithIds.put(R.id.gc, 21);
        sViewsWithIds.put(R.id.oL, 22);
        sViewsWithIds.put(R.id.vh, 23);
        sViewsWithIds.put(R.id.ak, 24);
    }

    public FragmentChannelMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: 15 tagged views plus the 10 ID-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentChannelMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observed LiveData slots (0 to 11) handled in onFieldChange.
        super(bindingComponent, root, 12, (AppBarLayout) bindings[17], (RoundCornerImageView) bindings[4], (ImageView) bindings[21], (TextView) bindings[5], (CollapsingToolbarLayout) bindings[18], (TextView) bindings[10], (CoordinatorLayout) bindings[16], (View) bindings[23], (FrameLayout) bindings[24], (ConstraintLayout) bindings[6], (LinearLayout) bindings[12], (MemberInfoLayout) bindings[19], (ConstraintLayout) bindings[14], (TextView) bindings[8], (RecyclerView) bindings[22], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (SwipeRefreshLayout) bindings[15], (Toolbar) bindings[20]);
        // Binding tags are cleared once mapBindings has read them, so the views no longer carry
        // layout markers.
        this.channelImageView.setTag(null);
        this.collapsedNickNameTv.setTag(null);
        this.commentView.setTag(null);
        this.filterLayout.setTag(null);
        this.filterView.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.postView.setTag(null);
        this.settingButton.setTag(null);
        this.specialMsgButton.setTag(null);
        this.specialMsgUnreadCountView.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is
        // post, 2 is comment, 3 is the filter.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Marks every binding dirty so the first executeBindings pass applies all values and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a dirty view model with no LiveData change
            // yet.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Every mask in executeBindings includes 8192, so
            // this bit alone re-runs every block.
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 is the same id passed to notifyPropertyChanged in setViewModel. Any other id returns
        // false so the caller knows this binding did not take the variable.
        if (142 == variableId) {
            setViewModel((ChannelMyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelMyViewModel ViewModel) {
        // The field is set before the dirty bit, so the rebind that follows reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4096 makes every block re-read its LiveData from the new model and re-register
            // observers. Observers on the old model's LiveData are moved or dropped there.
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots outside 0 to 11
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onSpecialMessageCountTextChanged((LiveData<String>) object, fieldId);
            case 1:
                return onLatestFilterChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onMyDataChanged((LiveData<ChannelMyData>) object, fieldId);
            case 3:
                return onTitleCollapsedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onShowSortChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onSpecialMessageCountWidthChanged((LiveData<Integer>) object, fieldId);
            case 6:
                return onSpecialMessageCountVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 7:
                return onLoadingViewVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 8:
                return onPostTabChanged((LiveData<Boolean>) object, fieldId);
            case 9:
                return onSpecialMessageBoxVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 10:
                return onSpecialMessageBackgroundChanged((LiveData<Integer>) object, fieldId);
            case 11:
                return onBackgroundColorChanged((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSpecialMessageCountTextChanged(LiveData<String> ViewModelSpecialMessageCountText, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks this slot dirty. Returning true asks
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLatestFilterChanged(LiveData<Boolean> ViewModelLatestFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onMyDataChanged(LiveData<ChannelMyData> ViewModelMyData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleCollapsedChanged(MutableLiveData<Boolean> ViewModelIsTitleCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowSortChanged(MutableLiveData<Boolean> ViewModelShowSort, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpecialMessageCountWidthChanged(LiveData<Integer> ViewModelSpecialMessageCountWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpecialMessageCountVisibleChanged(LiveData<Boolean> ViewModelSpecialMessageCountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingViewVisibilityChanged(LiveData<Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onPostTabChanged(LiveData<Boolean> ViewModelPostTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpecialMessageBoxVisibleChanged(LiveData<Boolean> ViewModelSpecialMessageBoxVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpecialMessageBackgroundChanged(LiveData<Integer> ViewModelSpecialMessageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundColorChanged(LiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChannelMyViewModel viewModel = this.viewModel;
        LiveData<String> ViewModelSpecialMessageCountText = null;
        String ViewModelSpecialMessageCountTextValue = null;
        LiveData<Boolean> ViewModelLatestFilter = null;
        String viewModelLatestFilterViewTitleString = null;
        LiveData<ChannelMyData> ViewModelMyData = null;
        Member member = null;
        String memberNickname = null;
        boolean memberIsMyPersonalProfile = false;
        ChannelInfo memberInfo = null;
        String memberChannelProfileImage = null;
        LiveData<Boolean> ViewModelIsTitleCollapsed = null;
        boolean ViewModelIsTitleCollapsedSafeUnbox = false;
        int ViewModelIsTitleCollapsedIsTitleCollapsedViewVisibleViewGone = 0;
        boolean ViewModelIsFromChannelHome = false;
        boolean ViewModelIsFromChannelHomeIsFromChannelHomeViewVisibleViewGone1 = false;
        boolean ViewModelIsJoinedStatusValid = false;
        LiveData<Integer> ViewModelSpecialMessageCountWidth = null;
        int ViewModelSpecialMessageCountWidthSafeUnbox = 0;
        LiveData<Boolean> ViewModelSpecialMessageCountVisible = null;
        boolean ViewModelSpecialMessageCountVisibleSafeUnbox = false;
        LiveData<Boolean> ViewModelLoadingViewVisibility = null;
        boolean ViewModelLoadingViewVisibilitySafeUnbox = false;
        int ViewModelLoadingViewVisibilityViewVisibleViewGone = 0;
        LiveData<Boolean> ViewModelPostTab = null;
        boolean ViewModelPostTabSafeUnbox = false;
        int ViewModelPostTabPostCommentViewVisibilityPostCommentViewVisibilityGone = 0;
        int ViewModelPostTabCommentViewIconColorCommentViewIconColorV9CommentViewIconColorVj = 0;
        int ViewModelPostTabUnderlineCommentViewVisibleViewGone = 0;
        int ViewModelPostTabPostViewIconColorPostViewIconColorVjPostViewIconColorV9 = 0;
        LiveData<Boolean> ViewModelSpecialMessageBoxVisible = null;
        boolean ViewModelSpecialMessageBoxVisibleSafeUnbox = false;
        LiveData<Integer> ViewModelSpecialMessageBackground = null;
        Integer ViewModelSpecialMessageBackgroundSafeUnbox = 0;
        LiveData<Integer> ViewModelBackgroundColor = null;
        int ViewModelBackgroundColorSafeUnbox = 0;
        // 16383 covers bits 0 to 13, so the method does nothing when no tracked bit is set.
        if ((dirtyFlags & 16383) != 0) {
            // Each mask is the field's own bit plus 4096 (view model) and 8192 (full rebind). For
            // example 12289 = 8192 + 4096 + 1.
            if ((dirtyFlags & 12289) != 0) {
                ViewModelSpecialMessageCountText = viewModel != null ? viewModel.getSpecialMessageCountText() : null;
                // Re-registering on every pass ties the observer to whichever LiveData the current
                // model returns. A null model passes null.
                updateLiveDataRegistration(0, ViewModelSpecialMessageCountText);
                if (ViewModelSpecialMessageCountText != null) {
                    ViewModelSpecialMessageCountTextValue = ViewModelSpecialMessageCountText.getValue();
                }
            }
            if ((dirtyFlags & 12290) != 0) {
                ViewModelLatestFilter = viewModel != null ? viewModel.getLatestFilter() : null;
                updateLiveDataRegistration(1, ViewModelLatestFilter);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // takes the iJ title.
                boolean ViewModelLatestFilterSafeUnbox = ViewDataBinding.safeUnbox(ViewModelLatestFilter != null ? ViewModelLatestFilter.getValue() : null);
                if ((dirtyFlags & 12290) != 0) {
                    // These higher bits are set only on the local copy. They record which branch
                    // ran and are gone when the method returns.
                    dirtyFlags |= ViewModelLatestFilterSafeUnbox ? 2097152L : 1048576L;
                }
                if (ViewModelLatestFilterSafeUnbox) {
                    viewModelLatestFilterViewTitleString = this.mboundView13.getResources().getString(R.string.lB);
                } else {
                    viewModelLatestFilterViewTitleString = this.mboundView13.getResources().getString(R.string.iJ);
                }
            }
            // Declared inside this block because it is only consumed by the 12292 block further
            // down.
            String memberProfileImageThumbnailImage = null;
            if ((dirtyFlags & 12292) != 0) {
                ViewModelMyData = viewModel != null ? viewModel.getMyData() : null;
                updateLiveDataRegistration(2, ViewModelMyData);
                // Any null along model, data, member or channel info leaves the nickname and image
                // null and memberIsMyPersonalProfile false.
                ChannelMyData channelMyData = ViewModelMyData != null ? ViewModelMyData.getValue() : null;
                if (channelMyData != null) {
                    member = channelMyData.getMemberInfo();
                    memberInfo = channelMyData.getChannelInfo();
                }
                if (member != null) {
                    memberNickname = member.getNickname();
                    memberIsMyPersonalProfile = member.isMyPersonalProfile();
                }
                if (memberInfo != null) {
                    memberProfileImageThumbnailImage = memberInfo.getChannelProfileImage();
                }
            }
            if ((dirtyFlags & 12296) != 0) {
                ViewModelIsTitleCollapsed = viewModel != null ? viewModel.isTitleCollapsed() : null;
                updateLiveDataRegistration(3, ViewModelIsTitleCollapsed);
                ViewModelIsTitleCollapsedSafeUnbox = ViewDataBinding.safeUnbox(ViewModelIsTitleCollapsed != null ? ViewModelIsTitleCollapsed.getValue() : null);
                if ((dirtyFlags & 12296) != 0) {
                    dirtyFlags |= ViewModelIsTitleCollapsedSafeUnbox ? 524288L : 262144L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. The view behind mboundView7 is removed
                // while the title is collapsed.
                ViewModelIsTitleCollapsedIsTitleCollapsedViewVisibleViewGone = ViewModelIsTitleCollapsedSafeUnbox ? 8 : 0;
            }
            boolean ViewModelIsShowSortSafeUnbox = false;
            if ((dirtyFlags & 12304) != 0) {
                LiveData<Boolean> ViewModelShowSort = viewModel != null ? viewModel.getShowSort() : null;
                updateLiveDataRegistration(4, ViewModelShowSort);
                ViewModelIsShowSortSafeUnbox = ViewDataBinding.safeUnbox(ViewModelShowSort != null ? ViewModelShowSort.getValue() : null);
            }
            // isFromChannelHome and isJoinedStatusValid are plain getters, not LiveData. They are
            // re-read only when the model is set or everything is invalidated.
            if ((dirtyFlags & 12288) != 0) {
                if (viewModel != null) {
                    ViewModelIsFromChannelHome = viewModel.isFromChannelHome();
                    ViewModelIsJoinedStatusValid = viewModel.isJoinedStatusValid();
                }
                // The adapter receives the inverse of isFromChannelHome. A null model yields true
                // here.
                ViewModelIsFromChannelHomeIsFromChannelHomeViewVisibleViewGone1 = !ViewModelIsFromChannelHome;
            }
            if ((dirtyFlags & 12320) != 0) {
                ViewModelSpecialMessageCountWidth = viewModel != null ? viewModel.getSpecialMessageCountWidth() : null;
                updateLiveDataRegistration(5, ViewModelSpecialMessageCountWidth);
                ViewModelSpecialMessageCountWidthSafeUnbox = ViewDataBinding.safeUnbox(ViewModelSpecialMessageCountWidth != null ? ViewModelSpecialMessageCountWidth.getValue() : null);
            }
            if ((dirtyFlags & 12352) != 0) {
                ViewModelSpecialMessageCountVisible = viewModel != null ? viewModel.getSpecialMessageCountVisible() : null;
                updateLiveDataRegistration(6, ViewModelSpecialMessageCountVisible);
                ViewModelSpecialMessageCountVisibleSafeUnbox = ViewDataBinding.safeUnbox(ViewModelSpecialMessageCountVisible != null ? ViewModelSpecialMessageCountVisible.getValue() : null);
            }
            if ((dirtyFlags & 12416) != 0) {
                ViewModelLoadingViewVisibility = viewModel != null ? viewModel.getLoadingViewVisibility() : null;
                updateLiveDataRegistration(7, ViewModelLoadingViewVisibility);
                ViewModelLoadingViewVisibilitySafeUnbox = ViewDataBinding.safeUnbox(ViewModelLoadingViewVisibility != null ? ViewModelLoadingViewVisibility.getValue() : null);
                if ((dirtyFlags & 12416) != 0) {
                    dirtyFlags |= ViewModelLoadingViewVisibilitySafeUnbox ? 8388608L : 4194304L;
                }
                // Loading true gives VISIBLE (0). False or null gives GONE (8).
                ViewModelLoadingViewVisibilityViewVisibleViewGone = ViewModelLoadingViewVisibilitySafeUnbox ? 0 : 8;
            }
            if ((dirtyFlags & 12544) != 0) {
                ViewModelPostTab = viewModel != null ? viewModel.getPostTab() : null;
                updateLiveDataRegistration(8, ViewModelPostTab);
                ViewModelPostTabSafeUnbox = ViewDataBinding.safeUnbox(ViewModelPostTab != null ? ViewModelPostTab.getValue() : null);
                if ((dirtyFlags & 12544) != 0) {
                    // These are branch markers on the local copy only, like the ones above. They
                    // do not change the values written below.
                    dirtyFlags |= ViewModelPostTabSafeUnbox ? 32768L | 131072L | 33554432L : 16384L | 65536L | 16777216L;
                    if (ViewModelPostTabSafeUnbox) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                // One postTab value drives four outputs. When true, mboundView11 is GONE and
                // mboundView9 is VISIBLE; when false, the reverse.
                ViewModelPostTabPostCommentViewVisibilityPostCommentViewVisibilityGone = ViewModelPostTabSafeUnbox ? 8 : 0;
                // The comment and post views always take opposite colours: V9 and Vj swap places
                // depending on postTab.
                ViewModelPostTabCommentViewIconColorCommentViewIconColorV9CommentViewIconColorVj = ViewModelPostTabSafeUnbox ? ViewDataBinding.getColorFromResource(this.commentView, R.color.V9) : ViewDataBinding.getColorFromResource(this.commentView, R.color.Vj);
                ViewModelPostTabUnderlineCommentViewVisibleViewGone = ViewModelPostTabSafeUnbox ? 0 : 8;
                ViewModelPostTabPostViewIconColorPostViewIconColorVjPostViewIconColorV9 = ViewModelPostTabSafeUnbox ? ViewDataBinding.getColorFromResource(this.postView, R.color.Vj) : ViewDataBinding.getColorFromResource(this.postView, R.color.V9);
            }
            if ((dirtyFlags & 12800) != 0) {
                ViewModelSpecialMessageBoxVisible = viewModel != null ? viewModel.getSpecialMessageBoxVisible() : null;
                updateLiveDataRegistration(9, ViewModelSpecialMessageBoxVisible);
                ViewModelSpecialMessageBoxVisibleSafeUnbox = ViewDataBinding.safeUnbox(ViewModelSpecialMessageBoxVisible != null ? ViewModelSpecialMessageBoxVisible.getValue() : null);
            }
            if ((dirtyFlags & 13312) != 0) {
                ViewModelSpecialMessageBackground = viewModel != null ? viewModel.getSpecialMessageBackground() : null;
                updateLiveDataRegistration(10, ViewModelSpecialMessageBackground);
                ViewModelSpecialMessageBackgroundSafeUnbox = ViewModelSpecialMessageBackground != null ? ViewModelSpecialMessageBackground.getValue() : null;
            }
            if ((dirtyFlags & 14336) != 0) {
                ViewModelBackgroundColor = viewModel != null ? viewModel.getBackgroundColor() : null;
                updateLiveDataRegistration(11, ViewModelBackgroundColor);
                ViewModelBackgroundColorSafeUnbox = ViewDataBinding.safeUnbox(ViewModelBackgroundColor != null ? ViewModelBackgroundColor.getValue() : null);
            }
            if ((dirtyFlags & 12292) != 0) {
                // The image, nickname and setting-button visibility all come from the same
                // ChannelMyData snapshot read above.
                RoundCornerImageView.bindThumbnailUrl(this.channelImageView, memberProfileImageThumbnailImage);
                TextViewBindingAdapter.setText(this.collapsedNickNameTv, memberNickname);
                BindingAdapters.setVisible(this.settingButton, memberIsMyPersonalProfile);
            }
            if ((dirtyFlags & 12288) != 0) {
                ViewBindingAdapters.setVisibility(this.channelImageView, ViewModelIsFromChannelHomeIsFromChannelHomeViewVisibleViewGone1);
                BindingAdapters.setVisible(this.filterLayout, ViewModelIsJoinedStatusValid);
            }
            // Listeners are attached only on a full rebind. They are fixed objects that read
            // this.viewModel when clicked, so a new model needs no re-attach.
            if ((dirtyFlags & 8192) != 0) {
                this.commentView.setOnClickListener(this.mCallback2);
                this.filterView.setOnClickListener(this.mCallback3);
                this.postView.setOnClickListener(this.mCallback1);
            }
            if ((dirtyFlags & 12544) != 0) {
                this.commentView.setTextColor(ViewModelPostTabCommentViewIconColorCommentViewIconColorV9CommentViewIconColorVj);
                this.mboundView11.setVisibility(ViewModelPostTabPostCommentViewVisibilityPostCommentViewVisibilityGone);
                this.mboundView9.setVisibility(ViewModelPostTabUnderlineCommentViewVisibleViewGone);
                this.postView.setTextColor(ViewModelPostTabPostViewIconColorPostViewIconColorVjPostViewIconColorV9);
            }
            if ((dirtyFlags & 14336) != 0) {
                // safeUnbox makes a null colour 0 before it is applied as the background.
                this.filterLayout.setBackgroundColor(ViewModelBackgroundColorSafeUnbox);
            }
            if ((dirtyFlags & 12304) != 0) {
                BindingAdapters.setVisible(this.filterView, ViewModelIsShowSortSafeUnbox);
            }
            if ((dirtyFlags & 12416) != 0) {
                this.loadingLayout.setVisibility(ViewModelLoadingViewVisibilityViewVisibleViewGone);
            }
            if ((dirtyFlags & 12290) != 0) {
                TextViewBindingAdapter.setText(this.mboundView13, viewModelLatestFilterViewTitleString);
            }
            if ((dirtyFlags & 12296) != 0) {
                this.mboundView7.setVisibility(ViewModelIsTitleCollapsedIsTitleCollapsedViewVisibleViewGone);
            }
            if ((dirtyFlags & 12800) != 0) {
                BindingAdapters.setVisible(this.specialMsgButton, ViewModelSpecialMessageBoxVisibleSafeUnbox);
            }
            if ((dirtyFlags & 12320) != 0) {
                Converter.bindLayoutWidth(this.specialMsgUnreadCountView, ViewModelSpecialMessageCountWidthSafeUnbox);
            }
            if ((dirtyFlags & 12289) != 0) {
                TextViewBindingAdapter.setText(this.specialMsgUnreadCountView, ViewModelSpecialMessageCountTextValue);
            }
            if ((dirtyFlags & 13312) != 0) {
                BindingAdapters.setBackgroundCompat(this.specialMsgUnreadCountView, ViewModelSpecialMessageBackgroundSafeUnbox);
            }
            if ((dirtyFlags & 12352) != 0) {
                BindingAdapters.setVisible(this.specialMsgUnreadCountView, ViewModelSpecialMessageCountVisibleSafeUnbox);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ChannelMyTab channelMyTab;
        boolean viewModelNonNull = true;
        switch (sourceId) {
            case 1:
                ChannelMyViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    channelMyTab = ChannelMyTab.POST;
                    viewModel.onTabClicked(channelMyTab);
                    return;
                }
                return;
            case 2:
                ChannelMyViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    channelMyTab = ChannelMyTab.COMMENT;
                    viewModel2.onTabClicked(channelMyTab);
                    return;
                }
                return;
            case 3:
                ChannelMyViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    // The filter click carries no tab argument, unlike cases 1 and 2.
                    viewModel3.onFilterClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
