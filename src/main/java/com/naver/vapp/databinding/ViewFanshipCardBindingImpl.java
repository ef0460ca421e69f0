package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;

/**
 * Binds a MyFanshipInfoViewModel onto the fanship card. Bit 0x1 means the view model changed and
 * 0x2 means a full rebind. Both go through the same 0x3 checks, so either one rewrites every bound
 * view.
 */
public class ViewFanshipCardBindingImpl extends ViewFanshipCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have an id but no binding expression. The value is each view's slot in the
        // bindings array that the constructor casts from.
        sViewsWithIds.put(R.id.T8, 10);
        sViewsWithIds.put(R.id.V40, 11);
        sViewsWithIds.put(R.id.vG, 12);
        sViewsWithIds.put(R.id.uG, 13);
        sViewsWithIds.put(R.id.W40, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFanshipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array. Slots 0–9 are found by layout tag and slots 10–14
        // through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewFanshipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            );
        // mapBindings needed the layout tags only to locate these views, so they are cleared. Each
        // mboundView field must be assigned before its setTag call.
        this.defaultLogo.setTag(null);
        this.fanshipBadge.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.periodGroup.setTag(null);
        this.title.setTag(null);
        this.vid.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set, and invalidateAll narrows it to 0x2. The first
        // executeBindings therefore takes the full 0x3 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the branch bits from 0x4 to 0x200, which
                // executeBindings sets again on every pass.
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
        // 142 is the id of the viewModel variable. Any other id is reported as not handled by
        // returning false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.MyFanshipInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.MyFanshipInfoViewModel ViewModel) {
        // The field is written before the flag is raised. executeBindings takes the flags first
        // and reads mViewModel afterwards, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A null model is accepted. The next pass then binds the defaults described in
        // executeBindings.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBonusPeriod = null;
        boolean viewModelHasCardImage = false;
        java.lang.String viewModelBadgeText = null;
        java.lang.String viewModelCardImage = null;
        com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle viewModelModel = null;
        java.lang.String viewModelLoginId = null;
        int viewModelHasCardImageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPeriodText = null;
        boolean viewModelHasSingleTrade = false;
        android.graphics.drawable.Drawable viewModelModelOfficialFanClubDrawable = null;
        boolean viewModelOfficialFanClub = false;
        int viewModelHasCardImageViewGONEViewVISIBLE = 0;
        java.lang.String viewModelName6 = null;
        com.naver.vapp.ui.channeltab.fanshipplus.uke.MyFanshipInfoViewModel viewModel = mViewModel;
        int viewModelHasSingleTradeViewVISIBLEViewGONE = 0;
        boolean viewModelUseBonusTime = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, texts and the image URL stay null and every boolean
                // stays false. Example: logo is GONE, defaultLogo is VISIBLE, periodGroup is GONE,
                // and the badge gets the A2 background.
                if (viewModel != null) {
                    // read viewModel.bonusPeriod
                    viewModelBonusPeriod = viewModel.getBonusPeriod();
                    // read viewModel.hasCardImage
                    viewModelHasCardImage = viewModel.hasCardImage();
                    // read viewModel.badgeText
                    viewModelBadgeText = viewModel.getBadgeText();
                    // read viewModel.cardImage
                    viewModelCardImage = viewModel.getCardImage();
                    // read viewModel.model
                    viewModelModel = viewModel.model();
                    // read viewModel.loginId
                    viewModelLoginId = viewModel.getLoginId();
                    // read viewModel.periodText
                    viewModelPeriodText = viewModel.getPeriodText();
                    // read viewModel.hasSingleTrade
                    viewModelHasSingleTrade = viewModel.hasSingleTrade();
                    // read viewModel.name6
                    viewModelName6 = viewModel.getFanshipName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasCardImage) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasSingleTrade) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.hasCardImage ? View.VISIBLE : View.GONE
                viewModelHasCardImageViewVISIBLEViewGONE = ((viewModelHasCardImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasCardImage ? View.GONE : View.VISIBLE
                viewModelHasCardImageViewGONEViewVISIBLE = ((viewModelHasCardImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.hasSingleTrade ? View.VISIBLE : View.GONE
                viewModelHasSingleTradeViewVISIBLEViewGONE = ((viewModelHasSingleTrade) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null model leaves useBonusTime and officialFanClub false even when the view
                // model exists. That hides both bonus views and picks the A2 badge background.
                if (viewModelModel != null) {
                    // read viewModel.model.useBonusTime
                    viewModelUseBonusTime = viewModelModel.getUseBonusTime();
                    // read viewModel.model.officialFanClub
                    viewModelOfficialFanClub = viewModelModel.getOfficialFanClub();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOfficialFanClub) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.model.officialFanClub ? R.drawable.j2 : R.drawable.A2
                viewModelModelOfficialFanClubDrawable = ((viewModelOfficialFanClub) ? (AppCompatResources.getDrawable(this.fanshipBadge.getContext(), R.drawable.j2)) : (AppCompatResources.getDrawable(this.fanshipBadge.getContext(), R.drawable.A2)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.defaultLogo.setVisibility(viewModelHasCardImageViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fanshipBadge, viewModelModelOfficialFanClubDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanshipBadge, viewModelBadgeText);
            this.logo.setVisibility(viewModelHasCardImageViewVISIBLEViewGONE);
            Converter.bindImageUrlTypeTransform(this.logo, viewModelCardImage, "w720", com.naver.vapp.base.ImageTransform.None);
            // mboundView6 and mboundView8 share useBonusTime, so the bonus label and its period
            // text appear and hide together.
            BindingAdapters.setVisible(this.mboundView6, viewModelUseBonusTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBonusPeriod);
            BindingAdapters.setVisible(this.mboundView8, viewModelUseBonusTime);
            this.periodGroup.setVisibility(viewModelHasSingleTradeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vid, viewModelLoginId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
