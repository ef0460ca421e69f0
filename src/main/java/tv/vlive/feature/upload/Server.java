package tv.vlive.feature.upload;

/**
 * Upload 서비스를 사용할 때 선택할 수 있도록 Enum 으로 만들었다.
 */

public enum Server {
    Test("test-warp"),
    Stage("stage-warp"),
    Real("warp");

    String hostPrefix;

    Server(String hostPrefix){
        this.hostPrefix = hostPrefix;
    }

    /**
     * toString returns the host prefix, so string concatenation yields "warp" for Real rather than
     * the enum name.
     */
    @Override
    public String toString(){
        return this.hostPrefix;
    }
}
