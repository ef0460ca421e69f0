package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel;

    /**
     * Base binding for item_timezone; the bound TimeZone and TimezoneViewModel fill the check
     * mark, name and detail views.
     */
    public abstract class ItemTimezoneBinding extends ViewDataBinding {

        @NonNull
        public final ImageView checkView;

        @NonNull
        public final TextView detailView;

        @NonNull
        public final TextView displayNameView;

        @NonNull
        public final ConstraintLayout timezoneLayoutView;

        @Bindable
        public java.util.TimeZone timeZone;

        @Bindable
        public TimezoneViewModel viewModel;

        /**
         * The four views are passed in by the subclass after the layout is mapped.
         */
        public ItemTimezoneBinding(Object bindingComponent, View rootView, int bindingLocalFieldCount, ImageView checkView, TextView detailView, TextView displayNameView, ConstraintLayout timezoneLayoutView) {
            super(bindingComponent, rootView, bindingLocalFieldCount);
            this.checkView = checkView;
            this.detailView = detailView;
            this.displayNameView = displayNameView;
            this.timezoneLayoutView = timezoneLayoutView;
        }

        @Nullable
        public java.util.TimeZone getTimeZone() {
            return timeZone;
        }

        /**
         * Implementations store the zone and schedule a rebind; null is allowed and clears what
         * the row shows.
         */
        public abstract void setTimeZone(@Nullable java.util.TimeZone timeZone);

        @Nullable
        public TimezoneViewModel getViewModel() {
            return viewModel;
        }

        public abstract void setViewModel(@Nullable TimezoneViewModel viewModel);

        @NonNull
        @Deprecated
        public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Casts the result of inflating item_timezone; a null root with attachToRoot false
            // leaves the view detached.
            return (ItemTimezoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_timezone, root, attachToRoot, component);
        }

        @NonNull
        @Deprecated
        public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return (ItemTimezoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_timezone, null, false, component);
        }

        public static ItemTimezoneBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ItemTimezoneBinding bind(@NonNull View view, @Nullable Object component) {
            // The cast fails if the view was not inflated from item_timezone.
            return (ItemTimezoneBinding) bind(component, view, R.layout.item_timezone);
        }

        @NonNull
        public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
