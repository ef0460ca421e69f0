package tv.vlive.ui.home.stick;

import androidx.annotation.Keep;

/**
 * Row model with no fields of its own.
 */
@Keep
public class StickDownload {
}
