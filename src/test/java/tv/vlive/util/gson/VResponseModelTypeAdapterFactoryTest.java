/*
 * Gets the response converter that DelegateParserConverterFactory gives for InitModel with the
 * annotations of RxContent's init method, and feeds it a V envelope whose result is null. The
 * model must still come out with the SUCCESS code, the envelope's message and no error.
 */
package tv.vlive.util.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.init.InitModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import tv.vlive.api.core.DelegateParserConverterFactory;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.service.RxContent;

/** A V envelope whose "result" is null is read from the envelope itself, as the init call's converter does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VResponseModelTypeAdapterFactoryTest {

    @Test
    public void nullResultParsesTheEnvelope() throws Exception {
        // Passing init's own annotations makes the factory pick its converter as it would for the
        // init call. The Retrofit argument is null, so this path must not use it.
        Converter<ResponseBody, ?> converter = new DelegateParserConverterFactory(ParserClass.Default)
                .responseBodyConverter(InitModel.class, RxContent.class.getMethod("init").getAnnotations(), null);

        InitModel model = (InitModel) converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":1000,\"message\":\"ok\",\"result\":null}"));

        assertEquals(VResponseModel.VCode.SUCCESS, model.getVCode());
        assertEquals("ok", model.message);
        assertFalse(model.isError());
    }
}
