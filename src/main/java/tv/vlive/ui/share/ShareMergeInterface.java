package tv.vlive.ui.share;

/**
 * Abstract types that combine the share interfaces so the factories can return anonymous classes.
 */
class ShareMergeInterface {

    public static abstract class ShareAndGaInterface implements ShareInterface, ShareGaInterface {}

    public static abstract class ShareAndGaAndLogActionInterface implements ShareInterface, ShareVideoInterface, ShareGaInterface, ShareLogActionInterface {}
}
