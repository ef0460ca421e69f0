package com.navercorp.android.vgx.lib.io.output;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

// 설명)
//   출력에 사용하는 클래스
//
// 용도)
//   출력에 사용하는 클래스
//
public abstract class OutputTarget {
    /**
     * When ownsSprite is true, this sprite is a private framebuffer copy that this target must
     * release. Otherwise it is a borrowed reference.
     */
    public VgxSprite sprite;
    public VgxResourceManager resourceManager;
    private boolean done;
    public boolean ownsSprite;

    /**
     * ownsSprite is reset before setSprite() runs, so the first call never releases a sprite this
     * object does not hold.
     */
    public OutputTarget(VgxResourceManager manager, VgxSprite sp, boolean isKeepForAlways, boolean ownsSprite) {
        resourceManager = manager;
        this.ownsSprite = false;
        done = false;
        sprite = null;
        setSprite(sp, ownsSprite);
        done = isKeepForAlways;
    }

    public abstract void prepare();

    /**
     * Releases the old sprite only if this target owned it, then either copies newSprite into an
     * owned framebuffer or just keeps a reference to it.
     */
    public void setSprite(VgxSprite newSprite, boolean ownsSprite) {
        if (this.ownsSprite && sprite != null) {
            // 직접 소유한 스프라이트를 해제한다.
            sprite.release();
        }
        sprite = null;
        this.ownsSprite = ownsSprite;

        if (ownsSprite) {
            sprite = new VgxSprite();
            sprite.initFramebuffer(resourceManager, newSprite.getTextureWidth(), newSprite.getTextureHeight());

            // Built once more if that init left it not ready or at a size other than newSprite's.
            // After this, the copy always matches newSprite's dimensions.
            if (!sprite.isReady() || sprite.getTextureWidth() != newSprite.getTextureWidth() || sprite.getTextureHeight() != newSprite.getTextureHeight()) {
                sprite.release();
                sprite.initFramebuffer(resourceManager, newSprite.getTextureWidth(), newSprite.getTextureHeight());
            }

            VgxFilter filter = new VgxFilter();
            filter.load(resourceManager);
            filter.drawSprite(sprite, newSprite, sprite.getBounds());
            filter.release();

        } else {
            sprite = newSprite;
        }
    }

    public abstract void release();

    public abstract void update();

    public abstract void finish();

    public abstract void onFrame();

    public boolean isDone() {
        return done;
    }

    public VgxSprite getSprite() {
        return sprite;
    }
}
