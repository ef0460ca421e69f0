package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Binds the live-status layout to three variables: a channel-plus flag that drives visibility, a
 * lifecycle that drives window-inset handling, and an inset info object that is stored but never
 * read in executeBindings.
 */
public class FragmentLiveStatusBindingImpl extends FragmentLiveStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 to 27 of the bindings array. Slots 0 to 6 are views found
        // through their binding tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vx, 7);
        sViewsWithIds.put(R.id.VX, 8);
        sViewsWithIds.put(R.id.ix, 9);
        sViewsWithIds.put(R.id.RX, 10);
        sViewsWithIds.put(R.id.Yf, 11);
        sViewsWithIds.put(R.id.UE, 12);
        sViewsWithIds.put(R.id.Rd, 13);
        sViewsWithIds.put(R.id.Nw, 14);
        sViewsWithIds.put(R.id.IR, 15);
        sViewsWithIds.put(R.id.HR, 16);
        sViewsWithIds.put(R.id.CR, 17);
        sViewsWithIds.put(R.id.n60, 18);
        sViewsWithIds.put(R.id.p60, 19);
        sViewsWithIds.put(R.id.o60, 20);
        sViewsWithIds.put(R.id.l60, 21);
        sViewsWithIds.put(R.id.m60, 22);
        sViewsWithIds.put(R.id.Hx, 23);
        sViewsWithIds.put(R.id.zK, 24);
        sViewsWithIds.put(R.id.nz, 25);
        sViewsWithIds.put(R.id.fy, 26);
        sViewsWithIds.put(R.id.by, 27);
    }
    /**
     * Starts with every bit set, so the first executeBindings runs all branches.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    public FragmentLiveStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array length, covering slots 0 to 27. It must exceed the highest slot
        // used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: none of the variables here is observed, so onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (AlphaPressedTextView) bindings[11]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[23]
            , (LottieAnimationView) bindings[27]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[24]
            , (TextView) bindings[17]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[19]
            );
        // Clearing the binding tags returns the views' tags to plain use once they are mapped.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.voiceGuideLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.fifthLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind from the constructor, so views show defaults before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the "all" bit. It belongs to both masks below, 0x9 and 0xc, so one
                // invalidation re-runs the visibility step and the insets step.
                mDirtyFlags = 8L;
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
        // Variable ids BR.isChannelPlusPublic, BR.windowInsetsInfo and BR.lifecycle must match the ids used by notifyPropertyChanged and by the
        // layout; an unknown id returns false.
        if (com.naver.vapp.BR.isChannelPlusPublic == variableId) {
            setIsChannelPlusPublic((Boolean) variable);
        }
        else if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.lifecycle == variableId) {
            setLifecycle((RxLifecycle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChannelPlusPublic(boolean IsChannelPlusPublic) {
        this.mIsChannelPlusPublic = IsChannelPlusPublic;
        synchronized(this) {
            // Bit 0x1 marks the visibility step (mask 0x9) as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isChannelPlusPublic);
        super.requestRebind();
    }
    @Override
    public void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo WindowInsetsInfo) {
        // This setter only stores the value. It sets no dirty bit and requests no rebind.
        this.mWindowInsetsInfo = WindowInsetsInfo;
    }
    @Override
    public void setLifecycle(@Nullable RxLifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x4 marks the insets step (mask 0xc) as stale.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setter running during the bind marks its
        // bit for the next pass rather than losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChannelPlusPublic = mIsChannelPlusPublic;
        RxLifecycle lifecycle = mLifecycle;
        int imageViewVISIBLEImagerootLayout = 0;

        // Runs when the flag changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isChannelPlusPublic) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isChannelPlusPublic ? View.GONE : View.VISIBLE
                imageViewVISIBLEImagerootLayout = ((isChannelPlusPublic) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when the lifecycle changed (0x4) or on full invalidation (0x8). A null lifecycle is
        // passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setApplyWindowInsetsWithLifecycleForced(this.firstLayout, 17, (lifecycle), true);
            BindingAdapters.setApplyWindowInsetsWithLifecycleForced(this.secondLayout, 17, (lifecycle), true);
            BindingAdapters.setApplyWindowInsetsWithLifecycleForced(this.thirdLayout, 1, (lifecycle), true);
            BindingAdapters.setApplyWindowInsetsWithLifecycleForced(this.voiceGuideLayout, 1, (lifecycle), true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image and the fifth layout always share one visibility value.
            this.imageView.setVisibility(imageViewVISIBLEImagerootLayout);
            this.fifthLayout.setVisibility(imageViewVISIBLEImagerootLayout);
        }
    }
}
