package tv.vlive.ui.home.account;

/**
 * Result of a profile operation; the error is untyped.
 */
public interface ProfileCallback<T> {
    void onSuccess(T result);
    void onFailure(Object error);
}
