package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 confirm text, 0x2 level-up option, 0x4 auto text, 0x8 full rebind.
 */
public class LayerChannelAboutMemberLevelBindingImpl extends LayerChannelAboutMemberLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The close button has an id but no binding expression, so it is looked up through this
        // table at index 4.
        sViewsWithIds.put(R.id.gc, 4);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    public LayerChannelAboutMemberLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card root at 0, the bound texts at 1 to 3 and the close button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayerChannelAboutMemberLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.autoTv.setTag(null);
        this.confirmTv.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.levelUpLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // BR.levelUpConfirmText, BR.hasLevelUpOption and BR.levelUpAutoText are the variable ids for the confirm text, level-up option and auto text;
        // other ids return false.
        if (com.naver.vapp.BR.levelUpConfirmText == variableId) {
            setLevelUpConfirmText((java.lang.String) variable);
        } else if (com.naver.vapp.BR.hasLevelUpOption == variableId) {
            setHasLevelUpOption((java.lang.Boolean) variable);
        } else if (com.naver.vapp.BR.levelUpAutoText == variableId) {
            setLevelUpAutoText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasLevelUpOption(@Nullable Boolean HasLevelUpOption) {
        this.hasLevelUpOption = HasLevelUpOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.hasLevelUpOption);
        super.requestRebind();
    }

    @Override
    public void setLevelUpAutoText(@Nullable String LevelUpAutoText) {
        this.levelUpAutoText = LevelUpAutoText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.levelUpAutoText);
        super.requestRebind();
    }

    @Override
    public void setLevelUpConfirmText(@Nullable String LevelUpConfirmText) {
        this.levelUpConfirmText = LevelUpConfirmText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.levelUpConfirmText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so one pass uses a consistent set of values.
        java.lang.String levelUpConfirmText = this.levelUpConfirmText;
        java.lang.Boolean hasLevelUpOption = this.hasLevelUpOption;
        boolean viewVisibility = false;
        java.lang.String levelUpAutoText = this.levelUpAutoText;

        // Masks pair each variable bit with the full-rebind bit 0x8; for example 0xa is 0x2 plus
        // 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(hasLevelUpOption)
                viewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(hasLevelUpOption);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The same color resource is used for both texts; only the string resource differs.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setSpanColor(this.autoTv, levelUpAutoText, autoTv.getResources().getString(R.string.tp), getColorFromResource(autoTv, R.color.Vj));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setSpanColor(this.confirmTv, levelUpConfirmText, confirmTv.getResources().getString(R.string.vp), getColorFromResource(confirmTv, R.color.Vj));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null hasLevelUpOption unboxes to false here.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.levelUpLabel, viewVisibility);
        }
    }
}
