package tv.vlive.model;

import java.io.Serializable;

import tv.vlive.ui.agreement.TermsType;

/**
 * A single terms item together with the user's agreement state.
 */
public class TermsAgree implements Serializable {

    private int termsSeq;

    /**
     * UNKNOWN is used until a type is set, unless the setter or constructor passes null.
     */
    private TermsType type = TermsType.UNKNOWN;

    private String url;

    private boolean agree;

    private String agreedAt;

    public TermsType getType() {
        return type;
    }

    public void setType(TermsType type) {
        this.type = type;
    }

    public int getTermsSeq() {
        return termsSeq;
    }

    public void setTermsSeq(int termsSeq) {
        this.termsSeq = termsSeq;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAgreedAt() {
        return agreedAt;
    }

    public void setAgreedAt(String agreedAt) {
        this.agreedAt = agreedAt;
    }

    public TermsAgree(TermsType type) {
        this.type = type;
    }

    public TermsAgree(){}
}
