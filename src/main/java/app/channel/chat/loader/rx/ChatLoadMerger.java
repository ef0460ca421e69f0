package app.channel.chat.loader.rx;

import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CommentLoader;
import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CompositeCommentLoader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Merges each loaded comment result into the held observable and emits that same observable rather
 * than a new one.
 */
public final class ChatLoadMerger implements Function<CommentLoader.Result, Observable> {
    public final Observable observable;

    public ChatLoadMerger(Observable observable) {
        this.observable = observable;
    }

    @Override
    public Observable apply(CommentLoader.Result result) throws Exception {
        CompositeCommentLoader.passThroughPage(observable, result);
        return observable;
    }
}
