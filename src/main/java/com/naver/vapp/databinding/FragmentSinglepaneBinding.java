package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for R.layout.p4 with no observers or dirty flags; views are looked up once, in
 * bind.
 */
public final class FragmentSinglepaneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout pane;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentSinglepaneBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout pane) {
        this.rootView = rootView;
        this.pane = pane;
    }

    @NonNull
    public static FragmentSinglepaneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSinglepaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent still supplies layout params; addView below
        // does the attaching. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.p4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSinglepaneBinding bind(@NonNull View rootView) {
        // R.id.OF must exist in the tree, or a NullPointerException naming the resource is thrown.
        // The root must be a ConstraintLayout, or the cast fails.
        FrameLayout pane = (FrameLayout) rootView.findViewById(R.id.OF);
        if (pane != null) {
            return new FragmentSinglepaneBinding((ConstraintLayout) rootView, pane);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.OF)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
