package app.selector.wrap;

import com.naver.vapp.base.widget.selector.WrapSelectorFragment;

import io.reactivex.functions.BiFunction;

/**
 * Passes the output through unchanged after WrapSelectorFragment.combineFirst(output, result), so
 * a stream keeps the same accumulator object across emissions.
 */
public final class WrapSelectorCombiner
        implements BiFunction<Object, Integer, Object> {
    public static final WrapSelectorCombiner INSTANCE =
            new WrapSelectorCombiner();

    @Override
    public Object apply(Object output, Integer result) throws Exception {
        WrapSelectorFragment.combineFirst(output, result);
        return output;
    }
}
