package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.naver.vapp.R;

/**
 * Binds a ChannelplusItemViewModel to a ticket card with name, price, expiry and a buy button; the
 * button sends coin payments and other payments to separate fragment handlers.
 */
public class ViewChplusTicketBindingImpl extends ViewChplusTicketBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_layout sits in slot 11 and nameTextView in slot 9, both passed to the base
        // class; slots 0 to 8 and 10 are bound here, giving 12 slots.
        sViewsWithIds.put(R.id.content_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView infoTextView;
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView priceTextView;
    @NonNull
    private final android.widget.LinearLayout expiryLayout;
    @NonNull
    private final android.widget.TextView expiryTextView;
    @NonNull
    private final android.widget.TextView dateTextView;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView buyTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public ViewChplusTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewChplusTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // nameTextView is a base-class field set by the super call, so its tag can be cleared
        // before the local views are assigned.
        this.nameTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.infoTextView = (android.widget.TextView) bindings[2];
        this.infoTextView.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[4];
        this.priceTextView.setTag(null);
        this.expiryLayout = (android.widget.LinearLayout) bindings[5];
        this.expiryLayout.setTag(null);
        this.expiryTextView = (android.widget.TextView) bindings[6];
        this.expiryTextView.setTag(null);
        this.dateTextView = (android.widget.TextView) bindings[7];
        this.dateTextView.setTag(null);
        this.buyTextView = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[8];
        this.buyTextView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment) variable);
        }
        else if (com.naver.vapp.BR.itemViewModel == variableId) {
            setItemViewModel((tv.vlive.ui.viewmodel.ChannelplusItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    public void setItemViewModel(@Nullable tv.vlive.ui.viewmodel.ChannelplusItemViewModel ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;
        tv.vlive.ui.viewmodel.ChannelplusItemViewModel itemViewModel = this.itemViewModel;
        java.lang.String modelName = null;
        java.lang.Integer modelPriceInt = null;
        int itemViewModelGetInfoVisibility = 0;
        int itemViewModelGetDividerVisibility = 0;
        int itemViewModelGetExpiryVisibility = 0;
        java.lang.String itemViewModelGetSubtitle = null;
        int itemViewModelGetBuyTextColor = 0;
        int itemViewModelGetNameVisibility = 0;
        int itemViewModelGetInfoTextVisibility = 0;
        int itemViewModelGetBuyText = 0;
        float modelPrice = 0;
        java.lang.String itemViewModelGetEndDate = null;
        tv.vlive.model.Channelplus.Item itemViewModelGetModel = null;
        java.lang.String itemViewModelGetExpiryEndDate = null;
        // 0x6 is a new item view model (0x2) or a full invalidate (0x4); a new fragment (0x1)
        // alone redraws nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemViewModel != null) {
                itemViewModelGetInfoVisibility = itemViewModel.getInfoVisibility();
                itemViewModelGetBuyTextColor = itemViewModel.getBuyTextColor();
                itemViewModelGetDividerVisibility = itemViewModel.getDividerVisibility();
                itemViewModelGetExpiryVisibility = itemViewModel.getExpiryVisibility();
                itemViewModelGetNameVisibility = itemViewModel.getNameVisibility();
                itemViewModelGetInfoTextVisibility = itemViewModel.getInfoTextVisibility();
                itemViewModelGetBuyText = itemViewModel.getBuyText();
                // read itemViewModel.getEndDate()
                itemViewModelGetEndDate = itemViewModel.getEndDate();
                // read itemViewModel.getExpiryEndDate()
                itemViewModelGetExpiryEndDate = itemViewModel.getExpiryEndDate();
                // read itemViewModel.getModel()
                itemViewModelGetModel = itemViewModel.getModel();
                // read itemViewModel.getSubtitle()
                itemViewModelGetSubtitle = itemViewModel.getSubtitle();
            }


            if (itemViewModelGetModel != null) {
                // read itemViewModel.getModel().price
                modelPrice = itemViewModelGetModel.price;
                // read itemViewModel.getModel().name
                modelName = itemViewModelGetModel.name;
            }
            // read (int) itemViewModel.getModel().price
            modelPriceInt = ((int) modelPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, itemViewModelGetSubtitle);
            this.nameTextView.setVisibility(itemViewModelGetNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, modelName);
            this.dividerView.setVisibility(itemViewModelGetDividerVisibility);
            this.infoTextView.setVisibility(itemViewModelGetInfoTextVisibility);
            this.infoLayout.setVisibility(itemViewModelGetInfoVisibility);
            tv.vlive.ui.binding.Converter.bindCommaSeparatedInteger(this.priceTextView, modelPriceInt);
            this.expiryLayout.setVisibility(itemViewModelGetExpiryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryTextView, itemViewModelGetExpiryEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, itemViewModelGetEndDate);
            this.buyTextView.setTextColor(itemViewModelGetBuyTextColor);
            // getBuyText returns an int, so this calls the resource-id overload of setText, not
            // the one taking a string; a value of 0 is not a valid resource.
            this.buyTextView.setText(itemViewModelGetBuyText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The buy listener is attached only on a full invalidate; it reads the fragment and
            // the view model when clicked, so later changes need no new listener.
            this.buyTextView.setOnClickListener(callback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // fragment
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment fragment = this.fragment;
        // itemViewModel
        tv.vlive.ui.viewmodel.ChannelplusItemViewModel itemViewModel = this.itemViewModel;
        // itemViewModel.getModel()
        tv.vlive.model.Channelplus.Item itemViewModelGetModel = null;
        // itemViewModel.getModel() != null
        boolean itemViewModelGetModelJavaLangObjectNull = false;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {




            itemViewModelGetModel = itemViewModel.getModel();

            itemViewModelGetModelJavaLangObjectNull = (itemViewModelGetModel) != (null);
            if (itemViewModelGetModelJavaLangObjectNull) {


                // itemViewModel.getModel().paymentType
                tv.vlive.model.Channelplus.Item.Payment itemViewModelGetModelPaymentType = itemViewModelGetModel.paymentType;
                // itemViewModel.getModel().paymentType == Payment.Coin
                boolean itemViewModelGetModelPaymentTypePaymentCoin = false;


                // Only Payment.Coin goes to onCoinPurchaseClick; every other payment type,
                // including null, goes to onPurchaseClick.
                itemViewModelGetModelPaymentTypePaymentCoin = (itemViewModelGetModelPaymentType) == (tv.vlive.model.Channelplus.Item.Payment.Coin);
                if (itemViewModelGetModelPaymentTypePaymentCoin) {
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    // A purchase click with no fragment, no view model or no model does nothing.
                    if (fragmentJavaLangObjectNull) {



                        fragment.onCoinPurchaseClick(itemViewModelGetModel);
                    }
                }
                else {
                    // fragment != null
                    boolean fragmentJavaLangObjectNull1 = false;


                    fragmentJavaLangObjectNull1 = (fragment) != (null);
                    if (fragmentJavaLangObjectNull1) {



                        fragment.onPurchaseClick(itemViewModelGetModel);
                    }
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
