package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.naver.vapp.R;

/**
 * View binding for the report-select dialog layout, holding its six radio buttons and their group
 * under a FrameLayout root.
 */
public final class DialogReportSelectBinding implements ViewBinding {
    @NonNull
    public final MaterialRadioButton radioButton1;
    @NonNull
    public final MaterialRadioButton radioButton2;
    @NonNull
    public final MaterialRadioButton radioButton3;
    @NonNull
    public final MaterialRadioButton radioButton4;
    @NonNull
    public final MaterialRadioButton radioButton5;
    @NonNull
    public final MaterialRadioButton radioButton6;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    private final FrameLayout root;

    private DialogReportSelectBinding(@NonNull FrameLayout rootView, @NonNull MaterialRadioButton radioButton1, @NonNull MaterialRadioButton radioButton2, @NonNull MaterialRadioButton radioButton3, @NonNull MaterialRadioButton radioButton4, @NonNull MaterialRadioButton radioButton5, @NonNull MaterialRadioButton radioButton6, @NonNull RadioGroup radioGroup) {
        this.root = rootView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogReportSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the binding can look up views before the view joins the
        // parent; passing parent still lets it supply layout params.
        View view = inflater.inflate(R.layout.d1, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogReportSelectBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, so the error names the first missing one
        int id = R.id.aL;
        MaterialRadioButton radioButton1 = (MaterialRadioButton) rootView.findViewById(R.id.aL);
        if (radioButton1 != null) {
            id = R.id.bL;
            MaterialRadioButton radioButton2 = (MaterialRadioButton) rootView.findViewById(R.id.bL);
            if (radioButton2 != null) {
                id = R.id.cL;
                MaterialRadioButton radioButton3 = (MaterialRadioButton) rootView.findViewById(R.id.cL);
                if (radioButton3 != null) {
                    id = R.id.dL;
                    MaterialRadioButton radioButton4 = (MaterialRadioButton) rootView.findViewById(R.id.dL);
                    if (radioButton4 != null) {
                        id = R.id.eL;
                        MaterialRadioButton radioButton5 = (MaterialRadioButton) rootView.findViewById(R.id.eL);
                        if (radioButton5 != null) {
                            id = R.id.fL;
                            MaterialRadioButton radioButton6 = (MaterialRadioButton) rootView.findViewById(R.id.fL);
                            if (radioButton6 != null) {
                                id = R.id.gL;
                                RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.gL);
                                if (radioGroup != null) {
                                    // The root cast assumes the layout's top-level view is a
                                    // FrameLayout; any other root type fails here with a
                                    // ClassCastException.
                                    return new DialogReportSelectBinding((FrameLayout) rootView, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; id names the first missing view, because
        // later ids are never assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
