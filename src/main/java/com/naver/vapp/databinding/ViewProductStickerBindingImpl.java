package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductStickerUkeBinder;

/**
 * Sticker item binding. Dirty bits: 0x1 is viewModel, 0x2 is a full invalidation. The whole root
 * acts as one click target.
 */
public class ViewProductStickerBindingImpl extends ViewProductStickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView labelText;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * -1L marks every bit dirty, so the first pass binds values and also attaches the click
     * listener.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The bindings array has 6 slots, indices 0 to 5. profile_layout has no expression, so it
        // is found by id into slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 5);
    }

    public ViewProductStickerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewProductStickerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[5]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);
        labelText = (TextView) bindings[4];
        labelText.setTag(null);
        nameText.setTag(null);
        profileImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final ProductStickerUkeBinder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final ProductStickerUkeBinder viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.logClick();
        }
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock. A setViewModel call after this point sets 0x1 again and
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable final ProductStickerUkeBinder viewModel = this.viewModel;
        int viewModelLabelVisibility = 0;
        int viewModelIconVisibility = 0;
        @Nullable java.lang.String viewModelImageUrl = null;
        @Nullable java.lang.String viewModelLabelText = null;
        java.lang.CharSequence viewModelName = null;
        // True when the viewModel changed (0x1) or on a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null viewModel both visibilities stay 0, which is View.VISIBLE. Label, name
            // and image URL are null.
            if (viewModel != null) {
                // read viewModel.labelVisibility
                viewModelLabelVisibility = viewModel.getBonusVisibility();
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.name
                viewModelName = viewModel.getTitleSpannable();
                // read viewModel.labelText
                viewModelLabelText = viewModel.getBonusLabel();
                // read viewModel.iconVisibility
                viewModelIconVisibility = viewModel.getAnimationVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            rootLayout.setOnClickListener(clickListener);
        }
        // View updates run after the listener block, under the same 0x1 or 0x2 condition as the
        // reads above.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            iconImage.setVisibility(viewModelIconVisibility);
            TextViewBindingAdapter.setText(labelText, viewModelLabelText);
            this.labelText.setVisibility(viewModelLabelVisibility);
            TextViewBindingAdapter.setText(nameText, viewModelName);
            Converter.bindImageUrlWithPlaceHolder(this.profileImage, viewModelImageUrl, "o120_100", ImageTransform.None
                    , AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.sticker_placeholder));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies both the listener block and the value block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 142 is the same id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (142 == variableId) {
            setViewModel((ProductStickerUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
