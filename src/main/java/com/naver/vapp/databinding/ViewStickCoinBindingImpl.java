package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.store.stick.StickCoinUkeBinder;
import com.naver.vapp.ui.globaltab.more.store.stick.StickFragment;

/**
 * Binds a coin label and a clickable root to a StickFragment and a StickCoinUkeBinder; a click
 * forwards the fragment to the binder.
 */
public class ViewStickCoinBindingImpl extends ViewStickCoinBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final AlphaPressedLinearLayout rootLayout;
    @NonNull
    private final TextView coinText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bit 1: fragment, bit 2: coin binder, bit 4: full rebind
    private long dirtyFlags = -1L;

    public ViewStickCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect, the root layout and the coin text, matching the
        // two indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        return false;
    }

    @Override
    public void setFragment(@Nullable StickFragment fragment) {
        this.mFragment = fragment;
        // The flag is set under the lock because executeBindings reads and clears it under the
        // same lock, possibly on another thread.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setCoinBinder(@Nullable StickCoinUkeBinder coinBinder) {
        this.mCoinBinder = coinBinder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read once into locals so a concurrent setter cannot swap them between
        // the null check and the call.
        StickFragment stickFragment = this.mFragment;
        StickCoinUkeBinder stickCoinUkeBinder = this.mCoinBinder;
        int binderPresent = 0;
        if (stickCoinUkeBinder != null) {
            binderPresent = 1;
        }
        // With no coin binder the click does nothing; a null fragment is still passed through.
        if (binderPresent != 0) {
            stickCoinUkeBinder.moveToMyCoin(stickFragment);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = null;
        StickCoinUkeBinder stickCoinUkeBinder = this.mCoinBinder;
        // 6 masks the coin binder bit and the full rebind bit, so the text is refreshed when
        // either is set. A fragment-only change (flags 1) skips the text.
        long binderBits = flags & 6;
        if (!(binderBits == 0 || stickCoinUkeBinder == null)) {
            text = stickCoinUkeBinder.getText();
        }
        if ((flags & 4) != 0) {
            // The listener is attached only on a full rebind, because it never changes after
            // construction.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (binderBits != 0) {
            // When the binder is null the text is set to null, which clears the label instead of
            // keeping the old value.
            TextViewBindingAdapter.setText(this.coinText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-rebind bit stays, which the coin-text and
            // listener checks both include.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // 50 is the fragment id and 142 the coin binder id, the same ids the setters report
        // through notifyPropertyChanged.
        if (50 == variableId) {
            setFragment((StickFragment) object);
            return true;
        } else if (142 != variableId) {
            return false;
        } else {
            setCoinBinder((StickCoinUkeBinder) object);
            return true;
        }
    }

    private ViewStickCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (AlphaPressedLinearLayout) bindings[0];
        // The tags are cleared after mapBindings has found the views, so they hold no binding
        // markers afterwards.
        this.rootLayout.setTag(null);
        this.coinText = (TextView) bindings[1];
        this.coinText.setTag(null);
        setRootTag(root);
        // Source id 1 reaches _internalCallbackOnClick; it is created before invalidateAll so the first
        // rebind attaches a non-null listener.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
}
