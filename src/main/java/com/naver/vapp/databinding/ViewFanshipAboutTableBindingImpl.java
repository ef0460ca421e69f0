package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewFanshipAboutTableBindingImpl extends ViewFanshipAboutTableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TableRow row1;
    @NonNull
    private final android.widget.TextView value1;
    @NonNull
    private final android.widget.TableRow row2;
    @NonNull
    private final android.widget.TextView label2;
    @NonNull
    private final android.widget.TextView value2;
    @NonNull
    private final android.widget.TableRow row3;
    @NonNull
    private final android.widget.TextView label3;
    @NonNull
    private final android.widget.TextView value3;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView label4;
    @NonNull
    private final android.widget.TextView value4;
    @NonNull
    private final android.widget.TextView value5;
    @NonNull
    private final android.widget.TextView value6;
    @NonNull
    private final android.widget.TextView value7;
    @NonNull
    private final android.widget.TextView value8;
    @NonNull
    private final android.widget.TextView value9;
    @NonNull
    private final android.widget.TableRow row4;
    @NonNull
    private final android.widget.TextView value10;

    public ViewFanshipAboutTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen tagged views are mapped; the private constructor reads bindings[0] through
        // bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewFanshipAboutTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.row1 = (android.widget.TableRow) bindings[1];
        this.row1.setTag(null);
        // Field order does not follow binding order: value1 is index 10 and value4 through value9
        // are indices 2 to 7, so read each index before reordering fields.
        this.value1 = (android.widget.TextView) bindings[10];
        this.value1.setTag(null);
        this.row2 = (android.widget.TableRow) bindings[11];
        this.row2.setTag(null);
        this.label2 = (android.widget.TextView) bindings[12];
        this.label2.setTag(null);
        this.value2 = (android.widget.TextView) bindings[13];
        this.value2.setTag(null);
        this.row3 = (android.widget.TableRow) bindings[14];
        this.row3.setTag(null);
        this.label3 = (android.widget.TextView) bindings[15];
        this.label3.setTag(null);
        this.value3 = (android.widget.TextView) bindings[16];
        this.value3.setTag(null);
        this.divider = (android.view.View) bindings[17];
        this.divider.setTag(null);
        this.label4 = (android.widget.TextView) bindings[18];
        this.label4.setTag(null);
        this.value4 = (android.widget.TextView) bindings[2];
        this.value4.setTag(null);
        this.value5 = (android.widget.TextView) bindings[3];
        this.value5.setTag(null);
        this.value6 = (android.widget.TextView) bindings[4];
        this.value6.setTag(null);
        this.value7 = (android.widget.TextView) bindings[5];
        this.value7.setTag(null);
        this.value8 = (android.widget.TextView) bindings[6];
        this.value8.setTag(null);
        this.value9 = (android.widget.TextView) bindings[7];
        this.value9.setTag(null);
        this.row4 = (android.widget.TableRow) bindings[8];
        this.row4.setTag(null);
        this.value10 = (android.widget.TextView) bindings[9];
        this.value10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the view model bit, so executeBindings
                // tests them together with mask 0x3.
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
        // Only id BR.viewModel is accepted; other ids return false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.home.fanship.about.FanshipAboutTable.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.home.fanship.about.FanshipAboutTable.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent set causes another pass rather
            // than being dropped.
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.fanship.about.FanshipAboutTable.ViewModel viewModel = mViewModel;
        int viewModelHeaderVisibility = 0;
        tv.vlive.ui.fanship.FanshipColorTheme viewModelColorTheme = null;
        java.lang.String viewModelTotalPointLabel = null;
        java.lang.String viewModelValueTotalFollowValues = null;
        java.lang.String viewModelFansRankLabel = null;
        java.lang.String viewModelValueLastMonthPoint = null;
        java.lang.String viewModelValueLastMonthRank = null;
        java.lang.String viewModelFanCountLabel = null;
        java.lang.String viewModelPromotionRankLabel = null;
        int viewModelTextColorEmphasis = 0;
        int viewModelTextColorSecondary = 0;
        int viewModelLineColor = 0;

        // A null view model or theme leaves strings null and ints 0, so texts clear, rows become
        // VISIBLE (0) and colours become 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // Counts in layout order as the current channel about page lists them: videos (value5),
            // posts (value7), plays (value9), likes (value1), comments (value2), then fans (value3).
            if (viewModel != null) {
                viewModelTotalPointLabel = viewModel.getVideoPlayCountText();
                viewModelColorTheme = viewModel.getTheme();
                viewModelValueTotalFollowValues = viewModel.getFanCountText();
                viewModelFansRankLabel = viewModel.getChannelLabel();
                viewModelValueLastMonthPoint = viewModel.getVideoCommentCountText();
                viewModelValueLastMonthRank = viewModel.getVideoLikeCountText();
                viewModelFanCountLabel = viewModel.getPostCountText();
                viewModelPromotionRankLabel = viewModel.getVideoCountText();
                viewModelHeaderVisibility = viewModel.getPlusVisibility();
            }
            if (viewModelColorTheme != null) {
                viewModelLineColor = viewModelColorTheme.getLineColor();
                viewModelTextColorSecondary = viewModelColorTheme.getTextColor2();
                viewModelTextColorEmphasis = viewModelColorTheme.getTextColor1();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // row1, row2, row3 and row4 all share getHeaderVisibility, so one value shows or hides
            // every row together.
            this.row1.setVisibility(viewModelHeaderVisibility);
            this.value1.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value1, viewModelValueLastMonthRank);
            this.row2.setVisibility(viewModelHeaderVisibility);
            this.label2.setTextColor(viewModelTextColorSecondary);
            this.value2.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value2, viewModelValueLastMonthPoint);
            this.row3.setVisibility(viewModelHeaderVisibility);
            this.label3.setTextColor(viewModelTextColorSecondary);
            this.value3.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value3, viewModelValueTotalFollowValues);
            // The divider colour is applied as a ColorDrawable background; a colour of 0 gives a
            // transparent divider.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLineColor));
            this.label4.setTextColor(viewModelTextColorSecondary);
            // label4 gets its text from getLabel4, while value5, value7 and value9 take getLabel2,
            // getLabel3 and getTotalPointLabel respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelFansRankLabel);
            this.value4.setTextColor(viewModelTextColorSecondary);
            this.value5.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value5, viewModelPromotionRankLabel);
            this.value6.setTextColor(viewModelTextColorSecondary);
            this.value7.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value7, viewModelFanCountLabel);
            this.value8.setTextColor(viewModelTextColorSecondary);
            this.value9.setTextColor(viewModelTextColorEmphasis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value9, viewModelTotalPointLabel);
            this.row4.setVisibility(viewModelHeaderVisibility);
            this.value10.setTextColor(viewModelTextColorSecondary);
        }
    }

}
