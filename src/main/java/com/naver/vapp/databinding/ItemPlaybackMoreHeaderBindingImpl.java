package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.shared.playback.model.IVideoModel;

/**
 * Pushes IVideoModel fields into the header views; slots 1 to 7 are bound by tag, and slots 8 to
 * 10 are found by ID.
 */
public class ItemPlaybackMoreHeaderBindingImpl extends ItemPlaybackMoreHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ID-mapped slots begin at 8 because slots 0 to 7 hold the root and the seven tag-bound
        // views.
        sViewsWithIds.put(R.id.po, 8);
        sViewsWithIds.put(R.id.Lp, 9);
        sViewsWithIds.put(R.id.Zg, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlaybackMoreHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, seven bound views and three ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlaybackMoreHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept in its own field because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mark bound views, so later tag reads see only what the app sets.
        this.profileImage.setTag(null);
        this.boardNameText.setTag(null);
        this.channelNameText.setTag(null);
        this.timeText.setTag(null);
        this.nickNameText.setTag(null);
        this.multinationalTitleText.setTag(null);
        this.originVidText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "rebind everything" bit and 0x1 is the videoModel bit; the 0x3 masks
                // below fire on either.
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
        // BR.videoModel is the generated ID for videoModel; any other ID returns false so the caller knows
        // it was not applied.
        if (com.naver.vapp.BR.videoModel == variableId) {
            setVideoModel((com.naver.vapp.shared.playback.model.IVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoModel(@Nullable IVideoModel VideoModel) {
        this.mVideoModel = VideoModel;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the videoModel property changed.
        notifyPropertyChanged(com.naver.vapp.BR.videoModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int originVidTextVisibility = 0;
        long videoModelOnAirStartAt = 0;
        java.lang.String videoModelOriginVid = null;
        java.lang.String videoModelMultinationalTitle = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType videoModelMemberProfileType = null;
        java.lang.String videoModelMemberProfileImageUrl = null;
        java.lang.String videoModelChannelName = null;
        java.lang.String videoModelBoardName = null;
        java.lang.String videoModelNickName = null;
        java.lang.String onAirStartAtText = null;

        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs afterwards
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one consistent object even if it is
        // replaced midway.
        com.naver.vapp.shared.playback.model.IVideoModel videoModel = mVideoModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and onAirStartAt stays 0; the profile
                // type is then null, which counts as "not NONE", so originVidText stays VISIBLE
                // with null text.
                if (videoModel != null) {
                    // read videoModel.originVid
                    videoModelOriginVid = videoModel.getOriginVid();
                    // read videoModel.multinationalTitle
                    videoModelMultinationalTitle = videoModel.getMultinationalTitle();
                    // read videoModel.memberProfileType
                    videoModelMemberProfileType = videoModel.getMemberProfileType();
                    // read videoModel.memberProfileImageUrl
                    videoModelMemberProfileImageUrl = videoModel.getMemberProfileImageUrl();
                    // read videoModel.channelName
                    videoModelChannelName = videoModel.getChannelName();
                    // read videoModel.boardName
                    videoModelBoardName = videoModel.getBoardName();
                    // read videoModel.nickName
                    videoModelNickName = videoModel.getNickName();
                    // read videoModel.onAirStartAt
                    videoModelOnAirStartAt = videoModel.getOnAirStartAt();
                }


                // the origin vid is hidden only for members without an official profile
                boolean videoModelHasOfficialProfile = videoModelMemberProfileType != OfficialProfileType.NONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModelHasOfficialProfile) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: a profile type of NONE gives GONE, and any other value, including null,
            // gives VISIBLE.
            originVidTextVisibility = ((videoModelHasOfficialProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The formatted value depends on the context's locale and resources, and on
            // onAirStartAt, which is 0 when no model is set.
            onAirStartAtText = com.naver.vapp.shared.util.TimeUtils.getDateTimeString(getRoot().getContext(), videoModelOnAirStartAt);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // View writes happen after all model reads, so a failing getter leaves the views
            // unchanged.
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, videoModelMemberProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardNameText, videoModelBoardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, videoModelChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, onAirStartAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, videoModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multinationalTitleText, videoModelMultinationalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(originVidText, videoModelOriginVid);
            // Visibility is set after the text, so a shown view gets its text in the same pass.
            this.originVidText.setVisibility(originVidTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
