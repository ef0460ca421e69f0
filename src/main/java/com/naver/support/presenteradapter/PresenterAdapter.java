package com.naver.support.presenteradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each item's view type is the index of the first presenter in presenters that accepts it, and
 * viewTypes stays index-aligned with objects.
 */
public class PresenterAdapter extends RecyclerView.Adapter<PresenterAdapter.ViewHolderWrapper> {
    public List<Object> objects = new ArrayList<>();
    public List<Presenter> presenters = new ArrayList<>();
    public List<Integer> viewTypes = new ArrayList<>();
    /**
     * Set when a presenter is added after items exist; getItemViewType then recomputes every
     * cached type before answering.
     */
    public boolean viewTypesAreInvalidated;

    private PresenterAdapter() {
    }

    public PresenterAdapter(@NonNull Presenter presenter) {
        this();
        presenters.add(presenter);
    }

    public PresenterAdapter(@NonNull Presenter... presenters) {
        this();
        Collections.addAll(this.presenters, presenters);
    }

    public PresenterAdapter adopt(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    /**
     * PresenterAdapter에 Presenter 를 추가한다.
     * @param presenter
     * @return
     */
    public PresenterAdapter addPresenter(Presenter presenter) {
        presenters.add(presenter);
        // With no items there is nothing cached, so no recomputation is needed.
        if (! objects.isEmpty()) {
            viewTypesAreInvalidated = true;
        }
        return this;
    }

    /**
     * PresenterAdapter에 ViewModel 클래스를 가지고 만들어 둔 Presenter 를 추가한다.
     * ViewModel 클래스는 ViewModelConfig 어노테이션이 붙어있어야 한다.
     * @param viewModelClass
     * @return
     */
    public PresenterAdapter addPresenter(Class<? extends ViewModel> viewModelClass) {
        addPresenter(new ViewModelPresenter(viewModelClass));
        return this;
    }

    /**
     * PresenterAdapter에 ViewModel 클래스를 가지고 만들어 둔 Presenter 를 추가한다.
     * ViewModel 클래스는 ViewModelConfig 어노테이션이 붙어있어야 한다.
     * @param viewModelClass
     * @param extra - 바인딩에 함께 전달할 객체
     * @return
     */
    public PresenterAdapter addPresenter(Class<? extends ViewModel> viewModelClass, Object extra) {
        addPresenter(new ViewModelPresenter(viewModelClass, extra));
        return this;
    }

    /**
     * model 객체들을 추가한다.
     * @param list
     */
    public void addAll(List<?> list) {
        addAll(objects.size(), list);
    }

    public void addAll(List<?> list, int limit) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // Copies at most limit items, e.g. a list of 10 with limit 3 appends 3; a zero or negative
        // limit appends nothing.
        int size = Math.min(list.size(), limit);
        int positionStart = objects.size();
        for (int index = 0; index < size; index++) {
            objects.add(list.get(index));
            viewTypes.add(determineItemViewType(positionStart + index));
        }
        notifyItemRangeInserted(positionStart, objects.size() - positionStart);
    }

    public void addAll(int position, List<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // The items must be inserted first, because determineItemViewType reads the object at the
        // position.
        objects.addAll(position, list);
        for (int index = 0; index < list.size(); index++) {
            // Types are inserted at matching offsets so viewTypes stays aligned with objects.
            viewTypes.add(position + index, determineItemViewType(position + index));
        }
        notifyItemRangeInserted(position, list.size());
    }

    public void addObject(Object object) {
        addObject(objects.size(), object);
    }

    public void addObject(int position, Object object) {
        // Null objects are ignored, so no entry without a type can be added.
        if (object == null) {
            return;
        }
        objects.add(position, object);
        viewTypes.add(position, determineItemViewType(position));
        notifyItemInserted(position);
    }

    /**
     * Saves a copy of the current items, truncates from index, adds list there, then re-appends
     * the saved tail after it.
     */
    public void insertAll(List<?> list, int index) {
        List<Object> tempList = new ArrayList<>();
        tempList.addAll(objects);
        removeAllFromIndex(index);
        for(int i = 0; i < list.size(); i++) {
            objects.add(index + i, list.get(i));
            viewTypes.add(determineItemViewType(index + i));
        }
        // The tail comes from the snapshot because removeAllFromIndex already dropped it from
        // objects.
        for (int i = index; i < tempList.size(); i ++) {
            int newIndex = objects.size();
            objects.add(tempList.get(i));
            viewTypes.add(determineItemViewType(newIndex));
        }
        notifyItemRangeInserted(index, objects.size() - index);
        notifyItemRangeChanged(index, objects.size() - index);
    }

    public void removeObject(Object object) {
        if (object == null) {
            return;
        }
        int index = objects.indexOf(object);
        remove(index);
    }

