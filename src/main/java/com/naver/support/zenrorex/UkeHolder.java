package com.naver.support.zenrorex;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class UkeHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public final UkeEvent event;

    private Object model;

    public UkeHolder(View root, UkeEvent event) {
        super(root);

        ViewDataBinding bind = null;
        try {
            // Views whose layout is not a data-binding layout leave binding null instead of
            // failing construction.
            bind = DataBindingUtil.bind(root);
        } catch (Exception e) {}

        this.binding = bind;
        this.event = event;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public <T extends ViewDataBinding> T as(Class<T> tClass) {
        if(binding == null) return null;
        // Unchecked cast. The tClass argument is not checked, so a wrong type fails later at the
        // caller's use site.
        return (T) binding;
    }

    public UkeEvent getEvent() {
        return event;
    }

    //region Getter & Setter

    //model

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    //endregion

}
