/*
 * Inflates the subclass's layout into itself during construction, then runs four hooks in a fixed
 * order: bindViews, onBindViews, setupListeners, onInitialize. Subclasses override only the hooks
 * they need.
 */
package com.naver.vapp.vstore.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * View that inflates its layout into itself on construction, then lets subclasses find their
 * views and set up listeners.
 */
public abstract class InflatedLayoutView extends FrameLayout {
    protected View rootView;

    public InflatedLayoutView(Context context) {
        this(context, null);
    }

    public InflatedLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InflatedLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot false, inflate returns the layout's own root, so rootView is that view
        // rather than this frame; addView then attaches it.
        rootView = LayoutInflater.from(context).inflate(getLayoutResourceId(), this, false);
        addView(rootView);

        // These hooks run inside the base constructor, before a subclass's field initializers and
        // constructor body, so they cannot rely on subclass fields set there.
        bindViews();
        onBindViews();
        setupListeners();
        onInitialize();
    }

    /**
     * Called from the constructor, so it must not depend on subclass state.
     */
    protected abstract int getLayoutResourceId();

    protected void bindViews() {
    }

    protected void onBindViews() {
    }

    protected void setupListeners() {
    }

    protected void onInitialize() {
    }
}
