/*
 * Drives PollingIntervalManager with hand-made responses and checks getInterval after each step.
 * success builds a model with code SUCCESS, and gatewayError builds one that carries only an API
 * gateway error code. The expected numbers show that a busy or concurrent-limit error multiplies
 * the interval by 1 + rate, and that each run of three successes divides it by the same factor,
 * down to the starting value.
 */
package com.naver.vapp.ui.common.model;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.model.common.ApiResponseModel.ApiGatewayErrorCode;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** Chat polling backs off when the API gateway reports it is busy and returns to the default after three successes in a row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollingIntervalManagerTest {
    private static VResponseModel success() {
        VEmptyModel model = new VEmptyModel();
        model.code = VResponseModel.VCode.SUCCESS;
        return model;
    }

    private static VResponseModel gatewayError(ApiGatewayErrorCode code) {
        VEmptyModel model = new VEmptyModel();
        model.apigwErrorCode = code;
        return model;
    }

    @Test
    public void busyGatewayGrowsIntervalAndSuccessesShrinkIt() {
        // With a start of 1000 and a rate of 0.5, the busy error gives 1000 × 1.5 = 1500, and the
        // concurrent-limit error then gives 1500 × 1.5 = 2250.
        PollingIntervalManager polling = new PollingIntervalManager(1000, 0.5f);
        polling.checkResult(gatewayError(ApiGatewayErrorCode.APIGW_SERVICE_IS_BUSY));
        assertEquals(1500, polling.getInterval());
        polling.checkResult(gatewayError(ApiGatewayErrorCode.APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES));
        assertEquals(2250, polling.getInterval());

        // Two successes keep the interval at 2250. The third success brings it to 2250 / 1.5 =
        // 1500.
        polling.checkResult(success());
        polling.checkResult(success());
        assertEquals(2250, polling.getInterval());
        polling.checkResult(success());
        assertEquals(1500, polling.getInterval());
        // Six more successes make two runs of three. The first run takes 1500 to 1000. The second
        // leaves it at 1000, because the interval never drops below the starting value.
        for (int i = 0; i < 6; i++) {
            polling.checkResult(success());
        }
        assertEquals(1000, polling.getInterval());
    }

    @Test
    public void otherErrorsAndBusyResetTheSuccessRun() {
        // A rate of 1 doubles the interval. An expired-token error and a null result both leave it
        // at 1000.
        PollingIntervalManager polling = new PollingIntervalManager(1000, 1f);
        polling.checkResult(gatewayError(ApiGatewayErrorCode.APPAUTH_EXPIRED_ACCESS_TOKEN));
        polling.checkResult(null);
        assertEquals(1000, polling.getInterval());

        // The busy error gives 2000. The second busy error gives 4000 and breaks the run of two
        // successes before it. The single success after that only starts a new run, so the
        // interval stays at 4000.
        polling.checkResult(gatewayError(ApiGatewayErrorCode.APIGW_SERVICE_IS_BUSY));
        polling.checkResult(success());
        polling.checkResult(success());
        polling.checkResult(gatewayError(ApiGatewayErrorCode.APIGW_SERVICE_IS_BUSY));
        polling.checkResult(success());
        assertEquals(4000, polling.getInterval());
    }
}
