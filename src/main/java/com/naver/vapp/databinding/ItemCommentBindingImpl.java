package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.comment.Comment;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.model.vfan.post.Sticker;

import java.util.List;

/**
 * Dirty bit 1 means comment changed and bit 2 means invalidate all. Every binding step tests the
 * mask 3, so either bit rebinds all five bound views.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    static {
        // The ids listed here are views with no expression. Slots 1 to 4 (profile, name, posting
        // time, sticker) are bound views, and mapBindings finds them through their tags rather
        // than through this map.
        viewIdMap.put(R.id.s10, 5);
        viewIdMap.put(R.id.S00, 6);
        viewIdMap.put(R.id.c20, 7);
        viewIdMap.put(R.id.q00, 8);
        viewIdMap.put(R.id.r9, 9);
        viewIdMap.put(R.id.L00, 10);
        viewIdMap.put(R.id.f40, 11);
        viewIdMap.put(R.id.W4, 12);
        viewIdMap.put(R.id.g8, 13);
        viewIdMap.put(R.id.kr, 14);
        viewIdMap.put(R.id.je, 15);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, the highest slot 15 plus one for the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[12], (View) bindings[13], (ImageView) bindings[9], (FrameLayout) bindings[15], (ImageView) bindings[14], (ProfileImageView) bindings[1], (StickerImageView) bindings[4], (ConstraintLayout) bindings[0], (CommentBodyTextView) bindings[8], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[11]);
        this.dirtyFlags = -1;
        // Clearing the tags that mapBindings used to locate the bound views keeps those values
        // from lingering on the views.
        this.imgProfile.setTag(null);
        this.imgSticker.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvCommentPostingTime.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.naver.vapp.databinding.ItemCommentBinding
    public void setComment(@Nullable Comment comment) {
        // The field is set before the dirty bit and the rebind request, so the pending pass reads
        // the new comment.
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 29 must stay equal to the id that setVariable checks.
        notifyPropertyChanged(com.naver.vapp.BR.comment);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        String nickname = null;
        String profileImageUrl = null;
        // These defaults are what gets bound for a null comment or a null author: null text and
        // url, no stickers, and a posting time of 0.
        long createdAt = 0;
        OfficialProfileType officialType = null;
        List<Sticker> list = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a setComment that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        Comment comment2 = this.comment;
        if ((dirtyFlags2 & 3) != 0) {
            Member member = null;
            if (comment2 != null) {
                createdAt = comment2.getCreatedAt();
                list = comment2.getSticker();
                member = comment2.getAuthor();
            }
            // A comment without an author still binds its stickers and time. Only the name,
            // profile image and official type become null.
            if (member != null) {
                nickname = member.getNickname();
                profileImageUrl = member.getJoinedUserProfileImageUrl();
                officialType = member.getOfficialProfileType();
            }
        }
        if ((dirtyFlags2 & 3) != 0) {
            this.imgProfile.setOfficialProfileType(officialType);
            ProfileImageView.bindImageUrl(this.imgProfile, profileImageUrl);
            StickerImageView.setStickers(this.imgSticker, list);
            Converter.bindPostingTime(this.tvCommentPostingTime, createdAt);
            TextViewBindingAdapter.setText(this.tvName, nickname);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false so the caller can try elsewhere. The value is cast
        // without a check, so it must be a Comment or null.
        if (29 != variableId) {
            return false;
        }
        setComment((Comment) variable);
        return true;
    }
}
