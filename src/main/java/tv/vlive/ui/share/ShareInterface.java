package tv.vlive.ui.share;

/**
 * What a share sends: the link and the title written before it.
 */
public interface ShareInterface {
    String getUrl();

    String getTitle();
}
