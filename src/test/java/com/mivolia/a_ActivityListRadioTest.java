package com.mivolia;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.Channel;
import unnamed.NotifyTracker;

@RunWith(RobolectricTestRunner.class)
public class a_ActivityListRadioTest {
	private static final String LIST = "[{\"name\":\"VOV1\",\"stream\":\"rtmp://localhost/vov1\"},"
			+ "{\"name\":\"VOV2\",\"stream\":\"no stream\"}]";
	private static final String NO_TIME = "Chưa đến giờ phát.";
	private Context app;
	private final AtomicInteger requests = new AtomicInteger();
	/** The body that the station server answers; null answers 500. */
	private volatile String body;
	/** Holds the server's answers back while a test looks at the screen before they arrive. */
	private volatile CountDownLatch held = new CountDownLatch(0);
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				held.await();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
			requests.incrementAndGet();
		});
		server.start();
		a_MyApp.radioUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/radios";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** What the station server sends for this JSON. */
	static String encrypt(String json) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(a_MyApp.apiToken.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
	}

	private static a_ActivityListRadio open() {
		return Robolectric.buildActivity(a_ActivityListRadio.class).setup().get();
	}

	private a_ActivityListRadio openLoaded() throws Exception {
		body = encrypt(LIST);
		a_ActivityListRadio activity = open();
		waitFor(() -> rows(activity).size() == 2);
		return activity;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
	}

	/** Waits until the server has answered n requests and their answers have been handled. */
	private void settle(int n) throws InterruptedException {
		waitFor(() -> requests.get() >= n);
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
	}

	static List<String> rows(a_ActivityListRadio activity) {
		List<String> names = new ArrayList<>();
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) names.add(((Channel) adapter.getItem(i)).getName());
		return names;
	}

	static boolean shown(a_ActivityListRadio activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String version(a_ActivityListRadio activity) {
		return ((TextView) activity.findViewById(R.id.version)).getText().toString();
	}

	@Test
	public void firstOpenFetchesShowsAndCachesTheList() throws Exception {
		body = encrypt(LIST);
		held = new CountDownLatch(1);
		a_ActivityListRadio activity = open();
		assertTrue(shown(activity, R.id.progressBar1));
		held.countDown();
		waitFor(() -> !rows(activity).isEmpty());
		assertEquals(asList("VOV1", "VOV2"), rows(activity));
		assertFalse(shown(activity, R.id.progressBar1));
		assertFalse(shown(activity, R.id.button1));
		assertEquals(body, NotifyTracker.getCachedRadios(app));
	}

	@Test
	public void laterOpenShowsTheCacheThenTakesAChangedList() throws Exception {
		NotifyTracker.setCachedRadios(app, encrypt(LIST));
		body = encrypt("[{\"name\":\"VOV3\",\"stream\":\"rtmp://localhost/vov3\"}]");
		held = new CountDownLatch(1);
		a_ActivityListRadio activity = open();
		assertEquals(asList("VOV1", "VOV2"), rows(activity));
		assertFalse(shown(activity, R.id.progressBar1));
		held.countDown();
		waitFor(() -> rows(activity).equals(asList("VOV3")));
		assertEquals(body, NotifyTracker.getCachedRadios(app));
	}

	@Test
	public void anUnchangedListIsLeftAsItIs() throws Exception {
		body = encrypt(LIST);
		NotifyTracker.setCachedRadios(app, body);
		a_ActivityListRadio activity = open();
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		Object first = adapter.getItem(0);
		settle(1);
		assertSame(first, adapter.getItem(0));
		assertEquals(body, NotifyTracker.getCachedRadios(app));
	}

	@Test
	public void withoutNetworkTheRetryButtonLoadsTheList() throws Exception {
		ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		body = encrypt(LIST);
		a_ActivityListRadio activity = open();
		assertEquals("Kiểm tra kết nối mạng", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(activity, R.id.button1));
		assertFalse(shown(activity, R.id.progressBar1));
		activity.findViewById(R.id.button1).performClick();
		waitFor(() -> rows(activity).size() == 2);
		assertFalse(shown(activity, R.id.button1));
	}

	@Test
	public void aFailedOrUndecryptableLoadOffersRetry() throws Exception {
		for (String answer : new String[] {null, "not the payload"}) {
			body = answer;
			a_ActivityListRadio activity = open();
			waitFor(() -> shown(activity, R.id.button1));
			assertFalse(shown(activity, R.id.progressBar1));
			assertTrue(rows(activity).isEmpty());
		}
		assertEquals("", NotifyTracker.getCachedRadios(app));
	}

	@Test
	public void aSilentRefreshWithABadBodyKeepsTheList() throws Exception {
		String cached = encrypt(LIST);
		NotifyTracker.setCachedRadios(app, cached);
		body = encrypt("{\"not\":\"a list\"}");
		a_ActivityListRadio activity = open();
		settle(1);
		assertEquals(asList("VOV1", "VOV2"), rows(activity));
		assertFalse(shown(activity, R.id.button1));
		assertEquals(cached, NotifyTracker.getCachedRadios(app));
	}

	@Test
	public void tappingAStationPlaysIt() throws Exception {
		a_ActivityListRadio activity = openLoaded();
		((ListView) activity.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		assertEquals("VOV1", version(activity));
		assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButton2)).isChecked());
		assertTrue(shown(activity, R.id.progressBar11));
		waitFor(() -> !shown(activity, R.id.progressBar11));
		assertEquals("VOV1", version(activity));
	}

	@Test
	public void theToggleStartsTheDefaultStreamAndStopsIt() throws Exception {
		a_ActivityListRadio activity = openLoaded();
		ToggleButton toggle = activity.findViewById(R.id.toggleButton2);
		toggle.setChecked(true);
		assertTrue(shown(activity, R.id.progressBar11));
		waitFor(() -> !shown(activity, R.id.progressBar11));
		assertTrue(toggle.isChecked());
		toggle.setChecked(false);
		toggle.setChecked(true);
		toggle.setChecked(false);
		shadowOf(getMainLooper()).idle();
		assertFalse(shown(activity, R.id.progressBar11));
		assertEquals("", version(activity));
	}

	@Test
	public void aStreamThatCannotOpenTurnsTheToggleOff() throws Exception {
		a_ActivityListRadio activity = openLoaded();
		ToggleButton toggle = activity.findViewById(R.id.toggleButton2);
		((ListView) activity.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
		waitFor(() -> !toggle.isChecked());
		assertEquals(NO_TIME, version(activity));
		assertEquals(NO_TIME, ShadowToast.getTextOfLatestToast());
		assertFalse(shown(activity, R.id.progressBar11));
	}

	@Test
	public void theUpArrowFinishesTheScreen() {
		a_ActivityListRadio activity = open();
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(activity.isFinishing());
	}
}
