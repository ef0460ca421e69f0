package com.navercorp.vtech.broadcast.record.filter.arfilter.particle.loader;

import android.content.Context;

import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentInfo;
import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentList;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.parsor.MetaInfoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * filter info를 분석해서 properties 목록 만들어주는 클래스
 */
public class ParticleFilterLoader extends MetaInfoLoader {
    private List<EmitterProperty> emitters = new ArrayList<>();
    /**
     * Parses one emitter for each content entry, in content order. A null filterInfo fails fast
     * with NullPointerException.
     */
    public ParticleFilterLoader(Context context, ARFilterContentList filterInfo) {
        super();
        Objects.requireNonNull(filterInfo, "AR Filter meta info is null");
        boolean fromAsset = filterInfo.isFromAsset();
        for (ARFilterContentInfo contentInfo : filterInfo.getContents()) {
            // The content directory is passed as the sprite resource path, and "dir/filename" is
            // passed as the path of the emitter JSON.
            EmitterProperty prop = createEmitter(context, fromAsset, contentInfo.getDir(), String.format("%s/%s", contentInfo.getDir(), contentInfo.getFilename()));

            // A failed parse adds null, so the list can hold null entries at the positions of bad
            // contents.
            emitters.add(prop);
        }
    }
    public List<EmitterProperty> getEmitters() {
        return emitters;
    }

    /**
     * Reads the JSON from app assets or from the file system, depending on fromAsset, and then
     * parses it.
     */
    private EmitterProperty createEmitter(Context context, boolean fromAsset, String pngResPath, String emitterResPath) {
        String json = fromAsset ? loadFromAsset(context, emitterResPath) : loadFromPath(emitterResPath);
        return EmitterParser.parseEmitter(fromAsset, pngResPath, json);
    }
}
