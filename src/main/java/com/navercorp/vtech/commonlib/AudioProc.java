package com.navercorp.vtech.commonlib;

import java.nio.ByteBuffer;

public class AudioProc {

    static {
        // The two libraries load before AudioProc, whose native code links against them;
        // reordering can make the last load fail.
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("AudioProc");
    }

    private native boolean ReleaseAllResampler();
    private native boolean ReleaseResampler(int resamplerIndex);
    private native int CreateResampler(int inputSampleRate, int inputChannel, int inputSampleFormat,
                                       int outputSampleRate, int outputChannel, int outputSampleFormat);

    private native int Resample(int resamplerIndex, ByteBuffer inputBuffer, int inputBufferLength, ByteBuffer outputBuffer);
    public static native int Mix(ByteBuffer dest, int destLengthInBytes,
                                 ByteBuffer src, int srcLengthInBytes, int format, boolean isVolumeUp);
    public static native int ChangeVolume(ByteBuffer data, int dataLengthInBytes, int format, boolean isVolumeUp);

    public enum SampleFormat {
        AV_SAMPLE_FMT_S16,
    }

    public int mInputSampleRate = -1;
    public int mInputChannel = -1;
    public int mOutputChannel = -1;
    private int mSamplerIndex = -1;

    /**
     * Maps the enum to the integer the native resampler expects; an unmapped value gives -1.
     */
    private int getSampleFormat(SampleFormat sampleFormat) {
        int ffmpegFormat = -1;
        switch(sampleFormat) {
            case AV_SAMPLE_FMT_S16:
                ffmpegFormat = 1;
                break;
        }
        return ffmpegFormat;
    }

    public boolean compareParameters(int sampleRate, int channel) {
        if (sampleRate == mInputSampleRate && channel == mInputChannel) {
            return true;
        }
        return false;
    }

    /**
     * Passes sampleSizePerFrame, not inputBufferLength, as the input length, then scales the
     * returned count. Example: 100 results, length 4096, frame size 1024, 2 channels gives
     * 100*4096/1024/2 = 200.
     */
    public int convert(ByteBuffer inputBuffer, int inputBufferLength, int sampleSizePerFrame, ByteBuffer outputBuffer) {
        int resultSamples =  Resample(mSamplerIndex, inputBuffer, sampleSizePerFrame, outputBuffer);
        return (resultSamples * inputBufferLength / sampleSizePerFrame / mInputChannel );
    }

    /**
     * Stores the input and output parameters before creating the resampler, so compareParameters
     * reflects this call even if creation fails; the native index is returned.
     */
    public int create(int inputSampleRate, int inputChannel, SampleFormat inputSampleFormat,
                      int outputSampleRate, int outputChannel, SampleFormat outputSampleFormat) {
        mInputSampleRate = inputSampleRate;
        mInputChannel = inputChannel;
        mOutputChannel = outputChannel;

        mSamplerIndex = CreateResampler(inputSampleRate, inputChannel, getSampleFormat(inputSampleFormat),
                outputSampleRate, outputChannel, getSampleFormat(outputSampleFormat));

        return mSamplerIndex;
    }

    /**
     * Releases only the resampler whose index was returned by the last create call.
     */
    public boolean release() {
        return ReleaseResampler(mSamplerIndex);
    }
}
