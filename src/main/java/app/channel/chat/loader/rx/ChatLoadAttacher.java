package app.channel.chat.loader.rx;

import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CommentLoader;
import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CompositeCommentLoader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Attaches each loaded comment result to the held observable and re-emits that observable
 * unchanged.
 */
public final class ChatLoadAttacher implements Function<CommentLoader.Result, Observable> {
    public final Observable observable;

    public ChatLoadAttacher(Observable observable) {
        this.observable = observable;
    }

    @Override
    public Observable apply(CommentLoader.Result result) throws Exception {
        CompositeCommentLoader.passThroughPrev(observable, result);
        return observable;
    }
}
