package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyft.android.scissors.CropView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.RatioRelativeLayout;

/**
 * Binding for the image edit layout: header with back and done buttons and a title, plus a
 * ratio-sized layout holding a CropView.
 */
public abstract class ActivityEditImageBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView btnBack;
    @NonNull
    public final AlphaPressedTextView btnDone;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RatioRelativeLayout photoLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order is fixed by the subclass, which passes views by their mapBindings index;
     * reordering parameters would mismatch types.
     */
    public ActivityEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedImageView btnBack, AlphaPressedTextView btnDone, CropView cropView, ConstraintLayout headerLayout, RatioRelativeLayout photoLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.cropView = cropView;
        this.headerLayout = headerLayout;
        this.photoLayout = photoLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind variants use R.layout.J; keep them aligned so bind returns this
        // class.
        return inflateInternal(inflater, R.layout.J, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.J, null, false, component);
    }

    public static ActivityEditImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.J.
        return (ActivityEditImageBinding)bind(component, view, R.layout.J);
    }
}
