package com.naver.vapp.ui.channeltab.writing.textstyle.span;

/**
 * 작성시, 일부 Span에 대해서는 수정을 할수 없도록 하기 위함.
 */
public interface EditDisableSpan {
}
