/*
 * An immutable value object that is filled in only through its Builder. build copies the builder's
 * three fields into the constructor. A builder that is never changed yields no media view, the
 * AdChoices icon at the top right and the IMP_50P_1S impression rule.
 */
package com.naver.gfpsdk;

import androidx.annotation.IntRange;

import com.naver.gfpsdk.model.type.ActiveViewImpressionType;

/**
 * Options of a native ad request: whether the layout holds a media view, where the AdChoices icon
 * goes and when an impression counts.
 */
public class GfpNativeAdOptions {

    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private final boolean hasMediaView;
    private final int adChoicePlacement;
    private final ActiveViewImpressionType activeViewImpressionType;

    /**
     * Reads the builder's fields once, so changes made to the builder after build do not reach
     * options already built.
     */
    private GfpNativeAdOptions(Builder builder) {
        hasMediaView = builder.hasMediaView;
        adChoicePlacement = builder.adChoicePlacement;
        activeViewImpressionType = builder.activeViewImpressionType;
    }

    public boolean hasMediaView() {
        return hasMediaView;
    }

    public int getAdChoicePlacement() {
        return adChoicePlacement;
    }

    public ActiveViewImpressionType getActiveViewImpressionType() {
        return activeViewImpressionType;
    }

    public static final class Builder {

        private boolean hasMediaView;
        private int adChoicePlacement;
        private ActiveViewImpressionType activeViewImpressionType;

        public Builder() {
            this.hasMediaView = false;
            this.adChoicePlacement = ADCHOICES_TOP_RIGHT;
            this.activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
        }

        /**
         * Returns a new object on each call, so one builder can produce several option sets that
         * differ by a setter.
         */
        public final GfpNativeAdOptions build() {
            return new GfpNativeAdOptions(this);
        }

        public final Builder setHasMediaView(boolean hasMediaView) {
            this.hasMediaView = hasMediaView;
            return this;
        }

        public final Builder setAdChoicePlacement(@IntRange(from = 0, to = 3) int adChoicePlacement) {
            this.adChoicePlacement = adChoicePlacement;
            return this;
        }

        /**
         * Stores whatever it is given, null included, with no check.
         */
        public final Builder setActiveViewImpressionType(ActiveViewImpressionType activeViewImpressionType) {
            this.activeViewImpressionType = activeViewImpressionType;
            return this;
        }
    }
}
