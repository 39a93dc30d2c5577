/*
 * Reuses a_ActivityListRadioTest's helpers but starts no server of its own, so it fetches from
 * whatever address a_MyApp.radioUrl holds when it runs. Only the ten-second wait can fail it.
 */
package com.mivolia;

import static com.mivolia.a_ActivityListRadioTest.*;

import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher screen as Android would and prints what it shows once the list has loaded. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
	@Test
	public void start() throws Exception {
		a_ActivityListRadio a = Robolectric.buildActivity(a_ActivityListRadio.class).setup().get();
		// progressBar1 hides when the first load ends, whether the list or the retry button
		// follows.
		waitFor(() -> !shown(a, R.id.progressBar1));
		System.out.println("Title: " + a.getTitle() + "\nRows: " + rows(a) + "\nText: '"
				+ ((TextView) a.findViewById(R.id.version)).getText() + "'\nToggle: "
				+ ((ToggleButton) a.findViewById(R.id.toggleButton2)).getText() + "\nRetry button shown: "
				+ shown(a, R.id.button1) + "\nPlayer spinner shown: " + shown(a, R.id.progressBar11));
	}
}
