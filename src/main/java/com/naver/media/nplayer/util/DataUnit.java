package com.naver.media.nplayer.util;

public enum DataUnit {
    BIT {
        @Override
        public long toBytes(long size) {
            // Integer division truncates, for example 12 bits gives 1 byte.
            return size / Byte.SIZE;
        }

        @Override
        public long toBits(long size) {
            // Overrides the default toBits so bits are not cut down to whole bytes and back.
            return size;
        }
    },
    B {
        @Override
        public long toBytes(long size) {
            return size;
        }
    },
    BYTE {
        @Override
        public long toBytes(long size) {
            return size;
        }
    },
    KB {
        @Override
        public long toBytes(long size) {
            // Binary units: 1 KB is 1024 bytes, 1 MB is 1048576 bytes. Large sizes overflow long
            // without any check.
            return size * UNIT_K;
        }
    },
    KILOBYTE {
        @Override
        public long toBytes(long size) {
            return size * UNIT_K;
        }
    },
    MB {
        @Override
        public long toBytes(long size) {
            return size * UNIT_M;
        }
    },
    MEGABYTE {
        @Override
        public long toBytes(long size) {
            return size * UNIT_M;
        }
    },
    GB {
        @Override
        public long toBytes(long size) {
            return size * UNIT_G;
        }
    },
    GIGABYTE {
        @Override
        public long toBytes(long size) {
            return size * UNIT_G;
        }
    },
    TB {
        @Override
        public long toBytes(long size) {
            return size * UNIT_T;
        }
    },
    TERABYTE {
        @Override
        public long toBytes(long size) {
            return size * UNIT_T;
        }
    };

    public abstract long toBytes(long size);

    public long toBits(long size) {
        return toBytes(size) * Byte.SIZE;
    }

    public long toGigabytes(long size) {
        // Truncates toward zero, for example 1536 MB gives 1 GB.
        return toBytes(size) / UNIT_G;
    }

    public long toKilobytes(long size) {
        return toBytes(size) / UNIT_K;
    }

    public long toMegabytes(long size) {
        return toBytes(size) / UNIT_M;
    }

    public long toTerabytes(long size) {
        return toBytes(size) / UNIT_T;
    }

    /**
     * Each step is a factor of 1024, so UNIT_T is 1099511627776.
     */
    public static final long UNIT = 1024L;
    private static final long UNIT_T = UNIT * UNIT * UNIT * UNIT;
    private static final long UNIT_G = UNIT * UNIT * UNIT;
    private static final long UNIT_M = UNIT * UNIT;
    private static final long UNIT_K = UNIT;
}
