package com.naver.support.zenrorex;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.exception.FailedToCreateUkePresenter;
import com.naver.support.zenrorex.exception.FailedToFindViewType;
import com.naver.support.zenrorex.factory.UkeViewModelBinderFactory;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A RecyclerView adapter that also acts as a List. items and itemViewTypes are parallel lists, so
 * every mutation must change both at the same index before the matching notify call. Otherwise
 * getItemViewType and onBindViewHolder read a type that belongs to a different item.
 */
public class ZenroRex extends RecyclerView.Adapter<UkeHolder> implements List {

    private ArrayList<Object> items = new ArrayList<>();
    private ArrayList<Integer> itemViewTypes = new ArrayList<>();

    /**
     * A view type is an index into this list, so presenters must not be reordered or removed once
     * items exist. The first presenter whose accepts returns true wins.
     */
    private ArrayList<UkePresenter> presenters = new ArrayList<>();

    private UkeEvent event = new UkeEvent(this);
    private UkePipe pipe = new UkePipe();

    //region Getter & Setter

    public UkeEvent getEvent() {
        return event;
    }

    public UkePipe getPipe() {
        return pipe;
    }

    //endregion

    //region Public Accessor

    public void setItems(Collection items){
        // Clearing and adding skip per-item notifications, and a single notifyDataSetChanged
        // covers both steps.
        clearInternal();
        addItems(items);
        notifyDataSetChanged();
    }

    public <T> Observable<T> ofType(Class<T> clz){
        return event.filter(clz::isInstance).cast(clz);
    }

    public <T> Observable<T> ofTypeEqualTo(Class<T> clz, T equalTo){
        return event.filter(clz::isInstance)
                .filter(evet -> {
                    if( evet instanceof String && equalTo instanceof  String){
                        return TextUtils.equals((String)evet, (String)equalTo);
                    }
                    return evet.equals(equalTo);
                })
                .cast(clz);
    }

    public int getPresenterCount(){
        return presenters.size();
    }

