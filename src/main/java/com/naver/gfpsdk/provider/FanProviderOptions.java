package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * {@link FanProviderOptions}는 Facebook Audience Network(FAN) 광고 요청 시 옵션 값을 설정할 때 사용할 수 있는 클래스 입니다. <br>
 * 아래와 같이 사용할 수 있습니다.
 * <p>
 * {@code <pre>
 * FanProviderOptions fanProviderOptions = new FanProviderOptions.Builder()
 *                  .setTestMode(BuildConfig.DEBUG)
 *                  .build();<pre>
 * }
 */

public class FanProviderOptions implements GfpProviderOptions {
    /**
     * Immutable once built; the field is public only for tests, and callers use isTestMode().
     */
    @VisibleForTesting
    public final boolean isTestMode;

    @Override
    @NonNull
    public ProviderType getProviderType() {
        return ProviderType.FAN;
    }

    public final boolean isTestMode() {
        return isTestMode;
    }

    private FanProviderOptions(Builder builder) {
        this.isTestMode = builder.isTestMode;
    }

    public static final class Builder {
        /**
         * Test mode is off unless setTestMode(true) is called.
         */
        private boolean isTestMode = false;

        public final FanProviderOptions build() {
            return new FanProviderOptions(this);
        }

        /**
         * FAN 광고를 테스트 할 때 테스트 모드를 사용할지 설정 하는 옵션입니다. 기본값은 false 입니다.
         *
         * @param isTestMode 사용 여부
         * @return Builder
         */
        public final Builder setTestMode(boolean isTestMode) {
            this.isTestMode = isTestMode;
            return this;
        }
    }
}
