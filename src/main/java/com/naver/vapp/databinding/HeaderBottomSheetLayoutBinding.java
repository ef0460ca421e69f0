package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;

/**
 * Plain view binding for header_bottom_sheet_layout. The root LinearLayout is also exposed as
 * bottomSheet.
 */
public final class HeaderBottomSheetLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ConstraintLayout handleContainer;

    @NonNull
    public final CollapsingToolbarLayout headerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View viewHandle;

    @NonNull
    public final View viewOutside;

    public HeaderBottomSheetLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout handleContainer, @NonNull CollapsingToolbarLayout headerContainer, @NonNull RecyclerView recyclerView, @NonNull View viewHandle, @NonNull View viewOutside) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.handleContainer = handleContainer;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.viewHandle = viewHandle;
        this.viewOutside = viewOutside;
    }

    @NonNull
    public static HeaderBottomSheetLayoutBinding bind(@NonNull View rootView) {
        // The root itself is the bottom sheet, so this cast throws ClassCastException if the
        // layout root changes type.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        int id;
        // Each lookup records its id before searching. Breaking out of the block then reports the
        // first missing view by resource name.
        missingId: {
            id = R.id.layout_handle_container;
            ConstraintLayout handleContainer = rootView.findViewById(R.id.layout_handle_container);
            if (handleContainer == null) {
                break missingId;
            }

            id = R.id.layout_header_container;
            CollapsingToolbarLayout headerContainer = rootView.findViewById(R.id.layout_header_container);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_handle;
            View viewHandle = rootView.findViewById(R.id.view_handle);
            if (viewHandle == null) {
                break missingId;
            }

            id = R.id.view_outside;
            View viewOutside = rootView.findViewById(R.id.view_outside);
            if (viewOutside == null) {
                break missingId;
            }

            return new HeaderBottomSheetLayoutBinding((LinearLayout) rootView, bottomSheet, handleContainer,
                    headerContainer, recyclerView, viewHandle, viewOutside);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here with an exception that names it, rather than leaving a null in
        // a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and then added by hand. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.header_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
