package com.naver.vapp.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base binding for a message layout with no retry action; it exposes only the root.
 */
public abstract class ChhomeMessageWithoutRetryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout root;
    // variables
    @Bindable
    protected tv.vlive.ui.channelhome.tab.HomeTabFragment.MessageWithoutRetry mMessage;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * root_ is the inflated view, while root is the LinearLayout in binding slot 0.
     */
    protected ChhomeMessageWithoutRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, LinearLayout root) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }
}
