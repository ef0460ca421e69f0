package app.store.rx;

import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.api.VApi;

import io.reactivex.functions.Function;

/**
 * Copies the response into the captured stick through RxStore, then emits the stick. Exceptions
 * from the update propagate into the stream.
 */
public final class StickResponseFunction implements Function<VApi.StoreResponse, Stick> {

    public final Stick stick;

    public StickResponseFunction(Stick stick) {
        this.stick = stick;
    }

    @Override
    public Stick apply(VApi.StoreResponse response) throws Exception {
        RxStore.sortStickProducts(stick, response);
        return stick;
    }
}
