package com.navercorp.vtech.broadcast.util;

import com.navercorp.vtech.util.SoLoader;

import java.nio.ByteBuffer;

/**
 * Wraps a native resampler plus static volume and mix helpers; one configured resampler handle per
 * instance.
 */
public class AudioProc {
	static {
		SoLoader.getSoLoader().loadLibraryStaticInner("AudioProc");
	}

    public static enum SampleFormat {
        AV_SAMPLE_FMT_S16
    }

    /**
     * -1 marks "not configured"; matchesInputFormat is false until configure is called.
     */
    public int inSampleRate = -1;
    public int inChannels = -1;
    public int outChannels = -1;
    private int resamplerHandle = -1;
    
    public static native int ChangeVolume(ByteBuffer in, int inLen, int gain, boolean signed);
   public static native int Mix(ByteBuffer inA, int inLenA, ByteBuffer inB, int inLenB, int gain, boolean signed);

    public boolean matchesInputFormat(int sampleRate, int channels) {
        if (sampleRate != inSampleRate || channels != inChannels) {
            return false;
        }
        return true;
    }

    private int toNativeFormat(SampleFormat format) {
        int result;
        switch(format) {
            case AV_SAMPLE_FMT_S16:
                // 1 is the code the native side expects for S16; unknown formats map to -1.
                result = 1;
                break;
            default:
                result = -1;
        }
        return result;
    }

    public int configure(int inSampleRate, int inChannels, SampleFormat inSampleFormat,
                         int outSampleRate, int outChannels, SampleFormat outSampleFormat) {

        this.inSampleRate = inSampleRate;
        this.inChannels = inChannels;
        this.outChannels = outChannels;

        // The returned handle is stored and returned as is; every later resample and release uses
        // it.
        resamplerHandle = CreateResampler(inSampleRate, inChannels, toNativeFormat(inSampleFormat),
                                          outSampleRate, outChannels, toNativeFormat(outSampleFormat));
        return resamplerHandle;
    }

    public int resample(ByteBuffer inputBuffer, int requestedSize, int inputSize, ByteBuffer outputBuffer) {
        int outputFrames = Resample(resamplerHandle, inputBuffer, inputSize, outputBuffer);
        // Scales native output by requestedSize/inputSize, then divides by inChannels; e.g. 960
        // output, requested 2048, input 4096, 2 channels gives 240. Fails with division by zero
        // when inputSize is 0 or the instance is unconfigured with inChannels still -1 giving a
        // negative result.
        return (outputFrames * requestedSize / inputSize) / inChannels;
    }

    public boolean release() {
        return ReleaseResampler(resamplerHandle);
    }

    private native int CreateResampler(int inSampleRate, int inChannels, int inSampleFormat,
                                       int outSampleRate, int outChannels, int outSampleFormat);
    private native int Resample(int resamplerHandle, ByteBuffer inputBuffer, int inputSize, ByteBuffer outputBuffer);
    private native boolean ReleaseResampler(int resamplerHandle);
}
