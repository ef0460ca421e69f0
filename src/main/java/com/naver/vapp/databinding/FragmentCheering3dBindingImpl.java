package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the light on/off state from the fragment to the close icon, the label text and colour, and
 * the player background.
 */
public class FragmentCheering3dBindingImpl extends FragmentCheering3dBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.BP, 4);
        sViewsWithIds.put(R.id.aT, 5);
        sViewsWithIds.put(R.id.bT, 6);
        sViewsWithIds.put(R.id.oc, 7);
    }
    private long mDirtyFlags = -1L;

    public FragmentCheering3dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots; slots 0 to 3 are the tagged root, player, close and label, and 4 to 7 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCheering3dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the fragment's lightOnState ObservableBoolean, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.naver.media.nplayer.NPlayerView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.naver.vapp.base.widget.SwitchView) bindings[6]
            );
        this.close.setTag(null);
        this.lightText.setTag(null);
        this.player.setTag(null);
        this.stick3dViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-binding flag; with 0x1 (light state) and 0x2 (fragment) it
                // forms the 0x7 mask.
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
        if (com.naver.vapp.BR.viewFragment == variableId) {
            setViewFragment((com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewFragment(@Nullable com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewFragment ViewFragment) {
        this.mViewFragment = ViewFragment;
        synchronized(this) {
            // Bit 0x2 marks a new fragment so its lightOnState is read and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewFragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerLightOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerLightOn(androidx.databinding.ObservableBoolean HandlerLightOn, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewFragment viewFragment = mViewFragment;
        int lightTextColorD = 0;
        int playerColorD = 0;
        java.lang.String lightTextString = null;
        androidx.databinding.ObservableBoolean handlerLightOn = null;
        boolean handlerLightOnGet = false;
        android.graphics.drawable.Drawable closeDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewFragment != null) {
                    handlerLightOn = viewFragment.lightOnState;
                }
                // Called with null when there is no fragment, so a previous observable stops
                // triggering rebinds.
                updateRegistration(0, handlerLightOn);


                if (handlerLightOn != null) {
                    // With no fragment or state the value stays false, so views show the off
                    // resources.
                    handlerLightOnGet = handlerLightOn.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // mark the branch taken by each light-dependent expression
                if(handlerLightOnGet) {
                        // The branch bits 0x8 to 0x400 are set only on the local copy and are
                        // never tested below; all four values are recomputed whenever the 0x7 mask
                        // matches.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                lightTextColorD = handlerLightOnGet ? getColorFromResource(lightText, R.color.Hg) : getColorFromResource(lightText, R.color.Gg);
                playerColorD = handlerLightOnGet ? getColorFromResource(player, R.color.V9) : getColorFromResource(player, R.color.El);
                lightTextString = handlerLightOnGet ? lightText.getResources().getString(R.string.cd) : lightText.getResources().getString(R.string.dd);
                closeDrawable = handlerLightOnGet ? AppCompatResources.getDrawable(close.getContext(), R.drawable.M9) : AppCompatResources.getDrawable(close.getContext(), R.drawable.K9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.close, closeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightText, lightTextString);
            this.lightText.setTextColor(lightTextColorD);
            // The colour is wrapped in a ColorDrawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.player, androidx.databinding.adapters.Converters.convertColorToDrawable(playerColorD));
        }
    }
}
