package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.naver.vapp.R;

import java.util.Objects;

/**
 * Plain view binding: no variables, just found child views.
 */
public final class CustomBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BarcodeView barcodeView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private CustomBarcodeScannerBinding(@NonNull View rootView,
                                        @NonNull BarcodeView zxingBarcodeSurface,
                                        @NonNull ViewfinderView zxingViewfinderView) {
        this.rootView = rootView;
        this.barcodeView = zxingBarcodeSurface;
        this.viewfinderView = zxingViewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // Unlike other inflate methods here, parent is required because the layout is inflated
        // directly into it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.u0, parent);
        // Binds on parent, since inflating with a parent returns the parent itself; the lookups
        // search its whole subtree.
        return bind(parent);
    }

    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        missingId:
        {
            id = R.id.m70;
            BarcodeView barcodeView = rootView.findViewById(id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.w70;
            ViewfinderView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            return new CustomBarcodeScannerBinding(rootView, barcodeView, viewfinderView);
        }
        // Reports the resource name of the first id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
