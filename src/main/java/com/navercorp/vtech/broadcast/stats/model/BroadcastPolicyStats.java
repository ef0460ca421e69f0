package com.navercorp.vtech.broadcast.stats.model;

import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Device and codec snapshot, produced only through Builder.build once every required field is
 * present.
 */
public class BroadcastPolicyStats {
    private final List<Camera> cameras;
    private final String deviceId;
    private final String deviceModelName;
    private final String deviceVendor;
    private final DisplayInfo displayInfo;
    private final CodecSet<AudioCodec> audioCodecs;
    private final CodecSet<VideoCodec> videoCodecs;
    private final String gpu;
    private final String openGlEsVersion;
    private final String osVersion;
    private final long ram;
    private final String sid;

    public BroadcastPolicyStats(String sid, String osVersion, String gpu,
                                long ram, String openGlEsVersion,
                                DisplayInfo displayInfo, String deviceId,
                                String deviceVendor, String deviceModelName,
                                CodecSet<VideoCodec> videoCodecs,
                                CodecSet<AudioCodec> audioCodecs,
                                List<Camera> cameras) {
        this.sid = sid;
        this.osVersion = osVersion;
        this.gpu = gpu;
        this.ram = ram;
        this.openGlEsVersion = openGlEsVersion;
        this.displayInfo = displayInfo;
        this.deviceId = deviceId;
        this.deviceVendor = deviceVendor;
        this.deviceModelName = deviceModelName;
        this.videoCodecs = videoCodecs;
        this.audioCodecs = audioCodecs;
        this.cameras = cameras;
    }

