package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.writing.textstyle.RichPostEditText;

/**
 * Binds the text edit item layout: a LinearLayout root holding one RichPostEditText.
 */
public final class WriteTextEditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RichPostEditText contentEdit;

    private WriteTextEditItemBinding(@NonNull LinearLayout rootView, @NonNull RichPostEditText contentEdit) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
    }

    @NonNull
    public static WriteTextEditItemBinding bind(@NonNull View view) {
        RichPostEditText richPostEditText = (RichPostEditText) view.findViewById(R.id.contentEdit);
        if (richPostEditText != null) {
            // The cast assumes the inflated root is a LinearLayout; binding any other view type
            // throws ClassCastException.
            return new WriteTextEditItemBinding((LinearLayout) view, richPostEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.contentEdit)));
    }

    @NonNull
    public static WriteTextEditItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WriteTextEditItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached but with viewGroup for layout params; viewGroup must be non-null
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.writetab_edit_text_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
