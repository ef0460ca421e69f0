package com.navercorp.vtech.broadcast.abp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishControllerPolicy.ABPStep;
import com.navercorp.vtech.broadcast.publisher.RTMPPublisher;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.stats.AnalogLogger;
import com.navercorp.vtech.broadcast.stats.model.LiveLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives adaptive bitrate publishing. A looper tick samples the RTMP send buffer once a second,
 * and every executeIntervalSec ticks checkAbp picks one action. The action either changes the
 * video bitrate directly or moves between entries of the policy step table.
 */
public class AdaptiveBitrateController {
    private static String logTag = "a";
    /**
     * A weak reference, so the controller does not keep the capture manager alive.
     */
    private final WeakReference<AVCaptureMgr> captureMgrRef;
    private final int baseCount = 1;
    private final int executeIntervalSec;

    private int averageByteRate;
    private int lastSendBytes;
    private int bufferBytes;
    private int tickCount;
    private AdaptiveBitratePublishListener.ABPState state = AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_STABLE;
    private ControllerHandler handler = null;
    private AdaptiveBitratePublishControllerPolicy policy = null;
    private AdaptiveBitratePublishListener listener = null;
    private AbpAction lastAction = AbpAction.None;
    private long lastActionTime = 0;
    private long lastUnchangedTime = 0;
    private int succeedUpCount = 0;
    private int currentBitrate = 0;
    private int currentFps = 0;
    private ABPStep currentStep;
    private int overDurationCount = 0;
    private int bitrateUpThreshold = 0;
    private long startTime = 0;

    /**
     * Mutated on the controller thread and read by BitrateLogEntry inside checkAbp.
     */
    private List<Integer> bufferDurations = new ArrayList<>();
    /**
     * getLog may read this from another thread; StringBuffer synchronizes each append and
     * toString.
     */
    private StringBuffer logBuffer = new StringBuffer();

    // internal debug
    private boolean debugEnabled = false;

    public AdaptiveBitrateController(final AVCaptureMgr avCaptureMgr, final AdaptiveBitratePublishControllerPolicy policy, final AdaptiveBitratePublishListener listener) {
        this.captureMgrRef = new WeakReference<>(avCaptureMgr);
        // Each controller starts its own handler thread, so checks and sampling run off the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("AdaptiveBitratePublishHandlerThread");
        handlerThread.start();
        handler = new ControllerHandler(handlerThread.getLooper());

        this.policy = policy;
        this.listener = listener;
        this.currentStep = findTargetStep(policy.mInitialVideoBitrate);

        currentBitrate = policy.mInitialVideoBitrate;
        currentFps = policy.mDefaultFPS;

        bitrateUpThreshold = policy.mMinBitrateUpThreshold;
        // Integer division, so 2500 ms gives 2 ticks. checkAbp runs only on the tick where
        // tickCount equals this value.
        executeIntervalSec = policy.mABPExcuteIntervalMS / 1000;
        // Seeds the average in bytes per second from bit rates, so the first checks have a
        // sensible baseline. For example, (2,000,000 + 128,000) / 8 = 266,000.
        averageByteRate = (policy.mInitialVideoBitrate + policy.mInitialAudioBitrate) / 8;
    }

    public int getInitialAudioBitrate() {
        return policy.mInitialAudioBitrate;
    }

    public AdaptiveBitratePublishListener.ABPState getState() {
        return state;
    }

    public int getCurrentFps() {
        return currentFps;
    }

    public class BitrateLogEntry {
        private long logTimeMs;
        private AbpAction action;
        private int currentBitrate;
        private int targetBitrate;
        private int bitrateUpThreshold;
        private String bufferDurationInfo;
        private int fps;

        public BitrateLogEntry(long logTimeMS, AbpAction action, int currentBitrate,
                               int targetBitrate, int bitrateUpThreshold,
                               List<Integer> bufferDurList, int fps) {
            this.logTimeMs = logTimeMS;
            this.action = action;
            this.currentBitrate = currentBitrate;
            this.targetBitrate = targetBitrate;
            this.bitrateUpThreshold = bitrateUpThreshold;

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bufferDurList.size(); i++) {
                sb.append(bufferDurList.get(i));
                if (i < bufferDurList.size() - 1) {
                    sb.append(", ");
                }
            }
            this.bufferDurationInfo = sb.toString();

