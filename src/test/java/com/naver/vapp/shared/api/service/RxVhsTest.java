/*
 * Checks that the two detail calls of the RxVhs service put the given sequence number as the last
 * path segment of their request URL. A call adapter factory on the Retrofit builder wraps each
 * call's URL in a Single, and the test reads it with blockingGet.
 */
package com.naver.vapp.shared.api.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxVhsTest {

    @Test
    public void detailCallsPutTheSeqInThePath() {
        // Each call yields the URL it would request, without going to the network.
        RxVhs api = new Retrofit.Builder()
                .baseUrl("http://vhs.test/")
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    // The factory ignores the return type and annotations, so every method of the
                    // interface is adapted the same way.
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        return new CallAdapter<ResponseBody, Object>() {
                            @Override
                            public Type responseType() {
                                // A ResponseBody body type needs only Retrofit's built-in
                                // converter, so the builder registers no converter factory.
                                return ResponseBody.class;
                            }

                            @Override
                            public Object adapt(Call<ResponseBody> call) {
                                // call.request() builds the request from the method's annotations
                                // and arguments without running it, e.g. seq 5 gives the base URL
                                // plus .../products/stickers/5.
                                return Single.just(call.request().url().toString());
                            }
                        };
                    }
                })
                .build().create(RxVhs.class);

        // The cast is needed because the adapter, not the declared return type, decides what the
        // call returns.
        assertEquals("http://vhs.test/globalV2/vam-app/vhs/store/v1.0/products/stickers/5",
                ((Single<?>) api.stickerPackDetail(5L)).blockingGet());
        assertEquals("http://vhs.test/globalV2/vam-app/vhs/store/v1.0/tickets/lightSticks/7",
                ((Single<?>) api.lightStickDetail(7L)).blockingGet());
    }
}