    public void replaceObjects(List<?> list, int tobeListStartPositionInObjects) {
        // Change in item count, e.g. 5 items, start 2, new list of 4 gives 4 - 3 = +1 insertion.
        int dSize = list.size() - (objects.size() - tobeListStartPositionInObjects);

        // Removes from the end backwards so earlier indices stay valid while deleting.
        for(int i = objects.size() - 1; i >= tobeListStartPositionInObjects; i--) {
            objects.remove(i);
            viewTypes.remove(i);
        }
        for(int i = 0; i < list.size(); i++) {
            int newIndex = objects.size();
            objects.add(list.get(i));
            viewTypes.add(determineItemViewType(newIndex));
        }
        notifyItemRangeChanged(tobeListStartPositionInObjects, Math.min(list.size(), list.size() - dSize));
        if (dSize > 0) {
            // Extra items are reported at the end, e.g. new size 6 with dSize 1 gives an insert at
            // position 5.
            notifyItemRangeInserted(objects.size() - dSize, dSize);
        } else if (dSize < 0) {
            // After shrinking, the removed range begins at the new size, just past the last
            // remaining item.
            notifyItemRangeRemoved(objects.size(), - dSize);
        }
    }

    public void replaceObject(int index, Object object) {
        // Out-of-range indices at or beyond the size are ignored; negative indices are not checked
        // here.
        if (objects.size() <= index) {
            return;
        }
        objects.set(index, object);
        viewTypes.set(index, determineItemViewType(index));
        notifyItemChanged(index);
    }

    public void remove(int index) {
        // Covers indexOf returning -1 from removeObject, so an absent object is a no-op.
        if (index < 0 || index >= objects.size()) {
            return;
        }
        objects.remove(index);
        viewTypes.remove(index);
        notifyItemRemoved(index);
    }

    public void removeAllFromIndex(int index) {
        int removeCount = 0;
        // A negative index is clamped to 0 for removal, but the notified start stays as passed.
        for (int i = objects.size() - 1; i >= Math.max(index, 0); i--) {
            objects.remove(i);
            viewTypes.remove(i);
            ++removeCount;
        }
        notifyItemRangeRemoved(index, removeCount);
    }

    public void clear() {
        // Skips the notification when there is nothing to remove.
        if (objects.isEmpty()) {
            return;
        }
        int count = objects.size();
        objects.clear();
        viewTypes.clear();
        notifyItemRangeRemoved(0, count);
    }

    public int indexOf(Object object) {
        return objects.indexOf(object);
    }

    // comparator 는 지정하지 않으면 Object의 equals 함수로만 비교한다.
    // 만약 모델의 특정 필드로 비교해야할 경우, comparator를 직접 구현하여야 한다.
    public int indexOf(Object object, Comparator<Object> comparator) {
        int index = 0;
        for (Object targetObject : objects) {
            if (comparator.compare(object, targetObject) == 0) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public int size() {
        return objects.size();
    }

    public Object getObject(int position) {
        return objects.get(position);
    }

    @Override
    public ViewHolderWrapper onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = getPresenter(viewType);
        RecyclerView.ViewHolder presenterViewHolder = presenter.onCreateViewHolder(parent);
        return new ViewHolderWrapper(presenterViewHolder, presenter);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper wrapper, int position) {
        Object object = objects.get(position);
        wrapper.presenter.onBindViewHolder(wrapper.viewHolder, object);
    }

    @Override
    public int getItemViewType(int position) {
        // Lazy rebuild after addPresenter, so new presenters can claim existing items.
        if (viewTypesAreInvalidated) {
            viewTypesAreInvalidated = false;
            viewTypes.clear();
            for (int index = 0; index < objects.size(); index ++) {
                viewTypes.add(determineItemViewType(index));
            }
        }
        return viewTypes.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolderWrapper wrapper) {
        // A detached view stays bound, since it may be attached again from the cache without a
        // new bind; it is unbound when recycled.
        wrapper.presenter.onDetachedViewHolder(wrapper.viewHolder);
    }

    @Override
    public void onViewRecycled(ViewHolderWrapper wrapper) {
        wrapper.presenter.onUnbindViewHolder(wrapper.viewHolder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderWrapper wrapper) {
        wrapper.presenter.onAttachedViewHolder(wrapper.viewHolder);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    private int determineItemViewType(int position) {
        Object object = objects.get(position);

        for (int presenterIndex = 0; presenterIndex < presenters.size(); ++presenterIndex) {
            if (presenters.get(presenterIndex).isSupported(position, object)) {
                return presenterIndex;
            }
        }
        // Every item must be accepted by some presenter; otherwise adding it fails with this
        // exception.
        throw new IllegalStateException("Failed to determine the itemViewType for object '" + object + "' #" + position);
    }

    private Presenter getPresenter(int viewType) {
        return presenters.get(viewType);
    }

    public static class ViewHolderWrapper extends RecyclerView.ViewHolder {
        public RecyclerView.ViewHolder viewHolder;
        public Presenter presenter;

        /**
         * Shares the inner holder's itemView so RecyclerView manages the same view the presenter
         * built.
         */
        public ViewHolderWrapper(RecyclerView.ViewHolder viewHolder, Presenter presenter) {
            super(viewHolder.itemView);
            this.viewHolder = viewHolder;
            this.presenter = presenter;
        }
    }
}
