package app.store.rx;

import com.naver.vapp.base.store.RxStore;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Updates the captured list from the incoming one, then emits the captured list, not the argument.
 */
public final class ListStoreFunction implements Function<List, List> {

    public final List list;

    public ListStoreFunction(List list) {
        this.list = list;
    }

    @Override
    public List apply(List storeTypeList) throws Exception {
        RxStore.keepTickets(list, storeTypeList);
        return list;
    }
}
