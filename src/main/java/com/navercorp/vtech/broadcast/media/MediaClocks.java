package com.navercorp.vtech.broadcast.media;

/**
 * Builds a clock over a shared ClockState. The read-only variant lets observers read time but
 * ignores pause, resume and sync.
 */
public class MediaClocks {
    public static MediaClock create(ClockState baseMediaClock, boolean isReadOnly) {
        return isReadOnly ? new MediaClocks.ReadOnlyMediaClock(baseMediaClock) : new MediaClocks.ActiveMediaClock(baseMediaClock);
    }

    public interface MediaClock {
        void syncTo(long endTimeNs);

        boolean isRunning();

        boolean isReadOnly();

        long getElapsed();

        void pause();

        void resume();
    }

    public static class ReadOnlyMediaClock implements MediaClock {
        private final ClockState clockState;

        private ReadOnlyMediaClock(ClockState mediaClock) {
            this.clockState = mediaClock;
        }

        @Override
        public void syncTo(long endTimeNs) {

        }

        @Override
        public boolean isRunning() {
            return ClockState.isRunningOf(this.clockState);
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public long getElapsed() {
            return ClockState.getElapsedOf(this.clockState);
        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }
    }

    public static class ActiveMediaClock implements MediaClock {
        private final ClockState clockState;

        private ActiveMediaClock(ClockState mediaClock) {
            this.clockState = mediaClock;
        }

        @Override
        public void syncTo(long endTimeNs) {
            ClockState.stopAt(this.clockState, endTimeNs);
        }

        @Override
        public boolean isRunning() {
            return ClockState.isRunningOf(this.clockState);
        }

        @Override
        public boolean isReadOnly() {
            return false;
        }

        @Override
        public long getElapsed() {
            return ClockState.getElapsedOf(this.clockState);
        }

        @Override
        public void pause() {
            ClockState.pauseOf(this.clockState);
        }

        @Override
        public void resume() {
            ClockState.resumeOf(this.clockState);
        }
    }

    /**
     * All state changes are synchronized, so a ClockState can be read from threads other than the
     * one driving it.
     */
    public static class ClockState {
        private final com.navercorp.vtech.broadcast.record.Stopwatch stopwatch = new com.navercorp.vtech.broadcast.record.Stopwatch();
        private boolean running = false;

        public ClockState() {

        }

        /**
         * Pausing resets the stopwatch rather than freezing it. Position survives a pause only
         * through syncTo; for example, FrameTimer.stopClock deliberately returns to zero.
         */
        private synchronized void pause() {
            running = false;
            stopwatch.reset();
        }

        private synchronized void resume() {
            running = true;
            stopwatch.resume();
        }

        private synchronized boolean isRunning() {
            return running;
        }

        public static void pauseOf(ClockState clockState) {
            clockState.pause();
        }

        public static void resumeOf(ClockState clockState) {
            clockState.resume();
        }

        public static boolean isRunningOf(ClockState clockState) {
            return clockState.isRunning();
        }

        /**
         * Freezes the stopwatch at the given nanoTime, so elapsed time stops growing at that
         * instant instead of being discarded.
         */
        private synchronized void stopAtTime(long timeNs) {
            running = false;
            stopwatch.pauseAtNs(timeNs);
        }

        private synchronized long getElapsed() {
            return stopwatch.elapsedUs();
        }

        public static void stopAt(ClockState clockState, long timeNs) {
            clockState.stopAtTime(timeNs);
        }

        public static long getElapsedOf(ClockState clockState) {
            return clockState.getElapsed();
        }
    }
}
