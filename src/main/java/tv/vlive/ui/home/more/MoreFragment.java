package tv.vlive.ui.home.more;

import com.navercorp.vlive.uisupport.base.RxFragment;

/**
 * Empty subclass. All behavior comes from RxFragment.
 */
public class MoreFragment extends RxFragment {
}
