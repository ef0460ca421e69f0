package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.component.info.item.CommentsItemData;
import com.naver.vapp.ui.playback.component.info.item.RepresentativeCommentItemData;

/**
 * Dirty bits: 0x1 and 0x4 are the two nested comment bindings, 0x2 the comment-count
 * ObservableInt, 0x8 the item, 0x10 the one-time full pass from invalidateAll; bits 0x20 and up
 * are set only inside executeBindings.
 */
public class ViewCommentsItemBindingImpl extends ViewCommentsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(9);
        // Index 5 (layoutComment) includes the same comment layout twice, at binding slots 6 and
        // 7, giving the 1st and 2nd comment bindings.
        sIncludes.setIncludes(5, new String[]{"layout_playback_info_comment", "layout_playback_info_comment"}, new int[]{6, 7}, new int[]{R.layout.K9, R.layout.K9});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c6, 8);
    }

    public ViewCommentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, slots 0 to 8 as used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewCommentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match onFieldChange ids 0, 1 and 2; slot 8 (bottomDivider) is found
        // by id, not by tag.
        super(bindingComponent, root, 3, (View) bindings[8], (ImageView) bindings[4], (Space) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[5], (LayoutPlaybackInfoCommentBinding) bindings[6], (LayoutPlaybackInfoCommentBinding) bindings[7], (TextView) bindings[3]);
        // Starting with every bit set makes the first executeBindings run every branch.
        this.mDirtyFlags = -1L;
        this.btnArrow.setTag(null);
        this.guide.setTag(null);
        this.imageRedDot.setTag(null);
        this.layoutComment.setTag(null);
        // Registering the included bindings lets their changes reach this binding through
        // onFieldChange ids 0 and 2.
        this.setContainedBinding(this.layoutComment1st);
        this.setContainedBinding(this.layoutComment2nd);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCommentCount.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // invalidateAll overwrites the all-ones flags with 0x10, the full-pass bit, which 0x18 and
        // 0x1a masks both include.
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable CommentsItemData ViewModel) {
        this.item = ViewModel;
        // The lock guards only the flag word; executeBindings reads and clears it under the same
        // lock, so a change racing a rebind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x8L;
        }
        // 142 is the id setVariable accepts for this item.
        this.notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // 1: whole item, 2: arrow button
        switch (sourceId) {
            // A click on the whole row and on the arrow do the same thing; a null item is ignored.
            case 1: {
                CommentsItemData item = this.item;
                if (item != null) {
                    item.onClick();
                }
                break;
            }
            case 2: {
                CommentsItemData item = this.item;
                if (item != null) {
                    item.onClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a change made while views are updating
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentsItemData item = this.item;
        ObservableInt itemCommentCount = null;
        RepresentativeCommentItemData firstComment = null;
        RepresentativeCommentItemData secondComment = null;
        String itemTitle = null;
        boolean itemIsLive = false;
        boolean itemHasFirstComment = false;
        boolean itemHasSecondComment = false;
        boolean itemHasAnyComment = false;
        int itemCommentCountValue = 0;
        int redDotVisibility = 0;
        int layoutCommentVisibility = 0;
        int firstCommentVisibility = 0;
        int secondCommentVisibility = 0;
        // 0x1a is item or comment-count changes; both need the count re-read.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    itemIsLive = item.isLive();
                    // Comment indices are 0-based: 0 is the first comment, 1 the second.
                    itemHasSecondComment = item.hasCommentAt(1);
                    itemHasFirstComment = item.hasCommentAt(0);
                    firstComment = item.getRepresentativeCommentAt(0);
                    // The title needs a Context, so it is built here from the root view rather
                    // than stored in the item.
                    itemTitle = item.buildTitle(this.getRoot().getContext());
                    secondComment = item.getRepresentativeCommentAt(1);
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (itemIsLive) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (itemHasSecondComment) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (itemHasFirstComment) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // GONE instead of INVISIBLE, so hidden parts take no space and the row shrinks.
                redDotVisibility = (itemIsLive) ? View.VISIBLE : View.GONE;
                secondCommentVisibility = (itemHasSecondComment) ? View.VISIBLE : View.GONE;
                firstCommentVisibility = (itemHasFirstComment) ? View.VISIBLE : View.GONE;
            }
            if (item != null) {
                itemCommentCount = item.getTitleResId();
            }
            // Always re-registers, even with null, so an old count observable from a previous item
            // stops triggering rebinds.
            updateRegistration(1, itemCommentCount);
            if (itemCommentCount != null) {
                // A null item or null count leaves the value at 0.
                itemCommentCountValue = itemCommentCount.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // the comment area is shown when either comment exists
            itemHasAnyComment = itemHasFirstComment || itemHasSecondComment;
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemHasAnyComment) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            layoutCommentVisibility = (itemHasAnyComment) ? View.VISIBLE : View.GONE;
        }
        // Listeners are set only on the full pass; they read this.item at click time, so they need
        // no rebinding when the item changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnArrow.setOnClickListener(this.mCallback2);
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The guide's height follows the comment count, so it is redone on count changes alone
            // without the rest of the item.
            Converter.bindLayoutHeight(this.guide, itemCommentCountValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.imageRedDot.setVisibility(redDotVisibility);
            this.layoutComment.setVisibility(layoutCommentVisibility);
            this.layoutComment1st.getRoot().setVisibility(firstCommentVisibility);
            // A null comment is passed through when the item has none at that index; its row is
            // already GONE.
            this.layoutComment1st.setRepresentativeComment(firstComment);
            this.layoutComment2nd.getRoot().setVisibility(secondCommentVisibility);
            this.layoutComment2nd.setRepresentativeComment(secondComment);
            TextViewBindingAdapter.setText(this.textCommentCount, itemTitle);
        }
        // The included bindings run after this one so they see the comments just set.
        executeBindingsOn(this.layoutComment1st);
        executeBindingsOn(this.layoutComment2nd);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included comment layout also counts as pending here.
        return layoutComment1st.hasPendingBindings() ||
                layoutComment2nd.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any bits set earlier are dropped in favor of the full pass.
            mDirtyFlags = 0x10L;
        }
        layoutComment1st.invalidateAll();
        layoutComment2nd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutComment1st((LayoutPlaybackInfoCommentBinding) object, fieldId);
            case 2:
                return onChangeLayoutComment2nd((LayoutPlaybackInfoCommentBinding) object, fieldId);
            case 1:
                return onChangeSpaceHeight((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.naver.vapp.BR.item == variableId) {
            setItem((CommentsItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutComment1st.setLifecycleOwner(lifecycleOwner);
        layoutComment2nd.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLayoutComment1st(LayoutPlaybackInfoCommentBinding LayoutComment1st, int fieldId) {
        // Only fieldId 0 (the whole object changed) marks dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpaceHeight(ObservableInt ViewModelSpaceHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutComment2nd(LayoutPlaybackInfoCommentBinding LayoutComment2nd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }
}
