/*
 * Checks that the rate, mail and vibrate calls act through the launched activity, and do nothing
 * once onDestroy has dropped it.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class DeviceActionsTest extends AppTestBase {
	private Intent nextStarted() throws Exception {
		// The start is posted, so 50 ms of draining comes first; getNextStartedActivity takes the
		// intent off, giving null when none was started.
		runFor(50);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rateOpensTheStorePageOfTheApp() throws Exception {
		launch();
		FunctionLibrary.doRate();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
	}

	@Test
	public void sendEmailOpensChooserForTheMail() throws Exception {
		ShadowBuild.setModel("Pixel 9");
		launch();
		FunctionLibrary.doSendEmail();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertFalse(mail.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
		// The mail body is only the model and the OS release, e.g. model M on release 14 gives (M,
		// 14).
		assertEquals("(Pixel 9, " + Build.VERSION.RELEASE + ")", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void vibrateRunsForTheGivenMilliseconds() {
		launch();
		FunctionLibrary.doVibrate(250);
		assertEquals(250, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void withoutActivityNothingStarts() throws Exception {
		launch();
		// Drops the library's activity while the test keeps its own reference for the checks
		// below.
		FunctionLibrary.onDestroy();
		FunctionLibrary.doRate();
		FunctionLibrary.doSendEmail();
		FunctionLibrary.doVibrate(250);
		assertNull(nextStarted());
		assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
	}
}
