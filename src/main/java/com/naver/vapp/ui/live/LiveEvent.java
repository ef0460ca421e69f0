package com.naver.vapp.ui.live;

/**
 * Events exchanged between live-broadcast logic and its UI. Broadcast lifecycle steps come first,
 * then UI toggles and guides; SHOW and HIDE members come in pairs.
 */
public enum LiveEvent {
    PREPARE,
    READY,
    START_BROADCAST,
    RETRY_BROADCAST,
    BROADCASTING,
    STOP_BROADCAST,
    END,


    // UI - 메시지
    SHOW_MESSAGE_BANDWIDTH,
    SHOW_MESSAGE_UNSTABLE,
    HIDE_MESSAGE,


    // UI - 기능버튼
    ROTATE_VERTICAL,
    ROTATE_HORIZONTAL,
    CAMERA_FRONT,
    CAMERA_BACK,
    TOGGLE_FLASH,
    TOGGLE_RADIO,
    TOGGLE_CHAT,

    // UI - 영역선택
    SHOW_OPTION,
    HIDE_OPTION,
    SHOW_FILTER,
    HIDE_FILTER,
    SHOW_IMAGE_CHOICE,
    HIDE_IMAGE_CHOICE,
    SHOW_CHAT,
    HIDE_CHAT,

    DISABLE_ORIENTATION,
    SHOW_MESSAGE_EXPIRED,
    END_BUTTON_PRESSED,

    // UI - 안내
    SHOW_FACE_GUIDE,
    HIDE_FACE_GUIDE,
    SHOW_MOUTH_GUIDE,
    HIDE_MOUTH_GUIDE,
    SHOW_BLINK_EYE_GUIDE,
    HIDE_BLINK_EYE_GUIDE,
    SHOW_VOICE_GUIDE,
    HIDE_VOICE_GUIDE,

    // UI - Lottie
    LOTTIE_BROADCAST_LOADING,
    LOTTIE_BROADCAST_COUNT_START,
    LOTTIE_BROADCAST_COUNT_END,
    LOTTIE_BROADCAST_HIDE,

    HAS_FOCUS,

    SHOW_MIRROR_CAUTION;
}
