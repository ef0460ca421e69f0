package tv.vlive.api.model.v1;

import androidx.annotation.Keep;

@Keep
public class LiveStart {
	public int videoSeq;
	public String loginId = "";
	public String loginPasswd = "";
	public String publishUrl;
	public int rehearsalSeq;
}
