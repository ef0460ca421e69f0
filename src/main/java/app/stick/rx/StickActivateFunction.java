package app.stick.rx;

import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.manager.StickManager;

import io.reactivex.functions.Function;

/**
 * Pass-through mapper that activates the stick as a side effect and emits the same instance;
 * shared through the singleton.
 */
public final class StickActivateFunction implements Function<Stick, Stick> {

    public static final StickActivateFunction instance = new StickActivateFunction();

    @Override
    public Stick apply(Stick stick) throws Exception {
        StickManager.from(V.getContext()).setActivated(stick.stickSeq, true);
        return stick;
    }
}