    /**
     * Throws when no presenter accepts the item, so add, set and addAll fail for an item of an
     * unregistered type. The item is already in items at that point and itemViewTypes has not been
     * updated, which leaves the two lists different lengths.
     */
    public int findViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < this.presenters.size(); i++) {
            UkePresenter presenter = presenters.get(i);
            if( presenter.accepts(item, position, items.size()) ) return i;
        }
        throw new FailedToFindViewType(item, position);
    }

    public int indexOfCondition(UkeCondition condition){
        for( int i = 0; i < items.size(); i++){
            Object what = items.get(i);
            if( condition.matches(what, i, items.size()) ) return i;
        }
        return -1;
    }

    public int indexOfType(Class clz){
        return indexOfCondition(UkeConditions.instanceOf(clz));
    }

    public int lastIndexOfCondition(UkeCondition condition){
        for( int i = items.size() - 1; i >= 0; i--){
            Object what = items.get(i);
            if( condition.matches(what, i, items.size()) ) return i;
        }
        return -1;
    }

    public int lastIndexOfType(Class clz){
        return lastIndexOfCondition(UkeConditions.instanceOf(clz));
    }

    public void removeAllMatching(UkeCondition condition){
        // The loop walks backward so removing index i does not shift the indexes that have not
        // been visited yet. Each match gets its own notifyItemRemoved at its current position.
        for( int i = items.size() - 1; i >= 0; i--){
            Object what = items.get(i);
            if( condition.matches(what, i, items.size()) ){
                items.remove(i);
                itemViewTypes.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void removeAllOfType(Class clz){
        removeAllMatching(UkeConditions.instanceOf(clz));
    }

    public void removeFirstMatching(UkeCondition condition){
        int index = indexOfCondition(condition);
        if( index == -1 ) return;
        items.remove(index);
        itemViewTypes.remove(index);
        notifyItemRemoved(index);
    }

    public void removeFirstOfType(Class clz){
        removeFirstMatching(UkeConditions.instanceOf(clz));
    }

    public void removeLastMatching(UkeCondition condition){
        int index = lastIndexOfCondition(condition);
        if( index == -1 ) return;
        items.remove(index);
        itemViewTypes.remove(index);
        notifyItemRemoved(index);
    }

    public void removeLastOfType(Class clz){
        removeLastMatching(UkeConditions.instanceOf(clz));
    }

    /**
     * Removes from end down to start for the same index-shift reason. For example, start 2 and end
     * 5 remove indexes 4, 3 and 2, then report a count of 3.
     */
    public void removeRange(int startInclusive, int endExclusive){
        int end = endExclusive - 1;
        for( int i = end; i >= startInclusive; i-- ){
            items.remove(i);
            itemViewTypes.remove(i);
        }
        notifyItemRangeRemoved(startInclusive, endExclusive - startInclusive);
    }

    //endregion

    //region Override

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @NonNull
    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public Object[] toArray(@NonNull Object[] ts) {
        return items.toArray(ts);
    }

    @Override
    public boolean add(Object o) {
        if( items.add(o) ) {
            int position = items.size() - 1;
            itemViewTypes.add(findViewType(position));
            notifyItemInserted(position);
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Object o) {
        int index = items.indexOf(o);
        // indexOf returns -1 when the item is absent, so nothing is removed and false is returned.
        if(index < 0 || index >= items.size()){ return  false; }
        removeInternal(index);
        return true;
    }

    @Override
    public boolean containsAll(@NonNull Collection collection) {
        return items.containsAll(collection);
    }

    @Override
    public boolean addAll(@NonNull Collection collection) {
        int startPosition = items.size();
        if( items.addAll(collection) ){
            // Relies on the size of collection at the moment of the call. A collection that
            // changes while this runs would make the loop bounds disagree with what was actually
            // added.
            for(int i = startPosition; i < startPosition + collection.size(); i++){
                itemViewTypes.add(i, findViewType(i));
            }
            notifyItemRangeInserted(startPosition, collection.size());
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(int i, @NonNull Collection collection) {
        if( items.addAll(i, collection) ){
            // Each type is inserted at its own index, which keeps itemViewTypes aligned with the
            // items that were just spliced in at i.
            for(int index = i; index < i + collection.size(); index++){
                this.itemViewTypes.add(index, findViewType(index));
            }
            notifyItemRangeInserted(i, collection.size());
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(@NonNull Collection collection) {

        // Positions of the removed items are not tracked, so every type is recomputed and the
        // whole list is redrawn.
        if( items.removeAll(collection) ) {
            retypeAll();
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(@NonNull Collection collection) {
        // Positions of the removed items are not tracked, so every type is recomputed and the
        // whole list is redrawn.
        if( items.retainAll(collection) ) {
            retypeAll();
            return true;
        }
        return false;
    }

    private void retypeAll() {
        itemViewTypes.clear();
        for(int i = 0; i < items.size(); i++){
            itemViewTypes.add(findViewType(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public Object get(int i) {
        return items.get(i);
    }

    @Override
    public Object set(int i, Object o) {
        Object prevItem = items.set(i, o);
        // The view type is recomputed because the new item may match a different presenter.
        itemViewTypes.set(i, findViewType(i));
        notifyItemChanged(i);
        return prevItem;
    }

    @Override
    public void add(int i, Object o) {
        items.add(i, o);
        itemViewTypes.add(i, findViewType(i));
        notifyItemInserted(i);
    }

    @Override
    public Object remove(int i) {
        // An out-of-range index returns null instead of throwing. This differs from the usual List
        // contract.
        if( i >= 0 && i < items.size() ){
            return removeInternal(i);
        }
        return null;
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public ListIterator listIterator(int i) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public ZenroRex subList(int startInclusive, int endExclusive) {

        // The new adapter shares the same presenters list but gets its own event and pipe. The
        // presenters keep the event and pipe they were given when they were added to this adapter.
        ZenroRex adapter = new ZenroRex();
        adapter.presenters = presenters;
        adapter.items.addAll(this.items.subList(startInclusive, endExclusive));
        adapter.itemViewTypes.addAll(itemViewTypes.subList(startInclusive, endExclusive));
        return adapter;

    }

    @Override
    public void clear() {
        int size = items.size();
        // size is read before clearing because the removed range needs the old count.
        if( clearInternal() ){
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UkeHolder holder, int position) {

        Object item = items.get(position);
        int viewType = itemViewTypes.get(position);
        UkePresenter presenter = presenters.get(viewType);

        // A holder being reused may still hold the previous model. It is unbound before the new
        // item is bound.
        if( holder.getModel() != null ) {
            presenter.unbind(holder);
        }

        presenter.bind(holder, item);

    }

    @NonNull
    @Override
    public UkeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        UkePresenter presenter = presenters.get(viewType);
        UkeHolder holder = presenter.createHolder(viewGroup);

        // Attach and detach follow the window lifecycle of the holder's view, so a presenter may
        // see attach or detach calls without a bind in between.
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                presenter.attach(holder);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                presenter.detach(holder);
            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypes.get(position);
    }

    //endregion

    //region Internal Method

    private Object removeInternal(int index) {
        Object removed = items.get(index);
        items.remove(index);
        itemViewTypes.remove(index);
        notifyItemRemoved(index);
        return removed;
    }

    private boolean addItems(@NonNull Collection items){
        int startPosition = this.items.size();
        if( this.items.addAll(items) ){
            for(int i = startPosition; i < startPosition + items.size(); i++){
                this.itemViewTypes.add(i, findViewType(i));
            }
            return true;
        }
        return false;
    }

    private boolean clearInternal(){

        // Returns false for an already empty list, which lets clear skip the zero-length
        // notification.
        if( items.isEmpty() ){ return false; }

        int itemCount = items.size();
        items.clear();
        itemViewTypes.clear();
        return true;
    }

    //endregion

    //region Builder Pattern

    public static class Builder {

        private ZenroRex adapter;
        private UkeEvent event;
        private UkePipe pipe;
        private UkeEvent parentEvent;

        public Builder(){
            adapter = new ZenroRex();
            event = adapter.getEvent();
            pipe = adapter.getPipe();
        }

        public Builder setPipeName(String name){
            pipe.setName(name);
            return this;
        }

        public Builder setParentPipe(UkePipe parentPipe){
            pipe.setParent(parentPipe);
            return this;
        }

        //presenter
        public Builder addPresenter(UkePresenter presenter){
            // The presenter is given this adapter's event and pipe before it is added, so
            // presenters must go through this method to be wired up.
            presenter.setEvent(event);
            presenter.setPipe(pipe);
            this.adapter.presenters.add(presenter);
            return this;
        }

        public Builder addPresenterClass(UkeCondition condition, int layoutId, Class<? extends UkePresenter> clz){
            try {
                Constructor<? extends UkePresenter> constructor
                        = clz.getConstructor(UkeCondition.class, int.class);
                // getConstructor throws instead of returning null. A presenter class without a
                // public (UkeCondition, int) constructor ends up as FailedToCreateUkePresenter.
                if(constructor == null) return this;
                UkePresenter presenter = constructor.newInstance(condition, layoutId);
                return addPresenter(presenter);
            } catch (Exception e) {
                throw new FailedToCreateUkePresenter();
            }
        }

        public Builder addPresenterOfType(Class clazz, int layoutId, Class<? extends UkePresenter> presenterClz){
            return addPresenterClass(UkeConditions.instanceOf(clazz), layoutId, presenterClz);
        }

        //binding
        public Builder addBindingPresenter(UkeCondition condition, int layoutId){
            UkeBindingPresenter presenter = new UkeBindingPresenter(condition, layoutId);
            return addPresenter(presenter);
        }

        public Builder addBindingOfType(Class clazz, int layoutId){
            return addBindingPresenter(UkeConditions.instanceOf(clazz), layoutId);
        }

        //viewModel
        public Builder addViewModel(UkeCondition condition, int layoutId, UkeViewModel.Factory factory){
            UkeViewModelPresenter presenter = new UkeViewModelPresenter(condition, layoutId, factory);
            return addPresenter(presenter);
        }

        public Builder addViewModelClass(UkeCondition condition, int layoutId, Class<? extends UkeViewModel> modelClz){
            // The factory returns null when the model class cannot be instantiated with no
            // arguments. The exception is swallowed.
            return addViewModel(condition, layoutId, () -> {
                try {
                    return modelClz.newInstance();
                }catch (Exception e){
                    return null;
                }
            });
        }

        public Builder addViewModelOfType(Class clazz, int layoutId, UkeViewModel.Factory modelFactory){
            return addViewModel(UkeConditions.instanceOf(clazz), layoutId, modelFactory);
        }

        public Builder addViewModelClassOfType(Class clazz, int layoutId, Class<? extends UkeViewModel> vmClz){
            return addViewModelClass(UkeConditions.instanceOf(clazz), layoutId, vmClz);
        }

        public <VM extends ViewModel, Clazz extends Class> Builder addViewModelInstanceOfType(
                Clazz clazz, int layoutId, VM model){
            return addViewModel(UkeConditions.instanceOf(clazz), layoutId, new UkeViewModelBinderFactory(model));
        }

        /**
         * Every event the built adapter emits is passed on to the given (outer adapter's) event, so
         * the outer adapter's observers see clicks in this nested one.
         */
        public Builder eventHandler(UkeEvent parent){
            parentEvent = parent;
            return this;
        }

        //build
        public ZenroRex build(){
            if( parentEvent != null ){
                event.subscribe(parentEvent::emit);
            }
            return adapter;
        }
    }
    //endregion

}
