package com.naver.vapp.shared.api.exception.auth;

public class VBizCenterAdminException extends Exception {
    public VBizCenterAdminException() {
        // The code and message appear only in the text, as "code:0 msg:null"; nothing stores them
        // as fields.
        this( 0, "null" );
    }

    public VBizCenterAdminException( int errorCode, String errorMessage ) {
        super( "VBizCenterAdminException code:" + errorCode + " msg:" + errorMessage );
    }
}