    public List<Camera> getCameras() {
        return cameras;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    public String getGpu() {
        return gpu;
    }

    public String getOpenGlEsVersion() {
        return openGlEsVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getRam() {
        return ram;
    }

    public String getSid() {
        return sid;
    }

    @Override
    public String toString() {
        return "BroadcastPolicyStats{" +
                "sid='" + sid + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", gpu='" + gpu + '\'' +
                ", ram=" + ram +
                ", videoCodecs=" + videoCodecs +
                ", audioCodecs=" + audioCodecs +
                ", openGlEsVersion='" + openGlEsVersion + '\'' +
                ", displayInfo=" + displayInfo +
                ", cameras=" + cameras +
                ", deviceVendor='" + deviceVendor + '\'' +
                ", deviceModelName='" + deviceModelName + '\'' +
                '}';
    }


    /**
     * Holds copies of the profile-level and sample-rate lists, so later changes to the builder's
     * lists do not leak in.
     */
    public static final class AudioCapabilities extends CodecCapabilities {
        private final int maxInputChannelCount;
        private final List<Range<Integer>> sampleRateRanges;

        public int getMaxInputChannelCount() {
            return this.maxInputChannelCount;
        }

        public List<Range<Integer>> getSampleRateRanges() {
            return Collections.unmodifiableList(this.sampleRateRanges);
        }

        public String toString() {
            return "AudioCapabilities{profileLevels=" + profileLevels
                    + ", bitrate=" + bitrate
                    + ", tunneledPlayback=" + tunneledPlayback
                    + ", cbr=" + cbr
                    + ", cq=" + cq
                    + ", vbr=" + vbr
                    + ", maxInputChannelCount=" + maxInputChannelCount
                    + ", sampleRateRanges=" + sampleRateRanges
                    + '}';
        }

        private AudioCapabilities(List<CodecProfileLevel> profileLevels, Range<Integer> bitrate,
                                 boolean tunneledPlayback, boolean cbr, boolean cq, boolean vbr,
                                  int maxInputChannelCount, List<Range<Integer>> sampleRateRanges) {
            super(profileLevels, bitrate, tunneledPlayback, cbr, cq, vbr);
            this.maxInputChannelCount = maxInputChannelCount;
            // Copies the list; a null sampleRateRanges throws NullPointerException here, so
            // setSampleRateRanges must be called before build.
            this.sampleRateRanges = new LinkedList<>(sampleRateRanges);
        }

        /**
         * Builder setters are overridden so chained calls keep returning this subtype, letting
         * audio-only setters follow shared ones.
         */
        public static final class Builder extends CodecCapabilities.Builder {
            private int maxInputChannelCount;
            private List<Range<Integer>> sampleRateRanges;

            public Builder setMaxInputChannelCount(int maxInputChannelCount) {
                this.maxInputChannelCount = maxInputChannelCount;
                return this;
            }

            public Builder setSampleRateRanges(List<Range<Integer>> sampleRateRanges) {
                this.sampleRateRanges = sampleRateRanges;
                return this;
            }

            public AudioCapabilities build() {
                // Reads the fields inherited from CodecCapabilities.Builder, which the overridden
                // setters write; profileLevels must be non-null, or the superclass copy throws.
                return new AudioCapabilities(profileLevels, bitrate,
                        tunneledPlayback, cbr, cq, vbr,
                        maxInputChannelCount, sampleRateRanges);
            }

            @Override
            public Builder setBitrate(Range<Integer> bitrate) {
                this.bitrate = bitrate;
                return this;
            }

            @Override
            public Builder setCbr(boolean cbr) {
                this.cbr = cbr;
                return this;
            }

            @Override
            public Builder setCq(boolean cq) {
                this.cq = cq;
                return this;
            }

            @Override
            public Builder setProfileLevels(List<CodecProfileLevel> profileLevels) {
                this.profileLevels = profileLevels;
                return this;
            }

            @Override
            public Builder setTunneledPlayback(boolean tunneledPlayback) {
                this.tunneledPlayback = tunneledPlayback;
                return this;
            }

            @Override
            public Builder setVbr(boolean vbr) {
                this.vbr = vbr;
                return this;
            }
        }
    }

    public static final class AudioCodec extends Codec<AudioCapabilities> {

        private AudioCodec(String name, List<String> supportedTypes, Map<String, AudioCapabilities> capabilities) {
            super(name, supportedTypes, capabilities);
        }

        public static final class Builder extends Codec.Builder<AudioCapabilities> {
            /**
             * Declared to return the raw Codec type, so callers need a cast to get an AudioCodec
             * back.
             */
            public Codec build() {
                return new AudioCodec(name, supportedTypes, capabilities);
            }
        }
    }

    public static final class Camera {
        private final List<Range<Double>> fpsRanges;
        private final List<Size> resolutions;
        private final String type;

        public Camera(final List<Size> resolutions, final List<Range<Double>> fpsRanges, final String type) {
            // The wrappers are read-only views, not copies: later changes to the caller's lists
            // still show through, and null lists throw here.
            this.resolutions = Collections.unmodifiableList(resolutions);
            this.fpsRanges = Collections.unmodifiableList(fpsRanges);
            this.type = type;
        }

        public List<Range<Double>> getFpsRanges() {
            return fpsRanges;
        }

        public List<Size> getResolutions() {
            return resolutions;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return "Camera{" +
                    "resolutions=" + resolutions +
                    ", fpsRanges=" + fpsRanges +
                    ", type=" + type +
                    '}';
        }
    }

    public static final class CodecProfileLevel {
        private final int profile;
        private final int level;

        public CodecProfileLevel(int profile, int level) {
            this.profile = profile;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public int getProfile() {
            return profile;
        }

        @Override
        public String toString() {
            return "CodecProfileLevel{" +
                    "profile=" + profile +
                    ", level=" + level +
                    '}';
        }
    }

    /**
     * Sorts codecs into four lists by hardware acceleration and encoder/decoder role; duplicates
     * are kept and no getters expose the lists.
     */
    public static final class CodecSet<T> {
        private final List<T> hwDecoders = new LinkedList<>();
        private final List<T> hwEncoders = new LinkedList<>();
        private final List<T> swDecoders = new LinkedList<>();
        private final List<T> swEncoders = new LinkedList<>();

        /**
         * Example: add(c, true, false) puts c in hwDecoders; add(c, false, true) puts it in
         * swEncoders.
         */
        public void add(T codec, boolean isHardwareAccelerated, boolean isEncoder) {
            List<T> list;
            if (isHardwareAccelerated) {
                if (isEncoder) {
                    list = hwEncoders;
                } else {
                    list = hwDecoders;
                }
            } else if (isEncoder) {
                list = swEncoders;
            } else {
                list = swDecoders;
            }

            list.add(codec);
        }
    }

    public abstract static class Codec<T extends CodecCapabilities> {
        public final Map<String, T> capabilities;
        public final String name;
        public final List<String> supportedTypes;

        /**
         * Stores the caller's list and map directly, with no copy.
         */
        public Codec(String name, List<String> supportedTypes, Map<String, T> capabilities) {
            this.name = name;
            this.supportedTypes = supportedTypes;
            this.capabilities = capabilities;
        }

        public static abstract class Builder<T extends CodecCapabilities> {
            /**
             * An ArrayMap keyed by media type; adding the same type twice replaces the earlier
             * capabilities.
             */
            public Map<String, T> capabilities = new ArrayMap<>();
            public String name;
            public List<String> supportedTypes;

            public Builder () {}

            public Builder addCapabilities(String type, T capabilities) {
                this.capabilities.put(type, capabilities);
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setSupportedTypes(List<String> supportedTypes) {
                this.supportedTypes = supportedTypes;
                return this;
            }

            public abstract Codec build();
        }
    }

    public abstract static class CodecCapabilities {
        /**
         * Raw Range type on the field; getBitrate returns it as Range<Integer> through an
         * unchecked conversion.
         */
        public final Range bitrate;
        public final boolean cbr;
        public final boolean cq;
        public final List<CodecProfileLevel> profileLevels;
        public final boolean tunneledPlayback;
        public final boolean vbr;

        public CodecCapabilities(List<CodecProfileLevel> profileLevels, Range<Integer> bitrate,
                                 boolean tunneledPlayback, boolean cbr, boolean cq, boolean vbr) {
            // Copies the list so callers cannot mutate it afterwards; a null profileLevels throws
            // NullPointerException.
            this.profileLevels = new ArrayList<>(profileLevels);
            this.bitrate = bitrate;
            this.tunneledPlayback = tunneledPlayback;
            this.cbr = cbr;
            this.cq = cq;
            this.vbr = vbr;
        }

        public Range<Integer> getBitrate() {
            return this.bitrate;
        }

        public List<CodecProfileLevel> getProfileLevels() {
            return Collections.unmodifiableList(this.profileLevels);
        }

        public boolean supportsCbr() {
            return this.cbr;
        }

        public boolean supportsCq() {
            return this.cq;
        }

        public boolean supportsTunneledPlayback() {
            return this.tunneledPlayback;
        }

        public boolean supportsVbr() {
            return this.vbr;
        }

        /**
         * Fields are public and unvalidated; build in each subclass passes them straight to the
         * constructor.
         */
        public static abstract class Builder {
            public Range<Integer> bitrate;
            public boolean cbr;
            public boolean cq;
            public List<CodecProfileLevel> profileLevels;
            public boolean tunneledPlayback;
            public boolean vbr;

            public Builder() {
            }

            public Builder setBitrate(Range<Integer> bitrate) {
                this.bitrate = bitrate;
                return this;
            }

            public Builder setCbr(boolean cbr) {
                this.cbr = cbr;
                return this;
            }

            public Builder setCq(boolean cq) {
                this.cq = cq;
                return this;
            }

            public Builder setProfileLevels(List<CodecProfileLevel> profileLevels) {
                this.profileLevels = profileLevels;
                return this;
            }

            public Builder setTunneledPlayback(boolean tunneledPlayback) {
                this.tunneledPlayback = tunneledPlayback;
                return this;
            }

            public Builder setVbr(boolean vbr) {
                this.vbr = vbr;
                return this;
            }

            public abstract CodecCapabilities build();
        }
    }

    public static final class DisplayInfo {
        private final double inch;
        private final double ratio;
        private final Size resolution;

        public DisplayInfo(final Size resolution, final double inch, final double ratio) {
            this.resolution = resolution;
            this.inch = inch;
            this.ratio = ratio;
        }

        public double getInch() {
            return inch;
        }

        public double getRatio() {
            return ratio;
        }

        public Size getResolution() {
            return resolution;
        }

        @Override
        public String toString() {
            return "DisplayInfo{" +
                    "resolution=" + resolution +
                    ", inch=" + inch +
                    ", ratio=" + ratio +
                    '}';
        }
    }

    /**
     * Copies the size/frame-rate list at construction and exposes only read-only views of it.
     */
    public static final class VideoCapabilities extends CodecCapabilities {
        private final List<VideoSizeFrameRate> sizeFrameRates;
        private final boolean adaptivePlayback;
        private final boolean securePlayback;

        public List<VideoSizeFrameRate> getSizeFrameRates() {
            return Collections.unmodifiableList(this.sizeFrameRates);
        }

        public boolean isAdaptivePlayback() {
            return this.adaptivePlayback;
        }

        public boolean isSecurePlayback() {
            return this.securePlayback;
        }

        public String toString() {
            return "VideoCapabilities{profileLevels=" + profileLevels
                    + ", bitrate=" + bitrate
                    + ", tunneledPlayback=" + tunneledPlayback
                    + ", cbr=" + cbr
                    + ", cq=" + cq
                    + ", vbr=" + vbr
                    + ", sizeFrameRates=" + sizeFrameRates
                    + ", adaptivePlayback="
                    + adaptivePlayback
                    + ", securePlayback=" + securePlayback
                    + '}';
        }

        private VideoCapabilities(List<CodecProfileLevel> profileLevels, Range<Integer> bitrate,
                                  boolean tunneledPlayback, boolean cbr, boolean cq, boolean vbr,
                                  List<VideoSizeFrameRate> sizeFrameRates, boolean adaptivePlayback,
                                  boolean securePlayback) {
            super(profileLevels, bitrate, tunneledPlayback, cbr, cq, vbr);
            // A null sizeFrameRates throws NullPointerException here, so setSizeFrameRates must be
            // set before build.
            this.sizeFrameRates = new LinkedList<>(sizeFrameRates);
            this.adaptivePlayback = adaptivePlayback;
            this.securePlayback = securePlayback;
        }

        public static final class Builder extends CodecCapabilities.Builder {
            /**
             * These private fields hide the public ones inherited from CodecCapabilities.Builder;
             * the overridden setters and build here use only these copies.
             */
            private List<CodecProfileLevel> profileLevels;
            private Range<Integer> bitrate;
            private boolean tunneledPlayback;
            private boolean cbr;
            private boolean cq;
            private boolean vbr;

            private List<VideoSizeFrameRate> sizeFrameRates;
            private boolean adaptivePlayback;
            private boolean securePlayback;

            public Builder setAdaptivePlayback(boolean adaptivePlayback) {
                this.adaptivePlayback = adaptivePlayback;
                return this;
            }

            public Builder setSecurePlayback(boolean securePlayback) {
                this.securePlayback = securePlayback;
                return this;
            }

            public Builder setSizeFrameRates(List<VideoSizeFrameRate> sizeFrameRates) {
                this.sizeFrameRates = sizeFrameRates;
                return this;
            }

            public VideoCapabilities build() {
                // profileLevels comes from this builder's own field, so it must be set through
                // this class's setProfileLevels or the superclass copy throws.
                return new VideoCapabilities(profileLevels, bitrate,
                        tunneledPlayback, cbr, cq, vbr,
                        sizeFrameRates, adaptivePlayback, securePlayback);
            }

            @Override
            public Builder setBitrate(Range<Integer> bitrate) {
                this.bitrate = bitrate;
                return this;
            }

            @Override
            public Builder setCbr(boolean cbr) {
                this.cbr = cbr;
                return this;
            }

            @Override
            public Builder setCq(boolean cq) {
                this.cq = cq;
                return this;
            }

            @Override
            public Builder setProfileLevels(List<CodecProfileLevel> profileLevels) {
                this.profileLevels = profileLevels;
                return this;
            }

            @Override
            public Builder setTunneledPlayback(boolean tunneledPlayback) {
                this.tunneledPlayback = tunneledPlayback;
                return this;
            }

            @Override
            public Builder setVbr(boolean vbr) {
                this.vbr = vbr;
                return this;
            }
        }
    }

    public static final class VideoCodec extends Codec<VideoCapabilities> {
        private VideoCodec(String name, List<String> supportedTypes, Map<String, VideoCapabilities> capabilities) {
            super(name, supportedTypes, capabilities);
        }

        public static final class Builder extends Codec.Builder<VideoCapabilities> {
            /**
             * Declared to return the raw Codec type, so callers must cast to VideoCodec.
             */
            public Codec build() {
                return new VideoCodec(name, supportedTypes, capabilities);
            }
        }
    }

    public final static class VideoSizeFrameRate {
        private final int width;
        private final int height;
        private final Range<Double> frameRate;

        /**
         * The parameter is named frameRates, but it holds a single range for this width and
         * height.
         */
        public VideoSizeFrameRate(int width, int height, Range<Double> frameRates) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRates;
        }

        public Range<Double> getFrameRate() {
            return this.frameRate;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        @Override
        public String toString() {
            return "VideoSizeFrameRate{" +
                    "width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    '}';
        }
    }

    public static final class Size {
        private final int width;
        private final int height;

        public Size(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public String toString() {
            return "Size{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public static final class Builder {
        /**
         * Collections start empty, not null, so their null checks in hasAllNonGlBound always pass.
         */
        private List<Camera> mCameras = new LinkedList<>();
        private String mDeviceId;
        private String mDeviceModelName;
        private String mDeviceVendor;
        private DisplayInfo mDisplayInfo;
        private CodecSet<AudioCodec> mAudioCodecs = new CodecSet<>();
        private CodecSet<VideoCodec> mVideoCodecs = new CodecSet<>();
        private String mGpu;
        private String mOpenGlEsVersion;
        private String mOsVersion;
        private long mRam;
        private String mSid;

        public void addAudioCodec(final AudioCodec audioCodec, final boolean isHardwareAccelerated, final boolean isEncoder) {
            this.mAudioCodecs.add(audioCodec, isHardwareAccelerated, isEncoder);
        }

        public void addCamera(final Camera camera) {
            mCameras.add(camera);
        }

        public void addVideoCodec(final VideoCodec videoCodec, final boolean isHardwareAccelerated, final boolean isEncoder) {
            this.mVideoCodecs.add(videoCodec, isHardwareAccelerated, isEncoder);
        }

        /**
         * Throws unless hasAll is true; the camera list and codec sets are passed by reference, so
         * later builder calls also change the built object.
         */
        public BroadcastPolicyStats build() throws IllegalStateException {
            if (!hasAll()) {
                throw new IllegalStateException("every field should be set before building an instance");
            }

            return new BroadcastPolicyStats(mSid, mOsVersion, mGpu, mRam, mOpenGlEsVersion, mDisplayInfo, mDeviceId, mDeviceVendor, mDeviceModelName, mVideoCodecs, mAudioCodecs, mCameras);
        }

        /**
         * The gpu value is checked apart from the rest so hasAllNonGlBound can report readiness
         * before the gpu string is known.
         */
        public boolean hasAll() {
            return hasAllNonGlBound() && mGpu != null;
        }

        /**
         * ram must be strictly positive; the default of 0 counts as unset. Empty strings pass,
         * since only null is rejected.
         */
        public boolean hasAllNonGlBound() {
            return mSid != null &&
                    mOsVersion != null &&
                    mRam > 0 &&
                    mOpenGlEsVersion != null &&
                    mDisplayInfo != null &&
                    mDeviceId != null &&
                    mDeviceVendor != null &&
                    mDeviceModelName != null &&
                    mVideoCodecs != null &&
                    mAudioCodecs != null &&
                    mCameras != null;
        }

        /**
         * Unlike most setters, this one returns void and cannot be chained; the same goes for
         * setGpu and setSid.
         */
        public void setDeviceId(final String deviceId) {
            this.mDeviceId = deviceId;
        }

        public BroadcastPolicyStats.Builder setDeviceModelName(final String deviceModelName) {
            this.mDeviceModelName = deviceModelName;
            return this;
        }

        public BroadcastPolicyStats.Builder setDeviceVendor(final String deviceVendor) {
            this.mDeviceVendor = deviceVendor;
            return this;
        }

        public BroadcastPolicyStats.Builder setDisplayInfo(final DisplayInfo displayInfo) {
            this.mDisplayInfo = displayInfo;
            return this;
        }

        public void setGpu(final String gpu) {
            this.mGpu = gpu;
        }

        public BroadcastPolicyStats.Builder setOpenGlEsVersion(final String openGlEsVersion) {
            this.mOpenGlEsVersion = openGlEsVersion;
            return this;
        }

        public BroadcastPolicyStats.Builder setOsVersion(final String osVersion) {
            this.mOsVersion = osVersion;
            return this;
        }

        public BroadcastPolicyStats.Builder setRam(final long ram) {
            this.mRam = ram;
            return this;
        }

        public void setSid(final String sid) {
            this.mSid = sid;
        }
    }
}
