package tv.vlive.ui.home.navigation;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

import com.naver.vapp.R;

/**
 * The four resources map to setCustomAnimations in this order: enter, exit, popEnter, popExit.
 */
public enum Animation {
	SlideInOut(R.anim.slide_in_right, R.anim.slide_out_left,
			R.anim.slide_in_left, R.anim.slide_out_right),
	FadeInOut(R.anim.fade_in, R.anim.fade_out,
			R.anim.fade_in, R.anim.fade_out),
	/**
	 * The two-argument form reuses enter and exit for the pop direction.
	 */
	FadeIn(R.anim.fade_in, R.anim.fade_out),
	/**
	 * A 0 slot means no animation, so only the outgoing fragment animates.
	 */
	SlideOut(0, R.anim.slide_out_left, 0, R.anim.slide_out_right),
	/**
	 * Boat.pushFragment skips setCustomAnimations entirely for None.
	 */
	None(0, 0, 0, 0)
	;

	@AnimRes @AnimatorRes public final int enterAnim;
	@AnimRes @AnimatorRes public final int exitAnim;
	@AnimRes @AnimatorRes public final int popEnterAnim;
	@AnimRes @AnimatorRes public final int popExitAnim;

	Animation(int enterAnim, int exitAnim) {
		this(enterAnim, exitAnim, enterAnim, exitAnim);
	}

	Animation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
		this.enterAnim = enterAnim;
		this.exitAnim = exitAnim;
		this.popEnterAnim = popEnterAnim;
		this.popExitAnim = popExitAnim;
	}
}
