package tv.vlive.api.model.v1;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class FilterAnimationList {
	public int animationFilterVersion;
	public List<AnimationFilter> animationFilterList;
}
