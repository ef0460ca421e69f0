package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.channelhome.tab.home.HomeTabListTitle;

/**
 * Binds a title row whose background, padding, colors, text, visibility and click listener all
 * come from one view model. There are no observable fields, so only setViewModel or invalidateAll
 * cause a rebind.
 */
public class ViewHomeTabListTitleBindingImpl extends ViewHomeTabListTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleTextView;
    private long dirtyFlags = -1L;

    public ViewHomeTabListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed; onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AlphaPressedTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, 0x1 a new view model; executeBindings treats both alike
                // through mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((HomeTabListTitle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTabListTitle.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // The flags are copied and cleared under the lock so a change made during binding
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float viewModelDividerPaddingDimension = 0f;
        HomeTabListTitle.ViewModel viewModel = this.viewModel;
        int viewModelSubTextColor = 0;
        float viewModelTitlePaddingDimension = 0f;
        int viewModelTextColor = 0;
        boolean viewModelIsHighlighted = false;
        String viewModelTitle = null;
        View.OnClickListener viewModelOnClickListener = null;
        int viewModelTitleViewVisibility = 0;
        int viewModelBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, every value falls back to zero or null: zero colors,
                // GONE is not used, so the title view stays VISIBLE (0) with no listener. The row
                // is also treated as not highlighted, which gives the 24 padding.
                if (viewModel != null) {
                    viewModelIsHighlighted = viewModel.isHighlighted();
                    viewModelSubTextColor = viewModel.getSubTextColor();
                    viewModelTextColor = viewModel.getTextColor();
                    viewModelTitle = viewModel.getTitle();
                    viewModelOnClickListener = viewModel.getClickListener();
                    viewModelTitleViewVisibility = viewModel.getDividerVisibility();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsHighlighted) {
                        // These branch bits are set only on the local copy and are not read later
                        // in this method.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // highlighted titles use the smaller top padding
                viewModelDividerPaddingDimension = viewModelIsHighlighted ? titleTextView.getResources().getDimension(R.dimen.channel_home_title_padding_20) : titleTextView.getResources().getDimension(R.dimen.channel_home_title_padding_24);
                // Same rule as the line above: padding 20 when highlighted, otherwise 24. It is
                // read from titleView's own resources.
                viewModelTitlePaddingDimension = viewModelIsHighlighted ? titleView.getResources().getDimension(R.dimen.channel_home_title_padding_20) : titleView.getResources().getDimension(R.dimen.channel_home_title_padding_24);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelBackgroundColor));
            ViewBindingAdapter.setPaddingTop(this.titleTextView, viewModelDividerPaddingDimension);
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
            this.titleTextView.setTextColor(viewModelSubTextColor);
            // A null listener clears any earlier one, so a reused row does not keep a previous
            // item's click action.
            this.titleView.setOnClickListener(viewModelOnClickListener);
            ViewBindingAdapter.setPaddingTop(this.titleView, viewModelTitlePaddingDimension);
            this.titleView.setTextColor(viewModelTextColor);
            this.titleView.setVisibility(viewModelTitleViewVisibility);
        }
    }
}
