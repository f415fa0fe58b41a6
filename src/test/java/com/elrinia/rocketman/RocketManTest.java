/*
 * Launches RocketMan afresh for every test and plays it headlessly. Menu screens are reached by
 * clicking their views. The game is advanced by creating the activity's timer task classes and
 * calling run on the test thread, then draining the main looper so the UI work they post lands
 * before views are read. Sound effects are checked by reading the SoundManager and its SoundPool
 * from private fields and asking Robolectric's shadow which raw resources were played. Fields such
 * as mx, health and the button flags are written directly to set up each case.
 */
package com.elrinia.rocketman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The game's features, run through RocketMan as its launch intent starts it. Start schedules timer
 * threads that run until the activity is destroyed, so these tests drive the same timer tasks
 * directly (see StartTest for Start itself).
 */
@RunWith(RobolectricTestRunner.class)
public class RocketManTest {
	private ActivityController<RocketMan> controller;
	private RocketMan activity;

	@Before
	public void launch() {
		// The host's part: Robolectric's MediaPlayer plays nothing until told of a clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails at once if the launcher activity is not RocketMan, since every test assumes it
		// starts the activity the device would.
		assertEquals(RocketMan.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(RocketMan.class, intent).setup();
		activity = controller.get();
	}

	private void idle() {
		// Runs every runnable queued on the main looper; without it, UI changes posted by clicks
		// or timer tasks would not yet show in the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	/** What Start's first meteorTimer tick does: the game screen, the song, meteor 1. */
	private void play() {
		// Start is never pressed in this class, so the field is filled from the menu's own button
		// before the first tick runs.
		activity.startButton = (Button) activity.findViewById(R.id.startButton);
		meteorTicks(1);
	}

	private void meteorTicks(int ticks) {
		// One task instance serves every tick of a call, so any state it keeps carries over
		// between ticks; each call starts a fresh one.
		TimerTask timer = activity.new meteorTimer();
		for (int i = 0; i < ticks; i++) {
			timer.run();
			idle();
		}
	}

	private void meteorTicksUntil(BooleanSupplier done) {
		TimerTask timer = activity.new meteorTimer();
		// The condition is checked before each tick, so a condition already true runs no tick, and
		// the cap turns a case that never arrives into a failure instead of a hang.
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("not reached in 200000 ticks", i < 200000);
			timer.run();
			idle();
		}
	}

	/** Runs a timer's tick the given number of times, then the main looper. */
	private void ticks(TimerTask timer, int ticks) {
		for (int i = 0; i < ticks; i++) {
			timer.run();
		}
		// Unlike meteorTicks, the looper is idled once after all runs, so the work each run posted
		// is applied together at the end.
		idle();
	}

	private void bulletTicks(int ticks) {
		ticks(activity.new bulletTimer(), ticks);
	}

	private void updates(int runs) {
		ticks(activity.new numbersUpdateTimer(), runs);
	}

	private void touch(View button, int action) {
		assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
		idle();
	}

	/** Waits for the real 10 ms movement timer that the rocket's buttons start. */
	private void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls every 5 ms for up to 2000 passes, about ten seconds, idling each time so the
		// padding changes the timer posts are applied.
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("the movement timer did not run", i < 2000);
			Thread.sleep(5);
			idle();
		}
	}

	private SoundManager soundManager() throws ReflectiveOperationException {
		Field manager = RocketMan.class.getDeclaredField("mSoundManager");
		manager.setAccessible(true);
		return (SoundManager) manager.get(activity);
	}

	private ShadowSoundPool effects() throws ReflectiveOperationException {
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(soundManager()));
	}

	/** An x for meteor 1 that overlaps the rocket while it sits in the middle. */
	private int overRocket() {
		// Meteor 1 is 100 wide, so from here it spans 60 left to 40 right of the screen's middle;
		// on a 480-wide display, x 180 to 280.
		return activity.displaywidth / 2 - 60;
	}

	@Test
	public void launchOpensTheMenuWithTheEffectsLoaded() throws Exception {
		assertEquals("Start", text(R.id.startButton));
		assertEquals("Instructions", text(R.id.instructionsButton));
		assertEquals("Options", text(R.id.optionsButton));
		// Ordered by sound index, so index n must play clips[n - 1]; calling playSound directly
		// checks the registration made at launch, not any game action.
		int[] clips = {R.raw.laser, R.raw.death, R.raw.hurt, R.raw.shot};
		for (int index = 1; index <= 4; index++) {
			soundManager().playSound(index);
			assertTrue(effects().wasResourcePlayed(clips[index - 1]));
		}
	}

	@Test
	public void instructionsOpenAndATapReturnsToTheMenu() {
		click(R.id.instructionsButton);
		assertEquals(activity.getString(R.string.instructions), text(R.id.instructions));
		assertNull(activity.findViewById(R.id.startButton));
		click(R.id.instructions);
		assertEquals("Start", text(R.id.startButton));
	}

	@Test
	public void optionsToggleSoundAndButtonsAndGoBack() throws Exception {
		click(R.id.optionsButton);
		assertEquals("Sound On", text(R.id.audioTypeButton));
		click(R.id.audioTypeButton);
		assertEquals("Sound Off", text(R.id.audioTypeButton));
		click(R.id.audioTypeButton);
		assertEquals("Sound On", text(R.id.audioTypeButton));
		// This third click leaves sound off, which the in-game checks after play depend on.
		click(R.id.audioTypeButton);
		assertEquals("Classic Button Configuration", text(R.id.buttonTypeButton));
		click(R.id.buttonTypeButton);
		assertEquals("Standard Button Configuration", text(R.id.buttonTypeButton));
		click(R.id.buttonTypeButton);
		assertEquals("Classic Button Configuration", text(R.id.buttonTypeButton));
		click(R.id.backFromOptionsButton);
		assertEquals("Start", text(R.id.startButton));

		play();
		// With sound left off, the song exists but stays paused, and both in-game mute buttons
		// start in their muted state.
		assertEquals(State.PAUSED, shadowOf(activity.mp).getState());
		assertEquals("Unmute Song", text(R.id.muteButton));
		assertEquals("Unmute Sound FX", text(R.id.mutesfButton));
		click(R.id.shootButton);
		assertFalse(effects().wasResourcePlayed(R.raw.laser));
	}

	@Test
	public void classicButtonsMoveTheRocketWhileHeld() throws InterruptedException {
		play();
		Button right = (Button) activity.findViewById(R.id.rightButton);
		assertEquals("Right", right.getText().toString());
		int start = activity.rloc;
		// Holding right runs the movement timer, and rloc grows by half as much as the left
		// padding, hence start plus half the padding.
		touch(right, MotionEvent.ACTION_DOWN);
		waitFor(() -> activity.rocket.getPaddingLeft() > 0);
		touch(right, MotionEvent.ACTION_UP);
		int padding = activity.rocket.getPaddingLeft();
		assertEquals(start + padding / 2, activity.rloc);
		// Waiting 50 ms after release and idling again shows the timer has stopped, not merely
		// paused between steps.
		Thread.sleep(50);
		idle();
		assertEquals(padding, activity.rocket.getPaddingLeft());
		assertEquals(start + padding / 2, activity.rloc);
	}

	@Test
	public void standardButtonsToggleMovementOnAndOff() throws InterruptedException {
		click(R.id.optionsButton);
		click(R.id.buttonTypeButton);
		click(R.id.backFromOptionsButton);
		play();
		int start = activity.rloc;
		click(R.id.leftButton);
		assertEquals("On", text(R.id.leftButton));
		waitFor(() -> activity.rocket.getPaddingRight() > 0);
		click(R.id.leftButton);
		assertEquals("Off", text(R.id.leftButton));
		int padding = activity.rocket.getPaddingRight();
		assertEquals(start - padding / 2, activity.rloc);
		Thread.sleep(50);
		idle();
		assertEquals(padding, activity.rocket.getPaddingRight());
	}

	@Test
	public void theRocketWrapsAroundAtEitherEdge() {
		play();
		int width = activity.displaywidth;
		activity.rightButtonActive = true;
		// Each tick moves rloc by 2 and the left padding by 4, so width / 4 ticks carry the rocket
		// from the middle to the edge; at 480 wide, 120 ticks take rloc from 240 to 480.
		ticks(activity.new rightTimer(), width / 4);
		assertEquals(width, activity.rloc);
		assertEquals(width, activity.rocket.getPaddingLeft());
		// One step past the edge wraps rloc to 2 and moves the padding to the right side, 4 short
		// of the width.
		ticks(activity.new rightTimer(), 1);
		assertEquals(2, activity.rloc);
		assertEquals(width - 4, activity.rocket.getPaddingRight());
		assertEquals(0, activity.rocket.getPaddingLeft());

		activity.rightButtonActive = false;
		activity.leftButtonActive = true;
		// Moving left from 2 reaches 0 with the full width as right padding, and one more step
		// wraps to width - 2.
		ticks(activity.new leftTimer(), 1);
		assertEquals(0, activity.rloc);
		assertEquals(width, activity.rocket.getPaddingRight());
		ticks(activity.new leftTimer(), 1);
		assertEquals(width - 2, activity.rloc);
		assertEquals(width - 4, activity.rocket.getPaddingLeft());
	}

	@Test
	public void shotsCostResourcesCycleTheBulletsAndHitMeteors() throws Exception {
		play();
		// Places meteor 1 from 50 left to 50 right of rloc, so the shot meets it.
		activity.mx = activity.rloc - 50;
		click(R.id.shootButton);
		assertTrue(effects().wasResourcePlayed(R.raw.laser));
		updates(1);
		assertEquals("Resources: 90", text(R.id.resourcesLabel));

		// A shot costs 10 and a kill refunds 20: 100, then 90, then 110. The hit lands on bullet
		// tick 1901, one after the 1900 the meteor survives.
		bulletTicks(1900);
		assertTrue(activity.meteor1Active);
		bulletTicks(1);
		assertFalse(activity.meteor1Active);
		assertTrue(effects().wasResourcePlayed(R.raw.shot));
		updates(1);
		assertEquals("Resources: 110", text(R.id.resourcesLabel));
		assertEquals("Score: 5", text(R.id.scoreLabel));

		// Bullet 1 is already in flight, so the next nine shots use bullets 2 to 9 and then wrap
		// to 1; each animation is cleared first, so a non-null one proves this click started it.
		int[] bullets = {R.id.bullet2, R.id.bullet3, R.id.bullet4, R.id.bullet5, R.id.bullet6,
				R.id.bullet7, R.id.bullet8, R.id.bullet9, R.id.bullet1};
		for (int bullet : bullets) {
			activity.findViewById(bullet).clearAnimation();
			activity.findViewById(R.id.shootButton).performClick();
			assertNotNull(activity.findViewById(bullet).getAnimation());
		}
		// 110 less nine shots at 10 each leaves 20.
		assertEquals(20, activity.resources);
	}

	@Test
	public void aMeteorThatStrikesOrPassesTheRocketCostsHealth() throws Exception {
		play();
		activity.mx = overRocket();
		// Over the rocket, the strike comes on meteor tick 7501, costing 25 health and ending the
		// meteor.
		meteorTicks(7500);
		assertEquals(100, activity.health);
		meteorTicks(1);
		assertEquals(75, activity.health);
		assertTrue(effects().wasResourcePlayed(R.raw.hurt));
		assertFalse(activity.meteor1Active);

		meteorTicksUntil(() -> activity.meteor1Active);
		// Clear of the rocket, the restarted meteor passes it on its 11999th tick and still costs
		// 25.
		activity.mx = activity.displaywidth / 2 + 50;
		effects().clearPlayed();
		meteorTicks(11998);
		assertEquals(75, activity.health);
		meteorTicks(1);
		assertEquals(50, activity.health);
		assertTrue(effects().wasResourcePlayed(R.raw.hurt));
		updates(1);
		assertEquals("Health: 50", text(R.id.healthLabel));
	}

	@Test
	public void wavesBringMoreMeteors() {
		play();
		// High enough that meteors passing the rocket never end the game.
		activity.health = 100000;
		meteorTicksUntil(() -> activity.wave2Starting);
		// Wave 2 begins after 3 meteors, wave 3 after 7 and wave 4 after 20, each shown on the
		// label until that wave's meteor is active.
		assertEquals(3, activity.meteorsDropped);
		updates(1);
		assertEquals("Wave 2 Starting...", text(R.id.waveLabel));
		meteorTicksUntil(() -> activity.meteor2Active);
		updates(1);
		assertEquals("", text(R.id.waveLabel));

		meteorTicksUntil(() -> activity.wave3Starting);
		assertEquals(7, activity.meteorsDropped);
		updates(1);
		assertEquals("Wave 3 Starting...", text(R.id.waveLabel));
		meteorTicksUntil(() -> activity.meteor3Active);

		meteorTicksUntil(() -> activity.wave4Starting);
		assertEquals(20, activity.meteorsDropped);
		updates(1);
		assertEquals("Wave 4 Starting...", text(R.id.waveLabel));
		assertEquals("Reset From Wave 2", text(R.id.restartButton));
		meteorTicksUntil(() -> activity.meteor4Active);
		assertTrue(activity.meteor2Enabled && activity.meteor3Enabled);
	}

	@Test
	public void gameOverAtZeroHealthPlaysDeathOnceAndStopsTheRocket() throws Exception {
		play();
		activity.health = 25;
		activity.mx = overRocket();
		meteorTicks(7501);
		// Two update runs are needed before the end-of-game labels show, and the death clip still
		// plays only once across them.
		updates(2);
		assertEquals("Game Over", text(R.id.gameOver));
		assertEquals("Health: 0", text(R.id.healthLabel));
		assertEquals(1, effects().getResourcePlaybacks(R.raw.death).size());

		effects().clearPlayed();
		click(R.id.shootButton);
		// Once dead, a shot spends nothing and plays no laser, and the right timer leaves the
		// rocket and its padding in place.
		assertEquals(100, activity.resources);
		assertFalse(effects().wasResourcePlayed(R.raw.laser));
		int rloc = activity.rloc;
		activity.rightButtonActive = true;
		ticks(activity.new rightTimer(), 5);
		assertEquals(rloc, activity.rloc);
		assertEquals(0, activity.rocket.getPaddingLeft());
	}

	@Test
	public void noShotAtZeroResourcesAndTheGameEnds() throws Exception {
		play();
		for (int shot = 0; shot < 10; shot++) {
			click(R.id.shootButton);
		}
		effects().clearPlayed();
		click(R.id.shootButton);
		assertEquals(0, activity.resources);
		// Ten shots used bullets 1 to 9 and then 1, so bulletnumber points at 2; the refused shot
		// did not advance it.
		assertEquals(2, activity.bulletnumber);
		assertFalse(effects().wasResourcePlayed(R.raw.laser));
		updates(1);
		assertEquals("Game Over", text(R.id.gameOver));
		assertTrue(activity.isDead);
	}

	@Test
	public void resetRestoresTheRoundAndLaterStopsTheExtraMeteors() {
		play();
		activity.meteor2Enabled = true;
		meteorTicksUntil(() -> activity.meteor2Active);
		for (int shot = 0; shot < 10; shot++) {
			click(R.id.shootButton);
		}
		updates(1);
		assertEquals("Game Over", text(R.id.gameOver));
		MediaPlayer song = activity.mp;

		click(R.id.restartButton);
		updates(1);
		assertEquals("Health: 100", text(R.id.healthLabel));
		assertEquals("Resources: 100", text(R.id.resourcesLabel));
		assertEquals("Score: 0", text(R.id.scoreLabel));
		assertEquals("", text(R.id.gameOver));
		assertNotSame(song, activity.mp);
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());
		assertTrue(activity.mp.isLooping());

		// Counting the run above, meteor 2 stays enabled through 699 update runs after the reset
		// and is disabled and cleared on the 700th.
		updates(698);
		assertTrue(activity.meteor2Enabled);
		updates(1);
		assertFalse(activity.meteor2Enabled);
		assertFalse(activity.meteor2Active);
	}

	@Test
	public void inGameMutesPauseTheSongAndSilenceTheEffects() throws Exception {
		play();
		click(R.id.muteButton);
		assertEquals(State.PAUSED, shadowOf(activity.mp).getState());
		assertEquals("Unmute Song", text(R.id.muteButton));
		click(R.id.muteButton);
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());
		assertEquals("Mute Song", text(R.id.muteButton));

		click(R.id.mutesfButton);
		assertEquals("Unmute Sound FX", text(R.id.mutesfButton));
		click(R.id.shootButton);
		assertFalse(effects().wasResourcePlayed(R.raw.laser));
		click(R.id.mutesfButton);
		assertEquals("Mute Sound FX", text(R.id.mutesfButton));
		click(R.id.shootButton);
		assertTrue(effects().wasResourcePlayed(R.raw.laser));
	}

	@Test
	public void leavingFinishesTheGameAndReleasesTheSong() {
		play();
		MediaPlayer song = activity.mp;
		controller.pause();
		assertTrue(activity.isFinishing());
		assertEquals(State.END, shadowOf(song).getState());
	}

	@Test
	public void leavingFromTheMenuFinishesWithoutASong() {
		controller.pause();
		assertTrue(activity.isFinishing());
		assertNull(activity.mp);
	}

	@Test
	public void aBulletOnAMeteorsEdgeMisses() {
		play();
		int left = activity.mx;
		int right = left + activity.meteor1.getWidth();
		assertEquals(100, activity.meteor1.getWidth());
		// Meteor 1 spans mx to mx + 100: bullet 1 at either end misses and one pixel inside hits,
		// so both bounds are strict.
		activity.meteorToBulletCollisionDetection(left, 1);
		activity.meteorToBulletCollisionDetection(right, 1);
		assertFalse(activity.bullet1Colliding);
		activity.meteorToBulletCollisionDetection(left + 1, 1);
		assertTrue(activity.bullet1Colliding);
	}

	@Test
	public void aMeteorIsClaimedByOneBulletAtATime() {
		play();
		activity.mx = activity.rloc - 50;
		click(R.id.shootButton);
		click(R.id.shootButton);
		assertTrue(activity.bullet1Colliding);
		assertFalse(activity.bullet2Colliding);
		// Score is already 5 by bullet tick 2999, yet the claim holds until tick 3000, which frees
		// the meteor and bullet 1 together.
		bulletTicks(2999);
		assertEquals(5, activity.score);
		assertTrue(activity.meteor1Occupied);
		bulletTicks(1);
		assertFalse(activity.meteor1Occupied);
		assertFalse(activity.bullet1Colliding);
	}

	@Test
	public void theStrikeWindowIsStrictAndAFlaggedBulletShieldsTheRocket() {
		play();
		int clear = activity.displaywidth / 2 + 50;
		activity.mx = clear;
		// Kept clear until it moves over the rocket on tick 9000, which does no harm, so the
		// strike window ends before that tick.
		meteorTicks(8999);
		activity.mx = overRocket();
		meteorTicks(1);
		assertEquals(100, activity.health);
		assertTrue(activity.meteor1Active);

		meteorTicksUntil(() -> activity.meteor1Counter == 0);
		activity.mx = overRocket();
		// The wait above let the meteor pass the rocket, which is where health 75 comes from. This
		// flag then keeps tick 7501 from striking, so after 8000 ticks the meteor is still up and
		// health is unchanged.
		activity.bullet9Colliding = true;
		meteorTicks(8000);
		assertEquals(75, activity.health);
		assertTrue(activity.meteor1Active);
	}
}
