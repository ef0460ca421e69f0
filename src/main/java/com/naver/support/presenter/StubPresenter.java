package com.naver.support.presenter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Base presenter that inflates getLayoutResId, creates a data binding for it, and turns the holder
 * callbacks into typed onCreate, onBind, onUnbind, onAttach and onDetach hooks.
 */
public abstract class StubPresenter<Binder, Model> extends Presenter<Model> {
    public StubPresenter(Class<Model> modelClass) {
        // Items are matched by their class.
        super(Filter.atClass(modelClass));
    }

    public StubPresenter(Filter<Model> filter) {
        super(filter);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(getLayoutResId(), parent, false);
        ViewHolder holder = new ViewHolder(context, view);
        // onCreate runs once per holder, before any bind.
        onCreate(holder);
        return holder;
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Model model) {
        ViewHolder h = (ViewHolder) holder;

        // A recycled holder that still holds a model is unbound first, so onUnbind can be called
        // twice: once on detach and again here.
        if (h.model != null) {
            onUnbind(h);
        }

        h.model = model;
        onBind(h, model);
    }

    @Override
    protected void onAttachedViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        onAttach(h);
    }

    @Override
    protected void onDetachedViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        onDetach(h);
    }

    @Override
    protected void onUnbindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        onUnbind(h);
    }

    public abstract void onCreate(ViewHolder<Binder, Model> holder);

    public void onAttach(ViewHolder<Binder, Model> holder) {
    }

    public abstract void onBind(ViewHolder<Binder, Model> holder, Model model);

    public void onUnbind(ViewHolder<Binder, Model> holder) {
    }

    public void onDetach(ViewHolder<Binder, Model> holder) {
    }

    public abstract int getLayoutResId();

    /**
     * The holder keeps the bound model, the context, the generated binding, and a per-holder
     * key/value store.
     */
    public static class ViewHolder<Binder, Model> extends RecyclerView.ViewHolder {
        private Model model;
        public final Context context;
        public final Binder binder;
        private Map<String, Object> map;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // The binding type is not checked here, so Binder must match the layout's generated
            // binding class.
            this.binder = (Binder) DataBindingUtil.bind(itemView);
            this.map = new HashMap<>();
        }

        public void setObject(String key, Object obj) {
            // Storing null removes the key, so getObject then returns null.
            if (obj == null) {
                map.remove(key);
            } else {
                map.put(key, obj);
            }
        }

        public <T> T getObject(String key, Class<T> clazz) {
            // Unchecked cast: clazz is not used to check anything, so a wrong type fails only
            // where the value is used.
            return (T) map.get(key);
        }

        public Model getModel() {
            return model;
        }
    }
}
