package app.message.listener;

import com.naver.vapp.base.widget.vfan.MessageWriteView;

/**
 * Both methods have empty bodies, so adding or removing a listener has no effect.
 */
public final class MessageStickerListenerHelper {
    public static void addListener(MessageWriteView.MessageViewStickerOnClickListener newListener) {
    }

    public static void removeListener(MessageWriteView.MessageViewStickerOnClickListener removeListener) {
    }
}
