package com.navercorp.vtech.broadcast.record.filter.parsor;

import android.content.res.AssetManager;

import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentInfo;
import com.navercorp.vtech.broadcast.record.filter.ar.ARFilterContentList;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Lists ".particle" entries of a directory either in the APK assets or on the file system.
 */
public class ParticleLoader extends MetaInfoLoader {

    public ARFilterContentList loadParticles(AssetManager assetManager, boolean useAssetDir, String targetDir) throws IOException {
        String[] particles;
        if (useAssetDir) {
            particles =  assetManager.list(targetDir);
        } else {
            File f = new File(targetDir);
            particles = f.list();
        }

        ARFilterContentList contentList = new ARFilterContentList(useAssetDir);
        // File.list returns null for a missing or unreadable directory; this turns it into a
        // NullPointerException with "can't load".
        Objects.requireNonNull(particles, "can't load");
        for (String particleName : particles) {
            if (!particleName.endsWith(".particle")) continue;
            contentList.add(new ARFilterContentInfo(targetDir, particleName));
        }
        return contentList;
    }

}
