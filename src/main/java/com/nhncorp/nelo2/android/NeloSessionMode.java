package com.nhncorp.nelo2.android;

public enum NeloSessionMode {
	NONE,					//세션ID를 전송하지 않음
	SEND_SESSION_WITHOUT_SAVE,	//SessionID를 생성해서 전송하고 세션ID를 저장하지 않음
	SEND_SESSION_WITH_SAVE;		//SessionID를 생성해서 전송하고 세션ID를 저장함
}
