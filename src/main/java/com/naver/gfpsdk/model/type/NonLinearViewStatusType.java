package com.naver.gfpsdk.model.type;

/**
 * NONE differs from INIT; ERROR and CLOSED are both terminal-looking states.
 */
public enum NonLinearViewStatusType {
	NONE,
	INIT,
	OPENED,
	FOLDED,
	CLOSED,
	ERROR,
}
