package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.playback.menu.MoreItem;

/**
 * Dirty bit 0x1 is the item and 0x2 is a full rebind. Bits 0x4 to 0x80 only record branch choices
 * inside executeBindings.
 */
public class ItemPlaybackMoreBindingImpl extends ItemPlaybackMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views exist, so every view is found through its binding tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPlaybackMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlaybackMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.imageIcon.setTag(null);
        this.imageRedDot.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDesc.setTag(null);
        this.textSubDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable id BR.moreItem is the same number the chat binding uses for its view model.
        if (com.naver.vapp.BR.moreItem == variableId) {
            setMoreItem((MoreItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreItem(@Nullable MoreItem MoreItem) {
        this.mMoreItem = MoreItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.moreItem);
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
        boolean moreItemIsRedDotShow = false;
        String moreItemSubDescText = null;
        int textDescAndroidLinesMoreItemIsUseLongDescText100 = 0;
        String moreItemResolveDescriptionViewGetRoot = null;
        int moreItemIconResource = 0;
        int subDescVisibility = 0;
        boolean moreItemIsUseLongDescText = false;
        boolean androidTextEmpty = false;
        int redDotVisibility = 0;
        MoreItem moreItem = mMoreItem;

        // 0x3 means the item changed or a full rebind. A null item leaves the defaults, giving an
        // icon resource of 0, single-line text and hidden extras.
        if ((dirtyFlags & 0x3L) != 0) {

                if (moreItem != null) {
                    // read moreItem.subDescText
                    moreItemSubDescText = moreItem.getSubDesc();
                    // read moreItem.iconResource
                    moreItemIconResource = moreItem.getIcon();
                    // read moreItem.resolveDescription(getRoot().getContext())
                    moreItemResolveDescriptionViewGetRoot = moreItem.resolveDescription(this.getRoot().getContext());
                    // read moreItem.isUseLongDescText()
                    moreItemIsUseLongDescText = moreItem.getUseLongDesc();
                    // read moreItem.isRedDotShown()
                    moreItemIsRedDotShow = moreItem.getRedDot();
                }
            // These bits are set only in the local copy, and none of the later checks read them.
            if((dirtyFlags & 0x3L) != 0) {
                if(moreItemIsUseLongDescText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(moreItemIsRedDotShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null subtext counts as length 0, which is the same as empty.
            int subDescTextLength = moreItemSubDescText != null ? moreItemSubDescText.length() : 0;

            // read moreItem.isUseLongDescText() ? 100 : 1
            textDescAndroidLinesMoreItemIsUseLongDescText100 = moreItemIsUseLongDescText ? 100 : 1;
            // read moreItem.isRedDotShown() ? View.VISIBLE : View.GONE
            redDotVisibility = moreItemIsRedDotShow ? View.VISIBLE : View.GONE;

                androidTextEmpty = (subDescTextLength) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(androidTextEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // Empty or null subtext collapses its view with GONE, so it takes no space. For
            // example, "" gives GONE and "x" gives VISIBLE.
            if(androidTextEmpty) {
                    subDescVisibility = View.GONE;
            } else {
                    subDescVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Converter.bindImageResource(this.imageIcon, moreItemIconResource);
            this.imageRedDot.setVisibility(redDotVisibility);
            TextViewBindingAdapter.setText(this.textDesc, moreItemResolveDescriptionViewGetRoot);
            this.textDesc.setMaxLines(textDescAndroidLinesMoreItemIsUseLongDescText100);
            TextViewBindingAdapter.setText(this.textSubDesc, moreItemSubDescText);
            this.textSubDesc.setVisibility(subDescVisibility);
        }
    }
}
