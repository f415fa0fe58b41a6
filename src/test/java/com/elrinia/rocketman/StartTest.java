/*
 * Presses Start on the launched menu, waits in real time for the game screen its timers bring up,
 * checks that the opening round is running, then destroys the activity and shows that its timers
 * stop.
 */
package com.elrinia.rocketman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * Start schedules the game's own timers, which run until the activity is destroyed, so this class
 * has the only test that presses it and runs in a JVM of its own (surefire's reuseForks=false).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startOpensTheGameScreenAndRunsIt() throws InterruptedException {
		// Gives every MediaPlayer source an hour-long clip, 3600000 ms, so the song can be
		// prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<RocketMan> controller = Robolectric.buildActivity(RocketMan.class, intent).setup();
		RocketMan activity = controller.get();

		TextView start = (TextView) activity.findViewById(R.id.startButton);
		start.performClick();
		// The label changes at once on the click, while the game screen comes later from a timer.
		assertEquals("Loading...", start.getText().toString());

		long deadline = System.currentTimeMillis() + 20000;
		// Loops while the score label is missing, before the game layout is shown, or empty,
		// before the first label update; each pass idles the looper so posted UI work runs.
		while (activity.findViewById(R.id.scoreLabel) == null
				|| ((TextView) activity.findViewById(R.id.scoreLabel)).length() == 0) {
			assertTrue("the game screen did not come up", System.currentTimeMillis() < deadline);
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Start", start.getText().toString());
		assertEquals("Health: 100", ((TextView) activity.findViewById(R.id.healthLabel)).getText().toString());
		assertEquals("Resources: 100", ((TextView) activity.findViewById(R.id.resourcesLabel)).getText().toString());
		assertEquals("Score: 0", ((TextView) activity.findViewById(R.id.scoreLabel)).getText().toString());
		assertTrue(activity.mp.isLooping());
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());
		assertTrue(activity.meteor1Active);
		assertTrue(activity.meteor1Animation.hasStarted());
		int counter = activity.meteor1Counter;
		// No idle is needed here, because the counter advances on the meteor timer's own thread.
		Thread.sleep(50);
		assertTrue("meteor 1 falls as the timer runs", activity.meteor1Counter > counter);

		controller.pause().stop().destroy();
		// The short sleep lets a tick already under way finish before the counter is sampled.
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
		counter = activity.meteor1Counter;
		Thread.sleep(50);
		assertEquals("leaving ends the meteor timer", counter, activity.meteor1Counter);
		// An idle looper afterwards means no timer is still posting work to the UI thread.
		assertTrue("leaving ends the bullet and label timers", shadowOf(Looper.getMainLooper()).isIdle());
	}
}
