package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.model.PanelPackageList;
import tv.vlive.ui.model.PanelTemplate;
import tv.vlive.ui.viewmodel.PackageListViewModel;
import tv.vlive.ui.widget.RatioImageView;

/**
 * Binds a panel package row: banner image, name, video count, an icon and a divider, all read from
 * the view model; a click on the container goes to the view model.
 */
public class ViewPanelPackageListBindingImpl extends ViewPanelPackageListBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback316;

    public ViewPanelPackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, indices 0 to 5; the private constructor casts each index to a fixed
        // view type, so the layout order must match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPanelPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (RatioImageView) bindings[1]
            );
        // Clearing tags stops these views from being matched again as binding placeholders.
        this.root.setTag(null);
        this.countText.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback316 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Dirty bit 0x2 is the "bind everything once" bit; it also attaches the click listener in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is folded in because the 0x3 mask checks
                // both bits.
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
        // Variable id BR.viewModel is the view model; any other id returns false so the caller can try
        // another binding.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setPackageListViewModel((PackageListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPackageListViewModel(@Nullable PackageListViewModel viewModel) {
        this.packageListViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; it refreshes content but not the click
            // listener, which is guarded by 0x2 only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind; a new view
        // model must be set to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during binding
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelItemName = null;
        int modelItemVideoCount = 0;
        java.lang.String modelItemImage = null;
        int iconVisibility = 0;
        int dividerVisibility = 0;

        PackageListViewModel viewModel = packageListViewModel;
        PanelTemplate model = null;
        Panel.Item modelItem = null;

        // Mask 0x3 covers a view model change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                boolean iconVisible = false;
                boolean dividerVisible = false;

                if (viewModel != null) {
                    iconVisible = viewModel.hasRental();
                    // read viewModel.model
                    model = (PanelPackageList) viewModel.getModel();
                    dividerVisible = viewModel.hasRental();
                }

                // With a null view model, the icon and divider are GONE, the name is null and the
                // count is 0.
                iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
                dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;

                if (model != null) {
                    // read viewModel.model.item
                    modelItem = model.item;
                }

                if (modelItem != null) {
                    // read viewModel.model.item.name
                    modelItemName = modelItem.name;
                    // read viewModel.model.item.videoCount
                    modelItemVideoCount = modelItem.videoCount;
                    // read viewModel.model.item.image
                    modelItemImage = modelItem.image;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(mCallback316);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Converter.setVideoCount(this.countText, modelItemVideoCount);
            this.mboundView3.setVisibility(iconVisibility);
            this.mboundView5.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, modelItemName);
            // Image size string and placeholder are fixed; banner_loading shows until the image
            // loads or when the image is null.
            Converter.loadImageWithTransformAndPlaceholder(this.thumbnailImage, modelItemImage, "f588_220", ImageTransform.None,
                    ViewDataBinding.getDrawableFromResource(this.thumbnailImage, R.drawable.banner_loading));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PackageListViewModel viewModel = packageListViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onProductClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
