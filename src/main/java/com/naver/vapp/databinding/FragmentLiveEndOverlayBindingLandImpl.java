package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel;

/**
 * Landscape binding for the live-end overlay. Five observed view-model fields use dirty bits
 * 0x1-0x10, the view model itself uses 0x20 and a full rebind uses 0x40; bits 0x80-0x400 record
 * the resolved visibility branches.
 */
public class FragmentLiveEndOverlayBindingLandImpl extends FragmentLiveEndOverlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only this view has a layout id but no binding expression, so it is looked up by id and
        // stored in slot 10 of the 11-slot bindings array.
        viewIdMap.put(R.id.yq, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with all bits set so that any check before the first invalidateAll still reports
     * pending work.
     */
    private long dirtyFlags = -1;
    public FragmentLiveEndOverlayBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private FragmentLiveEndOverlayBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching local field ids 0-4 in onFieldChange.
        // The two nulls are views this layout variant does not contain.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , null
            , null
            , (ProfileImageView) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.btnClose.setTag(null);
        this.imagePlayIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.recyclerView.setTag(null);
        this.textLikeCount.setTag(null);
        this.textMessage.setTag(null);
        this.textPlayCount.setTag(null);
        this.textPlaylist.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click callback, so _internalCallbackOnClick does not check
        // sourceId.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full rebind, because every group test in
                // executeBindings includes 0x40 (for example 0x61 = 0x40 | 0x20 | 0x1).
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the BR id this layout uses for its viewModel variable. Any other id returns false
        // so the caller can tell the variable was not accepted.
        if (142 == variableId) {
            setViewModel((LiveEndOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveEndOverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marking 0x20 re-reads every view-model property and re-registers the observers on
            // the new model's fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the registration slots used in executeBindings: 0 profile URL, 1
        // play count, 2 feed visibility, 3 playlist visibility, 4 like count.
        switch (localFieldId) {
            case 0 :
                return onMemberProfileUrlChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onPlayCountChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLiveFeedVideoChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onPlaylistVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onLikeCountChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onMemberProfileUrlChanged(LiveData<String> MemberProfileUrl, int fieldId) {
        // Only whole-object changes (BR._all) mark the field dirty. Other property ids return
        // false and do not trigger a rebind.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayCountChanged(ObservableField<String> PlayCount, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveFeedVideoChanged(LiveData<Boolean> LiveFeedVideo, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaylistVisibleChanged(ObservableField<Boolean> PlaylistVisible, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountChanged(ObservableField<String> LikeCount, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LiveEndOverlayViewModel viewModel = this.viewModel;
        // A click that arrives before a view model is set, or after it is cleared, is ignored.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveEndOverlayViewModel viewModel = this.viewModel;
        String viewModelLikeCountTextGet = null;
        String viewModelMemberProfileUrlGetValue = null;
        boolean profileUrlEmpty = false;
        OfficialProfileType viewModelMemberProfileType = null;
        String viewModelEndMessage = null;
        String viewModelPlayCountTextGet = null;
        int viewModelFeedVisibleGetValueVisibleGone = 0;
        int viewModelPlaylistVisibleGetVisibleGone = 0;

        // 0x7f covers the view-model bits and the full-rebind bit. The branch bits 0x80-0x400 are
        // only written here and never start work.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<String> viewModelMemberProfileUrl = null;
                    if (viewModel != null) {
                        viewModelMemberProfileUrl = viewModel.getLiveMemberProfileUrl();
                    }
                    // Registration runs even when the LiveData is null, so the observer on a
                    // previous model's field is dropped.
                    updateLiveDataRegistration(0, viewModelMemberProfileUrl);
                    if (viewModelMemberProfileUrl != null) {
                        viewModelMemberProfileUrlGetValue = viewModelMemberProfileUrl.getValue();
                    }
                    // When the URL is null, profileUrlEmpty stays false, so the dark theme is
                    // applied only for a non-null empty string.
                    if (viewModelMemberProfileUrlGetValue != null) {
                        profileUrlEmpty = viewModelMemberProfileUrlGetValue.isEmpty();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> viewModelPlayCountText = null;
                    if (viewModel != null) {
                        viewModelPlayCountText = viewModel.getPlayCountText();
                    }
                    updateRegistration(1, viewModelPlayCountText);
                    if (viewModelPlayCountText != null) {
                        viewModelPlayCountTextGet = viewModelPlayCountText.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    LiveData<Boolean> viewModelFeedVisible = null;
                    if (viewModel != null) {
                        viewModelFeedVisible = viewModel.getLiveFeedVideo();
                    }
                    updateLiveDataRegistration(2, viewModelFeedVisible);
                    // safeUnbox turns a null or missing value into false, which maps to GONE.
                    boolean viewModelFeedVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelFeedVisible != null ? viewModelFeedVisible.getValue() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelFeedVisibleSafeUnbox) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    viewModelFeedVisibleGetValueVisibleGone = ((viewModelFeedVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<Boolean> viewModelPlaylistVisible = null;
                    if (viewModel != null) {
                        viewModelPlaylistVisible = viewModel.getVisibility();
                    }
                    updateRegistration(3, viewModelPlaylistVisible);
                    boolean viewModelPlaylistVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelPlaylistVisible != null ? viewModelPlaylistVisible.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelPlaylistVisibleSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    viewModelPlaylistVisibleGetVisibleGone = ((viewModelPlaylistVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                }
                // The profile type and end message are not observed. They refresh only when the
                // view model changes or on a full rebind.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    viewModelMemberProfileType = viewModel.getMemberProfileType();
                    // The end message is built from the root view's context.
                    viewModelEndMessage = viewModel.getEndMessage(getRoot().getContext());
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<String> viewModelLikeCountText = null;
                    if (viewModel != null) {
                        viewModelLikeCountText = viewModel.getLikeCountText();
                    }
                    updateRegistration(4, viewModelLikeCountText);
                    if (viewModelLikeCountText != null) {
                        viewModelLikeCountTextGet = viewModelLikeCountText.get();
                    }
                }
        }
        // The click listener and text shadows are set only on a full rebind, since they do not
        // depend on the view model.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnClose.setOnClickListener(clickListener);
            Converter.bindTextShadow(this.textLikeCount, true);
            Converter.bindTextShadow(this.textMessage, true);
            Converter.bindTextShadow(this.textPlayCount, true);
            Converter.bindTextShadow(this.textPlaylist, true);
            Converter.bindTextShadow(this.textTitle, true);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.imagePlayIcon.setVisibility(viewModelFeedVisibleGetValueVisibleGone);
            this.textPlayCount.setVisibility(viewModelFeedVisibleGetValueVisibleGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.profileImage.setOfficialProfileType(viewModelMemberProfileType);
            TextViewBindingAdapter.setText(this.textMessage, viewModelEndMessage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ProfileImageView.bindImageUrl(this.profileImage, viewModelMemberProfileUrlGetValue);
            ProfileImageView.bindDarkTheme(this.profileImage, profileUrlEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.recyclerView.setVisibility(viewModelPlaylistVisibleGetVisibleGone);
            this.textPlaylist.setVisibility(viewModelPlaylistVisibleGetVisibleGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.textLikeCount, viewModelLikeCountTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.textPlayCount, viewModelPlayCountTextGet);
        }
    }
}
