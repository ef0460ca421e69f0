package com.navercorp.android.vgx.lib.io.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;

import com.navercorp.android.vgx.lib.VgxSprite;
import com.navercorp.android.vgx.lib.filter.VgxFilter;
import com.navercorp.android.vgx.lib.io.file.FileCallback;
import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps an ordered list of output targets. The list itself is the lock for every method that walks
 * or changes it, so callers on other threads see whole add, render and remove steps.
 */
public class VgxOutputManager {
    private List<OutputTarget> outputs;
    private int width;
    private int height;
    private VgxResourceManager resourceManager;

    public VgxOutputManager() {
        outputs = new LinkedList<OutputTarget>();
    }

    /**
     * Calls prepare() before the target is visible in the list. The returned index is only valid
     * until updateAll() removes a finished target ahead of it.
     */
    public int addOutput(OutputTarget output) {
        synchronized (outputs) {
            output.prepare();

            outputs.add(output);

            return outputs.size() - 1;
        }
    }

    public void render(VgxSprite sprite) {
        renderAt(sprite, 0);
    }

    /**
     * An index past the end is silently ignored. get() throws instead.
     */
    public void renderAt(VgxSprite sprite, int pos) {
        synchronized (outputs) {
            if (outputs.size() <= pos) {
                return;
            }

            OutputTarget item = outputs.get(pos);
            VgxSprite output = item.getSprite();

            // The output framebuffer is rebuilt at the source sprite's texture size. Later size
            // changes are not followed while the framebuffer stays ready.
            if (!output.isFramebufferReady()) {
                // 설정된 크기로 frame buffer를 생성해야 한다.
                output.release();
                output.initFramebuffer(resourceManager, sprite.getTextureWidth(), sprite.getTextureHeight());
            }

            // 스프라이프 그리기
            VgxFilter filter = new VgxFilter();
            filter.load(resourceManager);
            filter.drawSprite(output, sprite, output.getBounds());
            filter.release();
        }
    }

    public void prepareAll() {
        synchronized (outputs) {
            Iterator<OutputTarget> iter = outputs.iterator();
            OutputTarget output = null;

            while (iter.hasNext()) {
                output = iter.next();
                output.prepare();
            }
        }
    }

    public OutputTarget getFirst() {
        return get(0);
    }

    /**
     * Reads the list without taking its lock, so it can race with updateAll() removing entries.
     */
    public OutputTarget get(int pos) {
        if (outputs.size() <= pos) {
            throw new RuntimeException("Out of range (pos < " + outputs.size() + ").");
        }

        return outputs.get(pos);
    }

    public Bitmap getBitmap() {
        return null;
    }

    /**
     * Returns the live list rather than a copy. Callers that iterate it should lock on it as this
     * class does.
     */
    public List<OutputTarget> getOutputs() {
        return outputs;
    }

    public List<OutputTarget> getOutputList() {
        return outputs;
    }

    public Rect getBounds() {
        return new Rect(0, 0, width, height);
    }

    public void finishAll() {
        synchronized (outputs) {
            Iterator<OutputTarget> iterator = outputs.iterator();
            OutputTarget output = null;

            while (iterator.hasNext()) {
                output = iterator.next();
                output.finish();
            }
        }
    }

    public void updateAll() {
        synchronized (outputs) {
            Iterator<OutputTarget> iterator = outputs.iterator();
            OutputTarget output = null;

            // Finished targets are released and removed in the same pass. This goes through
            // iterator.remove() so the loop does not fail with a concurrent modification error.
            while (iterator.hasNext()) {
                output = iterator.next();
                output.update();

                if (output.isDone()) {
                    output.release();
                    iterator.remove();
                }
            }
        }
    }

    public void clearState() {
    }

    public void onFrameAll() {
        synchronized (outputs) {
            Iterator<OutputTarget> iterator = outputs.iterator();
            OutputTarget output = null;

            while (iterator.hasNext()) {
                output = iterator.next();
                output.onFrame();
            }
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setResourceManager(VgxResourceManager manager) {
        resourceManager = manager;
    }

    /**
     * Releases every target before clearing the list, so no target is dropped while still holding
     * GL resources.
     */
    public void releaseAll() {
        synchronized (outputs) {
            Iterator<OutputTarget> iterator = outputs.iterator();
            OutputTarget output = null;

            while (iterator.hasNext()) {
                output = iterator.next();
                output.release();

            }
            outputs.clear();
        }
    }

    /**
     * The file is written under the external storage root plus path. The new target copies the
     * sprite of output 0, so at least one output must already exist or get(0) throws.
     */
    public void addFileOutput(Context context, int position, String path, String name, FileCallback callback) {
        StringBuffer pathBuffer = new StringBuffer();
        pathBuffer.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        pathBuffer.append("/");
        pathBuffer.append(path);

        // The trailing true is onlyOnceOutput, which sets the target's done flag. updateAll() then
        // removes it after its first update.
        JpegFileOutput item = new JpegFileOutput(resourceManager, context, outputs.get(0).getSprite(), pathBuffer.toString(), name, callback, true);
        item.prepare();

        addOutput(item);
    }
}
