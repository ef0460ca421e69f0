package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.MaxHeightRelativeLayout;

public final class CustomDialogV3Binding implements ViewBinding {
    @NonNull
    private final MaxHeightRelativeLayout rootView;

    @NonNull
    public final LinearLayout containerDialog;

    private CustomDialogV3Binding(@NonNull MaxHeightRelativeLayout rootView,
                                  @NonNull LinearLayout containerDialog) {
        this.rootView = rootView;
        this.containerDialog = containerDialog;
    }

    @Override
    @NonNull
    public MaxHeightRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogV3Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent's layout params are still used; attaching happens
        // only afterwards.
        View root = inflater.inflate(R.layout.w0, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogV3Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        missingId:
        {
            id = R.id.ge;
            LinearLayout containerDialog = rootView.findViewById(id);
            if (containerDialog == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a MaxHeightRelativeLayout.
            return new CustomDialogV3Binding((MaxHeightRelativeLayout) rootView,
                    containerDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
