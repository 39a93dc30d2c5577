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
	private HttpClient() {
	}

	/**
	 * Called on the main thread: onStart at once, the GET on a thread of its own, then back on the
	 * main looper onFinish and, for a 2xx status only, onSuccess.
	 */
	public static void get(final String url, final HttpCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		callback.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpHeader[] headers = null;
				byte[] body = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					int status = connection.getResponseCode();
					if (status / 100 == 2) {
						List<HttpHeader> list = new ArrayList<HttpHeader>();
						for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
							if (field.getKey() == null) continue;
							for (String value : field.getValue()) list.add(new HttpHeader(field.getKey(), value));
						}
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						InputStream in = connection.getInputStream();
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
						in.close();
						headers = list.toArray(new HttpHeader[0]);
						body = out.toByteArray();
					}
					connection.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final HttpHeader[] resultHeaders = headers;
				final byte[] resultBody = body;
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.onFinish();
						if (resultBody != null) callback.onSuccess(resultHeaders, resultBody);
					}
				});
			}
		}).start();
	}
}
