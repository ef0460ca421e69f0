/*
 * Binds a period-choice screen to an EssentialParentPeriodFragment: the fragment supplies the
 * title and second-line texts, and clicks on the action text, the second line and four period rows
 * call back into it. The constructor maps the views into an 18-slot array and marks everything
 * dirty; setFragment, called directly or through setVariable, stores the fragment and sets bit
 * 0x1. executeBindings then takes and clears the bits under the lock and, if a fragment is set,
 * applies the texts and listeners. No observable fields are registered, so changes inside the
 * fragment show only after another setFragment or invalidateAll.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;

public class FragmentParentPeriodBindingImpl extends FragmentParentPeriodBinding  {

    /**
     * Null because this layout has no included layouts, so every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root
     * LinearLayout, so the 17 ids fill slots 1 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_text_view, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.line2_text_view, 3);
        sViewsWithIds.put(R.id.one_year_check_image_view, 4);
        sViewsWithIds.put(R.id.one_year_layout, 5);
        sViewsWithIds.put(R.id.one_year_text_view, 6);
        sViewsWithIds.put(R.id.six_months_check_image_view, 7);
        sViewsWithIds.put(R.id.six_months_layout, 8);
        sViewsWithIds.put(R.id.six_months_text_view, 9);
        sViewsWithIds.put(R.id.three_months_check_image_view, 10);
        sViewsWithIds.put(R.id.three_months_layout, 11);
        sViewsWithIds.put(R.id.three_months_text_view, 12);
        sViewsWithIds.put(R.id.three_years_check_image_view, 13);
        sViewsWithIds.put(R.id.three_years_layout, 14);
        sViewsWithIds.put(R.id.three_years_text_view, 15);
        sViewsWithIds.put(R.id.title_layout, 16);
        sViewsWithIds.put(R.id.title_text_view, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParentPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 18 entries, the root plus
        // the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentParentPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed; the casts follow the slot
        // numbers in sViewsWithIds, so changing one side without the other throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[17]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root so the
        // view can be resolved back to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both mapped bits, the fragment bit and the catch-all bit, so the next
                // executeBindings applies everything.
                mDirtyFlags = 0x3L;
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
        // Only BR.fragment is accepted; any other id changes nothing and returns false, so the
        // caller knows the variable is not part of this layout.
        if (BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment Fragment) {
        // The field is written before the flag, so the pass that sees bit 0x1 also sees the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row end in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas below capture this local copy, so each listener keeps calling the fragment
        // that was set when it was bound until a later pass replaces it.
        final com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment fragment = mFragment;
        // Example: after setFragment the flags are 0x1, and 0x1 & 0x3 is non-zero, so the views
        // are bound; with a null fragment nothing is touched and the views keep their earlier
        // texts and listeners.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            titleTextView.setText(fragment.getTitleText());
            line2TextView.setText(fragment.getAgreeRetractionText());
            line2TextView.setOnClickListener(v -> fragment.openHelpPage());
            actionTextView.setOnClickListener(v -> fragment.savePeriod());
            // One listener serves all four rows and passes the clicked view's tag to selectPeriod,
            // so each row's tag must hold a Period or null, or the cast throws ClassCastException.
            final View.OnClickListener periodClick = v -> fragment.selectPeriod((com.naver.vapp.ui.successive.essential.parent.EssentialParentFragment.Period) v.getTag());
            threeMonthsLayout.setOnClickListener(periodClick);
            sixMonthsLayout.setOnClickListener(periodClick);
            oneYearLayout.setOnClickListener(periodClick);
            threeYearsLayout.setOnClickListener(periodClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
