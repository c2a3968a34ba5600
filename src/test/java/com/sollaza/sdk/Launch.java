package com.sollaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sollaza.sdk.ndk.AndroidNDKHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does and plays the engine: each non-blank line of -Dcalls=FILE goes
 * to AndroidNDKHelper.ReceiveCppMessage. Run it with mvn -B -q test -Dtest=Launch -Dcalls=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// Every log line goes to standard output so the whole run can be read.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(ASCCocosActivity.class).setup();
		String calls = System.getProperty("calls");
		if (calls == null) {
			// Without -Dcalls the game only launches.
			return;
		}
		for (String line : Files.readAllLines(Paths.get(calls))) {
			if (!line.isBlank()) {
				Object result = AndroidNDKHelper.ReceiveCppMessage(line);
				// Posted work runs after each call so its log lines print before the result line.
				// The result is null for void methods and for failed calls.
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println(line + " -> " + result);
			}
		}
	}
}
