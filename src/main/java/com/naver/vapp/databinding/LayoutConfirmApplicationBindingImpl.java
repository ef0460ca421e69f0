package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class LayoutConfirmApplicationBindingImpl extends LayoutConfirmApplicationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array; slots 0 to 7 are left to
        // views that carry binding tags, so numbering here starts at 8.
        sViewsWithIds.put(R.id.Oa, 8);
        sViewsWithIds.put(R.id.Pa, 9);
        sViewsWithIds.put(R.id.SJ, 10);
        sViewsWithIds.put(R.id.aZ, 11);
        sViewsWithIds.put(R.id.bZ, 12);
        sViewsWithIds.put(R.id.ZY, 13);
        sViewsWithIds.put(R.id.Tl, 14);
        sViewsWithIds.put(R.id.Ul, 15);
        sViewsWithIds.put(R.id.Vl, 16);
        sViewsWithIds.put(R.id.N2, 17);
        sViewsWithIds.put(R.id.xC, 18);
        sViewsWithIds.put(R.id.wC, 19);
        sViewsWithIds.put(R.id.tC, 20);
        sViewsWithIds.put(R.id.CG, 21);
        sViewsWithIds.put(R.id.BG, 22);
        sViewsWithIds.put(R.id.AG, 23);
        sViewsWithIds.put(R.id.ly, 24);
        sViewsWithIds.put(R.id.ky, 25);
        sViewsWithIds.put(R.id.jy, 26);
        sViewsWithIds.put(R.id.P2, 27);
        sViewsWithIds.put(R.id.Ye, 28);
        sViewsWithIds.put(R.id.ef, 29);
        sViewsWithIds.put(R.id.L2, 30);
        sViewsWithIds.put(R.id.w60, 31);
        sViewsWithIds.put(R.id.x60, 32);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public LayoutConfirmApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 passed to mapBindings must exceed the highest slot used (32), or the lookups
        // below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private LayoutConfirmApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields watched locally; slot 0 is the ObservableBoolean
        // from getDomestic. Constructor arguments must follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[7]
        );
        // Clearing the tags here comes after super() has stored the views, so the binding tags
        // used while mapping are no longer left on them.
        this.address1Text.setTag(null);
        this.cityText.setTag(null);
        this.detailAddressText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.postalText.setTag(null);
        this.stateText.setTag(null);
        this.streetText.setTag(null);
        this.zipCodeText.setTag(null);
        setRootTag(root);
        // All bits are marked dirty so the first executeBindings applies every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit for everything else: with 0x1 (isKorea changed) and 0x2 (viewModel
            // set), the mask 0x7 used in executeBindings covers every input.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 is the generated id for the viewModel variable; any other id is reported back as not
        // handled.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The viewModel is stored before the dirty bit is set, so a rebind that picks up 0x2
        // always sees the new value.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsKorea((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsKorea(androidx.databinding.ObservableBoolean ViewModelIsKorea, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the field dirty; other field ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsKorea = null;
        com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel viewModel = mViewModel;
        boolean viewModelIsKoreaGet = false;
        int viewModelIsKoreaViewGONEViewVISIBLE = 0;
        int viewModelIsKoreaViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModelIsKorea
                    viewModelIsKorea = viewModel.getDomestic();
                }
                // Runs even when viewModel is null so the listener on an earlier ObservableBoolean
                // is dropped; slot 0 then watches nothing.
                updateRegistration(0, viewModelIsKorea);


                // With no viewModel or no observable, viewModelIsKoreaGet stays false and the
                // non-Korea fields are shown.
                if (viewModelIsKorea != null) {
                    // read viewModelIsKorea.get()
                    viewModelIsKoreaGet = viewModelIsKorea.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsKoreaGet) {
                        // These extra bits record which branch was taken; nothing later in this
                        // method tests them.
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
            }


                // read viewModelIsKorea.get() ? View.GONE : View.VISIBLE
                viewModelIsKoreaViewGONEViewVISIBLE = ((viewModelIsKoreaGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelIsKorea.get() ? View.VISIBLE : View.GONE
                viewModelIsKoreaViewVISIBLEViewGONE = ((viewModelIsKoreaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two groups are always opposite: when isKorea is true, address1, city, state and
            // zipCode are hidden and detailAddress, postal and street shown; when false, the
            // reverse.
            this.address1Text.setVisibility(viewModelIsKoreaViewGONEViewVISIBLE);
            this.cityText.setVisibility(viewModelIsKoreaViewGONEViewVISIBLE);
            this.detailAddressText.setVisibility(viewModelIsKoreaViewVISIBLEViewGONE);
            this.postalText.setVisibility(viewModelIsKoreaViewVISIBLEViewGONE);
            this.stateText.setVisibility(viewModelIsKoreaViewGONEViewVISIBLE);
            this.streetText.setVisibility(viewModelIsKoreaViewVISIBLEViewGONE);
            this.zipCodeText.setVisibility(viewModelIsKoreaViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
