package com.navercorp.android.vgx.lib.resource;

// 설명)
//   OpenGL 리소스를 다루기 위한 추상 클래스
//
// 용도)
//   OpenGL 리소스를 다루기 위한 추상 클래스
//
public abstract class GlResource {
    /**
     * refCount starts at -1 and is set to maxRefCount, 3, whenever setGlId() runs, including on
     * delete.
     */
    private String tag = null;
    private String name;
    private int glId = -1;
    private int target = -1;

    private int refCount = -1;
    private int maxRefCount = 3;
    private boolean keepAlive = false;
    private boolean dirty = false;

    public GlResource(String tag) {
        setTag(tag);
    }

    public void setKeepAlive(boolean value) {
        keepAlive = value;
    }

    public void setGlId(int value) {
        glId = value;

        refCount = maxRefCount;
    }

    public void setDirty(boolean isDirty) {
        dirty = isDirty;
    }

    public abstract void delete();

    public void setTarget(int value) {
        target = value;
    }

    public void setTag(String string) {
        tag = string;
    }

    public int getGlId() {
        return glId;
    }

    public void setName(String string) {
        name = string;
    }

    public int getTarget() {
        return target;
    }

    /**
     * GL never hands out 0 as an object name, so only positive ids mean created.
     */
    public boolean isCreated() {
        return (glId > 0);
    }

    public int getRefCount() {
        return refCount;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isDirty() {
        return dirty;
    }

    public String getName() {
        return name;
    }

    // reference counter methods
    public void retain() {
        // A maxRefCount of 0 or less turns reference counting off.
        if (maxRefCount <= 0) return;

        // The count is clamped to the range 0 to maxRefCount. Extra retains or releases saturate
        // instead of overflowing.
        refCount++;

        if (refCount > maxRefCount) {
            refCount = maxRefCount;
        }
    }

    public void release() {
        if (maxRefCount <= 0) return;

        refCount--;

        if (refCount < 0) {
            refCount = 0;
        }
    }
}
