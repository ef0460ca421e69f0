package com.naver.media.nplayer.factory;

import androidx.annotation.Keep;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.decorator.PaddingPlayer;
import com.naver.media.nplayer.oemplayer.OemPlayerFactory;

/**
 * Order of registration matters: on equal scores FactoryList keeps the first factory, so ExoPlayer
 * wins ties over the OEM player.
 */
public class DefaultFactory extends FactoryList {

    @Keep
    public static final NPlayer.Factory OEM_FACTORY = new OemPlayerFactory();
    @Keep
    public static final NPlayer.Factory PADDING_FACTORY = new PaddingPlayer.Factory();

    /**
     * These load by reflection and stay empty when the extension class is absent, so referencing
     * them never fails at class load.
     */
    @Keep
    public static final NPlayer.Factory EXO2_FACTORY = new ExtensionFactory("com.naver.media.nplayer.exoplayer2.ExoPlayerFactory", "FACTORY");
    @Keep
    public static final NPlayer.Factory GOOGLE_VR_FACTORY = new ExtensionFactory("com.naver.media.nplayer.gvr.GoogleVrFactory", "FACTORY");
    @Keep
    public static final NPlayer.Factory MD360_FACTORY = new ExtensionFactory("com.naver.media.nplayer.md360.Md360PlayerFactory", "FACTORY");
    @Keep
    public static final NPlayer.Factory MD360_VIEW_FACTORY = new ExtensionFactory("com.naver.media.nplayer.md360.Md360PlayerFactory", "VIEW_FACTORY");

    // deprecated but still registered by the default list
    @Deprecated
    @Keep
    public static final NPlayer.Factory GOOGLE_VR_FACTORY_V1 = new ExtensionFactory("com.naver.media.nplayer.gvr.GoogleVrPlayer", "FACTORY");
    @Deprecated
    @Keep
    public static final NPlayer.Factory VISUAL_ON_FACTORY = new ExtensionFactory("com.naver.media.nplayer.visualon.VoPlayer", "FACTORY");
    @Deprecated
    @Keep
    public static final NPlayer.Factory VISUAL_ON_SW_FACTORY = new ExtensionFactory("com.naver.media.nplayer.visualon.VoPlayer", "SW_PLAYER_FACTORY");

    @Keep
    public static final NPlayer.Factory FACTORY = new DefaultFactory();

    /**
     * Extensions that failed to load are skipped and logged rather than added as factories that
     * would always score 0.
     */
    public DefaultFactory() {
        addIfInstalled(EXO2_FACTORY, "extension-exoplayer");
        add(OEM_FACTORY);
        add(PADDING_FACTORY);
        addIfInstalled(GOOGLE_VR_FACTORY, "extension-gvr");
        addIfInstalled(MD360_FACTORY, "extension-m360");
        addIfInstalled(GOOGLE_VR_FACTORY_V1, "extension-gvr");
        addIfInstalled(VISUAL_ON_FACTORY, "extension-visualon");
        addIfInstalled(VISUAL_ON_SW_FACTORY, "extension-visualon");
    }

    /**
     * A wrapper whose reflective load failed is not usable; plain factories always count as
     * usable.
     */
    private void addIfInstalled(NPlayer.Factory factory, final String extensionName) {
        if (FactoryWrapper.isUsable(factory))
            add(factory);
        else
            Debug.info("DefaultFactory", "The '" + extensionName + "' has not been installed.");
    }

}
