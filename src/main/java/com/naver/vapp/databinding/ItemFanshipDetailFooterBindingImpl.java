package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the fanship detail footer; view clicks are routed through numbered OnClickListener
 * instances back into _internalCallbackOnClick on this object.
 */
public class ItemFanshipDetailFooterBindingImpl extends ItemFanshipDetailFooterBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the first executeBindings applies all values; the constructor
     * then narrows it via invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedLinearLayout foldLayout;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView businessSizeText;
    @NonNull
    private final android.widget.FrameLayout thirdDivider;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView refundText;
    @NonNull
    private final android.widget.FrameLayout fourthDivider;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView helpText;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView corporationText;
    @NonNull
    private final android.widget.TableRow businessNumberRow;
    @NonNull
    private final android.widget.TableRow paymentMethodRow;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView aboutText;
    @NonNull
    private final android.widget.FrameLayout firstDivider;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView termsText;
    @NonNull
    private final android.widget.FrameLayout secondDivider;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener corporationCallback;
    @Nullable
    private final android.view.View.OnClickListener refundCallback;
    @Nullable
    private final android.view.View.OnClickListener businessSizeCallback;
    @Nullable
    private final android.view.View.OnClickListener termsCallback;
    @Nullable
    private final android.view.View.OnClickListener helpCallback;
    @Nullable
    private final android.view.View.OnClickListener aboutCallback;
    @Nullable
    private final android.view.View.OnClickListener foldCallback;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFanshipDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at index 0 plus fifteen tagged views at indices 1 to 15,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemFanshipDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TableLayout) bindings[3]
            );
        // Clearing tags removes the layout-time binding tags so they are not mistaken for user
        // tags later.
        this.foldImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.foldLayout = (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[1];
        this.foldLayout.setTag(null);
        this.businessSizeText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[10];
        this.businessSizeText.setTag(null);
        this.thirdDivider = (android.widget.FrameLayout) bindings[11];
        this.thirdDivider.setTag(null);
        this.refundText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[12];
        this.refundText.setTag(null);
        this.fourthDivider = (android.widget.FrameLayout) bindings[13];
        this.fourthDivider.setTag(null);
        this.helpText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[14];
        this.helpText.setTag(null);
        this.corporationText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[15];
        this.corporationText.setTag(null);
        this.businessNumberRow = (android.widget.TableRow) bindings[4];
        this.businessNumberRow.setTag(null);
        this.paymentMethodRow = (android.widget.TableRow) bindings[5];
        this.paymentMethodRow.setTag(null);
        this.aboutText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[6];
        this.aboutText.setTag(null);
        this.firstDivider = (android.widget.FrameLayout) bindings[7];
        this.firstDivider.setTag(null);
        this.termsText = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[8];
        this.termsText.setTag(null);
        this.secondDivider = (android.widget.FrameLayout) bindings[9];
        this.secondDivider.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        corporationCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 7);
        refundCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        termsCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        foldCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        helpCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        businessSizeCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        aboutCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Forces a first pass that attaches the click listeners, which only happens under flag
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces any pending flags with only 0x4; the
                // listener bit is set but the viewModel bit 0x2 is not.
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
        // BR.foldListener and BR.viewModel are the generated BR ids for foldListener and viewModel; setFoldListener and
        // setViewModel notify with the same numbers.
        if (com.naver.vapp.BR.foldListener == variableId) {
            setFoldListener((tv.vlive.ui.presenter.FooterPresenter.OnFooterFoldListener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.FooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFoldListener(@Nullable tv.vlive.ui.presenter.FooterPresenter.OnFooterFoldListener FoldListener) {
        this.mFoldListener = FoldListener;
        synchronized(this) {
            // Bit 0x1 marks the fold listener as changed; it feeds no binding expression, because
            // the listener is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.foldListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.FooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, which re-reads every visibility and the
            // rotation.
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
        int tableVisibility = 0;
        int firstDividerVisibility = 0;
        int secondDividerVisibility = 0;
        int thirdDividerVisibility = 0;
        int fourthDividerVisibility = 0;
        int businessNumberVisibility = 0;
        int paymentMethod = 0;
        int aboutVisibility = 0;
        int businessSizeVisibility = 0;
        float foldRotation = 0f;
        int helpVisibility = 0;
        int termsVisibility = 0;
        int refundVisibility = 0;

        // 0x6 means either the view model or the initial full invalidate; a null view model leaves
        // every value at 0, which is View.VISIBLE, and the rotation at 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTableVisibility()
                    tableVisibility = viewModel.getTableVisibility();
                    // read viewModel.getHelpVisibility()
                    helpVisibility = viewModel.getHelpVisibility();
                    // read viewModel.getFirstDividerVisibility()
                    firstDividerVisibility = viewModel.getFirstDividerVisibility();
                    // read viewModel.getSecondDividerVisibility()
                    secondDividerVisibility = viewModel.getSecondDividerVisibility();
                    // read viewModel.getThirdDividerVisibility()
                    thirdDividerVisibility = viewModel.getThirdDividerVisibility();
                    // read viewModel.getPaymentMethod()
                    paymentMethod = viewModel.getPaymentMethod();
                    // read viewModel.getBusinessNumberVisibility()
                    businessNumberVisibility = viewModel.getBusinessNumberVisibility();
                    // read viewModel.getAboutVisibility()
                    aboutVisibility = viewModel.getAboutVisibility();
                    // read viewModel.getFoldRotation()
                    foldRotation = viewModel.getFoldRotation();
                    // read viewModel.getFourthDividerVisibility()
                    fourthDividerVisibility = viewModel.getFourthDividerVisibility();
                    // read viewModel.getRefundVisibility()
                    refundVisibility = viewModel.getRefundVisibility();
                    // read viewModel.getBusinessSizeVisibility()
                    businessSizeVisibility = viewModel.getBusinessSizeVisibility();
                    // read viewModel.getTermsVisibility()
                    termsVisibility = viewModel.getTermsVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setRotation exists only from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.foldImage.setRotation(foldRotation);
            }
            this.businessSizeText.setVisibility(businessSizeVisibility);
            this.thirdDivider.setVisibility(thirdDividerVisibility);
            this.refundText.setVisibility(refundVisibility);
            this.fourthDivider.setVisibility(fourthDividerVisibility);
            this.helpText.setVisibility(helpVisibility);
            this.businessNumberRow.setVisibility(businessNumberVisibility);
            // The payment method value is used as the row visibility, so it must be a View
            // visibility constant.
            this.paymentMethodRow.setVisibility(paymentMethod);
            this.aboutText.setVisibility(aboutVisibility);
            this.firstDivider.setVisibility(firstDividerVisibility);
            this.termsText.setVisibility(termsVisibility);
            this.secondDivider.setVisibility(secondDividerVisibility);
            this.footerLayout.setVisibility(tableVisibility);
        }
        // Listeners are attached only on the invalidate pass; they never change afterwards because
        // they are final fields.
        if ((dirtyFlags & 0x4L) != 0) {

            this.foldLayout.setOnClickListener(foldCallback);
            this.businessSizeText.setOnClickListener(businessSizeCallback);
            this.refundText.setOnClickListener(refundCallback);
            this.helpText.setOnClickListener(helpCallback);
            this.corporationText.setOnClickListener(corporationCallback);
            this.aboutText.setOnClickListener(aboutCallback);
            this.termsText.setOnClickListener(termsCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                tv.vlive.ui.presenter.FooterPresenter.OnFooterFoldListener FoldListener = mFoldListener;
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    // The fold listener may be null here; it is passed through unchecked.
                    viewModel.toggle(FoldListener);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeAbout();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeTerms();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeBusinessSize();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeRefund();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeHelp();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.FooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.executeNaverCorp();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): foldListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
