package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property;

/**
 * 파티클(sprite) 데이터를 관리하는 클래스
 */
public class ParticleSpriteProperty {
    private ResourceType resourceType;
    private String path;
    private BlendMode blendMode;
    private boolean looped;
    private float frameCount;
    private float frameRandomOffset;
    private float frameDuration;

    private int repeatStartOffset, repeatEndOffset;

    private float width, height;
    private boolean fromAsset;
    private String resourcePath;

    /**
     * Called from EmitterProperty.setSprite. Until then, getFullPath has no directory to use.
     */
    public void setSource(boolean fromAsset, String path) {
        this.fromAsset = fromAsset;
        this.resourcePath = path;
    }

    /**
     * Joins the emitter's resource directory and the sprite's own path with "/". For example,
     * "fx/snow" and "flake.png" give "fx/snow/flake.png".
     */
    public String getFullPath() {
        return String.format("%s/%s", resourcePath, path);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    /**
     * Only LOOP or END comes from the looped flag. STAY is never returned here.
     */
    public LoopMode getLoopMode() {
        return (true == looped) ? LoopMode.LOOP : LoopMode.END;
    }

    /**
     * The count is stored as a float but is always set from an int, so this cast does not lose
     * anything.
     */
    public int getFrameCount() {
        return (int) frameCount;
    }

    public float getFrameRandomOffset() {
        return frameRandomOffset;
    }

    public float getFrameDuration() {
        return frameDuration;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public int getRepeatStartOffset() { return repeatStartOffset; }
    public int getRepeatEndOffset() { return repeatEndOffset; }

    public ParticleSpriteProperty setFrameRandomOffset(int value) {
        this.frameRandomOffset = value;
        return this;

    }

    public ParticleSpriteProperty setFrameDuration(int value) {
        this.frameDuration = value;
        return this;
    }

    public ParticleSpriteProperty setRepeatStartOffset(int value) {
        this.repeatStartOffset = value;
        return this;
    }

    public ParticleSpriteProperty setRepeatEndOffset(int value) {
        this.repeatEndOffset = value;
        return this;
    }

    public boolean isFromAsset() {
        return fromAsset;
    }

    public enum LoopMode {END, STAY, LOOP}


    public enum ResourceType {SPRITE, SEQUENCE}

    public ParticleSpriteProperty setResourceType(String resourceType) {
        // The name must match a constant exactly, including case. Otherwise Enum.valueOf throws
        // IllegalArgumentException.
        this.resourceType = ResourceType.valueOf(resourceType);
        return this;

    }

    public ParticleSpriteProperty setPath(String path) {
        this.path = path;
        return this;

    }

    public ParticleSpriteProperty setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ParticleSpriteProperty setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
        return this;
    }

    public ParticleSpriteProperty setLooped(boolean looped) {
        this.looped = looped;
        return this;
    }

    public ParticleSpriteProperty setFrameCount(int frameCount) {
        this.frameCount = frameCount;
        return this;
    }

    public enum BlendMode {
        NORMAL, TRANSPARENT, ADDITIVE, MULTIPLIED, OPAQUE;

        //파싱을 위한 함수
        public static BlendMode parse(String _name) {
            for (BlendMode bm : BlendMode.values()) {
                if (bm.name().equals(_name)) {
                    return bm;
                }
            }

            return NORMAL;
        }
    }
}
