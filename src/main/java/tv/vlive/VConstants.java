package tv.vlive;

public class VConstants
{
    /**
     * Base server address kept as a mutable static.
     */
    public static String serverUrl = "...";
}
