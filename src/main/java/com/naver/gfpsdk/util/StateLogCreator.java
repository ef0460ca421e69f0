package com.naver.gfpsdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.WaterfallResponse;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.GfpError;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Set;

/**
 * Factory for the state log records that mediation and adapters produce.
 */
public class StateLogCreator {

    private StateLogCreator() {}

    public static StateLog createAdapterStateLog(@NonNull @AdapterState String state, @NonNull String adapterName) {
        return new AdapterStateLog(state, adapterName);
    }

    public static StateLog createAdapterStateLog(@NonNull @AdapterErrorState String state, @NonNull String adapterName, @NonNull GfpError error) {
        return new AdapterErrorStateLog(state, adapterName, error);
    }

    public static <T> StateLog createMediationStateLog(@NonNull AdParam adParam, @NonNull Set<Class<? extends T>> mediationAdapterClasses) {
        // The state is fixed, so the log always carries REQUESTED_WATERFALL_LIST.
        return new RequestedWaterfallListStateLog(REQUESTED_WATERFALL_LIST, adParam, mediationAdapterClasses);
    }

    public static StateLog createMediationStateLog(@NonNull WaterfallResponse waterfallResponse) {
        return new ReceivedWaterfallListStateLog(RECEIVED_WATERFALL_LIST, waterfallResponse);
    }

    public static StateLog createMediationStateLog(@NonNull AdModel ad) {
        return new TriedToPickAdapterStateLog(TRIED_TO_PICK_ADAPTER, ad);
    }

    /**
     * Only this overload takes its state from the caller, limited to MediationErrorState values.
     */
    public static StateLog createMediationStateLog(@NonNull @MediationErrorState String state,
                                                   @NonNull GfpError error) {
        return new MediationErrorStateLog(state, error);
    }

    public static class StateLog {
        private final String type;
        private final String state;
        private final long timeMillis;

        public StateLog(@NonNull @StateLogType String type, @NonNull String state) {
            this.type = type;
            this.state = state;
            // The time is taken when the log is built, not when its event happened.
            this.timeMillis = System.currentTimeMillis();
        }

        public String getState() {
            return this.state;
        }

        public long getTimeMillis() {
            return this.timeMillis;
        }

        public String getType() {
            return this.type;
        }
    }

    public static final String ADAPTER = "ADAPTER";
    public static final String MEDIATION = "MEDIATION";

