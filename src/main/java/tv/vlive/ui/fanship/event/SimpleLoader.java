package tv.vlive.ui.fanship.event;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Holds an initial key and a current key. Each load() advances the current key with the transform
 * and then runs the source on the key it had before advancing. reset() goes back to the initial
 * key.
 */
public class SimpleLoader<T1, T2> {
    public static final String CLASS_NAME = "tv.vlive.ui.fanship.event.SimpleLoader";

    public T2 initial;
    public T2 current;

    private Function<T2, ObservableSource<T1>> source;
    private Function<T2, T2> transform;

    private SimpleLoader() {}

    public static class Builder {

    }

    public static <T> SimpleLoader<T, String> create(String initial) {
        SimpleLoader<T, String> loader = new SimpleLoader<>();
        loader.initial = initial;
        loader.current = initial;
        return loader;
    }

    public SimpleLoader<T1,T2> setTransform(Function<T2, T2> transformFunction) {
        this.transform = transformFunction;
        return this;
    }

    /**
     * Points the next load() back at the key the loader was created with.
     */
    public void reset() {
        this.current = this.initial;
    }

    public static <T> SimpleLoader<T, Integer> create(Integer initial) {
        SimpleLoader<T, Integer> loader = new SimpleLoader<>();
        loader.initial = initial;
        loader.current = initial;
        return loader;
    }

    public SimpleLoader<T1, T2> setSource(Function<T2, ObservableSource<T1>> source) {
        this.source = source;
        return this;
    }

    /**
     * Both setSource and setTransform must have been called before load() runs. The key passed to
     * the source is the key before the transform. With create(1) and a transform of +1, the first
     * load fetches with 1 and leaves current at 2.
     */
    public Observable<T1> load() {
        return Observable.just(current)
                .doOnNext((o -> this.current = transform.apply(current)))
                .flatMap(source);
    }
}
