package com.navercorp.vtech.broadcast.abp;

import java.util.ArrayList;

/**
 * Tuning values for the adaptive bitrate publish loop. Fields are public and unvalidated, so
 * callers must keep ranges consistent, for example mMinVideoBitrate <= mMaxVideoBitrate and
 * mMinFPS <= mDefaultFPS.
 */
public class AdaptiveBitratePublishControllerPolicy {
    //ABP 정책이름
    public String mPolicyName = "defualt";

    /**
     * ABP의 초기 Bitrate 값이다. 양수값이어야 한다.
     * 값을 0 으로 설정하면 {@link com.navercorp.vtech.vodsdk.encoder.AudioEncoder#getAudioBitrate()} 값을 {@code mInitialAudioBitrate} ,
     * {@link com.navercorp.vtech.vodsdk.encoder.VideoEncoder#getVideoBitrate()} 값을 {@code mInitialVideoBitrate}로 설정된다.
     */
    public int mInitialVideoBitrate = 0;
    /**
     * Zero for either initial bitrate means the encoder's current bitrate is used instead.
     */
    public int mInitialAudioBitrate = 0;

    /**
     * ABP 동작 주기 정의
     */
    public int mABPExcuteIntervalMS = 1000;

    /**
     * netDataStatProvider를 통해서 얻어온 sentRate를 기반으로 ABP알고리즘이 TargetBitrate를 결정한다.<br/>
     * 이때 ABP 알고리즘이 결정한 TargetBitrate값이 실제 네트워크 대역폭을 지나치게 초과하게 되면 패킷 전송손실이 발생할 수 있다.<br/>
     * 따라서 최종적으로 ABP에 의해 결정된 Bitate값이 sentRate 값 보다 작게 결정되도록 조절해 주는 weight값이다.<br/>
     * 0.0f ~ 1.0f범위를 지원하며 사용하지 않으려면 1.0f 로 설정한다.
     */
    public float mTargetBitrateWeight = 0.9f;

    /**
     * Bitrate변화 기준 단위(step)를 정의한다.
     * ABP 알고리즘은 Bitrate를 step단위로 변경한다. 기본값은 100Kbps이다
     */
    public int mVideoBitrateStep = 100000;

    /**
     * 최대 및 최소 비디오 비트레이트를 정의한다. 최대 값은 최대 해상도의 비디오 비트레이트로 지정한다.
     * 여기서 ABP가 설정할 Bitrate값 Range를 지정하는 것이다.
     */
    public int mMaxVideoBitrate = 2000000;
    /**
     * With the defaults, the 300000 to 2000000 range spans 17 steps of mVideoBitrateStep.
     */
    public int mMinVideoBitrate = 300000;

    /**
     * ABP가 잔행되는 동안 사용하게 될 기본 FPS값을 지정한다.
     */
    public int mDefaultFPS = 30;

    /**
     * ABP가 잔행되는 동안 최소 FPS값을 정의한다.
     * ABP 알고리즘이 네트워크 상황을 고려하여 FPS를 낮춰야 하는 경우 이 값보다 작게는 동작되지 않도록 한다.
     * 즉 이 값보다 작게 FPS가 결정되면 ABP동작이 중지되고 {@link AdaptiveBitratePublishListener}의 콜백을 통해 FPS_DOWN상태를 전달해 준다.
     */
    public int mMinFPS = mDefaultFPS;

    /**
     * ABP에 의해 FPS 업다운시 사용될 step값을 정의한다.
     * 예를 들어 이 값을 5로 지정하면 FPS가 한 번에 5step씩 변경된다.
     */
    public int mVideoFPSStep = 5;

