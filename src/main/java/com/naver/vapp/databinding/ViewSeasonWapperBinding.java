package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.presenter.SeasonGroupPresenter;

/**
 * Base binding for R.layout.view_season_wapper; the only view it exposes is the season text, and
 * the view model and presenter are held here but are only set through the subclass.
 */
public abstract class ViewSeasonWapperBinding extends ViewDataBinding {

    @NonNull
    public final AlphaPressedTextView textView;

    @Bindable
    protected SeasonGroupPresenter.SeasonWrapperViewModel mViewModel;
    @Bindable
    protected SeasonGroupPresenter mPresenter;

    /**
     * The text view comes from the subclass, which reads it out of the mapped binding array, so it
     * is never looked up by id here.
     */
    protected ViewSeasonWapperBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * The implementation stores the value, marks it dirty and asks for a rebind; the view updates
     * on the next binding pass.
     */
    public abstract void setViewModel(@Nullable SeasonGroupPresenter.SeasonWrapperViewModel viewModel);

    @Nullable
    public SeasonGroupPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The presenter only receives clicks; changing it does not change the text or the colour on
     * screen.
     */
    public abstract void setPresenter(@Nullable SeasonGroupPresenter presenter);

    @Nullable
    public SeasonGroupPresenter.SeasonWrapperViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSeasonWapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any custom adapters set globally through
        // DataBindingUtil still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewSeasonWapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies the layout params, and the returned
        // binding's root is not added to the parent.
        return ViewDataBinding.<ViewSeasonWapperBinding>inflateInternal(inflater, R.layout.view_season_wapper, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSeasonWapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewSeasonWapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params in the XML root element are not applied until the view
        // is added to a container.
        return ViewDataBinding.<ViewSeasonWapperBinding>inflateInternal(inflater, R.layout.view_season_wapper, null, false, component);
    }

    /**
     * The view must be the root of a view_season_wapper layout; a root from another layout fails
     * in bind.
     */
    public static ViewSeasonWapperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ViewSeasonWapperBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSeasonWapperBinding) ViewDataBinding.<ViewSeasonWapperBinding>bind(component, view, R.layout.view_season_wapper);
    }
}
