package com.naver.vapp.ui.channeltab.writing.textstyle.span;

/**
 * UI 적으로 외형을 변경하지 않도록 처리하기 위함.
 */
public interface StyleDisableSpan {
}
