package tv.vlive.ui.home.just;

import android.view.View;

/**
 * Plain holder. Title and subtitle start as empty strings rather than null, and no click listener
 * is set by default.
 */
public class JustList {
	public String title = "";
	public String subtitle = "";
	public View.OnClickListener onClickListener;
}
