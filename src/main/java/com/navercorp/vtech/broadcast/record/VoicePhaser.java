package com.navercorp.vtech.broadcast.record;

import com.navercorp.vtech.util.SoLoader;

import java.nio.ByteBuffer;

/**
 * JNI binding for a native voice phaser; a load failure is only printed.
 */
public class VoicePhaser {
    static {
        try {
            SoLoader.getSoLoader().loadLibraryStaticInner("VoicePhaser");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("JNI Can't load libVoicePhaser.so");
        }
    }


    public native int Init();
    public native int Process(ByteBuffer data, float phaseShiftRate, int pos, int size, int sampleRate, int channels);
}
