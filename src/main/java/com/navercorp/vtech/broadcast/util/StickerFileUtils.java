package com.navercorp.vtech.broadcast.util;

import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.filter.sticker.StickerItemMetaInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerFileUtils {
    public interface ExtensionFilter {
        boolean accept(final String ext);
    }

    private static final ExtensionFilter particleFilter = new ExtensionFilter() {
        private final List<String> extensions = Arrays.asList("particle");

        @Override
        public boolean accept(String ext) {
            return extensions.contains(ext);
        }
    };

    public static final ExtensionFilter imageFilter = new ExtensionFilter() {
        private final List<String> extensions = Arrays.asList("png", "jpg", "jpeg", "tex");

        @Override
        public boolean accept(String ext) {
            return extensions.contains(ext);
        }
    };

    public static final ExtensionFilter modelFilter = new ExtensionFilter() {
        private final List<String> extensions = Arrays.asList("gpb", "scene");

        @Override
        public boolean accept(String ext) {
            return extensions.contains(ext);
        }
    };

    /**
     * TOUCH_PARTICLE and AR share the particle filter, and every draw type not listed falls back
     * to image extensions.
     */
    public static ExtensionFilter getFilterForDrawType(final StickerItemMetaInfo.DRAW_TYPE drawType) {
        switch (drawType) {
            case TOUCH_PARTICLE:
            case AR:
                return StickerFileUtils.particleFilter;
            case FACE_3D:
                return StickerFileUtils.modelFilter;
            default:
                return StickerFileUtils.imageFilter;
        }
    }

    /**
     * Reads from assets when am is non-null, otherwise from the filesystem. Any failure gives an
     * immutable empty list.
     */
    public static List<String> listFiles(final String path, @Nullable final AssetManager am) {
        List<String> files;
        try {
            // a missing directory yields a null array, which ends up as an empty list here
            files = Arrays.asList((am != null) ? am.list(path) : new File(path).list());
        } catch (IOException e) {
            e.printStackTrace();
            files = Collections.emptyList();
        } catch (Exception e) {
            e.printStackTrace();
            files = Collections.emptyList();
        }
        return files;
    }

    public static List<String> filterByExtension(final String path, final List<String> files, final ExtensionFilter extFilter) {
        List<String> filteredFiles = new ArrayList<>();

        for (String file : files) {
            // The name is lowercased before matching, so extension checks are case-insensitive.
            String name = new File(file).getName().toLowerCase();

            // Hidden files are skipped. An empty name would make charAt throw here.
            if (name.charAt(0) == '.') continue;

            String[] split = name.split("\\.");
            // Only names with exactly one dot are matched. A file like a.b.png gets the empty
            // extension and is rejected.
            String ext = (split.length == 2) ? split[1] : "";

            if (extFilter.accept(ext)) {
                // The original, non-lowercased name is joined to path with a forward slash.
                filteredFiles.add(path + "/" + file);
            }
        }
        return filteredFiles;
    }

    public static List<String> listSortedFiles(final String path, @Nullable final AssetManager am){
        // The empty list returned on error is immutable; sorting it has no elements to move, so it
        // does not throw.
        List<String> files = listFiles(path, am);

        // Plain lexicographic order, so "10.png" sorts before "2.png".
        Collections.sort(files, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        return files;
    }
}
