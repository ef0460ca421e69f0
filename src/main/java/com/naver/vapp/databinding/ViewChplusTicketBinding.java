package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;
import tv.vlive.ui.viewmodel.ChannelplusItemViewModel;

/**
 * Binds a ChannelplusItemViewModel ticket row. The buy button either purchases or refunds through
 * the bound fragment. Dirty bits: 1 means the fragment changed, 2 the view model, and 4 a full
 * rebind.
 */
public class ViewChplusTicketBinding extends ViewDataBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews;

    static  {
        sViews = new SparseIntArray();
        // Slot 11 is the content layout, found only by id. It has no expression, so its tag is not
        // cleared in the constructor.
        sViews.put(R.id.content_layout, 11);
    }

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView labelText;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView countText;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final LinearLayout rightLayout;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final AlphaPressedTextView buyButton;
    @Nullable
    private ChannelplusItemViewModel viewModel;
    @Nullable
    private ChannelplusDetailFragment fragment;
    @Nullable
    private final View.OnClickListener clickListener;

    public ViewChplusTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root, 1 to 10 are the bound views, and 11 is the content layout.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViews);
        this.contentLayout = (LinearLayout) bindings[11];
        this.labelText = (TextView) bindings[9];
        this.labelText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.leftLayout = (LinearLayout) bindings[3];
        this.leftLayout.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.rightLayout = (LinearLayout) bindings[5];
        this.rightLayout.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.buyButton = (AlphaPressedTextView) bindings[8];
        this.buyButton.setTag(null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 25 sets the fragment and id 64 the view model. Any other id returns false.
        if (25 == variableId) {
            this.setFragment((ChannelplusDetailFragment) variable);
        } else {
            if (64 != variableId) {
                return false;
            }

            this.setViewModel((ChannelplusItemViewModel) variable);
        }

        return true;
    }

    public void setFragment(@Nullable ChannelplusDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ChannelplusItemViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        super.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nameTextValue = null;
        String labelTextValue = null;
        String descriptionTextValue = null;
        String dateTextValue = null;
        Integer priceTextValue = null;

        // Visibilities default to 0, View.VISIBLE, when the view model is null.
        int labelTextVisibility = 0;
        int countTextVisibility = 0;
        int leftLayoutVisibility = 0;
        int dividerVisibility = 0;
        int rightLayoutVisibility = 0;
        int buyButtonTextColor = 0;
        int buyButtonText = 0;

        float price = 0.0F;
        ChannelplusDetailFragment tempFragment = this.fragment;

        ChannelplusItemViewModel tempViewModel = this.viewModel;

        // Mask 6 is the view model bit 2 plus the full-rebind bit 4. A fragment change alone (bit
        // 1) updates no view.
        if ((dirtyFlags & 6L) != 0L) {
            Channelplus.Item tempModel = null;

            if (tempViewModel != null) {
                leftLayoutVisibility = tempViewModel.getLeftLayoutVisibility();
                buyButtonTextColor = tempViewModel.getButtonColor();
                dividerVisibility = tempViewModel.getDividerVisibility();
                rightLayoutVisibility = tempViewModel.getRightLayoutVisibility();
                labelTextVisibility = tempViewModel.getLabelVisibility();
                countTextVisibility = tempViewModel.getCountVisibility();
                buyButtonText = tempViewModel.getButtonTextRes();
                dateTextValue = tempViewModel.getDateText();
                descriptionTextValue = tempViewModel.getDesc();
                tempModel = tempViewModel.getModel();
                labelTextValue = tempViewModel.getLabelText();
            }

            if (tempModel != null) {
                price = tempModel.price;
                nameTextValue = tempModel.name;
            }

            // The cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1. A null view
            // model or model yields 0, so setPrice never receives a null Integer here.
            priceTextValue = (int) price;
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
            this.labelText.setVisibility(labelTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            this.divider.setVisibility(dividerVisibility);
            this.countText.setVisibility(countTextVisibility);
            this.leftLayout.setVisibility(leftLayoutVisibility);
            Converter.bindCommaSeparatedInteger(this.priceText, priceTextValue);
            this.rightLayout.setVisibility(rightLayoutVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
            this.buyButton.setTextColor(buyButtonTextColor);
            // The value from getButtonText is used as a string resource id, not as a number to
            // show.
            this.buyButton.setText(buyButtonText);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The listener is installed once, on a full rebind. Fragment and view model are both
            // read at click time.
            this.buyButton.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // A null view model, model or fragment makes the click do nothing.
        ChannelplusDetailFragment fragment = this.fragment;
        ChannelplusItemViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            Channelplus.Item item = viewModel.getModel();
            if (item != null) {
                // Only the Coin payment type purchases. Every other type, including a null
                // paymentType, goes to refundTicket.
                if (item.paymentType == Channelplus.Item.Payment.Coin) {
                    if (fragment != null) {
                        fragment.purchaseTicket(item);
                    }
                } else {
                    if (fragment != null) {
                        fragment.refundTicket(item);
                    }

                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
