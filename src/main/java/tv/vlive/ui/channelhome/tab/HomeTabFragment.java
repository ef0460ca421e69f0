package tv.vlive.ui.channelhome.tab;

/**
 * The channel home tabs' message rows (chhome_message_with_retry / chhome_message_without_retry):
 * a text shown in place of the list, with or without a retry button.
 */
public class HomeTabFragment {

    public static class MessageWithRetry {
        public final String text;

        public MessageWithRetry(String text) {
            this.text = text;
        }
    }

    public static class MessageWithoutRetry {
        public final String text;

        public MessageWithoutRetry(String text) {
            this.text = text;
        }
    }
}
