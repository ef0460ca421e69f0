package tv.vlive.ui.upload;

import com.navercorp.vlive.uisupport.base.RxFragment;

/**
 * Base of the upload screens (pick, player, prepare): an RxFragment, so each step can tie its
 * subscriptions to lifecycle(). Screen.Upload names this class.
 */
public class UploadFragment extends RxFragment {
}
