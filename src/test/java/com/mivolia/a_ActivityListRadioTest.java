/*
 * Drives the station list screen under Robolectric against a local HTTP server that each test
 * scripts through body and held. A test sets the body, or null for a 500, may hold the reply, and
 * opens the activity. It then idles the main looper and polls until the screen or the request
 * counter reaches the state it checks. StartScreen reuses the static helpers.
 */
package com.mivolia;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.*;
import android.view.View;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class a_ActivityListRadioTest {
	/**
	 * JSON with single quotes; the second station's stream address cannot be opened by the player,
	 * which one test relies on.
	 */
	static final String LIST = "[{'name':'VOV1','stream':'rtmp://localhost/1'},{'name':'VOV2','stream':'none'}]";
	/**
	 * Counted after each reply is written, so a positive count means at least one response has
	 * gone out.
	 */
	final AtomicInteger requests = new AtomicInteger();
	/**
	 * Read on the server thread, hence volatile; null makes the server answer 500 with no body.
	 */
	volatile String body;
	/**
	 * A count of 0 lets replies go at once; a test sets 1 and counts down later to hold the first
	 * reply while it checks the loading state.
	 */
	volatile CountDownLatch held = new CountDownLatch(0);
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which radioUrl is then pointed at.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			while (held.getCount() > 0) Thread.yield();
			byte[] bytes = body == null ? new byte[0] : body.getBytes();
			// A length of -1 tells HttpServer that no body follows; a 500 reaches HttpClient as a
			// non-2xx status, so onSuccess never runs.
			exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
			requests.incrementAndGet();
		});
		server.start();
		a_MyApp.radioUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static String encrypt(String json) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The same key and cipher mode as PayloadCipher, so the screen can decrypt what the server
		// sends.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(a_MyApp.apiToken.getBytes(), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes()));
	}

	static a_ActivityListRadio open() {
		// setup runs create, start, resume and visible, so the screen's first load has begun when
		// this returns.
		return Robolectric.buildActivity(a_ActivityListRadio.class).setup().get();
	}

	a_ActivityListRadio openLoaded() throws Exception {
		body = encrypt(LIST);
		a_ActivityListRadio a = open();
		waitFor(() -> rows(a).size() == 2);
		return a;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms for up to ten seconds and idles the main looper each round so
		// HttpClient's posted callbacks run; past the limit it fails with timed out.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(getMainLooper()).idle();
		}
	}

	void settle() throws InterruptedException {
		// Waits for the first reply, sleeps so its callback can be posted, then idles once more;
		// used when no visible change signals the end.
		waitFor(() -> requests.get() > 0);
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
	}

	static List<String> rows(a_ActivityListRadio a) {
		List<String> names = new ArrayList<>();
		ListAdapter list = ((ListView) a.findViewById(R.id.listView1)).getAdapter();
		// A null adapter, before any list arrives, gives an empty list rather than an error.
		for (int i = 0; list != null && i < list.getCount(); i++) names.add(((Channel) list.getItem(i)).getName());
		return names;
	}

	static boolean shown(a_ActivityListRadio a, int id) {
		// INVISIBLE and GONE both count as hidden.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String version(a_ActivityListRadio a) {
		return ((TextView) a.findViewById(R.id.version)).getText().toString();
	}

	static String cache() {
		return RadioCache.getCachedRadios(RuntimeEnvironment.getApplication());
	}

	static void setCache(String radios) {
		RadioCache.setCachedRadios(RuntimeEnvironment.getApplication(), radios);
	}

	/**
	 * Holding the reply proves the spinner shows while the first fetch is out; afterwards the
	 * cache holds exactly the still-encrypted body.
	 */
	@Test
	public void firstOpenFetchesShowsAndCachesTheList() throws Exception {
		body = encrypt(LIST);
		held = new CountDownLatch(1);
		a_ActivityListRadio a = open();
		assertTrue(shown(a, R.id.progressBar1));
		held.countDown();
		waitFor(() -> !rows(a).isEmpty());
		assertEquals(asList("VOV1", "VOV2"), rows(a));
		assertFalse(shown(a, R.id.progressBar1) || shown(a, R.id.button1));
		assertEquals(body, cache());
	}

	/**
	 * The cached list shows at once without a spinner; once released, the fetched list replaces it
	 * and the cache follows.
	 */
	@Test
	public void laterOpenShowsTheCacheThenTakesAChangedList() throws Exception {
		setCache(encrypt(LIST));
		body = encrypt("[{'name':'VOV3','stream':'rtmp://localhost/3'}]");
		held = new CountDownLatch(1);
		a_ActivityListRadio a = open();
		assertEquals(asList("VOV1", "VOV2"), rows(a));
		assertFalse(shown(a, R.id.progressBar1));
		held.countDown();
		waitFor(() -> rows(a).equals(asList("VOV3")));
		assertEquals(body, cache());
	}

	/**
	 * The same adapter item before and after the refresh shows that an unchanged body leaves the
	 * list as it was rather than rebuilding it.
	 */
	@Test
	public void anUnchangedListIsLeftAsItIs() throws Exception {
		body = encrypt(LIST);
		setCache(body);
		ListAdapter list = ((ListView) open().findViewById(R.id.listView1)).getAdapter();
		Object first = list.getItem(0);
		settle();
		assertSame(first, list.getItem(0));
		assertEquals(body, cache());
	}

	/**
	 * Runs twice, with the mobile entry null and then disconnected; each time a toast and the
	 * retry button appear, and a tap loads both rows.
	 */
	@Test
	public void withoutNetworkTheRetryButtonLoadsTheList() throws Exception {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		body = encrypt(LIST);
		for (NetworkInfo mobile : new NetworkInfo[] {null, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED)}) {
			shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
			a_ActivityListRadio a = open();
			assertEquals("Kiểm tra kết nối mạng", ShadowToast.getTextOfLatestToast());
			assertTrue(shown(a, R.id.button1));
			a.findViewById(R.id.button1).performClick();
			waitFor(() -> rows(a).size() == 2);
			assertFalse(shown(a, R.id.button1));
		}
	}

	/**
	 * A 500 and a body that does not decrypt both end with the retry button, no rows and nothing
	 * cached.
	 */
	@Test
	public void aFailedOrUndecryptableLoadOffersRetry() throws Exception {
		for (String answer : new String[] {null, "not the payload"}) {
			body = answer;
			a_ActivityListRadio a = open();
			waitFor(() -> shown(a, R.id.button1));
			assertFalse(shown(a, R.id.progressBar1));
			assertTrue(rows(a).isEmpty());
		}
		assertEquals("", cache());
	}

	/**
	 * A body that decrypts but is not a list keeps the cached rows, shows no retry button and
	 * leaves the cache unchanged.
	 */
	@Test
	public void aSilentRefreshWithABadBodyKeepsTheList() throws Exception {
		setCache(encrypt(LIST));
		body = encrypt("{'not':'a list'}");
		a_ActivityListRadio a = open();
		settle();
		assertEquals(asList("VOV1", "VOV2"), rows(a));
		assertFalse(shown(a, R.id.button1));
		assertEquals(encrypt(LIST), cache());
	}

	/**
	 * Tapping the first row shows its name, checks the toggle and shows the player spinner until
	 * the stream opens.
	 */
	@Test
	public void tappingAStationPlaysIt() throws Exception {
		a_ActivityListRadio a = openLoaded();
		((ListView) a.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		assertEquals("VOV1", version(a));
		assertTrue(((ToggleButton) a.findViewById(R.id.toggleButton2)).isChecked());
		assertTrue(shown(a, R.id.progressBar11));
		waitFor(() -> !shown(a, R.id.progressBar11));
		assertEquals("VOV1", version(a));
	}

	/**
	 * The toggle alone starts a stream; a quick off, on, off ends unchecked, with no spinner and
	 * empty text.
	 */
	@Test
	public void theToggleStartsTheDefaultStreamAndStopsIt() throws Exception {
		a_ActivityListRadio a = openLoaded();
		ToggleButton toggle = a.findViewById(R.id.toggleButton2);
		toggle.setChecked(true);
		assertTrue(shown(a, R.id.progressBar11));
		waitFor(() -> !shown(a, R.id.progressBar11));
		toggle.setChecked(false);
		toggle.setChecked(true);
		toggle.setChecked(false);
		shadowOf(getMainLooper()).idle();
		assertFalse(shown(a, R.id.progressBar11) || toggle.isChecked());
		assertEquals("", version(a));
	}

	/**
	 * The second row's stream cannot open, so the toggle turns itself off and the same message
	 * appears in the text and in a toast.
	 */
	@Test
	public void aStreamThatCannotOpenTurnsTheToggleOff() throws Exception {
		a_ActivityListRadio a = openLoaded();
		ToggleButton toggle = a.findViewById(R.id.toggleButton2);
		((ListView) a.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
		waitFor(() -> !toggle.isChecked());
		assertEquals("Chưa đến giờ phát.", version(a));
		assertEquals("Chưa đến giờ phát.", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(a, R.id.progressBar11));
	}

	/**
	 * Home returns true and finishes the activity.
	 */
	@Test
	public void theUpArrowFinishesTheScreen() {
		a_ActivityListRadio a = open();
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(a.isFinishing());
	}
}
