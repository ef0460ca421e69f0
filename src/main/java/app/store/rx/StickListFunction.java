package app.store.rx;

import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.model.store.main.Stick;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Applies the store-type list to the captured stick, then emits that stick. Exceptions from the
 * update propagate into the stream.
 */
public final class StickListFunction implements Function<List, Stick> {

    public final Stick stick;

    public StickListFunction(Stick stick) {
        this.stick = stick;
    }

    @Override
    public Stick apply(List storeTypeList) throws Exception {
        RxStore.applyStickRights(stick, storeTypeList);
        return stick;
    }
}
