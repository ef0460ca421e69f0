package com.navercorp.android.vgx.lib.io.input;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

/**
 * Base of the renderer's input sources (CameraInput, TextureInput): each source draws its frame
 * into targetSprite, which VgxInputManager reads through getSprite. The subclasses call the
 * constructor with the resource manager and use resourceManager and targetSprite directly.
 */
public abstract class AdaptiveBitrateController {
    protected VgxResourceManager resourceManager;
    protected VgxSprite targetSprite = new VgxSprite();

    public AdaptiveBitrateController(VgxResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public VgxSprite getSprite() {
        return targetSprite;
    }

    public abstract void release();

    public abstract void update();

    public abstract void pause();

    public abstract void stop();

    public abstract void restart();
}
