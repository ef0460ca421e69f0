package com.naver.support.presenteradapter;

import android.content.Context;
import android.view.View;

/**
 * Base class created by reflection in ViewModelPresenter, so subclasses need a public no-argument
 * constructor.
 */
public class ViewModel<Model> {
    public Context context;
    public View view;
    public Model model;
    public Object parameter;

    public Context getContext() {
        return context;
    }

    public Model getModel() {
        return model;
    }

    /**
     * Only usable after context has been set.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }
}
