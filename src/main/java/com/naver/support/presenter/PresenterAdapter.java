package com.naver.support.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter that maps each item to the first presenter whose isSupported accepts it; that
 * presenter's index in presenters is the item's view type.
 */
public class PresenterAdapter extends RecyclerView.Adapter<PresenterAdapter.ViewHolderWrapper> {
    /**
     * objects and viewTypes are kept the same length, with viewTypes[i] caching the type of
     * objects[i].
     */
    protected List<Object> objects = new ArrayList<>();
    protected List<Presenter> presenters = new ArrayList<>();
    protected List<Integer> viewTypes = new ArrayList<>();
    /**
     * Set when a presenter is added while items exist, so cached types are recomputed on the next
     * getItemViewType call.
     */
    protected boolean viewTypesAreInvalidated;

    private PresenterAdapter() {
    }

    public PresenterAdapter(Presenter presenter) {
        this();
        presenters.add(presenter);
    }

    public PresenterAdapter(Presenter... presenters) {
        this();
        Collections.addAll(this.presenters, presenters);
    }

    // ---------------------------------------------------------------------------------------------
    // Adapter 같은 기능
    // ---------------------------------------------------------------------------------------------

    public void addObject(Object object) {
        addObject(objects.size(), object);
    }

    public void addObject(int index, Object object) {
        if (object != null) {
            objects.add(index, object);
            // The type is computed after the insert because determineItemViewType reads the item
            // from objects at that index.
            viewTypes.add(index, determineItemViewType(index));
            notifyItemInserted(index);
        }
    }

    public void replaceObject(int index, Object object) {
        // An index at or past the end is ignored; a negative index is not checked and throws from
        // List.set.
        if (objects.size() > index) {
            objects.set(index, object);
            viewTypes.set(index, determineItemViewType(index));
            notifyItemChanged(index);
        }
    }

    public void removeObject(Object object) {
        if (object != null) {
            // An object not in the list gives -1, which remove ignores.
            remove(objects.indexOf(object));
        }
    }

