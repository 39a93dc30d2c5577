/*
 * Only onSuccess must be written; a failed or non-2xx request shows up as onFinish alone.
 */
package unnamed;

/** The steps of one HttpClient.get, all on the main thread: onStart, onFinish, then onSuccess for a 2xx answer. */
public abstract class HttpCallback {
	public void onStart() {
	}

	public void onFinish() {
	}

	public abstract void onSuccess(HttpHeader[] headers, byte[] response);
}
