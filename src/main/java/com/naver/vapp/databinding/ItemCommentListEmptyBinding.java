package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for layout k7. There are no variables, and the only child it requires is the text
 * view.
 */
public final class ItemCommentListEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView text;

    private ItemCommentListEmptyBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView text2) {
        this.rootView = rootView2;
        this.text = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentListEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand still lets the parent
        // supply layout params.
        View root = layoutInflater.inflate(R.layout.k7, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentListEmptyBinding bind(@NonNull View rootView2) {
        // The cast below assumes the root of the given view is a ConstraintLayout, so passing any
        // other view fails with a ClassCastException.
        TextView text2 = (TextView) rootView2.findViewById(R.id.MV);
        if (text2 != null) {
            return new ItemCommentListEmptyBinding((ConstraintLayout) rootView2, text2);
        }
        // A missing child fails fast, and the message gives the resource name of the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.MV)));
    }
}
