package com.naver.support.presenter;

import android.content.Context;
import android.view.View;

/**
 * State given to each holder's view model. ViewModelPresenter sets context, parameter and view at
 * creation, and sets model before each onBind.
 */
public class ViewModel<Model> {
    public Context context;
    public Model model;
    protected Object parameter;
    protected View view;

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public Context getContext() {
        return context;
    }

    public Model getModel() {
        return model;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
