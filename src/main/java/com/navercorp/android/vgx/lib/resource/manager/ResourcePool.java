package com.navercorp.android.vgx.lib.resource.manager;

import android.text.TextUtils;

import com.navercorp.android.vgx.lib.resource.GlResource;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the available resources in lists keyed by name, plus a list of non-dirty resources that
 * are currently checked out.
 */
public class ResourcePool {
    private GL10 glContext;
    private Map<String, List<GlResource>> resourcesByKey;
    private List<GlResource> checkedOut;

    public ResourcePool() {
        glContext = null;
        resourcesByKey = new HashMap<>();
        checkedOut = new LinkedList<>();
    }

    public GlResource checkOut(String key) {
        List<GlResource> resources = resourcesByKey.get(key);
        // A dirty resource stays at the head of its list, so every checkout returns that same
        // shared instance.
        GlResource resource = resources.get(0);
        if (!resource.isDirty()) {
            resources.remove(0);
            checkedOut.add(resource);
        }
        return resource;
    }

    public void clear() {
        Set<Map.Entry<String, List<GlResource>>> entries = resourcesByKey.entrySet();
        for (Map.Entry<String, List<GlResource>> entry : entries) {
            List<GlResource> resources = entry.getValue();
            for (GlResource resource : resources) {
                resource.delete();
            }
            resources.clear();
        }
        resourcesByKey.clear();
    }

    public void checkIn(GlResource resource) {
        // Dirty resources are never removed on checkout, so adding them back here would create
        // duplicates.
        if (resource.isDirty()) {
            return;
        }

        checkedOut.remove(resource);
        List<GlResource> resources = resourcesByKey.get(resource.getName());

        if (resources != null) {
            resources.add(resource);
        } else {
            resources = new LinkedList<>();
            resources.add(resource);
            resourcesByKey.put(resource.getName(), resources);
        }
    }

    public void bindContext(GL10 gl) {
        // Changing the context deletes every pooled resource. Checked-out resources are not
        // touched.
        if (glContext != gl) {
            glContext = gl;
            clear();
        }
    }

    public Map<String, List<GlResource>> getResourceMap() {
        return resourcesByKey;
    }

    public void add(GlResource resource) {
        List<GlResource> resources;
        if (resourcesByKey.containsKey(resource.getName())) {
            resources = resourcesByKey.get(resource.getName());
            if (resources != null) {
                resources.add(resource);
                return;
            } else {
                resources = new LinkedList<>();
            }
        } else {
            resources = new LinkedList<>();
        }
        resources.add(resource);
        resourcesByKey.put(resource.getName(), resources);
    }

    public boolean hasAvailable(String key) {
        // An empty or missing list counts as unavailable, and so does an empty key.
        return !TextUtils.isEmpty(key) && resourcesByKey.containsKey(key) && !resourcesByKey.get(key).isEmpty();
    }

    public void markCheckedOut(GlResource resource) {
        checkedOut.add(resource);
    }
}
