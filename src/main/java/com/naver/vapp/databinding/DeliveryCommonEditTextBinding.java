package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

public final class DeliveryCommonEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView ellipsizeText;

    private DeliveryCommonEditTextBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView clearBtn,
                                          @NonNull EditText editText,
                                          @NonNull TextView ellipsizeText) {
        this.rootView = rootView;
        this.clearButton = clearBtn;
        this.editText = editText;
        this.ellipsizeText = ellipsizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryCommonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryCommonEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the root receive parent-based layout params without being
        // added yet.
        View root = inflater.inflate(R.layout.x0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryCommonEditTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        missingId:
        {
            id = R.id.Wb;
            // Lookups run in order; the first missing view stops the search and its id is
            // reported.
            ImageView clearBtn = rootView.findViewById(id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.Wi;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.lj;
            TextView ellipsizeText = rootView.findViewById(id);
            if (ellipsizeText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout.
            return new DeliveryCommonEditTextBinding((ConstraintLayout) rootView, clearBtn,
                    editText, ellipsizeText);
        }
        // Throws NullPointerException with the resource name instead of returning a partly bound
        // object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
