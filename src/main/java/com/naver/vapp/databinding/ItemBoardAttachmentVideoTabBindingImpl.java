package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the video tab binding: only the thumbnail image depends on the video, while like and
 * title views are exposed without bindings.
 */
public class ItemBoardAttachmentVideoTabBindingImpl extends ItemBoardAttachmentVideoTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 2 to 4 hold id-only views, so the array size of 5 in mapBindings must stay above
        // the highest index.
        sViewsWithIds.put(R.id.ir, 2);
        sViewsWithIds.put(R.id.R10, 3);
        sViewsWithIds.put(R.id.U30, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.RatioImageView mboundView1;

    public ItemBoardAttachmentVideoTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBoardAttachmentVideoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.vapp.base.widget.RatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh all"; the 0x3 mask below treats it the same as a change
                // to video.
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
        switch(variableId) {
            // 5 is the generated id of the video variable; other ids return false.
            case 5:
                setVideo((com.naver.vapp.model.vfan.post.Video) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.naver.vapp.model.vfan.post.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.video);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoGetUploadInfoVideoUploadInfoGetImageUrl = null;
        com.naver.vapp.model.vfan.post.Video Video = mVideo;
        com.naver.vapp.model.vfan.post.UploadInfo videoGetUploadInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(Video != null) {
                // read video.uploadInfo
                videoGetUploadInfo = Video.getUploadInfo();
            }


            // read video.uploadInfo.imageUrl
            videoGetUploadInfoVideoUploadInfoGetImageUrl = ((videoGetUploadInfo) == null) ? null : videoGetUploadInfo.getImageUrl();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even with a null URL so a recycled view does not keep the previous video's
            // image.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.mboundView1, videoGetUploadInfoVideoUploadInfoGetImageUrl, "f588_220", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.Fv));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Video
        flag 1 (0x2L): null
    flag mapping end*/
}
