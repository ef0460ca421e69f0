package tv.vlive.api.core;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.exception.ServiceException;

/**
 * Runs requests strictly in order; a PendingRequest is built from the result of the request just
 * before it.
 */
public class Batch implements Request<List<?>> {
    public interface PendingRequest<T> {
        /**
         * Receives null when it is the first item, or when no earlier item produced a result.
         */
        Request createRequest(T previousResult);
    }

    public static class Builder {
        List<Object> requests = new ArrayList<>();

        public Builder addRequest(Request request) {
            requests.add(request);
            return this;
        }

        public Builder addRequest(PendingRequest request) {
            requests.add(request);
            return this;
        }

        public Batch build() {
            return new Batch(requests);
        }
    }

    private EnqueueManager enqueueManager;

    private List<Object> requests;

    private Batch() {
        // Only the Builder may create a Batch.
        throw new IllegalStateException();
    }

    private Batch(List<Object> requests) {
        this.requests = requests;
    }

    @Override
    public void enqueue(Callback<List<?>> callback) {
        enqueueManager = new EnqueueManager(requests, callback);
        enqueueManager.execute();
    }

    @Override
    public List<Object> execute() throws Exception {
        List<Object> result = new ArrayList<>();
        Request request;

        for (Object object : requests) {
            if (object instanceof Request)
                request = (Request)object;
            else if (object instanceof PendingRequest) {
                // Results only grow for items that produced a request, so the "previous result" is
                // the last successful one, not necessarily the adjacent item.
                if (result.size() == 0)
                    request = ((PendingRequest)object).createRequest(null);
                else
                    request = ((PendingRequest)object).createRequest(result.get(result.size() - 1));
            } else {
                // Items of any other type are silently skipped and add no result.
                request = null;
            }

            if (request != null) {
                result.add(request.execute());
            }
        }

        return result;
    }

    /**
     * Chains async calls: each success triggers the next execute, so only one request is in flight
     * at a time.
     */
    private static class EnqueueManager {
        private List<Object> requests = null;
        private List<Object> responses = null;
        private Callback<List<?>> callback = null;
        private int position;//현재 위치 관리

        EnqueueManager(List<Object> requests, Callback<List<?>> callback) {
            this.requests = requests;
            this.responses = new ArrayList<>();
            this.callback = callback;
            this.position = 0;
        }

        public void execute() {
            Request request = null;
            // An empty request list throws here; enqueue needs at least one item.
            Object object = requests.get(position);

            if (object instanceof Request) {
                request = (Request)object;
            } else if (object instanceof PendingRequest) {
                if (responses.size() == 0) {
                    request = ((PendingRequest)object).createRequest(null);
                } else {
                    request = ((PendingRequest)object).createRequest(responses.get(responses.size() - 1));
                }
            }

            // A null request (unknown item type or a PendingRequest returning null) is skipped
            // and adds no response, as in the sync path.
            if (request != null) {
                // 첫번째부터 시작한다. requests를 순차적으로 실행한다.
                request.enqueue(new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        //응답받고 저장
                        responses.add(result);
                        next();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The first error ends the batch; later items are never started.
                        callback.onError(throwable);
                    }
                });
            } else {
                next();
            }
        }

        private void next() {
            position ++;

            // Completion is judged by the position reaching the item count.
            if (position == requests.size()) {
                callback.onSuccess(responses);
            } else {
                // 다음 것을 실행시킨다.
                execute();
            }
        }
    }

    @Override
    public void enqueue(final OnSuccessListener<List<?>> onSuccess, final OnErrorListener onError) {
        enqueue(new Callback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                if (onSuccess != null) {
                    onSuccess.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (onError != null) {
                    // The original throwable is replaced by a fresh ServiceException.
                    onError.onError(new ServiceException());
                }
            }
        });
    }
}
