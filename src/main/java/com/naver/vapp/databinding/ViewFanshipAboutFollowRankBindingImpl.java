package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewFanshipAboutFollowRankBindingImpl extends ViewFanshipAboutFollowRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set so that any dirty check passes before invalidateAll narrows the mask to
     * the bits this class really uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView label1;
    @NonNull
    private final android.widget.TextView value1;
    @NonNull
    private final android.widget.TableRow row1;
    @NonNull
    private final android.widget.TextView label2;
    @NonNull
    private final android.widget.TextView value2;
    @NonNull
    private final android.widget.TableRow row2;
    @NonNull
    private final android.widget.TextView label3;
    @NonNull
    private final android.widget.TextView value3;
    @NonNull
    private final android.widget.TableRow row3;
    @NonNull
    private final android.widget.TextView label4;

    public ViewFanshipAboutFollowRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven tagged views are mapped from the layout; the private constructor reads
        // bindings[0] through bindings[10] by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewFanshipAboutFollowRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1 = (android.widget.TextView) bindings[1];
        this.label1.setTag(null);
        // value1 sits at index 10, not 2, so these indices follow the layout's tag numbers rather
        // than the field order.
        this.value1 = (android.widget.TextView) bindings[10];
        this.value1.setTag(null);
        this.row1 = (android.widget.TableRow) bindings[2];
        this.row1.setTag(null);
        this.label2 = (android.widget.TextView) bindings[3];
        this.label2.setTag(null);
        this.value2 = (android.widget.TextView) bindings[4];
        this.value2.setTag(null);
        this.row2 = (android.widget.TableRow) bindings[5];
        this.row2.setTag(null);
        this.label3 = (android.widget.TextView) bindings[6];
        this.label3.setTag(null);
        this.value3 = (android.widget.TextView) bindings[7];
        this.value3.setTag(null);
        this.row3 = (android.widget.TableRow) bindings[8];
        this.row3.setTag(null);
        this.label4 = (android.widget.TextView) bindings[9];
        this.label4.setTag(null);
        setRootTag(root);
        // Marks every variable dirty so the first executeBindings pushes the view model values, or
        // defaults, into all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" flag; 0x1 belongs to the view model, so the mask 0x3
                // in executeBindings covers both.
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
        // Only id BR.viewModel is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.home.fanship.about.FanshipAboutFollowRank.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.home.fanship.about.FanshipAboutFollowRank.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit; plain assignment would drop it before
            // the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during the
            // binding re-dirties and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.fanship.about.FanshipAboutFollowRank.ViewModel viewModel = mViewModel;
        tv.vlive.ui.fanship.FanshipColorTheme viewModelColorTheme = null;
        java.lang.String viewModelValue0 = null;
        java.lang.String viewModelValue1 = null;
        java.lang.String viewModelValue2 = null;
        int viewModelRowVisibility0 = 0;
        int viewModelRowVisibility1 = 0;
        int viewModelRowVisibility2 = 0;
        int viewModelTextColorEmphasis = 0;
        int viewModelTextColorPrimary = 0;

        // With a null view model or a null theme, the strings stay null and the ints stay 0, so
        // texts clear, rows take visibility 0 (VISIBLE) and colours become 0 (transparent).
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelValue1 = viewModel.getPopularCountry(1);
                viewModelRowVisibility1 = viewModel.getPopularCountryVisibility(1);
                viewModelColorTheme = viewModel.getTheme();
                viewModelValue2 = viewModel.getPopularCountry(2);
                viewModelValue0 = viewModel.getPopularCountry(0);
                viewModelRowVisibility0 = viewModel.getPopularCountryVisibility(0);
                viewModelRowVisibility2 = viewModel.getPopularCountryVisibility(2);
            }
            if (viewModelColorTheme != null) {
                viewModelTextColorPrimary = viewModelColorTheme.getTextColor5();
                viewModelTextColorEmphasis = viewModelColorTheme.getTextColor1();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label1.setTextColor(viewModelTextColorEmphasis);
            this.value1.setTextColor(viewModelTextColorEmphasis);
            // The indices cross over: value1 shows getValue(2), value2 shows getValue(0) and
            // value3 shows getValue(1), while each row i uses getRowVisibility(i-1). Any
            // reordering must keep this pairing.
            TextViewBindingAdapter.setText(this.value1, viewModelValue2);
            this.row1.setVisibility(viewModelRowVisibility0);
            // label1 uses the emphasis colour (getTextColor1) while labels 2 to 4 use
            // getTextColor5.
            this.label2.setTextColor(viewModelTextColorPrimary);
            this.value2.setTextColor(viewModelTextColorEmphasis);
            TextViewBindingAdapter.setText(this.value2, viewModelValue0);
            this.row2.setVisibility(viewModelRowVisibility1);
            this.label3.setTextColor(viewModelTextColorPrimary);
            this.value3.setTextColor(viewModelTextColorEmphasis);
            TextViewBindingAdapter.setText(this.value3, viewModelValue1);
            this.row3.setVisibility(viewModelRowVisibility2);
            this.label4.setTextColor(viewModelTextColorPrimary);
        }
    }

}
