package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Data binding base for the QR screen, holding the scanner view and its overlay and title views.
 */
public abstract class ActivityQrBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final AlphaPressedImageView closeIcon;

    @NonNull
    public final RelativeLayout qrOverlay;

    @NonNull
    public final LinearLayout qrOverlayDescription;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Barcode scanner view from the ZXing Android embedded library.
     */
    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    /**
     * The views arrive in field order, which differs from their indexes in the mapped array; the
     * subclass does the reordering.
     */
    public ActivityQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, AlphaPressedImageView closeIcon, RelativeLayout qrOverlay,
            LinearLayout qrOverlayDescription, RelativeLayout titleLayout, TextView titleTextView,
            DecoratedBarcodeView zxingBarcodeScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.closeIcon = closeIcon;
        this.qrOverlay = qrOverlay;
        this.qrOverlayDescription = qrOverlayDescription;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.Q, null, false, component);
    }

    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root must be non-null for inflation to attach it.
        return ViewDataBinding.<ActivityQrBinding>inflateInternal(inflater, R.layout.Q, root, attachToRoot, component);
    }

    public static ActivityQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to ActivityQrBindingImpl.
        return (ActivityQrBinding)bind(component, view, R.layout.Q);
    }
}
