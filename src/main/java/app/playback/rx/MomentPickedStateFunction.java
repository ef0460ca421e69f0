package app.playback.rx;

import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.ui.playback.component.MomentPickedOverlayFragment;

import io.reactivex.functions.Function;

/**
 * Passes each player state through after handing it to the overlay, so the overlay sees every
 * state in stream order.
 */
public final class MomentPickedStateFunction implements Function<ZenteMex.State, ZenteMex.State> {

    public static final MomentPickedStateFunction instance = new MomentPickedStateFunction();

    @Override
    public ZenteMex.State apply(ZenteMex.State state) throws Exception {
        MomentPickedOverlayFragment.toState(state);
        return state;
    }
}