    /**
     * ABP반응성과 관련된 변수 값만 나열하면 다음과 같다.
     */
    public int mBitrateDownThresholdMS = 2000;          //Bitrate Down을 작동하기 위해 필요한 Hard경계 조건
    /**
     * This threshold and mBitrateDownThresholdMS are in milliseconds, so ABP runs one or more
     * intervals before acting. With the 1000 ms default, 2500 ms spans about two and a half
     * intervals.
     */
    public int mAudioBufferDropThresholdMS = 2500;      //오디오 버퍼드랍이 지정한 시간이상 지속되는 경우 Bitrate를 낮춘다.
    /**
     * Both up-try limits are unitless counts, not milliseconds.
     */
    public int mMinBitrateUpThreshold = 5;              //최소 Bitrate업 시도 주기
    public int mMaxBitrateUpThreshold = 30;             //최대 Bitrate업 시도 주기
    /**
     * Growing by 1.5 from 5 gives 7.5, then 11.25, and so on, until capped at
     * mMaxBitrateUpThreshold of 30.
     */
    public float mBitrateUpThresholdMultiplier = 1.5f;  //Bitrate업 시도주기를 늘려주기 위한 상수 Multiplier
    public int mBitrateUpDurationThresholdMS = 0;       //Bitrate업이 지속되어야 필요한 시간 (Bitrate업 후 기다림 시간)
    /**
    * Bitrate업 이후 하향경계선을 침범하지 않고 지정된 시간이상 지속되면 Bitrate업 시도 주기를 최소값으로 다시 초기화시켜 준다.
    */
    public int mBitrateUpContinueThresholdMS = 30*1000;
    /**
     * Bitrate 업/다운 상태가 안정적으로 유지되지 못하는 경우 판단 기준 설정이다.
     * Bitrate업 이후 하향 경계선을 침범하여 체감되는 대역폭이 Bitrate 다운되고 다시 Bitrate업 시도 상황이 연속적으로 발생하면
     * 네트워크 상황이 계속 Bitrate업 후 Down되는 요요효과를 안겨줄 수 있다.
     * 이런 불안정적인 네트워크 상황을 판단하기 위해 Bitrate 상태가 안정화된 구간을 기록하고, BitrateUp 시도 시 현재 시점에서 마지막 BW불안정 구간과 비교한다.
     * 만일 현재 시점과 마지막 BW불안정 구간이 지정된 시간 이내인 경우 Bitrate Up 시도를 차단시키는 것이다.
     */
    public int mBWStableThresholdMS = 10000;
    /**
     * Computed once from the initial step value, so it is 50000 by default. Reassigning
     * mVideoBitrateStep later does not update it.
     */
    public int mTuningBitrateStepRange = mVideoBitrateStep /2;
    public float mTuningThresholdWeight = 1.1f;

    /**
     * sendBuffer의 사이즈를 판단된 sendRate 값을 이동평균방식으로 보정할 프레임 사이즈를 정의한다.<br/>
     *     예를 들어 10fps의 경우 8로 설정하면 sendRate의 신뢰성이 증가 한다<br/>
     *     지역적으로 sendBuffer의 sendRate 편차가 심할 경우 신뢰도가 상당히 떨어진다.
     */
    public int mMovingAverageSize = 8;
    public boolean mDropPacket = true;

    //api level 24 부터 이러한 기능 지원.
    public int mSeamlessBitrateUpAPILevelThreshold = android.os.Build.VERSION_CODES.N;

    /**
     * {@link ABPStep} 으로 구성된 stepTable을 나타낸다.<br/>
     * stepTable은 1 ~ N개로 구성될 수 있으며 각각 Bitrate, FPS, Video KeyFrame Interval Duration값 등을 각각 ABPStep단위로 구성된다.
     */
    public ArrayList<ABPStep> mStepTable = new ArrayList<ABPStep>();

    /**
     * Inner, non-static class, so each step must be created through a policy instance.
     */
    public class ABPStep {
        /**
         * 기본 초기값은 0이지만 실제 아래의 기본 값을 사용하지 않고 {@link AdaptiveBitratePublishControllerPolicy}의 초기 Bitrate 값을 사용한다.
         */
        public int mVideoBitrate = 0;
        public int mVideoFPS = 30;
        //초당 전송되어야 하는 KeyFrame 간격을 나타낸다. 예를 들어 30fps, 2s의 경우 기본적으로 keyFrame은 60Frame마다 전송되어야 한다.
        public int mVideoKeyFrameIntervalDuration = 1;

        public int mAudioBitrate = 0;

        /**
         * Sum in bits per second. With the 2000000 video maximum plus a typical audio rate, this
         * stays far below int overflow.
         */
        public int getTotalBitrate() {
            return mVideoBitrate + mAudioBitrate;
        }

        /**
         * Left at zero unless the caller assigns it.
         */
        public int mIndex;
    }
}
