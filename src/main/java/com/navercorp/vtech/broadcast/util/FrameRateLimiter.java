package com.navercorp.vtech.broadcast.util;

public class FrameRateLimiter {
    private int deviceFps;
    private int renderFps;

    /**
     * Stays zero until setRenderFps is called, and throttle does nothing before then.
     */
    private long lastFrameTime = 0;
    
    public FrameRateLimiter(int deviceFps, int renderFps) {
        this.deviceFps = deviceFps;
        this.renderFps = renderFps;
    }

    public void setDeviceFps(final int target) {
        this.deviceFps = target;
    }

    public void setRenderFps(final int target) {
        this.renderFps = target;
        this.lastFrameTime = System.nanoTime();
    }

    public void throttle() {
        if (deviceFps == renderFps) {
            return;
        }

        if (lastFrameTime <= 0) {
            return;
        }

        long currentTime = System.nanoTime();
        // Milliseconds already spent since the last frame, subtracted from the per-frame budget.
        long exceed = ((currentTime - lastFrameTime) / 1_000_000);

        // Integer math, so 30 fps gives a 33 ms budget. A renderFps of zero throws
        // ArithmeticException.
        long delay = 1_000 / renderFps - exceed;
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (Exception e) {

            }
        }

        lastFrameTime = System.nanoTime();
    }
}
