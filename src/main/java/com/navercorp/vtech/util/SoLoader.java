package com.navercorp.vtech.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps a fixed table of native libraries with required and loaded flags. Loading a name marks it
 * as loaded.
 */
public class SoLoader implements ISoLoader {

    public class LibraryInfo {
        public String name;
        public boolean necessary;
        public boolean loaded;

        public LibraryInfo(String name, boolean necessary) {
            this.name = name;
            this.necessary = necessary;
            this.loaded = false;
        }
    }

    /**
     * Lazily created singleton with no synchronization. The constructor is public, so other
     * instances can exist alongside it.
     */
    private static SoLoader instance = null;

    private Map<String, LibraryInfo> libraries = new HashMap<String, LibraryInfo>();
    private OnLoadLibraryEventListener listener = null;

    public SoLoader() {
        // Entries marked true are required. The USB and UVC camera libraries are optional.
        libraries.put("RTMPPublisher", new LibraryInfo("RTMPPublisher", true));
        libraries.put("avutil", new LibraryInfo("avutil", true));
        libraries.put("avcodec", new LibraryInfo("avcodec", true));
        libraries.put("avformat", new LibraryInfo("avformat", true));
        libraries.put("MP4Writer", new LibraryInfo("MP4Writer", true));
        libraries.put("VoicePhaser", new LibraryInfo("VoicePhaser", true));
        libraries.put("gameplay", new LibraryInfo("gameplay", true));
        libraries.put("AudioProc", new LibraryInfo("AudioProc", true));
        libraries.put("usb100", new LibraryInfo("usb100", false));
        libraries.put("uvc", new LibraryInfo("uvc", false));
        libraries.put("UVCCamera", new LibraryInfo("UVCCamera", false));
    }

    public static ISoLoader getSoLoader() {
        if (instance == null)
            instance = new SoLoader();

        return instance;
    }

    @Override
    public void callLoadLibraryLazy(String libName) {
        // Only names that are still unloaded and known to the table are forwarded. A known library
        // without a listener is only logged.
        if (getNeedLibrariesAll().contains(libName)) {
            if (listener != null) {
                listener.OnRequestLoadLibrary(libName);
            } else {
                Log.e("SoLoader", "Failed::Request LoadLibrary Event");
            }
        }
    }

    @Override
    public List<String> getNeedLibrariesAll() {

        List<String> libs = new ArrayList<String>();

        Iterator<String> iter = libraries.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (libraries.get(key).loaded == false) {
                libs.add(key);
            }
        }

        return libs;
    }

    @Override
    public List<String> getNeedLibrariesNecessary() {

        List<String> libs = new ArrayList<String>();

        Iterator<String> iter = libraries.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (libraries.get(key).loaded == false && libraries.get(key).necessary == true) {
                libs.add(key);
            }
        }

        return libs;
    }

    @Override
    public void loadLibraryStatic(String libName) {
        // Library names outside the table are loaded but never tracked.
        try {
            System.loadLibrary(libName);
            if (libraries.containsKey(libName)) {
                libraries.get(libName).loaded = true;
            }
        } catch (Exception ex) {
            Log.e("SoLoader", "error loadLibraryStatic");
            ex.printStackTrace();
        }
    }

    @Override
    public void loadLibraryWithPath(String libName, String path) {
        try {
            System.load(path);
            if (libraries.containsKey(libName)) {
                libraries.get(libName).loaded = true;
            }
        } catch (Exception ex) {
            Log.e("SoLoader", "error loadLibraryWithPath");
            ex.printStackTrace();
        }
    }

    @Override
    public void loadLibraryStaticInner(String libName) {
    }

    @Override
    public void setLoadLibraryListener(OnLoadLibraryEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateLibrarySet(boolean isNeedDotProdExt) {
        // Without the dot-product extension, gameplay is dropped from tracking entirely.
        if (isNeedDotProdExt == false) {
            libraries.remove("gameplay");
        }
    }

}
