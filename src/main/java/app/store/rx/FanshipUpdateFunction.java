package app.store.rx;

import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.model.store.main.Fanship;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stores the incoming list into the captured fanship through the store instance, then emits that
 * fanship rather than the list.
 */
public final class FanshipUpdateFunction implements Function<List, Fanship> {
    public final RxStore store;
    public final Fanship fanship;

    public FanshipUpdateFunction(
            RxStore store,
            Fanship fanship) {
        this.store = store;
        this.fanship = fanship;
    }

    @Override
    public Fanship apply(List list) {
        store.applyTickets(fanship, list);
        return fanship;
    }
}
