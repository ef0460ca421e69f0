package com.naver.support.gpop;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The remote configuration tree (the connections JSON). Values are read by dotted path, e.g.
 * "optional.network.globalvapi.timeout"; a missing value gives the caller's default.
 */
public final class Gpop {

    public interface OnGpopListener {
        void onGpopLoaded();

        void onGpopFailed(Exception error);
    }

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static volatile Gpop instance;

    private volatile JsonNode root;
    /**
     * The tree bundled with the app (its asset), read where the loaded tree has no value, so the API
     * hosts are known before the first download (VApi checks that it is there). The app's asset is
     * not at hand here; it names the API hosts of the default server (Policy: Server.Real), the plain
     * one as http, as ConnInfoManager derives it before a download. With the backend stand-in
     * (-Dvapp.server) both name that server, as the stand-in's connections JSON does.
     */
    private final JsonNode assetRoot = bundledTree();
    private Cache cache;

    private Gpop() {
    }

    private static JsonNode bundledTree() {
        ObjectNode tree = mapper.createObjectNode();
        String server = System.getProperty("vapp.server");
        String ssl = server != null && !server.isEmpty() ? server : Server.Real.url;
        String url = server != null && !server.isEmpty() ? server : Server.Real.url.replace("https://", "http://");
        tree.putObject("connection").putObject("apis").put("url", url).put("ssl", ssl);
        return tree;
    }

    /**
     * Sets up the cache that the policy names; until a load, the tree is the one cached at the last load.
     */
    public static void initialize(Context context, Policy policy) {
        Gpop gpop = get();
        gpop.cache = new Cache(context.getApplicationContext(), policy);
        if (gpop.root == null) {
            gpop.root = gpop.cache.get();
        }
    }

    public static Gpop get() {
        if (instance == null) {
            synchronized (Gpop.class) {
                if (instance == null) {
                    instance = new Gpop();
                }
            }
        }
        return instance;
    }

    public static Gpop get(Context context) {
        return get();
    }

    /** Parses the JSON and makes it the current tree; the listener hears the outcome. */
    public static void load(String json, OnGpopListener listener) {
        try {
            JsonNode tree = mapper.readTree(json);
            if (tree == null || !tree.isObject()) {
                throw new IllegalArgumentException("Gpop JSON is not an object");
            }
            get().root = tree;
            if (get().cache != null) {
                get().cache.set(json);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onGpopFailed(e);
            }
            return;
        }
        if (listener != null) {
            listener.onGpopLoaded();
        }
    }

    private JsonNode node(String path) {
        JsonNode node = node(root, path);
        return node != null ? node : node(assetRoot, path);
    }

    private static JsonNode node(JsonNode node, String path) {
        if (node == null || path == null) {
            return null;
        }
        for (String key : path.split("\\.")) {
            node = node.get(key);
            if (node == null || node.isNull()) {
                return null;
            }
        }
        return node;
    }

    public String asString(String path) {
        JsonNode node = node(path);
        return node == null ? null : (node.isValueNode() ? node.asText() : node.toString());
    }

    public int asInt(String path, int defaultValue) {
        JsonNode node = node(path);
        return node == null ? defaultValue : node.asInt(defaultValue);
    }

    public double asDouble(String path, double defaultValue) {
        JsonNode node = node(path);
        return node == null ? defaultValue : node.asDouble(defaultValue);
    }

    public boolean asBoolean(String path, boolean defaultValue) {
        JsonNode node = node(path);
        return node == null ? defaultValue : node.asBoolean(defaultValue);
    }

    /** The value as an object of the class, or null when missing or not convertible. */
    public <T> T asObject(String path, Class<T> tClass) {
        JsonNode node = node(path);
        if (node == null) {
            return null;
        }
        try {
            return mapper.treeToValue(node, tClass);
        } catch (Exception e) {
            return null;
        }
    }

    /** The array's elements as the class; empty when missing or not an array. */
    public <T> List<T> asArray(String path, Class<T> tClass) {
        JsonNode node = node(path);
        if (node == null || !node.isArray()) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        for (JsonNode item : node) {
            try {
                list.add(mapper.treeToValue(item, tClass));
            } catch (Exception ignored) {
                // an element of another shape is left out
            }
        }
        return list;
    }
}
