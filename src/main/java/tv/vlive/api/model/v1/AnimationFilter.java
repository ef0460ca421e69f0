package tv.vlive.api.model.v1;

public class AnimationFilter {
	public String name;
	public String zipUrl;
	public String thumbUrl;
	public String guide;

	public int version;
	/**
	 * -1 marks a filter whose sequence number was never set by the response.
	 */
	public int animationFilterSeq  = -1;
}
