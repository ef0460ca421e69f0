package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Drives visibilities, coin notes, the expand toggle and nine click targets of the footer from the
 * view model.
 */
public class ViewFooterBindingImpl extends ViewFooterBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 19 to 21 are views with ids but no bindings; with slots 0 to 18 from the layout this
        // gives the 22 slots.
        sViewsWithIds.put(R.id.tL, 19);
        sViewsWithIds.put(R.id.uL, 20);
        sViewsWithIds.put(R.id.Sv, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TableRow mboundView10;
    @NonNull
    private final android.widget.TableRow mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ViewFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array; indices 0 to 21 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TableLayout) bindings[9]
            );
        this.foldImageView.setTag(null);
        this.layoutFooterContainer.setTag(null);
        this.layoutRefundInfo.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView10 = (android.widget.TableRow) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.naver.vapp.generated.callback.OnClickListener(this, 9);
        mCallback15 = new com.naver.vapp.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.naver.vapp.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 and 0x6 masks, so a full rebind refreshes every
                // view.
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
        // BR.model (96) is footer and 142 is viewModel, the same id the cancel-filter binding uses for its
        // viewModel.
        if (com.naver.vapp.BR.model == variableId) {
            setFooter((com.naver.vapp.ui.uke.model.Footer) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.base.widget.footer.StoreFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(@Nullable com.naver.vapp.ui.uke.model.Footer Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            // A footer change sets only 0x1, so only the 0x7 visibility block reruns; coin notes
            // and expanded are not reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.widget.footer.StoreFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.uke.model.Footer footer = mFooter;
        com.naver.vapp.base.widget.footer.StoreFooterViewModel viewModel = mViewModel;
        // Defaults used when viewModel is null: visibility 0 is View.VISIBLE, texts null and
        // expanded false.
        int viewModelDVisibility = 0;
        boolean viewModelExpanded = false;
        int viewModelNonDefaultTypeVisibility = 0;
        java.lang.String viewModelCoinNote2 = null;
        int viewModelCoinVisibility = 0;
        int viewModelBVisibility = 0;
        java.lang.String viewModelCoinNote4 = null;
        java.lang.String viewModelCoinNote3 = null;
        java.lang.String viewModelCoinNote1 = null;
        int viewModelFVisibility = 0;
        int viewModelNonStoreTypeVisibility = 0;
        int viewModelHVisibility = 0;
        int viewModelGVisibility = 0;

        // Visibility methods depend on both footer and viewModel, hence mask 0x7 covering footer,
        // viewModel and full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getDescriptionVisibility(footer)
                viewModelDVisibility = viewModel.getDescriptionVisibility(footer);
                // read viewModel.getNonDefaultTypeVisibility(footer)
                viewModelNonDefaultTypeVisibility = viewModel.getNonDefaultTypeVisibility(footer);
                // read viewModel.getRefundVisibility(footer)
                viewModelBVisibility = viewModel.getRefundVisibility(footer);
                // read viewModel.getLegalVisibility(footer)
                viewModelHVisibility = viewModel.getLegalVisibility(footer);
                // read viewModel.getPolicyVisibility(footer)
                viewModelFVisibility = viewModel.getPolicyVisibility(footer);
                // read viewModel.getNonStoreTypeVisibility(footer)
                viewModelNonStoreTypeVisibility = viewModel.getNonStoreTypeVisibility(footer);
                // read viewModel.getHelpVisibility(footer)
                viewModelGVisibility = viewModel.getHelpVisibility(footer);
                // read viewModel.getCoinVisibility(footer)
                viewModelCoinVisibility = viewModel.getCoinVisibility(footer);
            }
            // Coin notes and expanded depend only on the view model, so mask 0x6 skips them on
            // footer-only changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinNote2
                        viewModelCoinNote2 = viewModel.getCoinNote2();
                        // read viewModel.coinNote4
                        viewModelCoinNote4 = viewModel.getCoinNote4();
                        // read viewModel.coinNote3
                        viewModelCoinNote3 = viewModel.getCoinNote3();
                        // read viewModel.coinNote1
                        viewModelCoinNote1 = viewModel.getCoinNote1();
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getExpanded();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reads the expanded value captured at rebind; toggleExpanded takes effect here only
            // once a rebind runs.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.foldImageView, viewModelExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCoinNote1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCoinNote2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCoinNote3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCoinNote4);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.tableLayout, viewModelExpanded);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.layoutRefundInfo.setVisibility(viewModelBVisibility);
            this.mboundView10.setVisibility(viewModelNonDefaultTypeVisibility);
            this.mboundView11.setVisibility(viewModelNonStoreTypeVisibility);
            // mboundView15 and mboundView18 get no visibility binding; they keep their layout
            // value.
            this.mboundView12.setVisibility(viewModelCoinVisibility);
            this.mboundView13.setVisibility(viewModelHVisibility);
            this.mboundView14.setVisibility(viewModelDVisibility);
            this.mboundView16.setVisibility(viewModelFVisibility);
            this.mboundView17.setVisibility(viewModelGVisibility);
        }
        // Listeners are attached only on full rebind, since they read mViewModel at click time and
        // need no update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView16.setOnClickListener(mCallback15);
            this.mboundView17.setOnClickListener(mCallback16);
            this.mboundView18.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read once per click, so each case acts on the view model current at that moment.
        com.naver.vapp.base.widget.footer.StoreFooterViewModel viewModel = mViewModel;


        // Source ids 1 to 9 match the listener creation order in the constructor, for example 2 on
        // mboundView7 toggles expansion.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Every case is skipped while the view model is null, so early clicks are dropped
                // silently.
                if (viewModelJavaLangObjectNull) {

                    viewModel.showCoinRefund();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleExpanded();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Uses the root view's context because the view model is given no context of
                    // its own.
                    viewModel.openAboutPage(getRoot().getContext());
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateBack();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showTermsOfService();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showPrivacyPolicy();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showCancellationInfo();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openHelpPage();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openWeversePage(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
