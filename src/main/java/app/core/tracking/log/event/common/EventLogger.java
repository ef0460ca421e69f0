package app.core.tracking.log.event.common;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;

/**
 * Sends the comment input's events as BA logs in the "comment" scene: the input opened, a sticker
 * picked, and the sticker store button tapped.
 */
public final class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    /** The comment input was opened. */
    public void logCommentInputOpen() {
        send(BAAction.OCCUR, "comment_input_open");
    }

    /** A sticker was picked in the comment input. */
    public void logStickerSelect() {
        send(BAAction.CLICK, "sticker_select");
    }

    /** The sticker store button of the comment input was tapped. */
    public void logStickerStoreClick() {
        send(BAAction.CLICK, "sticker_store");
    }

    private void send(BAAction action, String classifier) {
        new BALog()
                .setSceneId("comment")
                .setAction(action)
                .setClassifier(classifier)
                .saveAndSend();
    }
}
