package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v2.v.Empty;

import tv.vlive.ui.presenter.DiscoverChannelChartPresenter;

/**
 * Binds the chart "more" frame; its only child is an included view_channel_more layout whose
 * binding is nested and rebound with this one.
 */
public class ViewChartChannelMoreBindingImpl extends ViewChartChannelMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include slot at root index 0: view_channel_more goes to bindings[1], so mapBindings
        // below must be sized 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_channel_more"},
            new int[] {1},
            new int[] { R.layout.view_channel_more});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final ViewChannelMoreBinding channelMoreBinding;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ViewChartChannelMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChartChannelMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The included layout's binding, registered as contained so its pending state and rebinds
        // follow this binding.
        this.channelMoreBinding = (com.naver.vapp.databinding.ViewChannelMoreBinding) bindings[1];
        setContainedBinding(this.channelMoreBinding);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener flag 0x4 is set, not all bits, because empty and presenter are
                // read only when a click fires.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
        channelMoreBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (channelMoreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids BR.empty and BR.presenter must match the generated BR ids; any other id returns false so
        // the caller can try elsewhere.
        if (com.naver.vapp.BR.empty == variableId) {
            setEmpty((Empty) variable);
        }
        else if (com.naver.vapp.BR.presenter == variableId) {
            setPresenter((DiscoverChannelChartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(@Nullable Empty Empty) {
        this.mEmpty = Empty;
    }
    @Override
    public void setPresenter(@Nullable DiscoverChannelChartPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter is read at click time, so this flag triggers a rebind but changes no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or its lifecycle-aware bindings would not
        // follow this screen.
        channelMoreBinding.setLifecycleOwner(lifecycleOwner);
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
        // The click listener is attached once, after invalidateAll, not on every presenter change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
        // The included layout is rebound after this one, inside the same pass.
        executeBindingsOn(channelMoreBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        DiscoverChannelChartPresenter presenter = mPresenter;
        // With no presenter set, a click does nothing.
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
            presenter.openChartScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
