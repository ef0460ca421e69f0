package com.naver.vapp.ui.comment;

/**
 * Translate states; TRANSLATED and NOT_APPLICABLE both hide the indicator.
 */
public enum CommentTranslateState
{
	// 번역할 수 없는 comment
	NOT_APPLICABLE,
	TRANSLATED, //번역이 되어서 번역된 text가 보여지고 있는 상태
	TRANSLATING, //번역 중
	NEED_TRANSLATE, //번역할 수 있으나 아직 함 하지 않은 상태

}
