package tv.vlive.api.exception.auth;

/**
 * 관리자 서버 에러를 처리하기위한 Exception
 */

public class VBizCenterAdminException extends Exception
{
	public VBizCenterAdminException()
	{
		// The message becomes the literal text "null", not a null reference.
		this(0, "null");
	}

	public VBizCenterAdminException(int code, String msg)
	{
		super("VBizCenterAdminException code:" + code + " msg:" + msg);
	}
}
