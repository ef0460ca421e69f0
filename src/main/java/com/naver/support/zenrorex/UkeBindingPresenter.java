package com.naver.support.zenrorex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Inflates layoutId and pushes the event, pipe and model into its binding through the first
 * matching single-argument setter. The setters are found reflectively and cached on the first
 * successful call.
 */
public class UkeBindingPresenter extends UkePresenter {

    private Method variableSetter = null;
    private Method presenterSetter = null;
    private Method modelSetter = null;

    private int layoutId;

    //region Getter & Setter

    public int getLayoutId() {
        return layoutId;
    }

    //endregion

    public UkeBindingPresenter(UkeCondition condition, int layoutId) {
        super(condition);
        this.layoutId = layoutId;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent,false);
        UkeHolder holder = new UkeHolder(view, getEvent());

        // Failures here, including a null binding from UkeHolder, are swallowed, so the holder is
        // still returned without its variables set.
        try {
            variableSetter = UkeHelper.invokeBinder(variableSetter, holder.binding, getEvent());
            presenterSetter = UkeHelper.invokeBinder(presenterSetter, holder.binding, getPipe());
        }catch (Exception e){}

        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object model) {
        try {
            // The setter is cached from the first model's class. A later model of another class
            // reuses it and the invoke fails silently inside the catch.
            modelSetter = UkeHelper.invokeBinder(modelSetter, holder.binding, model);
        }catch (Exception e){}
    }

}
