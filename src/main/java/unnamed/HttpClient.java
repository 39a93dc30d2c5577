/*
 * Fetches one URL per call and hands the headers and body of a 2xx answer to an HttpCallback. Each
 * call has its own thread, Handler and connection, so nothing is shared between calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HttpClient {
	/**
	 * Called on the main thread: onStart at once, the GET on a thread of its own, then back on the
	 * main looper onFinish and, for a 2xx status only, onSuccess.
	 */
	public static void get(final String url, final HttpCallback callback) {
		// Made before the thread starts and bound to the main looper whichever thread calls get,
		// so results always come back on the main thread.
		final Handler main = new Handler(Looper.getMainLooper());
		callback.onStart();
		new Thread(() -> {
			List<HttpHeader> headers = new ArrayList<HttpHeader>();
			ByteArrayOutputStream body = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// Integer division keeps the status class: 204 / 100 is 2, 404 / 100 is 4. Any
				// other class leaves body null, so only onFinish runs.
				if (connection.getResponseCode() / 100 == 2) {
					for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
						for (String value : field.getValue()) {
							// The status line comes back under a null key and is skipped; a field
							// with several values gives one header per value.
							if (field.getKey() != null) headers.add(new HttpHeader(field.getKey(), value));
						}
					}
					body = new ByteArrayOutputStream();
					InputStream in = connection.getInputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
					in.close();
				}
				connection.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
				// A failure, even midway through the body, discards what was read, so onSuccess is
				// not called with a partial body.
				body = null;
			}
			final ByteArrayOutputStream result = body;
			main.post(() -> {
				callback.onFinish();
				if (result != null) callback.onSuccess(headers.toArray(new HttpHeader[0]), result.toByteArray());
			});
		}).start();
	}
}