    /**
     * The SOURCE-retained StringDef checks the allowed values only at lint time; at run time any
     * String is accepted.
     */
    @StringDef({ADAPTER, MEDIATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateLogType {}

    public static class MediationStateLog extends StateLog {
        public MediationStateLog(@NonNull String state) {
            super(MEDIATION, state);
        }
    }

    public static final String REQUESTED        = "REQUESTED";
    public static final String REQUESTED_WATERFALL_LIST = "REQUESTED_WATERFALL_LIST";
    public static final String RECEIVED_WATERFALL_LIST  = "RECEIVED_WATERFALL_LIST";
    public static final String REACHED_TO_EMPTY_RENDER_TYPE = "REACHED_TO_EMPTY_RENDER_TYPE";
    public static final String TRIED_TO_PICK_ADAPTER = "TRIED_TO_PICK_ADAPTER";
    public static final String PICKED           = "PICKED";
    public static final String SKIPPED          = "SKIPPED";
    public static final String TRACKED_VIEW     = "TRACKED_VIEW";
    public static final String UNTRACKED_VIEW   = "UNTRACKED_VIEW";
    public static final String RESUMED          = "RESUMED";
    public static final String PAUSED           = "PAUSED";
    public static final String COMPLETED        = "COMPLETED";
    public static final String DESTROYED        = "DESTROYED";

    @StringDef({
        REQUESTED,
        REQUESTED_WATERFALL_LIST,
        RECEIVED_WATERFALL_LIST,
        REACHED_TO_EMPTY_RENDER_TYPE,
        TRIED_TO_PICK_ADAPTER,
        PICKED,
        SKIPPED,
        TRACKED_VIEW,
        UNTRACKED_VIEW,
        RESUMED,
        PAUSED,
        COMPLETED,
        DESTROYED,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediationState {}

    public static final String OCCURRED_START_ERROR = "OCCURRED_START_ERROR";
    public static final String OCCURRED_MEDIATION_ERROR = "OCCURRED_MEDIATION_ERROR";
    public static final String OCCURRED_LOAD_ERROR = "OCCURRED_LOAD_ERROR";

    @StringDef({
            OCCURRED_START_ERROR,
            OCCURRED_MEDIATION_ERROR,
            OCCURRED_LOAD_ERROR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediationErrorState {}

    public static final String ATTACHED         = "ATTACHED";
    public static final String LOADED           = "LOADED";
    public static final String RENDERED         = "RENDERED";
    public static final String OCCURRED_RENDERED_IMPRESSION = "OCCURRED_RENDERED_IMPRESSION";
    public static final String OCCURRED_VIEWABLE_IMPRESSION = "OCCURRED_VIEWABLE_IMPRESSION";
    public static final String CLICKED          = "CLICKED";

    @StringDef({
        ATTACHED,
        LOADED,
        RENDERED,
        OCCURRED_RENDERED_IMPRESSION,
        OCCURRED_VIEWABLE_IMPRESSION,
        CLICKED,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterState {}

    /**
     * The allowed set is empty, so lint flags every value passed where this annotation is
     * required.
     */
    @StringDef({})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterErrorState {}

    @StringDef({})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterMajorState {}

    public static class RequestedWaterfallListStateLog extends MediationStateLog {
        private final AdParam adParam;
        private final List<String> adapterNames;

        public <T> RequestedWaterfallListStateLog(@NonNull @MediationState String state, @NonNull AdParam adParam,
                                                  @NonNull Set<Class<? extends T>> mediationAdapterClasses) {
            super(state);
            this.adParam = adParam;
            // Stores only the simple class names, in the set's iteration order.
            this.adapterNames = Observable.fromIterable(mediationAdapterClasses)
                    .map(Class::getSimpleName)
                    .toList()
                    .blockingGet();
        }

        public AdParam getAdParam() {
            return adParam;
        }

        public List<String> getAdapterNames() {
            return adapterNames;
        }
    }

    public static class ReceivedWaterfallListStateLog extends MediationStateLog {
        private final WaterfallResponse waterfallResponse;

        public ReceivedWaterfallListStateLog(@NonNull @MediationState String state,
                                             @NonNull WaterfallResponse waterfallResponse) {
            super(state);
            this.waterfallResponse = waterfallResponse;
        }

        public WaterfallResponse getWaterfallResponse() {
            return waterfallResponse;
        }
    }

    public static class TriedToPickAdapterStateLog extends MediationStateLog {
        private final AdModel ad;

        public TriedToPickAdapterStateLog(@NonNull @MediationState String state,
                                          @NonNull AdModel ad) {
            super(state);
            this.ad = ad;
        }

        public AdModel getAd() {
            return ad;
        }
    }

    public static class MediationErrorStateLog extends MediationStateLog {
        private final GfpError error;

        public MediationErrorStateLog(@NonNull @MediationErrorState String state,
                                      @NonNull GfpError error) {
            super(state);
            this.error = error;
        }

        public GfpError getError() {
            return this.error;
        }
    }

    public static class AdapterStateLog extends StateLog {
        private final String adapterName;

        public AdapterStateLog(@NonNull @AdapterState String state, @NonNull String adapterName) {
            super(ADAPTER, state);
            this.adapterName = adapterName;
        }

        public String getAdapterName() {
            return adapterName;
        }
    }

    public static class AdapterErrorStateLog extends AdapterStateLog {
        private final GfpError error;

        public AdapterErrorStateLog(@NonNull @AdapterErrorState String state,
                                    @NonNull String adapterName, @NonNull GfpError error) {
            super(state, adapterName);
            this.error = error;
        }

        public GfpError getError() {
            return this.error;
        }
    }
}