    public void remove(int index) {
        if (index >= 0 && index < objects.size()) {
            objects.remove(index);
            viewTypes.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * index부터 끝까지 item을 대체한다.
     */
    public void replaceObjects(List<?> objects, int index) {
        int count = objects.size();
        int lastSize = this.objects.size();
        // Positive diff means the new tail is longer than the old one. Example: 10 items, index 6,
        // 7 new items gives diff 7 - 4 = 3.
        int diff = count - (lastSize - index);

        // Removed back to front so earlier indices stay valid while removing.
        for (int i = this.objects.size() - 1; i >= index; i--) {
            this.objects.remove(i);
            this.viewTypes.remove(i);
        }

        for (int i = 0; i < objects.size(); i++) {
            int size = this.objects.size();
            this.objects.add(objects.get(i));
            // size is the index the new item lands at, so its type is computed after it is added.
            this.viewTypes.add(determineItemViewType(size));
        }

        // Only positions present both before and after are reported as changed; the rest is
        // reported as inserted or removed below.
        notifyItemRangeChanged(index, Math.min(count, count - diff));

        if (diff > 0) {
            notifyItemRangeInserted(this.objects.size() - diff, diff);
        } else if (diff < 0) {
            // With diff negative, the removed range starts at the new end. Example: 10 items,
            // index 6, 2 new items gives removal of 2 at position 8.
            notifyItemRangeRemoved(this.objects.size(), -diff);
        }
    }

    /**
     * 특정 위치에 items를 추가한다. items는 기존 position 이후 필드는 position 이후부터 추가된다.
     */
    public void insertAll(List<?> objects, int position) {
        List<Object> temp = new ArrayList<>();
        // Copy of the old list so the items from position onward can be added back after the new
        // ones.
        temp.addAll(this.objects);
        // This already sends a removal notice for the old tail, before the insert notices below.
        removeAllFromIndex(position);
        for (int i = 0; i < objects.size(); i++) {
            this.objects.add(position + i, objects.get(i));
            viewTypes.add(determineItemViewType(position + i));
        }
        for (int i = position; i < temp.size(); i++) {
            int size = this.objects.size();
            this.objects.add(temp.get(i));
            viewTypes.add(determineItemViewType(size));
        }

        // Both notices cover everything from position to the new end, including the items that
        // were there before; the insert comes first so the changed rows exist.
        notifyItemRangeInserted(position, this.objects.size() - position);
        notifyItemRangeChanged(position, this.objects.size() - position);
    }

    /**
     * removes all items with index greater than or equal to given index.
     *
     * @param index index
     */
    public void removeAllFromIndex(int index) {
        int count = 0;
        // A negative index removes everything, but the removal notice below still reports the
        // original index.
        for (int i = objects.size() - 1; i >= Math.max(index, 0); i--) {
            objects.remove(i);
            viewTypes.remove(i);
            count++;
        }
        notifyItemRangeRemoved(index, count);
    }

    public Object getObject(int position) {
        return objects.get(position);
    }

    public int indexOf(Object what) {
        return objects.indexOf(what);
    }

    public int indexOf(Object what, Comparator<Object> comparator) {
        int index = 0;
        for (Object object : objects) {
            if (comparator.compare(what, object) == 0) {
                return index;
            }
            index++;
        }

        return -1;
    }

    public void addAll(List<?> list) {
        addAll(objects.size(), list);
    }

    /**
     * At most count items from list are appended at the end. An empty or null list changes nothing
     * and sends no notice.
     */
    public void addAll(List<?> list, int count) {
        if (list != null && !list.isEmpty()) {
            int size = Math.min(list.size(), count);
            int posStart = objects.size();

            for (int i = 0; i < size; i++) {
                objects.add(list.get(i));
                viewTypes.add(determineItemViewType(posStart + i));
            }

            notifyItemRangeInserted(posStart, objects.size() - posStart);
        }
    }

    public void addAll(int position, List<?> list) {
        if (list != null && !list.isEmpty()) {
            // Every object is added before any type is computed, so each determineItemViewType
            // call finds its item in place.
            objects.addAll(position, list);

            for (int i = 0; i < list.size(); i++) {
                viewTypes.add(position + i, determineItemViewType(position + i));
            }

            notifyItemRangeInserted(position, list.size());
        }
    }

    public void clear() {
        if (!objects.isEmpty()) {
            int size = objects.size();
            objects.clear();
            viewTypes.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public int size() {
        return objects.size();
    }

    /**
     * Adding a presenter can change which presenter matches first only for indices after those
     * already present, yet all cached types are recomputed lazily.
     */
    public PresenterAdapter addPresenter(Presenter presenter) {
        presenters.add(presenter);

        if (!objects.isEmpty()) {
            viewTypesAreInvalidated = true;
        }

        return this;
    }

    public PresenterAdapter addPresenter(Class<? extends ViewModel> viewModelClass) {
        addPresenter(new ViewModelPresenter(viewModelClass));
        return this;
    }

    public PresenterAdapter addPresenter(Class<? extends ViewModel> viewModelClass, Object extra) {
        addPresenter(new ViewModelPresenter(viewModelClass, extra));
        return this;
    }

    public PresenterAdapter adopt(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    private Presenter getPresenter(int viewType) {
        // The view type is an index into presenters, so presenters must not be removed or
        // reordered while views exist.
        return presenters.get(viewType);
    }

    @Override
    public ViewHolderWrapper onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = getPresenter(viewType);
        RecyclerView.ViewHolder viewHolder = presenter.onCreateViewHolder(parent);
        return new ViewHolderWrapper(viewHolder, presenter);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        Object object = objects.get(position);
        holder.presenter.onBindViewHolder(holder.viewHolder, object);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderWrapper holder) {
        holder.presenter.onAttachedViewHolder(holder.viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolderWrapper holder) {
        // A detached view stays bound, since it may be attached again from the cache without a
        // new bind; it is unbound when recycled.
        holder.presenter.onDetachedViewHolder(holder.viewHolder);
    }

    @Override
    public void onViewRecycled(ViewHolderWrapper holder) {
        holder.presenter.onUnbindViewHolder(holder.viewHolder);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A lazy rebuild after addPresenter. Every item must match some presenter, or this throws.
        if (viewTypesAreInvalidated) {
            viewTypesAreInvalidated = false;
            viewTypes.clear();
            for (int i = 0; i < objects.size(); i++) {
                viewTypes.add(determineItemViewType(i));
            }
        }

        return viewTypes.get(position);
    }

    private int determineItemViewType(int position) {
        Object item = objects.get(position);

        // Earlier presenters win. An item that no presenter supports is an error, never silently
        // skipped.
        int viewType = -1;
        for (int i = 0; i < presenters.size(); i++) {
            if (presenters.get(i).isSupported(position, item)) {
                viewType = i;
                break;
            }
        }

        if (viewType < 0) {
            throw new IllegalStateException("Failed to determine the itemViewType for object '" + item + "' #" + position);
        }

        return viewType;
    }

    /**
     * This wrapper class contains ViewHolder and Presenter object.
     */
    public static class ViewHolderWrapper extends RecyclerView.ViewHolder {
        public RecyclerView.ViewHolder viewHolder;
        Presenter presenter;

        public ViewHolderWrapper(RecyclerView.ViewHolder viewHolder, Presenter presenter) {
            super(viewHolder.itemView);
            this.viewHolder = viewHolder;
            this.presenter = presenter;
        }
    }
}
