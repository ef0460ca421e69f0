package tv.vlive.api.core;

import com.naver.support.gpop.Gpop;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Retries a request with settings read from Gpop; any non-2xx reply counts as a failure.
 */
public class RetryInterceptor implements Interceptor {

    private Gpop gpop;
    private GpopPath retryPath;
    private Map<okhttp3.Request, Annotation[]> annotationMap;

    public RetryInterceptor(Gpop gpop, GpopPath retryPath, Map<okhttp3.Request, Annotation[]> annotationMap) {
        this.gpop = gpop;
        this.retryPath = retryPath;
        this.annotationMap = annotationMap;
    }

    private void sendNeloLog(okhttp3.Request request, Response response){
        HttpLogParser parser = new HttpLogParser();
        try {
            parser.process(request, response);
            LogManager.log(LogManager.LogType.ERROR, "ApiRequest", parser.getLog());
        }catch (IOException e){
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        GpopPath retryPath = this.retryPath;
        Retry retry;
        Response result = null;
        Annotation[] annotations = annotationMap.get(request);

        Config config = Util.findAnnotation(annotations, Config.class);
        // A Config annotation overrides the default Gpop path unless it says Inherit.
        if (config != null && config.retryPath() != GpopPath.Inherit) {
            retryPath = config.retryPath();
        }

        retry = gpop.asObject(retryPath.path, Retry.class);

        // Without Gpop settings the request is tried twice, with a 20000 ms wait between attempts.
        int count = retry == null ? 1 : retry.count();
        float timeout = retry == null ? 20000 : retry.timeout();
        float backoff = retry == null ? 1 : retry.backoff();

        // The loop makes count + 1 attempts in total.
        for(int i = 0; i <= count; i++) {
            try {
                result = chain.proceed(request);
                if(!result.isSuccessful()){
                    throw new IOException("Retry Exception code:"+  result.code() + " msg:" + result.message());
                }
                break;
            } catch (IOException e) {
                if (i == count) {
                    // After the last attempt fails, a dump of the request and of the last response
                    // is logged; the response is null if the last attempt got no reply.
                    sendNeloLog(request, result);
                    if (result != null && result.body() != null) {
                        result.body().close();
                    }
                    throw e;
                }
                if (result != null) {
                    if (result.body() != null) {
                        result.body().close();
                    }
                    result = null;
                }

                try {
                    // The wait is the same before every retry, count * backoff + timeout; e.g.
                    // count 2, backoff 1.5, timeout 1000 gives 1003 ms.
                    Thread.sleep((int)(count * backoff + timeout));
                } catch (InterruptedException r) {
                    throw e;
                }
            }
        }

        return result;
    }

}
