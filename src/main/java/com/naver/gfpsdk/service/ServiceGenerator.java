package com.naver.gfpsdk.service;

import com.naver.gfpsdk.Gfp;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ServiceGenerator {
    private AdApiService adApiService;
    private InitialApiService initialApiService;
    private LogApiService logApiService;
    private Nelo2ApiService nelo2ApiService;
    private VideoAdScheduleApiService videoAdScheduleApiService;

    private static ServiceGenerator instance = null;

    /**
     * Created on the first call. That one construction builds all five services.
     */
    public static ServiceGenerator getInstance() {
        if (instance == null) {
            instance = new ServiceGenerator();
        }
        return instance;
    }

    /**
     * The server URL is read once here and shared by every service except the log collector. The
     * already built services keep it afterwards.
     */
    private ServiceGenerator() {
        String serverUrl = Gfp.Api.getGfpServerUrl();
        makeAdApiService(serverUrl);
        makeInitialApiService(serverUrl);
        makeVideoAdScheduleApiService(serverUrl);
        makeLogApiService(serverUrl);
        makeNelo2ApiService();
    }

    /**
     * Ad calls carry cookies and a User-Agent. Cookies are added first, then the User-Agent.
     * Connect and read timeouts are 20 seconds each.
     */
    private void makeAdApiService(String serverUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new AddUserAgentInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(JacksonConverterFactory.create())
                .client(httpClient.build())
                .build();
        adApiService = retrofit.create(AdApiService.class);
    }

    /**
     * Same setup as the ad service: cookies, User-Agent, and 20-second timeouts.
     */
    private void makeInitialApiService(String serverUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new AddUserAgentInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(JacksonConverterFactory.create())
                .client(httpClient.build())
                .build();
        initialApiService = retrofit.create(InitialApiService.class);
    }

    /**
     * No converter is registered, so responses stay raw ResponseBody. Only the User-Agent is
     * added, with no cookies.
     */
    private void makeLogApiService(String serverUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddUserAgentInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(httpClient.build())
                .build();
        logApiService = retrofit.create(LogApiService.class);
    }

    /**
     * Only a 3-second connect timeout is set, so the read timeout keeps the client default. No
     * interceptors add cookies or a User-Agent.
     */
    private void makeNelo2ApiService() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(3000, TimeUnit.MILLISECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://log-collector.example")
                .client(httpClient.build())
                .build();
        nelo2ApiService = retrofit.create(Nelo2ApiService.class);
    }

    /**
     * Like the ad service, but without cookies.
     */
    private void makeVideoAdScheduleApiService(String serverUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AddUserAgentInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(JacksonConverterFactory.create())
                .client(httpClient.build())
                .build();
        videoAdScheduleApiService = retrofit.create(VideoAdScheduleApiService.class);
    }

    public AdApiService getAdApiService() {
        return adApiService;
    }

    public InitialApiService getInitialApiService() {
        return initialApiService;
    }

    public LogApiService getLogApiService() {
        return logApiService;
    }

    public Nelo2ApiService getNelo2ApiService() {
        return nelo2ApiService;
    }

    public VideoAdScheduleApiService getVideoAdScheduleApiService() {
        return videoAdScheduleApiService;
    }

}
