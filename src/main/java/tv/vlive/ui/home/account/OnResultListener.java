package tv.vlive.ui.home.account;

/**
 * Each outcome callback receives the request code it answers.
 */
public interface OnResultListener {
	void onSuccess2(int reqCode, Object resultData);
	void onFailure(int reqCode, Object errorData);
	void onCancel(int reqCode, Object cancelData);
	void onError(int reqCode, Object errorData);
	void onFinished();
	Object getResultData();
}