            this.fps = fps;
        }

        @NonNull
        @Override
        public String toString() {
            // The log time is printed in whole seconds since start.
            return "LogTime:" + logTimeMs / 1000 + ", Action:" + action +
                    ", CurrentBitrate:" + currentBitrate + ", TargetBitrate:" + targetBitrate +
                    ", BitrateUpThreshold:" + bitrateUpThreshold +
                    ", BufferDurationInfo:" + bufferDurationInfo +
                    ", FPS:" + fps;
        }
    }


    public void start() {
        startTime = System.currentTimeMillis();
        // Clears pending tick messages first, so calling start again does not run two tick loops
        // from queued messages.
        stop();

        // The first tick comes after 2000 ms plus 1000 ms. After that, handleMessage reschedules
        // itself every second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // then check again audioBufferDuration every 1 second
                ControllerHandler handler = AdaptiveBitrateController.this.handler;
                int postDelayed = 1000;
                handler.sendMessageDelayed(handler.obtainMessage(1), postDelayed);
            }
        }, 2000);
    }

    public void stop() {
        // Removes only queued message 1. The thread and looper keep running.
        handler.removeMessages(1);

        if (debugEnabled) {
            Log.d("RTMP_LOG_FIN", logBuffer.toString());
        }
    }

    public String getLog() {
        return logBuffer.toString();
    }

    public int getCurrentBitrate() {
        return currentBitrate;
    }

    private boolean isTableAction(AbpAction action) {
        return (action == AbpAction.TableUp || action == AbpAction.TableDown);
    }

    private boolean isBitrateAction(AbpAction action) {
        return (action == AbpAction.BitrateUp || action == AbpAction.BitrateDown);
    }

    private void adjustBitrateUpThreshold(boolean increase) {
        if (increase) {
            // Adding 0.5f rounds to nearest. For example, threshold 4 with multiplier 1.5 gives
            // 6.5, stored as 6. The result is capped at mMaxBitrateUpThreshold; the divide branch
            // below is floored at mMinBitrateUpThreshold.
            bitrateUpThreshold = (int) (bitrateUpThreshold * policy.mBitrateUpThresholdMultiplier + 0.5f);
            bitrateUpThreshold = Math.min(bitrateUpThreshold, policy.mMaxBitrateUpThreshold);
        } else {
            bitrateUpThreshold = (int) (bitrateUpThreshold / policy.mBitrateUpThresholdMultiplier + 0.5f);
            bitrateUpThreshold = Math.max(policy.mMinBitrateUpThreshold, bitrateUpThreshold);
        }
    }

    private boolean isDownAction(AbpAction action) {
        return (action == AbpAction.FPSDown || action == AbpAction.BitrateDown || action == AbpAction.TableDown);
    }

    private void applyTableChange(final AVCaptureMgr captureMgr, AbpAction nextAction,
                                  int audioBufferDuration,
                                  int currentBitrate, int targetBitrate,
                                  boolean flushBuffer) {


        // With no table, INSUFFICIENT_BANDWIDTH is reported and a flush is forced.
        if (policy.mStepTable.size() == 0) {
            dispatchState(captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_INSUFFICIENT_BANDWIDTH,
                    targetBitrate, policy.mDefaultFPS, -1, -1, false);
            flushBuffer = true;
        }

        if (flushBuffer) {
            if (nextAction == AbpAction.TableDown) {
                // For a table down-step, the whole buffer is emptied only when the audio backlog
                // exceeds the drop threshold. Other table changes empty only video.
                if (audioBufferDuration > policy.mAudioBufferDropThresholdMS) {
                    captureMgr.emptyBuffer();

                    if (listener != null) {
                        listener.onFlush(audioBufferDuration);
                    }
                }
            } else {
                captureMgr.emptyVideoBuffer();

                if (listener != null) {
                    listener.onFlush(audioBufferDuration);
                }
            }
        }

        ABPStep targetStep = findTargetStep(targetBitrate);
        if (nextAction == AbpAction.TableUp) {
            targetStep = findNextStep(currentStep);
            if (targetStep != null) {
                dispatchState(
                        captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_UP,
                        targetStep.mVideoBitrate, targetStep.mVideoFPS, targetStep.mVideoKeyFrameIntervalDuration, targetStep.mAudioBitrate, true
                );
            } else {
                dispatchState(
                        captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_UP,
                        policy.mMinVideoBitrate, policy.mDefaultFPS, -1, -1, true
                );
            }
        } else if (nextAction == AbpAction.TableDown) {
            if (targetStep != null) {
                // Landing on the same bitrate means there is no lower step to fall to, so
                // INSUFFICIENT_BANDWIDTH is reported instead of a down-step.
                if (this.currentBitrate == targetStep.mVideoBitrate) {
                    dispatchState(
                            captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_INSUFFICIENT_BANDWIDTH,
                            targetStep.mVideoBitrate, targetStep.mVideoFPS, targetStep.mVideoKeyFrameIntervalDuration, targetStep.mAudioBitrate, false
                    );
                } else {
                    dispatchState(
                            captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_DOWN,
                            targetStep.mVideoBitrate, targetStep.mVideoFPS, targetStep.mVideoKeyFrameIntervalDuration, targetStep.mAudioBitrate, false
                    );
                }
            } else {
                dispatchState(
                        captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_DOWN,
                        policy.mMinVideoBitrate, policy.mDefaultFPS, -1, -1, true
                );
            }
        }

        if (debugEnabled) {
            Log.v("RTMP", "Change Bitrate : " + this.currentBitrate + " ---> " + targetBitrate);
            if (targetStep != null) {
                Log.v("RTMP", "Change TABLE : " + this.currentBitrate + " ---> " + targetStep.mVideoBitrate);
            }
        }

        // With no step found, the controller falls back to the policy minimum and keeps
        // currentStep unchanged.
        if (targetStep != null) {
            this.currentBitrate = targetStep.mVideoBitrate;
            this.currentFps = targetStep.mVideoFPS;
            this.currentStep = targetStep;
        } else {
            this.currentBitrate = policy.mMinVideoBitrate;
            this.currentFps = policy.mDefaultFPS;
        }

        long currentTime = System.currentTimeMillis();
        long logTime = currentTime - startTime;
        // The parameter currentBitrate holds the value before the change, and this.currentBitrate
        // the value after, so the entry logs the from and to pair.
        BitrateLogEntry entry = new BitrateLogEntry(logTime, nextAction, currentBitrate, this.currentBitrate, bitrateUpThreshold, bufferDurations, currentFps);
        logBuffer.append(entry.toString()).append("\n");

        if (debugEnabled) {
            Log.d("RTMP_LOG", entry.toString());
        }
    }

    private boolean isUpAction(AbpAction action) {
        return (action == AbpAction.FPSUp || action == AbpAction.BitrateUp || action == AbpAction.TableUp);
    }

    private void applyBitrateChange(final AVCaptureMgr captureMgr,
                                    AbpAction nextAction,
                                    int audioBufferDuration,
                                    int currentBitrate, int targetBitrate, boolean flushBuffer) {
        // Clamps the target into [mMinVideoBitrate, mMaxVideoBitrate] before comparing.
        targetBitrate = Math.min(targetBitrate, policy.mMaxVideoBitrate);
        targetBitrate = Math.max(targetBitrate, policy.mMinVideoBitrate);

        // Already at the maximum means there is nothing to do: no flush, no dispatch and no log
        // entry.
        if (targetBitrate == this.currentBitrate && targetBitrate == policy.mMaxVideoBitrate) {
            return;
        }

        if (flushBuffer) {
            // Still flushing while pinned at the minimum means lowering cannot help, so the whole
            // buffer is dropped.
            if (targetBitrate == this.currentBitrate && targetBitrate == policy.mMinVideoBitrate) {
                captureMgr.emptyBuffer();

                if (listener != null) {
                    listener.onFlush(audioBufferDuration);
                }
            } else {
                if (nextAction == AbpAction.BitrateDown) {
                    if (audioBufferDuration > policy.mAudioBufferDropThresholdMS) {
                        captureMgr.emptyBuffer();
                    } else {
                        captureMgr.emptyVideoBuffer();
                    }

                    if (listener != null) {
                        listener.onFlush(audioBufferDuration);
                    }
                }
            }
        }

        if (debugEnabled) {
            Log.d("RTMP", "Change Video Bitrate : " + this.currentBitrate + " ---> " + targetBitrate);
        }

        this.currentBitrate = targetBitrate;
        // A direct bitrate change always restores the default FPS.
        this.currentFps = policy.mDefaultFPS;

        if (nextAction == AbpAction.BitrateUp) {
            dispatchState(
                    captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_UP,
                    targetBitrate, policy.mDefaultFPS, -1, -1, true
            );
        } else if (nextAction == AbpAction.BitrateDown) {
            dispatchState(
                    captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_DOWN,
                    targetBitrate, policy.mDefaultFPS, -1, -1, false
            );
        } else {
            dispatchState(
                    captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_STABLE,
                    targetBitrate, policy.mDefaultFPS, -1, -1, false
            );
        }

        long currentTime = System.currentTimeMillis();
        long logTime = currentTime - startTime;
        BitrateLogEntry entry = new BitrateLogEntry(logTime, nextAction, currentBitrate, targetBitrate, bitrateUpThreshold, bufferDurations, currentFps);
        logBuffer.append(entry.toString()).append("\n");

        if (debugEnabled) {
            Log.d("RTMP_LOG", entry.toString());
        }
    }

    /**
     * The argument is used as a target FPS. Only values between mMinFPS and mDefaultFPS that
     * differ from the current FPS are dispatched.
     */
    public void onFpsChanged(int droppedRate) {
        int fps = droppedRate;

        AVCaptureMgr captureMgr = captureMgrRef.get();
        if (fps >= policy.mMinFPS && fps < getCurrentFps()) {
            dispatchState(captureMgr,
                    AdaptiveBitratePublishListener.ABPState.ABP_STATE_FPS_DOWN, currentBitrate,
                    fps, -1, -1, false);
            currentFps = fps;
        } else if (fps <= policy.mDefaultFPS && fps > getCurrentFps()) {
            dispatchState(captureMgr,
                    AdaptiveBitratePublishListener.ABPState.ABP_STATE_FPS_UP, currentBitrate,
                    fps, -1, -1, false);
            currentFps = fps;
        }
    }

    public enum AbpAction {
        None,
        FPSUp,
        FPSDown,
        BitrateUp,
        BitrateDown,
        TableUp,
        TableDown
    }

    private void checkAbp() {
        final AVCaptureMgr captureMgr = captureMgrRef.get();
        final RTMPPublisher publisher = captureMgr.getRTMPPublisher();
        if (publisher == null) {
            return;
        }

        final int bufferTime = publisher.GetBufferDuration();
        final int currentBitrate = this.currentBitrate;
        int targetBitrate;
        float bufferRatio;
        AbpAction nextAction = AbpAction.None;
        boolean isFlushBuffer = false;

        if (debugEnabled) {
            Log.d("RTMP", "Change checkABP(duration : " + bufferTime + ")");
        }

        if (bufferTime <= policy.mBitrateDownThresholdMS) {
            if (bufferTime <= policy.mBitrateUpDurationThresholdMS) {
                targetBitrate = currentBitrate;
                if (currentBitrate < policy.mMaxVideoBitrate) {
                    succeedUpCount++;
                    if (debugEnabled) {
                        Log.d("RTMP", ", mSucceedUpBitrateCount : (" + succeedUpCount + "/" + bitrateUpThreshold + ")");
                    }
                    if (succeedUpCount < bitrateUpThreshold) {
                        // do not anything
                    } else {
                        succeedUpCount = 0;
                        overDurationCount = 0;

                        // Below the minimum direct bitrate, growth walks the step table. Once the
                        // table has no higher step, it falls back to plain bitrate increments.
                        if (this.currentBitrate < policy.mMinVideoBitrate) {
                            ABPStep nextStep = findNextStep(currentStep);

                            if (nextStep != null) {
                                targetBitrate = nextStep.mVideoBitrate;

                                nextAction = AbpAction.TableUp;
                            } else {
                                targetBitrate = currentBitrate + policy.mVideoBitrateStep;
                                nextAction = AbpAction.BitrateUp;
                            }
                        } else {
                            targetBitrate = currentBitrate + policy.mVideoBitrateStep;
                            nextAction = AbpAction.BitrateUp;
                        }

                        // Consecutive successful up-steps lower the number of good checks needed
                        // for the next one.
                        if (isUpAction(lastAction)) {
                            adjustBitrateUpThreshold(false);
                        }
                    }
                }
            } else {
                float amount = (float) averageByteRate * policy.mTuningThresholdWeight;
                // Buffered bytes above mTuningThresholdWeight seconds of the average send rate
                // trigger a down-tune. Otherwise the check only counts as over-duration.
                if (((float) bufferBytes) > amount) {
                    // buffered bytes exceed mTuningThresholdWeight times the average send rate:
                    // aim at mTargetBitrateWeight of the average send rate
                    targetBitrate = (int) ((averageByteRate * 8) * policy.mTargetBitrateWeight) - policy.mInitialAudioBitrate;
                    // Small gaps within mTuningBitrateStepRange are ignored to avoid jitter
                    // between neighbouring bitrates.
                    if (currentBitrate - targetBitrate > policy.mTuningBitrateStepRange) {
                        if (debugEnabled) {
                            Log.v("RTMP", "recommended target Bitrate " + targetBitrate);
                        }
                        if (this.currentBitrate > policy.mMinVideoBitrate) {
                            nextAction = AbpAction.BitrateDown;
                            // targetBitrate 가 mMinVideoBitrate 를 도달하고 있거나 범위를 벗어 난 경우 버퍼를 Drop 한다.
                            if (targetBitrate < policy.mMinVideoBitrate ||
                                    this.currentBitrate - targetBitrate > policy.mVideoBitrateStep * 2) {
                                isFlushBuffer = true;
                            }
                        }
                    }
                } else {
                    overDurationCount++;
                    succeedUpCount = 0;
                    targetBitrate = currentBitrate;
                }
            }
        } else {
            succeedUpCount = 0;
            overDurationCount++;
            float amount = 1.0f;
            // The fraction of the elapsed interval not covered by the buffer. For example, with a
            // 2000 ms interval, count 1 and bufferTime 1500, this is 1 - 0.75 = 0.25. It is
            // clamped to 0 once the buffer exceeds the interval, which drives the target down to
            // its floor.
            bufferRatio = amount - ((float) bufferTime / (float) (policy.mABPExcuteIntervalMS * overDurationCount));
            bufferRatio = bufferRatio < 0.0f ? 0.0f : bufferRatio;
            int overDuration = overDurationCount;

            // Scales the current total rate by bufferRatio. For example, (1,000,000 + 128,000) *
            // 0.25 = 282,000, which is then weighted into a target.
            int bufferBytes = (int) (((float) (currentBitrate + policy.mInitialAudioBitrate) * bufferRatio));
            targetBitrate = (int) ((float) bufferBytes * policy.mTargetBitrateWeight);

            if (debugEnabled) {
                Log.d("RTMP", "bufferRatio : " + bufferRatio + ", mOverDurationCount : " + overDuration);
            }
            // At or below the minimum, congestion is handled by stepping down the table. Otherwise
            // audio is removed from the target so that only video is reduced.
            if (this.currentBitrate <= policy.mMinVideoBitrate) {
                nextAction = AbpAction.TableDown;
            } else {
                targetBitrate = targetBitrate - policy.mInitialAudioBitrate;
                nextAction = AbpAction.BitrateDown;
            }

            if (isUpAction(lastAction)) {
                long now = System.currentTimeMillis();

                // An up-step followed quickly by congestion makes the next up-step need more good
                // checks. A slow failure relaxes the threshold instead.
                if (now - lastActionTime <= policy.mBitrateUpContinueThresholdMS) {
                    adjustBitrateUpThreshold(true);
                } else {
                    adjustBitrateUpThreshold(false);
                }
            } else if (isDownAction(lastAction)) {
                adjustBitrateUpThreshold(false);
            }

            // Resets the congestion counter after each reaction, so bufferRatio is measured
            // against a single interval next time.
            overDurationCount = 0;
            isFlushBuffer = true;
        }

        if (isTableAction(nextAction)) {
            applyTableChange(captureMgr, nextAction, bufferTime, currentBitrate, targetBitrate, isFlushBuffer);
        } else if (isBitrateAction(nextAction)) {
            applyBitrateChange(captureMgr, nextAction, bufferTime, currentBitrate, targetBitrate, isFlushBuffer);
        }

        if (isUpAction(nextAction)) {
            lastActionTime = System.currentTimeMillis();
        } else if (isDownAction(nextAction)) {
            lastUnchangedTime = System.currentTimeMillis();
        } else {
            // test if we finished a recovery state
            if (state != AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_STABLE) {
                // Stability is timed from the last up action if that was the latest kind,
                // otherwise from the last down action.
                long endTime = isUpAction(lastAction) ? lastActionTime : lastUnchangedTime;

                // STABLE is dispatched only after mBWStableThresholdMS passes with no change.
                if (System.currentTimeMillis() - endTime >= policy.mBWStableThresholdMS) {
                    dispatchState(captureMgr, AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_STABLE,
                            this.currentBitrate, -1, -1, -1, true);
                }
            }

            // Returning here means a None action never overwrites lastAction, so the up or down
            // history survives idle checks.
            return;
        }

        lastAction = nextAction;
    }

    /**
     * Returns the step with the highest total bitrate strictly below targetBitrate. If none is
     * lower, it returns the lowest step. It returns null only when the table is empty.
     */
    private ABPStep findTargetStep(int targetBitrate) {
        ABPStep selectedStep = null;

        // start from the lowest step
        for (int i = 0; i < policy.mStepTable.size(); i++) {
            ABPStep iterStep = policy.mStepTable.get(i);
            if ((selectedStep == null ||
                    selectedStep.getTotalBitrate() > iterStep.getTotalBitrate())) {
                selectedStep = iterStep;
            }
        }

        // then take the highest step below targetBitrate
        for (int i = 0; i < policy.mStepTable.size(); i++) {
            ABPStep iterStep = policy.mStepTable.get(i);
            if (iterStep.getTotalBitrate() < targetBitrate &&
                    selectedStep.getTotalBitrate() < iterStep.getTotalBitrate()) {
                selectedStep = iterStep;
            }
        }

        return selectedStep;
    }

    /**
     * Records the new state. Only BITRATE_UP and BITRATE_DOWN reconfigure the encoder. Reporting
     * requires a publisher, and the listener is always notified.
     */
    private void dispatchState(final AVCaptureMgr captureMgr,
                               AdaptiveBitratePublishListener.ABPState state,
                               int targetVideoBitrate, int currentVideoFPS, int videoKeyFrameIntervalDuration,
                               int audioBitrate, boolean requestExtendedUpdate) {
        this.state = state;
        if (debugEnabled)
            Log.v("TEST", "ABP State : " + state + ", targetVideoBitrate : " + targetVideoBitrate + ", fps : " + currentVideoFPS);


        if (state == AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_UP
                || state == AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_DOWN) {

            // The first argument is true only for a down-step.
            captureMgr.changeVideoBitrate(
                    state == AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_DOWN,
                    targetVideoBitrate, currentVideoFPS, videoKeyFrameIntervalDuration, requestExtendedUpdate,
                    policy.mSeamlessBitrateUpAPILevelThreshold);
        }

        if(captureMgr.getRTMPPublisher() != null) {
            reportState(this.state, targetVideoBitrate, currentVideoFPS, captureMgr.getLastEncodedFps(), captureMgr.getRtt(), System.currentTimeMillis() - startTime);
        }

        if (listener != null) {
            listener.onChangedABPState(this.state, targetVideoBitrate);
        }
    }

    /**
     * Returns silently when AnalogLogger is not initialized. Any exception, including the one from
     * describeState, is caught and logged here, so it never reaches dispatchState.
     */
    private static void reportState(AdaptiveBitratePublishListener.ABPState state,
                                    int targetVideoBitrate, int targetVideoFPS, double currentVideoFPS, int connectionRtt, long currentTime) {
        boolean isAnalogLoggerInitialized = AnalogLogger.isInitialized();

        if (isAnalogLoggerInitialized == false) {
            return;
        }

        try {
            LiveLog log = new LiveLog();
            log.setEventType(state.name());
            log.setEventData(describeState(state, targetVideoBitrate, targetVideoFPS));
            log.setTimestamp(currentTime);
            log.setFps(currentVideoFPS);
            log.setConnectionRtt(connectionRtt);

            AnalogLogger.logLiveEvent(log);

        } catch (IllegalStateException e) {
            Log.e(logTag, "accessing AnalogLogger while not streaming");
        } catch (Exception e) {
            Log.e(logTag, "an error occurred while logging the current ABP state or event", e);
        }
    }

    private static String describeState(AdaptiveBitratePublishListener.ABPState state,
                                        int targetVideoBitrate, int targetVideoFPS) {

        switch (state) {
            case ABP_STATE_BITRATE_UP:
            case ABP_STATE_BITRATE_DOWN:
            case ABP_STATE_INSUFFICIENT_BANDWIDTH:
                return String.valueOf(targetVideoBitrate);
            case ABP_STATE_FPS_UP:
            case ABP_STATE_FPS_DOWN:
                return String.valueOf(targetVideoFPS);
            // STABLE carries no payload.
            case ABP_STATE_BITRATE_STABLE:
                return "";
            default:
                throw new IllegalArgumentException(logTag + ": Invalid apbState. " + state);
        }
    }

    /**
     * Returns the step with the smallest total bitrate strictly above currentStep, or null when
     * currentStep is already the highest.
     */
    private ABPStep findNextStep(ABPStep currentStep) {
        ABPStep bestStep = null;
        for (int i = 0; i < policy.mStepTable.size(); i++) {
            ABPStep iterStep = policy.mStepTable.get(i);
            if ((iterStep.getTotalBitrate() > currentStep.getTotalBitrate()) &&
                    ((bestStep == null || bestStep.getTotalBitrate() > iterStep.getTotalBitrate()))) {
                bestStep = iterStep;
            }
        }
        return bestStep;
    }

    /**
     * Runs on the controller thread. It re-posts itself every second whether or not broadcasting
     * is active.
     */
    public final class ControllerHandler extends Handler {
        public ControllerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            AVCaptureMgr captureMgr = captureMgrRef.get();
            if (captureMgr == null) {
                return;
            }
            boolean broadcasting = captureMgr.isBroadcast();

            if (broadcasting) {
                RTMPPublisher rtmpPublisher = captureMgr.getRTMPPublisher();
                if (rtmpPublisher != null) {
                    // one tick per second; checkAbp runs every executeIntervalSec ticks
                    tickCount++;

                    int bufferTime = rtmpPublisher.GetBufferDuration();
                    int currentSendBytes = rtmpPublisher.GetSendBytes();
                    // Ticks are one second apart, so this send-counter delta is a bytes-per-second
                    // sample.
                    int byteRate = currentSendBytes - lastSendBytes;

                    // This is an integer moving average of bytes sent per second. For example,
                    // with mMovingAverageSize 4, an average of 1000 and byteRate 2000, the result
                    // is (1000*3 + 2000) / 4 = 1250. The size must be at least 1, or the division
                    // throws.
                    averageByteRate = (averageByteRate * (policy.mMovingAverageSize - 1) + byteRate) / policy.mMovingAverageSize;
                    bufferBytes = rtmpPublisher.GetBufferBytes();
                    lastSendBytes = currentSendBytes;

                    // Per-second buffer durations are kept only for the log entry of the next
                    // check.
                    bufferDurations.add(bufferTime);
                    if (tickCount == executeIntervalSec) {
                        tickCount = 0;
                        checkAbp();
                        // Cleared after the check, so each log entry lists one interval's samples.
                        bufferDurations.clear();
                    }
                }
            } else {
                // Outside broadcasting, tick counting restarts, so a check only happens after a
                // full interval of samples.
                tickCount = 0;
            }

            long postDelayed = 1000;
            sendMessageDelayed(obtainMessage(1), postDelayed);
        }
    }
}
