package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel;

public class ViewPurchaseLightStickListBindingImpl extends ViewPurchaseLightStickListBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // The views with these ids have no binding expression and are only looked up by index 6 to
        // 8 of the bindings array.
        sViewsWithIds.put(R.id.Qr, 6);
        sViewsWithIds.put(R.id.option_flexbox, 7);
        sViewsWithIds.put(R.id.label_text, 8);
    }

    public ViewPurchaseLightStickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 5 come from tagged views in the layout and 6 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewPurchaseLightStickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3], (RoundCornerImageView) bindings[1], (com.google.android.flexbox.FlexboxLayout) bindings[7], (TextView) bindings[8]);
        // Tags are cleared after mapping, since the layout uses them only to find views at
        // inflation time.
        this.activeStatusText.setTag(null);
        this.expireDateText.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.passTypeText.setTag(null);
        this.previewImageView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets only the listener bit (4), so the first pass also attaches the click listener,
        // which otherwise runs once.
        invalidateAll();
    }

    @Override // com.naver.vapp.databinding.ViewPurchaseLightStickListBinding
    public void setItem(@Nullable ItemPurchaseV2 Model) {
        this.item = Model;
        synchronized (this) {
            // Bit 1 marks item changed; bit 2 marks viewModel changed; bit 4 marks a full rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ViewPurchaseLightStickListBinding
    public void setViewModel(@Nullable PurchasesLightStickViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the click uses whichever item and view model are bound
        // at that moment.
        ItemPurchaseV2 item = this.item;
        PurchasesLightStickViewModel viewModel = this.viewModel;
        boolean z = true;
        // Without a view model the click is dropped; a null item is still passed on.
        if (viewModel == null) {
            z = false;
        }
        if (z) {
            viewModel.emitItemClick(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so that a setter called during binding
            // sets new bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemPurchaseV2 item = this.item;
        PurchasesLightStickViewModel viewModel = this.viewModel;
        int viewModelTextInt = 0;
        String viewModelGetIntervalPeriod = null;
        String viewModelGetImageUrl = null;
        String viewModelGetMainTitle = null;
        String viewModelGetExpireDate = null;
        boolean activeStatusEnabled = false;
        int colorFromResource = 0;
        // Mask 7 covers item, viewModel and full rebind; any of them recomputes every displayed
        // value.
        if ((dirtyFlags & 7) != 0) {
            boolean viewModelIsExpired = false;
            if (viewModel != null) {
                viewModelTextInt = viewModel.getStatusLabelRes(item);
                viewModelGetIntervalPeriod = viewModel.getPeriodText(item);
                viewModelGetImageUrl = viewModel.getImageUrl(item);
                viewModelGetMainTitle = viewModel.getBundleName(item);
                viewModelIsExpired = viewModel.isExpired(item);
                viewModelGetExpireDate = viewModel.getExpiryText(item);
            }
            if ((dirtyFlags & 7) != 0) {
                // Bits 16 and 8 record the expired branch taken; nothing later in this method
                // reads them.
                if (viewModelIsExpired) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Expired rows show the status disabled and in the other colour; without a view model
            // the row counts as not expired.
            activeStatusEnabled = !viewModelIsExpired;
            int activeStatusTextIdsColor;
            if (viewModelIsExpired) {
                activeStatusTextIdsColor = R.color.ia;
            } else {
                activeStatusTextIdsColor = R.color.Vj;
            }
            colorFromResource = getColorFromResource(this.activeStatusText, activeStatusTextIdsColor);
        }
        if ((dirtyFlags & 7) != 0) {
            this.activeStatusText.setEnabled(activeStatusEnabled);
            // The value is a string resource id, so a view model returning 0 here would make
            // setText throw.
            this.activeStatusText.setText(viewModelTextInt);
            this.activeStatusText.setTextColor(colorFromResource);
            TextViewBindingAdapter.setText(this.expireDateText, viewModelGetExpireDate);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetMainTitle);
            TextViewBindingAdapter.setText(this.passTypeText, viewModelGetIntervalPeriod);
            RoundCornerImageView.bindThumbnailUrl(this.previewImageView, viewModelGetImageUrl);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is attached only on a full rebind, since it is fixed and does not
            // depend on the bound values.
            this.itemLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits, but bit 4 alone still passes every mask
            // used by executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.model (96) and 142 are the ids for item and viewModel; any other id returns false so the
        // caller knows the variable is not in this layout.
        if (com.naver.vapp.BR.model == variableId) {
            setItem((ItemPurchaseV2) variable);
        } else if (142 != variableId) {
            return false;
        } else {
            setViewModel((PurchasesLightStickViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound value is observable, so field changes never cause a rebind.
        return false;
    }
}
