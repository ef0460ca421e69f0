package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;

import com.navercorp.android.vgx.lib.resource.GlResource;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base cache. Keep-alive resources sit in a pool keyed by name. Other resources are tracked in a
 * list and deleted on release, and they must not be dirty.
 */
public class ResourceCache {
    private ResourcePool pool;

    private List<GlResource> nonCacheableResources;

    private GL10 glContext;
    private AssetManager assetManager;

    public ResourceCache(AssetManager assetManager) {
        pool = new ResourcePool();

        nonCacheableResources = new LinkedList<>();

        glContext = null;
        this.assetManager = assetManager;
    }

    /**
     * Callers must first check hasAvailable for this key, because checkOut reads the first element
     * of the key's list.
     */
    public GlResource obtain(String key) {
        GlResource resource = pool.checkOut(key);
        resource.retain();
        return resource;
    }

    public void onContextLost() {

    }

    public void release(GlResource resource) {
        // Keep-alive resources go back into the pool for reuse. All others are deleted straight
        // away.
        if (resource.isKeepAlive()) {
            pool.checkIn(resource);
        } else {
            // Dirty resources are shared by reference, so deleting a non-keep-alive one could free
            // a handle another holder still uses.
            if (resource.isDirty()) {
                throw new RuntimeException("Non-cacheable resource must be non-sharable.");
            }
            nonCacheableResources.remove(resource);
            resource.delete();
        }
    }

    public void setGlContext(GL10 gl) {
        pool.bindContext(gl);

        // A new context invalidates every handle that belongs to the old one, so non-cacheable
        // resources are dropped rather than kept.
        if (glContext != gl) {
            glContext = gl;

            for (GlResource nonCacheableResource : nonCacheableResources) {
                nonCacheableResource.delete();
            }
            nonCacheableResources.clear();
        }
    }

    public void evictUnused() {
        Map<String, List<GlResource>> resourceMap = pool.getResourceMap();
        for (List<GlResource> resourceList : resourceMap.values()) {
            Iterator<GlResource> iterator = resourceList.iterator();
            while (iterator.hasNext()) {
                GlResource resource = iterator.next();
                // Dirty resources are not retained on obtain, so only non-dirty ones get a count
                // decrement here. Each pass lowers the count by one, and a resource is deleted
                // only once it reaches zero or below.
                if (!resource.isDirty()) {
                    resource.release();
                }

                int refCount = resource.getRefCount();
                if (refCount <= 0) {
                    resource.delete();
                    iterator.remove();
                }
            }
        }
    }

    public void register(GlResource resource) {
        // Dirty keep-alive resources go straight into the available lists so they can be shared.
        // Non-dirty ones start out checked out by their creator.
        if (resource.isKeepAlive()) {
            if (resource.isDirty()) {
                pool.add(resource);
            } else {
                pool.markCheckedOut(resource);
            }
        } else {
            if (resource.isDirty()) {
                throw new RuntimeException("Non-cacheable resource must be non-sharable.");
            }
            nonCacheableResources.add(resource);
        }
    }

    public ResourcePool getPool() {
        return pool;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public void releaseAll() {
        if (pool != null) {
            pool.clear();
        }

        if (nonCacheableResources != null) {
            for (GlResource nonCacheableResource : nonCacheableResources) {
                nonCacheableResource.delete();
            }
            nonCacheableResources.clear();
        }
    }
}
