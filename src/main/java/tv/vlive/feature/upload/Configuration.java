package tv.vlive.feature.upload;

/**
 * Vlive Upload 서비스를 위한 설정 값들을 가진다.
 */

public class Configuration {

    /**
     * Defaults to the test server until setServer is called.
     */
    private Server server = Server.Test;

    /**
     * 5242880 bytes = 5 * 1024 * 1024, that is 5 MiB.
     */
    private int maxFileSize = 5242880;

    public void setServer(Server server){
        this.server = server;
    }
    public Server getServer(){
        return this.server;
    }
    public int getMaxFileSize(){
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize){
        this.maxFileSize = maxFileSize;
    }
}
