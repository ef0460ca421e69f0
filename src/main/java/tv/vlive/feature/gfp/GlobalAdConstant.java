package tv.vlive.feature.gfp;

/**
 * Shared ad constants; the tag names the native ad log channel.
 */
public class GlobalAdConstant {
    public static final String
            NATIVE_TAG = "GFP-NATIVE";

}
