package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

/**
 * Translation status of a single comment, from not applicable through needing, running and
 * finished translation.
 */
public enum CommentTranslateState {
    NOT_APPLICABLE, // 번역 대상 아님
    TRANSLATED,     // 번역 완료
    TRANSLATING,    // 번역 중
    NEED_TRANSLATE  // 번역이 필요함.
}
