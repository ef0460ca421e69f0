package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * No variables are bound. The only binding is the translationGuide text, applied whenever the
 * single dirty bit 0x1 is set.
 */
public class WidgetCommentBindingImpl extends WidgetCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to binding slots 2 to 15. Slot 0 (the root, comment) and slot 1
        // (translationGuide) are not in this table, and their tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.IW, 2);
        sViewsWithIds.put(R.id.c5, 3);
        sViewsWithIds.put(R.id.wh, 4);
        sViewsWithIds.put(R.id.tB, 5);
        sViewsWithIds.put(R.id.HX, 6);
        sViewsWithIds.put(R.id.IX, 7);
        sViewsWithIds.put(R.id.QX, 8);
        sViewsWithIds.put(R.id.ze, 9);
        sViewsWithIds.put(R.id.WP, 10);
        sViewsWithIds.put(R.id.TT, 11);
        sViewsWithIds.put(R.id.aa, 12);
        sViewsWithIds.put(R.id.UX, 13);
        sViewsWithIds.put(R.id.hN, 14);
        sViewsWithIds.put(R.id.fN, 15);
        sViewsWithIds.put(R.id.level_icon, 16);
        sViewsWithIds.put(R.id.level_text, 17);
        sViewsWithIds.put(R.id.translation_corner, 18);
    }

    // status tracker
    private long mDirtyFlags = -1L;

    public WidgetCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 16 slots cover indices 0 to 15. Adding a view to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WidgetCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots map to parameters by index, for example bindings[3] is badge, bindings[0] is
        // comment and bindings[13] is translationText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.comment.setTag(null);
        this.translationGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the only dirty bit, which executeBindings checks.
                mDirtyFlags = 0x1L;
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
        // Without variables, every ID is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // The string is reloaded from resources only after a full invalidation, since nothing
            // else sets the dirty bit.
            com.naver.vapp.base.bindingadapter.Converter.bindUnderlineText(this.translationGuide, this.translationGuide.getResources().getString(R.string.KR));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
