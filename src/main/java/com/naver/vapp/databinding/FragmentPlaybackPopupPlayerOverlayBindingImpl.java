package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the popup player overlay layout with no data variables, so it only looks up views
 * and never pushes values into them.
 */
public class FragmentPlaybackPopupPlayerOverlayBindingImpl extends FragmentPlaybackPopupPlayerOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID is mapped to its slot in the bindings array; slot 0 is the root, so the
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.FG, 1);
        sViewsWithIds.put(R.id.CG, 2);
        sViewsWithIds.put(R.id.yG, 3);
        sViewsWithIds.put(R.id.tG, 4);
        sViewsWithIds.put(R.id.uG, 5);
        sViewsWithIds.put(R.id.DG, 6);
        sViewsWithIds.put(R.id.EG, 7);
        sViewsWithIds.put(R.id.qG, 8);
        sViewsWithIds.put(R.id.pG, 9);
        sViewsWithIds.put(R.id.lG, 10);
        sViewsWithIds.put(R.id.wG, 11);
        sViewsWithIds.put(R.id.vG, 12);
        sViewsWithIds.put(R.id.mG, 13);
        sViewsWithIds.put(R.id.rG, 14);
        sViewsWithIds.put(R.id.xG, 15);
        sViewsWithIds.put(R.id.sG, 16);
        sViewsWithIds.put(R.id.BG, 17);
        sViewsWithIds.put(R.id.AG, 18);
        sViewsWithIds.put(R.id.zG, 19);
        sViewsWithIds.put(R.id.nG, 20);
        sViewsWithIds.put(R.id.ad_progress_bar, 21);
        sViewsWithIds.put(R.id.badge_image, 22);
        sViewsWithIds.put(R.id.channel_name_text, 23);
        sViewsWithIds.put(R.id.click_area, 24);
        sViewsWithIds.put(R.id.continue_progress_bar, 25);
        sViewsWithIds.put(R.id.fade_background, 26);
        sViewsWithIds.put(R.id.fade_layer, 27);
        sViewsWithIds.put(R.id.fade_overlay, 28);
        sViewsWithIds.put(R.id.next_video_layout, 29);
        sViewsWithIds.put(R.id.slide_container, 30);
        sViewsWithIds.put(R.id.thumbnail_cover, 31);
    }

    public FragmentPlaybackPopupPlayerOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root in slot 0 plus the 20 ID-mapped views in slots 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackPopupPlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameter order, not the slot
        // numbers; a swapped pair fails with ClassCastException or assigns a view to the wrong
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[1]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            );
        // Clears the tag that data binding puts on bound views so it does not stay visible to
        // other code reading the root's tag.
        this.rootLayout.setTag(null);

        // The root must be tagged before any rebind so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules one initial pass; with no variables this pass only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because the layout has no variables; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, yet any ID is reported as accepted, so a caller cannot use the
        // return value to detect an unknown variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
