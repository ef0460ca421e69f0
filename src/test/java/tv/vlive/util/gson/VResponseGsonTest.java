/*
 * Builds one Gson with MapDeserializerDoubleAsInt for Map<String, Object> and with
 * VResponseModelTypeAdapterFactory, and checks both on literal JSON. A V envelope with code,
 * message and result is read into an EmailModel that holds the result's fields and the envelope's
 * code. An envelope with a gateway error_code and no result still counts as valid, and as an
 * error. Map parsing is checked for whole and fractional numbers, nulls in lists and null values.
 */
package tv.vlive.util.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.EmailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The older API's Gson setup: V envelopes unwrapped into the model with code and gateway error, and maps keeping whole numbers as Long. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VResponseGsonTest {
    /**
     * The TypeToken keeps the generic type, so the deserializer is registered for exactly
     * Map<String, Object> and not for other map types.
     */
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(MAP, new MapDeserializerDoubleAsInt())
            .registerTypeAdapterFactory(new VResponseModelTypeAdapterFactory())
            .create();

    @Test
    public void unwrapsResultAndReadsEnvelope() {
        // The result object's fields end up on EmailModel itself, and the status string "done"
        // becomes Status.DONE.
        EmailModel ok = gson.fromJson(
                "{\"code\":1000,\"message\":\"success\",\"result\":{\"address\":\"fan@example.test\",\"status\":\"done\"}}",
                EmailModel.class);
        assertEquals("fan@example.test", ok.address);
        assertEquals(EmailModel.Status.DONE, ok.status);
        assertEquals(VResponseModel.VCode.SUCCESS, ok.getVCode());
        assertFalse(ok.isError());

        // With no result field, the model gets only the envelope, and code 3001 is expected to
        // read as LOGIN_REQUIRED.
        EmailModel denied = gson.fromJson("{\"code\":3001,\"message\":\"login\"}", EmailModel.class);
        assertEquals(VResponseModel.VCode.LOGIN_REQUIRED, denied.getVCode());
        assertTrue(denied.isError());
    }

    @Test
    public void gatewayErrorWithoutResultIsAnError() {
        EmailModel expired = gson.fromJson("{\"error_code\":\"303\",\"message\":\"expired\"}", EmailModel.class);
        assertEquals(ApiResponseModel.ApiGatewayErrorCode.APPAUTH_EXPIRED_ACCESS_TOKEN, expired.apigwErrorCode);
        assertTrue(expired.isValidFormat());
        assertTrue(expired.isError());
    }

    @Test
    public void mapsKeepWholeNumbersAsLongAndDropNullsFromLists() {
        // 3.0 has no fraction, so it becomes 3L, while 2.5 stays a Double. The null inside ids is
        // dropped, giving [1L, 2L], while the null value of n keeps its key.
        Map<String, Object> map = gson.fromJson("{\"seq\":3.0,\"ratio\":2.5,\"ids\":[1,null,2],\"on\":true,\"n\":null}", MAP);
        assertEquals(3L, map.get("seq"));
        assertEquals(2.5, map.get("ratio"));
        assertEquals(Arrays.asList(1L, 2L), (List<?>) map.get("ids"));
        assertEquals(true, map.get("on"));
        assertTrue(map.containsKey("n"));
    }

    @Test
    public void mapsKeepNegativeFractionsAsDouble() {
        // Negative values follow the same rule: -2.5 stays a Double and -3.0 becomes -3L.
        Map<String, Object> map = gson.fromJson("{\"delta\":-2.5,\"seq\":-3.0}", MAP);
        assertEquals(-2.5, map.get("delta"));
        assertEquals(-3L, map.get("seq"));
    }
}
