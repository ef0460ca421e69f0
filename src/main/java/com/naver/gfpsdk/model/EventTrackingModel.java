package com.naver.gfpsdk.model;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.type.EventTrackingType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracking URL lists per event kind. Any list may be absent in JSON, in which case it stays null
 * until getEventTrackingContainer runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventTrackingModel implements Serializable {

    private List<EventTrackingUrlModel> ackImpressions;
    private List<EventTrackingUrlModel> clicks;
    private List<EventTrackingUrlModel> attached;
    private List<EventTrackingUrlModel> renderedImpressions;
    private List<EventTrackingUrlModel> viewableImpressions;
    private List<EventTrackingUrlModel> loadErrors;
    private List<EventTrackingUrlModel> startErrors;

    private static final Predicate<EventTrackingUrlModel> HAS_URL = new Predicate<EventTrackingUrlModel>() {
        @Override
        public boolean test(EventTrackingUrlModel eventModel) throws Exception {
            return eventModel.getUrl() != null;
        }
    };

    public List<EventTrackingUrlModel> getAckImpressions() {
        return ackImpressions;
    }

    public void setAckImpressions(List<EventTrackingUrlModel> ackImpressions) {
        this.ackImpressions = ackImpressions;
    }

    public List<EventTrackingUrlModel> getClicks() {
        return clicks;
    }

    public void setClicks(List<EventTrackingUrlModel> clicks) {
        this.clicks = clicks;
    }

    public List<EventTrackingUrlModel> getAttached() {
        return attached;
    }

    public void setAttached(List<EventTrackingUrlModel> attached) {
        this.attached = attached;
    }

    public List<EventTrackingUrlModel> getRenderedImpressions() {
        return renderedImpressions;
    }

    public void setRenderedImpressions(List<EventTrackingUrlModel> renderedImpressions) {
        this.renderedImpressions = renderedImpressions;
    }

    public List<EventTrackingUrlModel> getViewableImpressions() {
        return viewableImpressions;
    }

    public void setViewableImpressions(List<EventTrackingUrlModel> viewableImpressions) {
        this.viewableImpressions = viewableImpressions;
    }

    public List<EventTrackingUrlModel> getLoadErrors() {
        return loadErrors;
    }

    public void setLoadErrors(List<EventTrackingUrlModel> loadErrors) {
        this.loadErrors = loadErrors;
    }

    public List<EventTrackingUrlModel> getStartErrors() {
        return startErrors;
    }

    public void setStartErrors(List<EventTrackingUrlModel> startErrors) {
        this.startErrors = startErrors;
    }

    /**
     * Builds a container keyed by EventTrackingType code, one list per event kind. It has a side
     * effect: every null list field is replaced by an empty ArrayList, so the getters return
     * non-null afterwards.
     */
    @SuppressLint("CheckResult")
    public EventTrackingContainerModel getEventTrackingContainer() {

        // fromIterable would fail on null, so a missing list is turned into an empty one first.
        if(ackImpressions == null) {
            ackImpressions = new ArrayList<>();
        }
        // Maps each entry to its URL and collects them synchronously. Entries without a URL are
        // skipped.
        List<String> ackImpressionsUrlList = Observable.fromIterable(ackImpressions).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(clicks == null) {
            clicks = new ArrayList<>();
        }
        List<String> clicksUrlList = Observable.fromIterable(clicks).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(attached == null) {
            attached = new ArrayList<>();
        }
        List<String> attachedUrlList = Observable.fromIterable(attached).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(renderedImpressions == null) {
            renderedImpressions = new ArrayList<>();
        }
        List<String> renderedImpressionsUrlList = Observable.fromIterable(renderedImpressions).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(viewableImpressions == null) {
            viewableImpressions = new ArrayList<>();
        }
        List<String> viewableImpressionsUrlList = Observable.fromIterable(viewableImpressions).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(loadErrors == null) {
            loadErrors = new ArrayList<>();
        }
        // Each list goes to its own code in the array. A duplicate code in EventTrackingType would
        // let a later put overwrite an earlier one.
        List<String> loadErrorUrlList = Observable.fromIterable(loadErrors).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        if(startErrors == null) {
            startErrors = new ArrayList<>();
        }
        List<String> startErrorUrlList = Observable.fromIterable(startErrors).filter(HAS_URL).map(new Function<EventTrackingUrlModel, String>() {
            @Override
            public String apply(EventTrackingUrlModel eventModel) throws Exception {
                return eventModel.getUrl();
            }
        }).toList().blockingGet();

        // All seven codes are always present, so the container's lookups find a list, possibly
        // empty, for each of these types.
        SparseArray<List<String>> trackingSparseArray = new SparseArray<>();
        trackingSparseArray.put(EventTrackingType.ACK_IMPRESSION.getCode(), ackImpressionsUrlList);
        trackingSparseArray.put(EventTrackingType.CLICKED.getCode(), clicksUrlList);
        trackingSparseArray.put(EventTrackingType.ATTACHED.getCode(), attachedUrlList);
        trackingSparseArray.put(EventTrackingType.RENDERED_IMPRESSION.getCode(), renderedImpressionsUrlList);
        trackingSparseArray.put(EventTrackingType.VIEWABLE_IMPRESSION.getCode(), viewableImpressionsUrlList);
        trackingSparseArray.put(EventTrackingType.LOAD_ERROR.getCode(), loadErrorUrlList);
        trackingSparseArray.put(EventTrackingType.START_ERROR.getCode(), startErrorUrlList);

        return new EventTrackingContainerModel(trackingSparseArray);
    }
}
