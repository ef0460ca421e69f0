package tv.vlive.api.model.v1;

import androidx.annotation.Keep;

@Keep
public class PPReservation {
	public String loginId = "";
	public String loginPasswd = "";
	public String publishUrl;
	public int publishPointUseSeq;
	public int publishPointSeq;
}
