package com.naver.support.presenteradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 데이터 바인딩 ViewHolder 를 사용하는 Presenter 의 기본 구현.
 * @param <Binder>
 * @param <Model>
 */
public abstract class StubPresenter<Binder, Model> extends Presenter<Model> {
    /**
     * Accepts items through Filter.atClass with modelClass.
     */
    public StubPresenter(Class<Model> modelClass) {
        super(Filter.atClass(modelClass));
    }

    public StubPresenter(Filter<Model> filter) {
        super(filter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        Context context = parent.getContext();

        // Inflate layout
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        // The raw ViewHolder is built here and then cast to the generic type expected by onCreate.
        ViewHolder<Binder, Model> viewHolder = new ViewHolder(context, view);
        onCreate(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Model model) {
        // Holders must come from this presenter's onCreateViewHolder, or the cast fails.
        ViewHolder<Binder, Model> dataBindingViewHolder = (ViewHolder<Binder, Model>) viewHolder;
        // A recycled holder still carries its previous model, so it is unbound before rebinding; a
        // first bind skips onUnbind.
        if (dataBindingViewHolder.model != null)
            onUnbind(dataBindingViewHolder);
        dataBindingViewHolder.model = model;
        onBind(dataBindingViewHolder, model);
    }

    @Override
    public void onAttachedViewHolder(RecyclerView.ViewHolder viewHolder) {
        onAttach((StubPresenter.ViewHolder<Binder, Model>) viewHolder);
    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder) {
        onUnbind((StubPresenter.ViewHolder<Binder, Model>) viewHolder);
    }

    @Override
    public void onDetachedViewHolder(RecyclerView.ViewHolder viewHolder) {
        onDetach((StubPresenter.ViewHolder<Binder, Model>) viewHolder);
    }


    // region implements
    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void onCreate(ViewHolder<Binder, Model> viewHolder);
    public abstract void onBind(ViewHolder<Binder, Model> viewHolder, Model model);

    public void onAttach(ViewHolder<Binder, Model> viewHolder) {}

    public void onUnbind(ViewHolder<Binder, Model> viewHolder) {}

    public void onDetach(ViewHolder<Binder, Model> viewHolder) {}
    // endregion


    public static class ViewHolder<Binder, Model> extends RecyclerView.ViewHolder {
        public final Context context;
        public final Binder binder;
        private Model model;
        private Map<String, Object> map;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // binder comes from DataBindingUtil.bind on the inflated view, so the layout must be a
            // data binding layout for it to be usable.
            this.binder = (Binder) DataBindingUtil.bind(itemView);
            this.map = new HashMap<>();
        }

        public Model getModel() {
            return model;
        }

        /**
         * Unchecked cast: clazz only fixes the return type, and a wrong type fails later at the
         * caller.
         */
        public <T> T getObject(String key, Class<T> clazz) {
            return (T) map.get(key);
        }

        public void setObject(String key, Object object) {
            // Storing null removes the key, so getObject then returns null.
            if (object == null) {
                map.remove(key);
            } else {
                map.put(key, object);
            }
        }
    }
}
