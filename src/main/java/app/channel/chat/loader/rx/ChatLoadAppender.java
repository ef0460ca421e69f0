package app.channel.chat.loader.rx;

import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CommentLoader;
import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CompositeCommentLoader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Appends each loaded comment result onto the held observable and re-emits that observable, so one
 * stream collects every page.
 */
public final class ChatLoadAppender implements Function<CommentLoader.Result, Observable> {

    public final Observable observable;

    public ChatLoadAppender(Observable observable) {
        this.observable = observable;
    }

    @Override
    public Observable apply(CommentLoader.Result result) throws Exception {
        CompositeCommentLoader.passThroughNext(observable, result);
        return observable;
    }
}
