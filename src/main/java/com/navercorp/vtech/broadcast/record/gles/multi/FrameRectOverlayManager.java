package com.navercorp.vtech.broadcast.record.gles.multi;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FrameRectOverlayManager implements IMediaOverlayMgr {


    private FrameRectRenderer renderer;
    private List<FrameRect> rects = new ArrayList();

    public void setRenderer(FrameRectRenderer frameRectRenderer) {
        this.renderer = frameRectRenderer;
    }

    @Override
    public void clear() {
        List<FrameRect> removed = new ArrayList<>();
        for (FrameRect rect : this.rects) {
            // Pinned rects survive clear and are destroyed only by release or an explicit remove.
            if (!rect.isPinned()) {
                removed.add(rect);
            }
        }
        // Removal happens over a separate list because removing from the ArrayList while iterating
        // it would throw ConcurrentModificationException.
        for (FrameRect rect : removed) {
            this.rects.remove(rect);
            destroy(rect);
        }
        removed.clear();
    }

    @Override
    public IMediaFrameRect create(Bitmap bitmap) {
        boolean pinned = false;
        FrameRect frameRect = new FrameRect(pinned, bitmap);
        this.rects.add(frameRect);
        // Needs a renderer set beforehand and a non-null bitmap; the renderer is not null-checked
        // here, unlike in destroy.
        this.renderer.update(frameRect, bitmap);
        frameRect.setSize(bitmap.getWidth(), bitmap.getHeight());
        return frameRect;
    }

    @Override
    public void release() {
        for (FrameRect rect : this.rects) {
            destroy(rect);
        }
        this.rects.clear();
    }

    @Override
    public boolean remove(IMediaFrameRect rect) {
        this.rects.remove(rect);
        // The cast assumes the rect came from create; the rect is destroyed even if it was not in
        // this manager's list.
        return destroy((FrameRect) rect);
    }

    public void updateRects() {
        for (FrameRect rect : this.rects) {
            this.renderer.update(rect, rect.getBitmap());
        }
    }

    private boolean destroy(FrameRect frameRect) {
        // Animations are stopped before being cleared; stopping as a user stop means the end
        // action is not run.
        if (frameRect.getMediaFrameRectStoryboard() != null) {
            frameRect.getMediaFrameRectStoryboard().stopAnimation();
            frameRect.getMediaFrameRectStoryboard().clearAnimation();
        }
        frameRect.reset();
        if (this.renderer != null) {
            return this.renderer.detach(frameRect);
        }
        // Without a renderer there is nothing to detach, so the destroy is reported as successful.
        return true;
    }
}
