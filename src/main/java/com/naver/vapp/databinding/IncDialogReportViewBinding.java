/*
 * Abstract base binding that exposes a close ImageView, a nickname TextView and the child binding
 * of an included face layout, typed IncludeDefaultFace5656Binding. The subclass passes all three
 * in once through the protected constructor. There is no variable or setter. The static inflate
 * and bind overloads end in ViewDataBinding with R.layout.inc_dialog_report_view, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the inc_dialog_report_view layout: the close button, the author's face and nickname
 * of the report/profile dialog.
 */
public abstract class IncDialogReportViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    /**
     * Holds the included layout's own binding, not a view, so callers reach the face's views and
     * setters through it.
     */
    @NonNull
    public final IncludeDefaultFace5656Binding defaultFaceBinding;
    @NonNull
    public final TextView nicknameText;

    /**
     * localFieldCount is the number of observable local fields the subclass tracks; its subclass
     * here passes 1.
     */
    protected IncDialogReportViewBinding(Object object, View view, int localFieldCount, ImageView closeButton,
            IncludeDefaultFace5656Binding defaultFaceBinding, TextView nicknameText) {
        super(object, view, localFieldCount);
        this.closeButton = closeButton;
        this.defaultFaceBinding = defaultFaceBinding;
        this.nicknameText = nicknameText;
    }

    @NonNull
    public static IncDialogReportViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncDialogReportViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflates with no parent and without attaching; the binding type comes from the declared
        // return type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.inc_dialog_report_view, null, false, object);
    }

    @NonNull
    public static IncDialogReportViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncDialogReportViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // Inflates into viewGroup, attaching only when attachToRoot is true, and passes object
        // through as the component.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.inc_dialog_report_view, viewGroup, attachToRoot, object);
    }

    public static IncDialogReportViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncDialogReportViewBinding bind(@NonNull View view, @Nullable Object object) {
        // Binds a view that is already inflated; the layout id selects which binding class is
        // built for it.
        return (IncDialogReportViewBinding) ViewDataBinding.bind(object, view, R.layout.inc_dialog_report_view);
    }
}
