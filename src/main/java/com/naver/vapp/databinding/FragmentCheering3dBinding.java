package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.media.nplayer.NPlayerView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewFragment;

/**
 * Binding base for the 3D light stick screen; exposes its views and the Stick3DViewFragment used
 * as the handler variable.
 */
public abstract class FragmentCheering3dBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final RelativeLayout coachLayout;
    @NonNull
    public final TextView lightText;
    @NonNull
    public final NPlayerView player;
    @NonNull
    public final View shutter;
    @NonNull
    public final RelativeLayout stick3dViewLayout;
    @NonNull
    public final View switchTouchArea;
    @NonNull
    public final SwitchView switchView;
    @Bindable
    public Stick3DViewFragment mViewFragment;
    /**
     * The order of the view parameters must match the order the subclass passes from its bindings
     * array.
     */
    public FragmentCheering3dBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView close
        , RelativeLayout coachLayout
        , TextView lightText
        , NPlayerView player
        , View shutter
        , RelativeLayout stick3dViewLayout
        , View switchTouchArea
        , SwitchView switchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.coachLayout = coachLayout;
        this.lightText = lightText;
        this.player = player;
        this.shutter = shutter;
        this.stick3dViewLayout = stick3dViewLayout;
        this.switchTouchArea = switchTouchArea;
        this.switchView = switchView;
    }

    @Deprecated
    @NonNull
    public static FragmentCheering3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the root.
        return (FragmentCheering3dBinding)inflateInternal(inflater, R.layout.L1, null, false, component);
    }
    public static FragmentCheering3dBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCheering3dBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from this layout.
        return (FragmentCheering3dBinding)bind(component, view, R.layout.L1);
    }
    @NonNull
    public static FragmentCheering3dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheering3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCheering3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCheering3dBinding)inflateInternal(inflater, R.layout.L1, root, attachToRoot, component);
    }
    @Nullable
    public Stick3DViewFragment getViewFragment() {
        return mViewFragment;
    }
    /**
     * Implementations mark the fragment dirty and request a rebind.
     */
    public abstract void setViewFragment(@Nullable Stick3DViewFragment ViewFragment);
}
