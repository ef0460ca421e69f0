package com.naver.vapp.uploader.protocol;

import com.naver.vapp.model.conninfo.ConnInfoManager;

import java.util.Random;

public enum VideoUploadServer {
    Development("http://dev.kr.uploader.example/"),
    KR04("http://kr-uploader04.example/"),
    KR05("http://kr-uploader05.example/"),
    KR06("http://kr-uploader06.example/"),
    KR07("http://kr-uploader04.example/"),
    KR08("http://kr-uploader08.example/"),
    KR09("http://kr-uploader09.example/"),
    SG01("http://sg-uploader1.example/"),
    SG02("http://sg-uploader2.example/"),
    WUS01("http://wus-uploader01.example/"),
    WUS02("http://wus-uploader02.example/"),
    EUS01("http://eus-uploader01.example/"),
    EUS02("http://eus-uploader02.example/");

    private String url;

    VideoUploadServer(String url) {
        this.url = url;
    }

    /**
     * The region code is matched case-insensitively. Regions not listed below fall back to the KR
     * pool.
     */
    public static VideoUploadServer getServerByMcc() {
        // Returns 0 to 5, and one value is drawn per call, so repeated calls can pick different
        // servers.
        int next = new Random().nextInt(6);
        switch (ConnInfoManager.INSTANCE.getEnvironmentName().toLowerCase()) {
            case "dev-global":
                return Development;
            case "sg":
                // Values 0 to 2 pick the first server of the pair and 3 to 5 the second, which
                // gives an even split.
                return next < 3 ? SG01 : SG02;
            case "us":
                return next < 3 ? EUS01 : EUS02;
            case "wus":
                return next < 3 ? WUS01 : WUS02;
            default:
                // Each of the six values maps to one KR entry, so each entry has a 1 in 6 chance.
                return next == 0 ?
                        KR04 :
                        next == 1 ?
                                KR05 :
                                next == 2 ?
                                        KR06 :
                                        next == 3 ?
                                                KR07 :
                                                next == 4 ?
                                                        KR08 :
                                                        KR09;
        }
    }

    public String getUrl() {
        return url;
    }
}
