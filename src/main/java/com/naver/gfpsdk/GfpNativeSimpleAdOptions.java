package com.naver.gfpsdk;

import androidx.annotation.IntRange;

import com.naver.gfpsdk.model.type.ActiveViewImpressionType;

/**
 * {@link GfpNativeSimpleAdLoader}에 연결된 {@link GfpNativeSimpleAd} 어플리케이션이
 * 집행/표출되는 방법을 지정하는 데 사용됩니다.
 *
 * <pre>
 * GfpNativeSimpleAdOptions adOptions = new GfpNativeSimpleAdOptions.Builder().build();
 * </pre>
 *
 * <p> 퍼블리셔(제작사)가 네이티브 심플 광고 정보(e.g. 광고 아이콘이 고객에게 어떻게 표시되는가)를
 * 커스터마이징 하기 위해서 {@link GfpNativeSimpleAdOptions}가 활용됩니다.
 *
 * <p> {@link GfpNativeSimpleAdOptions}는 {@link GfpNativeSimpleAdOptions.Builder}를
 * 통해 구현됩니다.
 *
  */
public class GfpNativeSimpleAdOptions {

    /**
     * Placement values 0 to 2 match the range allowed by setAdChoicePlacement.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_LEFT = 2;

    private final int adChoicePlacement;
    private final boolean renderAdBadge;
    private final ActiveViewImpressionType activeViewImpressionType;

    public ActiveViewImpressionType getActiveViewImpressionType() {
        return activeViewImpressionType;
    }

    public int getAdChoicePlacement() {
        return adChoicePlacement;
    }

    public boolean isRenderAdBadge() {
        return renderAdBadge;
    }

    /**
     * Copies the builder's values, so changing the builder after build does not affect built
     * options.
     */
    private GfpNativeSimpleAdOptions(Builder builder) {
        renderAdBadge = builder.renderAdBadge;
        adChoicePlacement = builder.adChoicePlacement;
        activeViewImpressionType = builder.activeViewImpressionType;
    }

    /**
     * {@link GfpNativeSimpleAdOptions}에 대한 파라메터를 구성합니다.
     *
     * <p> 특정 파라메터가 지정되지 않는 경우 기본 파라메터가 적용됩니다.
     *
     */
    public static final class Builder {

        private int adChoicePlacement;
        private boolean renderAdBadge;
        private ActiveViewImpressionType activeViewImpressionType;

        /**
         * Defaults: top-right placement, no ad badge, and impression counted at 50 percent for one
         * second.
         */
        public Builder() {
            this.renderAdBadge = false;
            this.adChoicePlacement = ADCHOICES_TOP_RIGHT;
            this.activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
        }

        /**
         * GfpNativeSimpleAdOptions를 리턴합니다.
         * @return GfpNativeSimpleAdOptions
         */
        public final GfpNativeSimpleAdOptions build() {
            return new GfpNativeSimpleAdOptions(this);
        }

        /**
         * A null type is stored as given.
         */
        public final Builder setActiveViewImpressionType(
                ActiveViewImpressionType activeViewImpressionType) {
            this.activeViewImpressionType = activeViewImpressionType;
            return this;
        }

        /**
         * 광고 아이콘의 표시 위치를 지정합니다.
         *
         * @param adChoicePlacement {@code ADCHOICES_TOP_LEFT},
         * {@code ADCHOICES_TOP_RIGHT}(default),
         * {@code ADCHOICES_BOTTOM_LEFT} 중 하나
         * @return GfpNativeSimpleAdOptions Builder
         */
        public final Builder setAdChoicePlacement(@IntRange(from = 0, to = 2) int adChoicePlacement) {
            this.adChoicePlacement = adChoicePlacement;
            return this;
        }

        public final Builder setRenderAdBadge(boolean renderAdBadge) {
            this.renderAdBadge = renderAdBadge;
            return this;
        }
    }
}
