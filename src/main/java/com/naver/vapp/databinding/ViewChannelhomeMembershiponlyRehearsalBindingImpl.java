package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.feed.RehearsalModel;
import com.naver.vapp.shared.playback.model.IVideoModel;

/**
 * Binds a RehearsalModel to a card. It shows counts, two thumbnails of the same image, a title and
 * the profile header.
 */
public class ViewChannelhomeMembershiponlyRehearsalBindingImpl extends ViewChannelhomeMembershiponlyRehearsalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, the same count that mapBindings receives. The include goes to slot 7 and
        // views without expressions go to slots 8 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at index 1. Slot 7 is cast to
        // IncludeProfileWithBoardBinding in the constructor.
        sIncludes.setIncludes(1
            , new String[] {"include_profile_with_board"}
            , new int[] {7}
            , new int[] {R.layout.include_profile_with_board});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ro, 8);
        sViewsWithIds.put(R.id.qo, 9);
        sViewsWithIds.put(R.id.p6, 10);
        sViewsWithIds.put(R.id.mj, 11);
        sViewsWithIds.put(R.id.IE, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewChannelhomeMembershiponlyRehearsalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewChannelhomeMembershiponlyRehearsalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (com.naver.vapp.databinding.IncludeProfileWithBoardBinding) bindings[7]
            , (com.naver.vapp.base.widget.RatioCardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the profile include as a child binding. It then gets flushed and follows this
        // binding's lifecycle owner.
        setContainedBinding(this.profileBinding);
        this.cardView.setTag(null);
        this.videoThumbView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them. Flag 2 is never used here, so
                // invalidate-all is 0x8, which the 0xa mask still matches.
                mDirtyFlags = 0x8L;
        }
        profileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.rehearsal is the rehearsal id and BR.videoModel is the video model id. Both must match the generated
        // variable ids.
        if (com.naver.vapp.BR.bindingId107 == variableId) {
            setRehearsal((com.naver.vapp.model.feed.RehearsalModel) variable);
        }
        else if (com.naver.vapp.BR.bindingId134 == variableId) {
            setVideoModel((com.naver.vapp.shared.playback.model.IVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRehearsal(@Nullable RehearsalModel Rehearsal) {
        // The model is stored before the dirty bit, so any rebind this triggers reads the new
        // value.
        this.mRehearsal = Rehearsal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.rehearsal);
        super.requestRebind();
    }
    @Override
    public void setVideoModel(@Nullable IVideoModel VideoModel) {
        this.mVideoModel = VideoModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileBinding((com.naver.vapp.databinding.IncludeProfileWithBoardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0 for any change in the include. Nothing reads that bit, but hasPendingBindings
     * reports true until the next pass.
     */
    private boolean onChangeProfileBinding(com.naver.vapp.databinding.IncludeProfileWithBoardBinding ProfileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, then views are updated without holding
     * it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rehearsalTitle = null;
        com.naver.vapp.model.board.Board rehearsalBoard = null;
        com.naver.vapp.model.profile.Member rehearsalMember = null;
        long rehearsalCommentCount = 0;
        long rehearsalLikeCount = 0;
        long rehearsalCreatedAt = 0;
        java.lang.String rehearsalThumb = null;
        com.naver.vapp.model.feed.RehearsalModel rehearsal = this.mRehearsal;

        // 0xa is the rehearsal bit (0x2) plus the invalidate-all bit (0x8). Changes to the include
        // alone skip this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves the defaults in place, so counts show 0 and the image and
                // title are cleared.
                if (rehearsal != null) {
                    // read rehearsal.board
                    rehearsalBoard = rehearsal.getBoard();
                    // read rehearsal.createdAt
                    rehearsalCreatedAt = rehearsal.getCreatedAt();
                    // read rehearsal.member
                    rehearsalMember = rehearsal.getMember();
                    // read rehearsal.commentCount
                    rehearsalCommentCount = rehearsal.getCommentCount();
                    // read rehearsal.title
                    rehearsalTitle = rehearsal.getTitle();
                    // read rehearsal.likeCount
                    rehearsalLikeCount = rehearsal.getLikeCount();
                    // read rehearsal.thumb
                    rehearsalThumb = rehearsal.getThumb();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentCountView, rehearsalCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCountView, rehearsalLikeCount);
            com.naver.vapp.base.bindingadapter.Converter.setImageUrl(this.mboundView2, rehearsalThumb);
            this.profileBinding.setAuthor(rehearsalMember);
            this.profileBinding.setBoard(rehearsalBoard);
            this.profileBinding.setCreatedAt(rehearsalCreatedAt);
            // This is the same URL as mboundView2, but videoThumbView requests it at the "w720"
            // size.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlType(this.videoThumbView, rehearsalThumb, "w720");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, rehearsalTitle);
        }
        // Runs the setters queued on the include, so the header updates in the same frame as the
        // card.
        executeBindingsOn(profileBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileBinding
        flag 1 (0x2L): rehearsal
        flag 3 (0x8L): null
    flag mapping end*/
}
