package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete footer binding. It also receives clicks from nine generated listeners, which route back
 * through _internalCallbackOnClick using their source id.
 */
public class ViewUkeFooterBindingImpl extends ViewUkeFooterBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 19 to 21 hold views found by id only; slots 0 to 18 come from binding tags in the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tL, 19);
        sViewsWithIds.put(R.id.uL, 20);
        sViewsWithIds.put(R.id.Sv, 21);
    }
    // views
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
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ViewUkeFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one more than the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewUkeFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: fold image 8, footer container 0, refund info 1, service info 21, refund dot
        // 19, refund request 20, table 9.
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
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.naver.vapp.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.naver.vapp.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.naver.vapp.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it alone attaches the click listeners, which never
                // depend on variable values.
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
        // Variable ids BR.foldListener and BR.binder must match those passed to notifyPropertyChanged in the setters
        // below.
        if (com.naver.vapp.BR.foldListener == variableId) {
            setFoldListener((com.naver.vapp.ui.uke.FooterPresenter.OnFooterFoldListener) variable);
        }
        else if (com.naver.vapp.BR.binder == variableId) {
            setBinder((com.naver.vapp.ui.uke.binder.FooterUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFoldListener(@Nullable com.naver.vapp.ui.uke.FooterPresenter.OnFooterFoldListener FoldListener) {
        this.mFoldListener = FoldListener;
        synchronized(this) {
            // Bit 0x1 marks the fold listener dirty; executeBindings never tests it alone, because
            // the listener is read only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.foldListener);
        super.requestRebind();
    }
    @Override
    public void setBinder(@Nullable com.naver.vapp.ui.uke.binder.FooterUkeBinder Binder) {
        this.mBinder = Binder;
        synchronized(this) {
            // Bit 0x2 marks the binder dirty; with the full bit 0x4 it forms the 0x6 mask that
            // refreshes texts and visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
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
            // Snapshot and clear under the lock so setters that run during binding schedule a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the binder is null: rotation 0, visibility 0
        // (VISIBLE) and null text.
        float ukeFooterArrowRotationDegree = 0;
        com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;
        int binderCollapsedVisibility = 0;
        int binderHelpVisibility = 0;
        java.lang.String binderRefundMethodText = null;
        java.lang.String binderPrivacyPolicyText = null;
        int binderLegalVisibility = 0;
        int binderHeaderVisibility = 0;
        java.lang.String binderRefundPolicyText = null;
        int binderRefundVisibility = 0;
        int binderNonStoreVisibility = 0;
        int binderPolicyVisibility = 0;
        java.lang.String binderServiceNoticeText = null;
        int binderNonDefaultVisibility = 0;
        int binderDescriptionVisibility = 0;

        // Runs on a binder change or a full rebind; a fold-listener change alone (0x1) skips every
        // binder read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (binder != null) {
                    // read binder.arrowRotation
                    ukeFooterArrowRotationDegree = binder.getArrowRotation();
                    // read binder.collapsedVisibility
                    binderCollapsedVisibility = binder.getCollapsedVisibility();
                    // read binder.helpVisibility
                    binderHelpVisibility = binder.getHelpVisibility();
                    // read binder.refundMethodText
                    binderRefundMethodText = binder.getRefundMethodText();
                    // read binder.privacyPolicyText
                    binderPrivacyPolicyText = binder.getPrivacyPolicyText();
                    // read binder.legalVisibility
                    binderLegalVisibility = binder.getLegalVisibility();
                    // read binder.headerVisibility
                    binderHeaderVisibility = binder.getHeaderVisibility();
                    // read binder.refundPolicyText
                    binderRefundPolicyText = binder.getRefundPolicyText();
                    // read binder.refundVisibility
                    binderRefundVisibility = binder.getRefundVisibility();
                    // read binder.nonStoreVisibility
                    binderNonStoreVisibility = binder.getNonStoreVisibility();
                    // read binder.policyVisibility
                    binderPolicyVisibility = binder.getPolicyVisibility();
                    // read binder.serviceNoticeText
                    binderServiceNoticeText = binder.getTermsText();
                    // read binder.nonDefaultVisibility
                    binderNonDefaultVisibility = binder.getNonDefaultVisibility();
                    // read binder.descriptionVisibility
                    binderDescriptionVisibility = binder.getDescriptionVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setRotation needs API 11; older builds leave the arrow unrotated.
            if (getBuildSdkInt() >= 11) {
                this.foldImageView.setRotation(ukeFooterArrowRotationDegree);
            }
            this.layoutRefundInfo.setVisibility(binderRefundVisibility);
            this.mboundView10.setVisibility(binderNonDefaultVisibility);
            this.mboundView11.setVisibility(binderNonStoreVisibility);
            this.mboundView12.setVisibility(binderHeaderVisibility);
            this.mboundView13.setVisibility(binderLegalVisibility);
            this.mboundView14.setVisibility(binderDescriptionVisibility);
            this.mboundView16.setVisibility(binderPolicyVisibility);
            this.mboundView17.setVisibility(binderHelpVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, binderPrivacyPolicyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, binderRefundPolicyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, binderRefundMethodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, binderServiceNoticeText);
            // Collapsed visibility is applied to the whole table, so one value hides or shows
            // every row in it.
            this.tableLayout.setVisibility(binderCollapsedVisibility);
        }
        // Only the first full pass attaches listeners; later binder or listener changes reuse them
        // because each reads mBinder at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback11);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback13);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback15);
            this.mboundView18.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback17);
            this.mboundView7.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id calls a different binder action; with a null binder every click does
        // nothing. Source 2 also passes the current fold listener, which may be null.
        switch(sourceId) {
            case 1: {
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;
                // binder != null
                boolean binderJavaLangObjectNull = false;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openHelpCenter();
                }
                break;
            }
            case 8: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openMenu();
                }
                break;
            }
            case 6: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openServiceAgreement();
                }
                break;
            }
            case 4: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openPrivacyPolicy();
                }
                break;
            }
            // Fold toggle: both fields are read at click time, so swapping either after binding
            // takes effect without a rebind.
            case 2: {
                // foldListener
                com.naver.vapp.ui.uke.FooterPresenter.OnFooterFoldListener foldListener = mFoldListener;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;
                // binder != null
                boolean binderJavaLangObjectNull = false;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.toggleFold(foldListener);
                }
                break;
            }
            case 9: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openWeverse();
                }
                break;
            }
            case 7: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openRefundPolicy();
                }
                break;
            }
            case 5: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openHelp();
                }
                break;
            }
            case 3: {
                // binder != null
                boolean binderJavaLangObjectNull = false;
                // binder
                com.naver.vapp.ui.uke.binder.FooterUkeBinder binder = mBinder;



                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {




                    binder.openAboutPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foldListener
        flag 1 (0x2L): binder
        flag 2 (0x4L): null
    flag mapping end*/
}
