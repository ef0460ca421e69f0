package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * View binding for the progress layout; no data variables and no rebinding, just typed access to
 * the root.
 */
public final class ViewCommonProgressBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ViewCommonProgressBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewCommonProgressBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        return new ViewCommonProgressBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static ViewCommonProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params still apply; attaching is done below
        // so only one view is added.
        View view = inflater.inflate(R.layout.Xe, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
