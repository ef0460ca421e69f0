package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment;

/**
 * Abstract binding for a per-channel push setting row; the generated Impl supplies setItem and
 * fills the three view fields.
 */
public abstract class ItemNotiSettingForChannelBinding extends ViewDataBinding {

    /**
     * Implementations store the item, mark it dirty and request a rebind; a null item clears the
     * name and profile image.
     */
    public abstract void setItem(@Nullable PushSettingForChannelListFragment.Item Item);

    @Nullable
    public PushSettingForChannelListFragment.Item getItem() {
        return mItem;
    }
    /**
     * Bindable so that notifyPropertyChanged on this variable's id reaches observers of the
     * binding.
     */
    @Bindable
    public PushSettingForChannelListFragment.Item mItem;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final RoundCornerImageView imageProfile;

    @NonNull
    public final TextView textChannelName;

     /**
      * The view arguments come in the order imageArrow, imageProfile, textChannelName, and
      * subclasses must pass them in that order.
      */
     public ItemNotiSettingForChannelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
           ImageView imageArrow, RoundCornerImageView imageProfile, TextView textChannelName

    ) {
        super(_bindingComponent, _root, _localFieldCount);
          this.imageArrow = imageArrow;
          this.imageProfile = imageProfile;
          this.textChannelName = textChannelName;

    }

    @NonNull
    @Deprecated
    public static ItemNotiSettingForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the inflated root is not attached, and its layout params are not
        // resolved against a container.
        return ViewDataBinding.<ItemNotiSettingForChannelBinding>inflateInternal(inflater, R.layout.E7, null, false, component);
    }
    public static ItemNotiSettingForChannelBinding bind(@NonNull android.view.View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNotiSettingForChannelBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from this row layout.
        return (ItemNotiSettingForChannelBinding)bind(component, view, R.layout.E7);
    }
    @NonNull
    public static ItemNotiSettingForChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotiSettingForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotiSettingForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNotiSettingForChannelBinding>inflateInternal(inflater, R.layout.E7, root, attachToRoot, component);
    }
}
