package tv.vlive.api.model.v1;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FilterAnimationList {
	public int animationFilterVersion;
	public List<AnimationFilter> animationFilterList;
}
