/*
 * Runs a falling-meteor shooter inside one Activity. The player steers a rocket sideways and fires
 * bullets upward, and loses health when a meteor reaches the rocket or the end of its fall.
 * startGame starts three daemon Timers. meteorTimer advances meteor counters, unlocks waves and
 * applies rocket hits every 1 ms, and posts the meteorDraw runnables to mHandler. bulletTask
 * resolves bullet hits every 1 ms, and numbersUpdateTask refreshes labels, rocket frames and death
 * state every 5 ms. All game state sits in plain fields shared by these tasks, the button handlers
 * and restart(), and most view fields exist only after the first meteorDraw run has swapped to the
 * game layout and called getNumbers.
 */
package com.elrinia.rocketman;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RocketMan extends Activity {
	
	//DECLARE VARIABLES
	private final Handler mHandler = new Handler();
	/**
	 * Soundtrack player, created by the first meteorDraw run and replaced by restart().
	 * muteSongNowBtn and restart() call it directly, so they rely on the game having started;
	 * onPause checks hasStarted before touching it.
	 */
	MediaPlayer mp;
	ImageView meteor1;
	ImageView meteor2;
	ImageView meteor3;
	ImageView meteor4;
	/**
	 * Current fall animation of each meteor, rebuilt on every drop by that meteor's meteorDraw
	 * runnable. A bullet hit, a rocket hit or the forced end-of-fall hit cancels and resets the
	 * current one.
	 */
	TranslateAnimation meteor1Animation;
	TranslateAnimation meteor2Animation;
	TranslateAnimation meteor3Animation;
	TranslateAnimation meteor4Animation;
	/**
	 * Upward animation of each of the nine reusable bullet views, rebuilt by bullet1() to
	 * bullet9() on every shot and cancelled by bulletTask when that bullet scores.
	 */
	TranslateAnimation bullet1Animation;
	TranslateAnimation bullet2Animation;
	TranslateAnimation bullet3Animation;
	TranslateAnimation bullet4Animation;
	TranslateAnimation bullet5Animation;
	TranslateAnimation bullet6Animation;
	TranslateAnimation bullet7Animation;
	TranslateAnimation bullet8Animation;
	TranslateAnimation bullet9Animation;
	ImageView bullet1;
	ImageView bullet2;
	ImageView bullet3;
	ImageView bullet4;
	ImageView bullet5;
	ImageView bullet6;
	ImageView bullet7;
	ImageView bullet8;
	ImageView bullet9;
	ImageView rocket;
	TextView waveLabel;
	Button lbut;
	Button rbut;
	Button startButton;
	Button resetButton;
	private SoundManager mSoundManager; //SOUNDFX MANAGER
	/**
	 * Movement tasks, created on the first click or touch of their button by the listeners set up
	 * in getNumbers. They stay null until then, which is why onDestroy checks each of them
	 * separately.
	 */
	leftTimer lTimer;
	rightTimer rTimer;
	/**
	 * Game-loop tasks. startGame assigns all three together, so the single null check on
	 * meteorTimer1 in onDestroy also covers bTimer and updateTimer.
	 */
	meteorTimer meteorTimer1;
	bulletTimer bTimer;
	numbersUpdateTimer updateTimer;
    /**
     * Guards so that each direction's 10 ms timer is created only once. Without them every click
     * or touch would start another Timer posting leftTask or rightTask.
     */
    boolean rightButtonHasBeenClicked = false;
    boolean leftButtonHasBeenClicked = false;
    int endTargetTime;
	int targetTime;
	/**
	 * Starting y offset of every bullet animation, set once in getNumbers. Each bullet animates
	 * from here to -10.
	 */
	int byloc;
	/**
	 * Left x of each meteor's current fall, drawn at random by its meteorDraw runnable. Both the
	 * rocket overlap test in meteorTimer and the bullet assignment in
	 * meteorToBulletCollisionDetection compare against it.
	 */
	int mx; 
	int m2x; 
	int m3x; 
	int m4x;	
	/**
	 * Screen size in pixels, read in getNumbers. displaywidth bounds the random meteor x and is
	 * the wrap limit for rocketmargin. displayheight sets how far meteors fall (displayheight +
	 * 280) and where bullets start.
	 */
	int displaywidth; 
	int displayheight; 
	/**
	 * Bullet launch x, which leftTask and rightTask shift by 2 per movement tick. getNumbers
	 * starts it at displaywidth / 2 + rocketwidth / 2; for example, 240 + 30 = 270 on a 480-wide
	 * screen with a 60-wide rocket.
	 */
	int rloc; 
	int rocketwidth; 
	/**
	 * Starts at 100 and loses 25 for every meteor that reaches the rocket or the end of its fall,
	 * so four such hits end the game. numbersUpdateTask clamps it to 0 and marks the player dead.
	 */
	int health; 
	/**
	 * Ammunition and a second life meter at once. Each shot costs 10 and each bullet hit pays 20,
	 * so from 100 the value stays a non-negative multiple of 10. numbersUpdateTask treats exactly
	 * 0 as death.
	 */
	int resources; 
	/**
	 * Logical drop distance of each meteor, counted in meteorTimer ticks and not in pixels. It
	 * stays 0 for the first 4260 ticks of a fall, then grows by 1 per tick, and bulletTask
	 * subtracts it from a bullet's height to decide a hit.
	 */
	int my; 
	int m4y; 
	int m2y; 
	int m3y; 
	/**
	 * Ticks counted while a wave is pending. Meteor 2 joins after 6000, meteor 3 after 3000 and
	 * meteor 4 after 4000; restart() zeroes all three.
	 */
	int m2wait; 
	int m3wait; 
	int m4wait; 
	/**
	 * Used two ways at once: as each meteor's fall duration in ms, and as the number of
	 * meteorTimer ticks before it is redrawn. At 12000 the forced end-of-fall hit is checked on
	 * tick 11999.
	 */
	int mspeed; 
	int mspeed4; 
	int mspeed2; 
	int mspeed3; 
	/**
	 * Counts 5 ms update ticks. On every 20th tick, about every 100 ms, numbersUpdateTask swaps
	 * the rocket to its next frame.
	 */
	int rotateCounter; 
	/**
	 * Ticks since each meteor was last drawn, reset to 0 on every redraw. The rocket can be hit
	 * only while this lies strictly between 7500 and 9000.
	 */
	int meteor1Counter; 
	int meteor2Counter; 
	int meteor3Counter; 
	int meteor4Counter; 
	/**
	 * Duration in ms of every bullet animation. bulletTask's 3000-tick bullet lifetime matches it
	 * at the nominal 1 ms tick.
	 */
	int bspeed; 
	/**
	 * Ticks since each bullet was assigned to a meteor. bulletTask advances it only while one of
	 * that bullet's collision flags is set, and at 3000 ends the assignment and resets the
	 * bullet's state.
	 */
	int b1counter; 
	int b2counter; 
	int b3counter; 
	int b4counter; 
	int b5counter; 
	int b6counter; 
	int b7counter; 
	int b8counter; 
	int b9counter; 
	/**
	 * Logical height of each bullet. It is 4000 while idle and is lowered by 2 per bulletTask
	 * tick, stopping at 0; a hit needs this height minus the meteor's drop distance to be at most
	 * 200.
	 */
	int b1y; 
	int b2y; 
	int b3y; 
	int b4y; 
	int b5y; 
	int b6y; 
	int b7y; 
	int b8y; 
	int b9y; 
	int compliantrocketx;
	/**
	 * Rocket's left x as computed by meteorTimer from rocketmargin and rocketpositive. It is
	 * compared with mx to m4x using fixed widths of 60 for the rocket and 100 for a meteor.
	 */
	int rocketx; 
	int score; 
	/**
	 * Which of the nine bullet views shoot() fires next, cycling 1 through 9. Each bulletN()
	 * advances it, and bullet9() wraps it back to 1.
	 */
	int bulletnumber; 
	/**
	 * Meteors drawn since the last death or restart, counted across all four meteors. Reaching 3,
	 * 7 and 20 starts the waves that enable meteors 2, 3 and 4.
	 */
	int meteorsDropped;
	/**
	 * Update ticks since restart() set justDied. At 700, about 3.5 s at 5 ms, numbersUpdateTask
	 * disables meteors 2 to 4.
	 */
	int deadCounter;
	/**
	 * Rocket offset from the screen centre in pixels, applied as left padding when rocketpositive
	 * is true and as right padding otherwise. Each movement tick changes it by 4, which shifts
	 * rocketx by 2.
	 */
	int rocketmargin;
	int frameNumber; //FRAME NUMBER OF ROCKET (SPINNING ANIMATION)
	/**
	 * Set while the player is steering in that direction. In the toggle scheme each click flips
	 * it; in the touch scheme it is held between ACTION_DOWN and ACTION_UP. leftTask and rightTask
	 * move the rocket only while it is true.
	 */
	boolean rightButtonActive;
	boolean leftButtonActive;
	/**
	 * True while a meteor is falling and can still hit or be hit. Its meteorDraw runnable sets it,
	 * and a bullet hit, a rocket hit, the forced end-of-fall hit or a reset clears it.
	 */
	boolean meteor1Active; 
	boolean meteor2Active; 
	boolean meteor3Active; 
	/**
	 * Set once the soundtrack player exists, so onPause stops and releases mp only after the game
	 * has started.
	 */
	boolean hasStarted; 
	/**
	 * Chooses the steering scheme that getNumbers installs: true gives click-to-toggle On/Off
	 * buttons, false gives hold-to-move touch buttons. getNumbers reads it only while the game
	 * screen is first set up.
	 */
	boolean isDefaultMoving; 
	/**
	 * Sound-effect mute flag, checked before each playSound call. onPause sets it and onResume
	 * clears it.
	 */
	boolean isMuted; 
	boolean meteor4Active; 
	boolean bulletHasNotBeenShot; 
	boolean bullet1HasNotBeenShot; 
	boolean bullet2HasNotBeenShot; 
	boolean bullet3HasNotBeenShot; 
	boolean bullet4HasNotBeenShot; 
	boolean bullet5HasNotBeenShot; 
	boolean bullet6HasNotBeenShot; 
	/**
	 * Raised by numbersUpdateTask whenever health or resources signal death, and cleared in the
	 * same task right after the Game Over text is set.
	 */
	boolean gameIsOver; 
	/**
	 * Set by restart() to start the 700-tick countdown that disables meteors 2 to 4, and cleared
	 * when that countdown ends.
	 */
	boolean justDied; 
	boolean bullet7HasNotBeenShot; 
	boolean bullet8HasNotBeenShot; 
	boolean bullet9HasNotBeenShot; 
	/**
	 * While true, shooting, rocket movement and wave unlocking are all blocked. numbersUpdateTask
	 * sets it on death, and only restart() clears it.
	 */
	boolean isDead; 
	/**
	 * Wave banner flags. Starting keeps the "Wave N Starting..." label shown while that wave's
	 * wait count runs. Ended asks numbersUpdateTask to blank the label once, after which that task
	 * clears the flag.
	 */
	boolean wave2Starting; 
	boolean wave3Starting; 
	boolean wave4Starting; 
	boolean wave2Ended; 
	boolean wave3Ended; 
	boolean wave4Ended; 
	/**
	 * bulletNColliding means bullet N is assigned to meteor 1. The groups ending in 2, 3 and 4
	 * below mean the same for meteors 2 to 4. meteorToBulletCollisionDetection sets these flags,
	 * and bulletTask consumes and clears them.
	 */
	boolean bullet1Colliding; 
	boolean bullet2Colliding; 
	boolean bullet3Colliding;
	boolean bullet4Colliding; 
	boolean bullet5Colliding; 
	boolean bullet6Colliding; 
	boolean bullet7Colliding; 
	boolean bullet8Colliding; 
	boolean bullet9Colliding; 
	/**
	 * Set while meteor 1 or meteor 2 already has a bullet assigned. Meteors 3 and 4 have no such
	 * flag.
	 */
	boolean meteor1Occupied; 
	boolean meteor2Occupied; 
	boolean bullet1Colliding2; 
	boolean bullet2Colliding2; 
	boolean bullet3Colliding2;
	boolean bullet1Colliding3; 
	boolean bullet2Colliding3; 
	boolean bullet3Colliding3; 
	boolean bullet4Colliding3; 
	boolean bullet5Colliding3; 
	boolean bullet6Colliding3; 
	boolean bullet7Colliding3; 
	boolean bullet8Colliding3; 
	boolean bullet9Colliding3; 
	boolean bullet1Colliding4; 
	boolean bullet2Colliding4; 
	boolean bullet3Colliding4;
	boolean bullet4Colliding4; 
	boolean bullet5Colliding4; 
	boolean bullet6Colliding4; 
	boolean bullet7Colliding4; 
	boolean bullet8Colliding4; 
	boolean bullet9Colliding4; 
	boolean bullet4Colliding2; 
	boolean bullet5Colliding2; 
	boolean bullet6Colliding2; 
	boolean bullet7Colliding2; 
	boolean bullet8Colliding2; 
	boolean bullet9Colliding2; 
	/**
	 * Hit latch for each meteor. Once a bullet assigned to meteor K scores, the latch blocks
	 * further hits on it until a bullet assigned to that meteor ends its 3000-tick lifetime. All
	 * nine bullets share the latch.
	 */
	boolean hasCollided; 
	boolean hasCollided2; 
	boolean hasCollided3; 
	boolean hasCollided4; 
	/**
	 * Whether meteors 2 to 4 take part in play. meteorTimer sets each one when its wave's wait
	 * ends, and numbersUpdateTask clears all three at the end of the post-restart countdown.
	 */
	boolean meteor2Enabled; 
	boolean meteor3Enabled; 
	boolean meteor4Enabled;
	/**
	 * True once the death sound has played; restart() sets it back to false.
	 */
	boolean deathSoundPlayed;	
	boolean continueRestarting;
	/**
	 * True while the rocket sits right of centre. Then rocketmargin is left padding and rocketx =
	 * (displaywidth + rocketmargin) / 2 - 26; otherwise it is right padding and rocketx =
	 * (displaywidth - rocketmargin) / 2 - 26.
	 */
	boolean rocketpositive;
	boolean restartNow;
	/**
	 * Soundtrack mute flag. meteorDraw and restart() pause the freshly started player when it is
	 * set, and muteSongNowBtn toggles it.
	 */
	boolean soundIsMuted;
	/**
	 * Makes meteorTimer draw that meteor on its next processed tick instead of waiting for the
	 * counter to reach its speed. Meteor 1 starts true; in onCreate meteors 2 to 4 start false,
	 * and only restart() sets them true.
	 */
	boolean meteor1HasNotDropped;
	boolean meteor2HasNotDropped;
	boolean meteor3HasNotDropped;
	boolean meteor4HasNotDropped;
	/**
	 * One-time setup switch for meteorDraw. While it is true, the next meteorDraw run swaps to the
	 * game layout, starts the soundtrack and calls getNumbers; restart() does not set it again.
	 */
	boolean meteorHasNotDropped;
	
	/**
	 * Registers the sound ids used everywhere else (1 laser, 2 death, 3 hurt, 4 shot), shows the
	 * start screen and puts every game field at its starting value. playSound calls later in the
	 * class use these numbers, so they must stay in step with this list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  /*SETTING UP SOUND MANAGER*/
	  mSoundManager = new SoundManager();
	  mSoundManager.initSounds(getBaseContext()); //get context
	  mSoundManager.addSound(1, R.raw.laser); //add all sounds
	  mSoundManager.addSound(2, R.raw.death); 
	  mSoundManager.addSound(3, R.raw.hurt);
	  mSoundManager.addSound(4, R.raw.shot);
	  /*END DECL*/
	  setContentView(R.layout.start);
	  // All collision flags and hit latches start false, so no bullet is assigned to any meteor
	  // and every meteor can be hit.
	  bullet7Colliding4 = false;
	  bullet8Colliding4 = false;
	  bullet9Colliding4 = false;
	  bullet4Colliding2 = false;
	  bullet5Colliding2 = false;
	  bullet6Colliding2 = false;
	  bullet7Colliding2 = false;
	  bullet8Colliding2 = false;
	  bullet9Colliding2 = false;
	  hasCollided = false;
	  hasCollided2 = false;
	  hasCollided3 = false;
	  hasCollided4 = false;
	  //INITIALIZING BOOLEANS
	  continueRestarting = false;
	  rightButtonActive = false;
	  leftButtonActive = false;
	  meteor1Active = false;
	  meteor2Active = false;
	  meteor3Active = false;
	  hasStarted = false;
	  isDefaultMoving = false;
	  isMuted = false;
	  meteor4Active = false;
	  bulletHasNotBeenShot = false;
	  bullet1HasNotBeenShot = false;
	  bullet2HasNotBeenShot = false;
	  bullet3HasNotBeenShot = false;
	  bullet4HasNotBeenShot = false;
	  bullet5HasNotBeenShot = false;
	  gameIsOver = false;
	  bullet6HasNotBeenShot = false;
	  justDied = false;
	  bullet7HasNotBeenShot = false;
	  bullet8HasNotBeenShot = false;
	  soundIsMuted = false;
	  bullet9HasNotBeenShot = false;
	  wave2Starting = false;
	  wave3Starting = false;
	  wave2Ended = false;
	  wave3Ended = false;
	  wave4Starting = false;
	  wave4Ended = false;
	  bullet1Colliding = false;
	  bullet2Colliding = false;
	  bullet3Colliding = false;
	  bullet4Colliding = false;
	  bullet5Colliding = false;
	  bullet6Colliding = false;
	  restartNow = false;
	  bullet7Colliding = false;
	  bullet8Colliding = false;
	  bullet9Colliding = false;
	  meteor1Occupied = false;
	  meteor2Occupied = false;
	  bullet1Colliding2 = false;
	  bullet2Colliding2 = false;
	  bullet3Colliding2 = false;
	  deathSoundPlayed = false;
	  bullet1Colliding3 = false;
	  bullet2Colliding3 = false;
	  bullet3Colliding3 = false;
	  bullet4Colliding3 = false;
	  bullet5Colliding3 = false;
	  bullet6Colliding3 = false;
	  bullet7Colliding3 = false;
	  bullet8Colliding3 = false;
	  bullet9Colliding3 = false;
	  bullet1Colliding4 = false;
	  bullet2Colliding4 = false;
	  bullet3Colliding4 = false;
	  bullet4Colliding4 = false;
	  isDead = false;
	  bullet5Colliding4 = false;
	  bullet6Colliding4 = false;
	  bullet7Colliding4 = false;
	  bullet8Colliding4 = false;
	  bullet9Colliding4 = false;		  	  
	  meteor2HasNotDropped = false;
	  meteor3HasNotDropped = false;
	  meteor4HasNotDropped = false;
	  meteor2Enabled = false;
	  meteor3Enabled = false;
	  meteor4Enabled = false;
	  // Because both start true, the first meteorTimer tick draws meteor 1 at once, and that first
	  // draw also performs the one-time game-screen setup.
	  meteorHasNotDropped = true;
	  meteor1HasNotDropped = true;
	  //INITIALIZING INTEGERS
	  m3wait = 0;
	  m4wait = 0;
	  // Both meters start at 100; restart() restores the same values.
	  resources = 100;
	  health = 100;
	  my = 0;
	  m4y = 0;
	  m2y = 0;
	  m3y = 0;
	  // Every meteor falls for 12000 ms and is redrawn every 12000 meteorTimer ticks.
	  mspeed4 = 12000;
	  mspeed = 12000;
	  mspeed2 = 12000;
	  mspeed3 = 12000;
	  m2wait = 0;
	  rotateCounter = 0;
	  bspeed = 3000;
	  meteor1Counter = 0;
	  meteor2Counter = 0;
	  meteor3Counter = 0;
	  meteor4Counter = 0;
	  b1counter = 0;
	  b2counter = 0;
	  b3counter = 0;
	  b4counter = 0;
	  // 4000 marks an idle bullet height; bulletTask lowers it only while the bullet is assigned
	  // to a meteor.
	  b1y = 4000;
	  b2y = 4000;
	  b3y = 4000;
	  b4y = 4000;
	  b5y = 4000;
	  b6y = 4000;
	  b7y = 4000;
	  b8y = 4000;
	  b9y = 4000;
	  compliantrocketx = 0;
	  rocketx = 0;
	  b5counter = 0;
	  b6counter = 0;
	  b7counter = 0;
	  score = 0;
	  b8counter = 0;
	  b9counter = 0;
	  // The first shot uses bullet view 1.
	  bulletnumber = 1;
	  meteorsDropped = 0;
	  deadCounter = 0;
	  rocketmargin = 0;	  
	  frameNumber = 1; //INITIALIZE FRAME NUMBER AS 1	  
	}
	
	/**
	 * Ends the activity whenever it loses the foreground. It then mutes effects, stops and
	 * releases the soundtrack only if meteorDraw has created it (hasStarted), and silences
	 * SoundManager before handing on to the superclass.
	 */
	@Override
    protected void onPause() {
    	finish();
        isMuted = true; 
        if(hasStarted){
            mp.stop(); //STOP MUSIC PLAYER
            mp.release();
        }
        mSoundManager.stopSound(); //SOUND EFFECTS STOP
        super.onPause(); 
    }
    
	/**
	 * Clears the effect mute flag that onPause set, whatever the player chose with muteNowBtn.
	 */
	@Override
    protected void onResume() {
    	isMuted = false;
    	super.onResume();
    }

	/**
	 * Cancels the game's timer tasks, which would otherwise keep posting to the finished activity.
	 */
	@Override
    protected void onDestroy() {
    	if(meteorTimer1 != null){
    		meteorTimer1.cancel();
    		bTimer.cancel();
    		updateTimer.cancel();
    	}
    	if(lTimer != null){
    		lTimer.cancel();
    	}
    	if(rTimer != null){
    		rTimer.cancel();
    	}
        super.onDestroy();
    }

	
    /**
     * Toggles the soundtrack between paused and playing, keeping the button label and soundIsMuted
     * in step. It uses the player created by the first meteorDraw run.
     */
    public void muteSongNowBtn(View v) { //MUTE SONG BUTTON
    	
    	Button songButton = (Button) findViewById(R.id.muteButton);
    	if(!soundIsMuted){
    		mp.pause();
    		songButton.setText("Unmute Song");
    		soundIsMuted = true;
    	} else {
    		mp.start();
    		songButton.setText("Mute Song");
    		soundIsMuted = false;
    	}
    	
    }
        
        /**
         * Assigns a just-fired bullet to each active meteor whose horizontal span strictly
         * contains bxcoord, by setting that bullet's flag for that meteor. For a matched meteor
         * the other eight bullets' flags are set false in the same pass, so only the new bullet
         * stays flagged. Meteors 1 and 2 take a bullet only when not occupied. The parameter
         * bulletnumber hides the field of the same name. Example: mx = 100 and a width of 80 cover
         * 101 to 179, so bxcoord 150 is assigned to meteor 1 but bxcoord 100 is not.
         */
        public void meteorToBulletCollisionDetection(int bxcoord, int bulletnumber){
			//METEOR #1
        	if(meteor1Active && !meteor1Occupied){
        		if(bxcoord > mx && bxcoord < mx + meteor1.getWidth()) { //if the bullet's x coordinate lies within meteor1's horizontal span
        			if(bulletnumber == 1){
        				bullet1Colliding = true; 
        				meteor1Occupied = true; //only one bullet may target this meteor at a time
        			} else {
        				bullet1Colliding = false;
        			}
        			if(bulletnumber == 2){
        				bullet2Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet2Colliding = false;
        			}
        			if(bulletnumber == 3){
        				bullet3Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet3Colliding = false;
        			}
        			if(bulletnumber == 4){
        				bullet4Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet4Colliding = false;
        			}
        			if(bulletnumber == 5){
        				bullet5Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet5Colliding = false;
        			}
        			if(bulletnumber == 6){
        				bullet6Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet6Colliding = false;
        			}
        			if(bulletnumber == 7){
        				bullet7Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet7Colliding = false;
        			}
        			if(bulletnumber == 8){
        				bullet8Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet8Colliding = false;
        			}
        			if(bulletnumber == 9){
        				bullet9Colliding = true;
        				meteor1Occupied = true; 
        			} else {
        				bullet9Colliding = false;
        			}
        		}
        	}
        	//METEOR #2
        	if(meteor2Active && !meteor2Occupied){
        		if(bxcoord > m2x && bxcoord < m2x + meteor2.getWidth()){
        			if(bulletnumber == 1){
        				bullet1Colliding2 = true;
        				meteor2Occupied = true; //only one bullet may target this meteor at a time
        			} else {
        				bullet1Colliding2 = false;
        			}
        			if(bulletnumber == 2){
        				bullet2Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet2Colliding2 = false;
        			}
        			if(bulletnumber == 3){
        				bullet3Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet3Colliding2 = false;
        			}
        			if(bulletnumber == 4){
        				bullet4Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet4Colliding2 = false;
        			}
        			if(bulletnumber == 5){
        				bullet5Colliding2 = true;        				
        				meteor2Occupied = true;
        			} else {
        				bullet5Colliding2 = false;
        			}
        			if(bulletnumber == 6){
        				bullet6Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet6Colliding2 = false;
        			}
        			if(bulletnumber == 7){
        				bullet7Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet7Colliding2 = false;
        			}
        			if(bulletnumber == 8){
        				bullet8Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet8Colliding2 = false;
        			}
        			if(bulletnumber == 9){
        				bullet9Colliding2 = true;
        				meteor2Occupied = true;
        			} else {
        				bullet9Colliding2 = false;
        			}
        			
        			
        		}   
        		
        	}
        	//METEOR #3
        	if(meteor3Active){
        		if(bxcoord > m3x && bxcoord < m3x + meteor3.getWidth()) {
        			if(bulletnumber == 1){
        				bullet1Colliding3 = true;
        			} else {
        				bullet1Colliding3 = false;
        			}
        			if(bulletnumber == 2){
        				bullet2Colliding3 = true;
        			} else {
        				bullet2Colliding3 = false;
        			}
        			if(bulletnumber == 3){
        				bullet3Colliding3 = true;
        			} else {
        				bullet3Colliding3 = false;
        			}
        			if(bulletnumber == 4){
        				bullet4Colliding3 = true;
        			} else {
        				bullet4Colliding3 = false;
        			}
        			if(bulletnumber == 5){
        				bullet5Colliding3 = true;
        			} else {
        				bullet5Colliding3 = false;
        			}
        			if(bulletnumber == 6){
        				bullet6Colliding3 = true;
        			} else {
        				bullet6Colliding3 = false;
        			}
        			if(bulletnumber == 7){
        				bullet7Colliding3 = true;
        			} else {
        				bullet7Colliding3 = false;
        			}
        			if(bulletnumber == 8){
        				bullet8Colliding3 = true;
        			} else {
        				bullet8Colliding3 = false;
        			}
        			if(bulletnumber == 9){
        				bullet9Colliding3 = true;
        			} else {
        				bullet9Colliding3 = false;
        			}
        		}        			
        	}
        	//METEOR #4
        	if(meteor4Active){
        		if(bxcoord > m4x && bxcoord < m4x + meteor4.getWidth()) {
        			if(bulletnumber == 1){
        				bullet1Colliding4 = true;
        			} else {
        				bullet1Colliding4 = false;
        			}
        			if(bulletnumber == 2){
        				bullet2Colliding4 = true;
        			} else {
        				bullet2Colliding4 = false;
        			}
        			if(bulletnumber == 3){
        				bullet3Colliding4 = true;
        			} else {
        				bullet3Colliding4 = false;
        			}
        			if(bulletnumber == 4){
        				bullet4Colliding4 = true;
        			} else {
        				bullet4Colliding4 = false;
        			}
        			if(bulletnumber == 5){
        				bullet5Colliding4 = true;
        			} else {
        				bullet5Colliding4 = false;
        			}
        			if(bulletnumber == 6){
        				bullet6Colliding4 = true;
        			} else {
        				bullet6Colliding4 = false;
        			}
        			if(bulletnumber == 7){
        				bullet7Colliding4 = true;
        			} else {
        				bullet7Colliding4 = false;
        			}
        			if(bulletnumber == 8){
        				bullet8Colliding4 = true;
        			} else {
        				bullet8Colliding4 = false;
        			}
        			if(bulletnumber == 9){
        				bullet9Colliding4 = true;
        			} else {
        				bullet9Colliding4 = false;
        			}
        		}
        	}	
        }
/**
 * Restart button handler; all resetting happens in restart().
 */
public void restartNowBtn(View v){
	restart();
    }
/**
 * Returns play to its opening state without leaving the game screen. Meters, counters, bullet
 * heights and collision flags go back to their onCreate values, and death and game-over markers
 * are cleared. Every meteor is marked undropped, so meteorTimer redraws each one, while enabled,
 * on its next tick. justDied starts the countdown that later disables meteors 2 to 4.
 */
public void restart(){
	health = 100;
	continueRestarting = false;
	resources = 100;
	score = 0;
	meteorsDropped = 0;
	m2wait = 0;
	m3wait = 0;
	wave2Starting = false;
	deadCounter = 0;
	wave3Starting = false;
	wave4Starting = false;
	// wave4Ended set to true makes the next update tick blank the wave label.
	wave4Ended = true;
	m4wait = 0;
	meteor1Active = false; 
	  meteor2Active = false;
	  meteor3Active = false;
	  meteor4Active = false;
	  restartNow = false;
	  deathSoundPlayed = false;
	  meteor1HasNotDropped = true;
	  ((TextView) findViewById(R.id.gameOver)).setText("");
	  meteor2HasNotDropped = true;
	  justDied = true;
	  meteor3HasNotDropped = true;
	  meteor4HasNotDropped = true;
	  bullet1Colliding = false;
	  bullet2Colliding = false;
	  bullet3Colliding = false;
	  bullet4Colliding = false;
	  bullet5Colliding = false;
	  bullet6Colliding = false;
	  bullet7Colliding = false;
	  bullet8Colliding = false;
	  bullet9Colliding = false;
	  meteor1Occupied = false;
	  meteor2Occupied = false;
	  bullet1Colliding2 = false;
	  bullet2Colliding2 = false;
	  bullet3Colliding2 = false;
	  bullet1Colliding3 = false;
	  bullet2Colliding3 = false;
	  bullet3Colliding3 = false;
	  bullet4Colliding3 = false;
	  isDead = false;
	  bullet5Colliding3 = false;
	  bullet6Colliding3 = false;
	  bullet7Colliding3 = false;
	  bullet8Colliding3 = false;
	  bullet9Colliding3 = false;
	  bullet1Colliding4 = false;
	  bullet2Colliding4 = false;
	  bullet3Colliding4 = false;
	  bullet4Colliding4 = false;
	  bullet5Colliding4 = false;
	  bullet6Colliding4 = false;
	  // Requires mp from the first meteorDraw run. The old player is reset, released and replaced,
	  // and the new soundtrack is paused again if the song is muted.
	  mp.reset();
	  mp.release();
	  mp = MediaPlayer.create(this, R.raw.soundtrackgame);
      mp.setLooping(true);
      mp.setVolume(0.1f, 0.1f);

      mp.start();
      
      if(soundIsMuted){
    	  mp.pause();
      }
	  bullet7Colliding4 = false;
	  bullet8Colliding4 = false;
	  bullet9Colliding4 = false;
	  bullet4Colliding2 = false;
	  bullet5Colliding2 = false;
	  bullet6Colliding2 = false;
	  bullet7Colliding2 = false;
	  bullet8Colliding2 = false;
	  bullet9Colliding2 = false;
	  hasCollided = false;
	  hasCollided2 = false;
	  hasCollided3 = false;
	  hasCollided4 = false;
	  my = 0;
	  m4y = 0;
	  m2y = 0;
	  m3y = 0;
	  bspeed = 3000;
	  meteor1Counter = 0;
	  meteor2Counter = 0;
	  meteor3Counter = 0;
	  meteor4Counter = 0;
	  b1counter = 0;
	  b2counter = 0;
	  b3counter = 0;
	  b4counter = 0;
	  b1y = 4000;
	  b2y = 4000;
	  b3y = 4000;
	  b4y = 4000;
	  b5y = 4000;
	  b6y = 4000;
	  b7y = 4000;
	  b8y = 4000;
	  b9y = 4000;
	  b5counter = 0;
	  b6counter = 0;
	  b7counter = 0;
	  b8counter = 0;
	  b9counter = 0;
	  bulletnumber = 1;
}
/**
 * Toggles the sound-effect and soundtrack mute flags together and relabels its button. When the
 * game starts, meteorDraw reads soundIsMuted to pause the song and relabel the in-game mute
 * buttons.
 */
public void audioButtonType(View v){
	Button soundfx = (Button) findViewById(R.id.audioTypeButton);
	if(isMuted){
		isMuted = false;
		soundIsMuted = false;
		soundfx.setText("Sound On");
	}
	else{
		isMuted = true;
		soundIsMuted = true;
		soundfx.setText("Sound Off");
	}
	
}
/**
 * Toggles sound effects only. Muting also stops effects already playing through stopEffects, while
 * unmuting just lets later playSound calls through.
 */
public void muteNowBtn(View v){
	Button muteButton = (Button) findViewById(R.id.mutesfButton);
	if(!isMuted){ //MUTING SOUND EFFECTS
		mSoundManager.stopEffects();
		muteButton.setText("Unmute Sound FX");
		isMuted = true;
	}
	else{
		muteButton.setText("Mute Sound FX");
		isMuted = false; //UNMUTING SOUND EFFECTS
	}
}
public void optionsMenu(View v){
	setContentView(R.layout.options);
}
/**
 * Flips the steering scheme and relabels its button with the scheme now selected. getNumbers reads
 * isDefaultMoving only during the first game-screen setup, so a change made after that does not
 * affect the running game.
 */
public void changeButtonType(View v){
	isDefaultMoving = !isDefaultMoving;
	Button buttonTypeBtn = (Button) findViewById(R.id.buttonTypeButton);
	if(isDefaultMoving){
		buttonTypeBtn.setText("Standard Button Configuration");
	} else {
		buttonTypeBtn.setText("Classic Button Configuration");
	}
}
public void backFromOptions(View v){
	setContentView(R.layout.start);
	}
	/*Creating Animations*/
	public void startGame(View view)    
	{
		
		// The start button shows "Loading..." until the first meteorDraw run restores its text and
		// swaps to the game layout. meteorTimer1 and bTimer then run every 1 ms and updateTimer
		// every 5 ms, all starting at once. The daemon Timers do not keep the process alive on
		// their own.
		startButton = (Button) findViewById(R.id.startButton);
		startButton.setText("Loading...");
		

		long startTime = 0; //START TIME OF TIMER PROCESS
		long intervalTime = 1; //INTERVAL TIME OF TIME PROCESS
		//CALLING METEOR AND BULLET TIMERS, THEN EXECUTING THEM
		meteorTimer1 = new meteorTimer();
		
		new Timer(true).scheduleAtFixedRate(meteorTimer1, startTime, intervalTime);
		bTimer = new bulletTimer();
		
		new Timer(true).scheduleAtFixedRate(bTimer, startTime, intervalTime);
		// At a 5 ms period, numbersUpdateTask's 20-tick frame step is about 100 ms and its
		// 700-tick post-restart countdown about 3.5 s.
		intervalTime = 5;
		
		updateTimer = new numbersUpdateTimer();
		
		new Timer(true).scheduleAtFixedRate(updateTimer, startTime, intervalTime);
	}
	/**
	 * Runs once, inside the first meteorDraw run. It reads the screen and view sizes, sets the
	 * bullet launch x rloc and the bullet start height byloc, and attaches the steering listeners
	 * for the scheme chosen in the options.
	 */
	public void getNumbers(){
		
	    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //GET STATS OF CURRENT DISPLAY
	    displaywidth = display.getWidth(); //GET DISPLAY WIDTH
	    displayheight = display.getHeight(); //GET DISPLAY HEIGHT
	    rocket = (ImageView) findViewById(R.id.rocket); //FIND ROCKET
	    int rocketheight = rocket.getHeight(); //GET ROCKET HEIGHT
    	rocketwidth = rocket.getWidth(); //GET ROCKET WIDTH
    	rloc = (displaywidth / 2) + (rocketwidth / 2);
	    lbut = (Button) findViewById(R.id.leftButton); //GET LEFT BUTTON
	    rbut = (Button) findViewById(R.id.rightButton); //GET RIGHT BUTTON
	    
	    // Toggle scheme: each click flips that direction's active flag, so the rocket keeps moving
	    // until the button is clicked again. Both directions can be on at once, in which case
	    // leftTask and rightTask both run.
	    if(isDefaultMoving){
	        rbut.setOnClickListener(new View.OnClickListener() { //detect if button is clicked (from classic/standard button settings) -- rbut listener
	        	 
	        	@Override
                public void onClick(View v) {
	        		
	        		// The 10 ms movement timer is created on first use, once per direction, after
	        		// which the click only toggles rightButtonActive. Timer(true) is a daemon
	        		// thread; its task is kept in rTimer and cancelled in onDestroy.
	        		if(!rightButtonHasBeenClicked){
	        			long startTime = 0; //INITIAL START TIME
	        			long intervalTime = 10; //INITIAL INTERVAL
	        			rTimer = new rightTimer();
	        			new Timer(true).scheduleAtFixedRate(rTimer, startTime, intervalTime);
	        		
	        			rightButtonHasBeenClicked = true;	        		
	        		}
	        		
	            	rightButtonActive = !rightButtonActive;
	            	if (rightButtonActive){
	            		rbut.setText("On");
	            	}
	            	else {
	            		rbut.setText("Off");	
	            	}
                }
	          });
	        
	        lbut.setOnClickListener(new View.OnClickListener() { //detect if button is clicked (from classic/standard button settings) -- left button listener
	        	 
	        	@Override
                public void onClick(View v) {
	        		if(!leftButtonHasBeenClicked){
	        			long startTime = 0;
	        			long intervalTime = 10;
	        			lTimer = new leftTimer();
	        			new Timer(true).scheduleAtFixedRate(lTimer, startTime, intervalTime);
	        			leftButtonHasBeenClicked = true;
	        		}
	            	leftButtonActive = !leftButtonActive;
	            	if (leftButtonActive){
	            		lbut.setText("On");
	            	}
	            	else {
	            		lbut.setText("Off");	
	            	}
                }
	          });
	        } else {
	        	
	        	// Hold scheme: the labels read Left and Right, and each touch listener sets its
	        	// flag on ACTION_DOWN and clears it on ACTION_UP. Any other action, such as
	        	// ACTION_MOVE, leaves the flag as it is.
	        	rbut.setText("Right"); 
	        	lbut.setText("Left");
	
			rbut.setOnTouchListener(new View.OnTouchListener() {
	
			    @Override
			    public boolean onTouch(View v, MotionEvent me) {
			    	// As in the toggle scheme, the direction's timer starts on the first touch
			    	// only.
			    	if(!rightButtonHasBeenClicked){
			    		long startTime = 0;
			    		long intervalTime = 10;
			    		rTimer = new rightTimer();
			    		new Timer(true).scheduleAtFixedRate(rTimer, startTime, intervalTime);
			    		rightButtonHasBeenClicked = true;
			    	}
			        switch (me.getAction()) {
			            //respond to down-click
			            case MotionEvent.ACTION_DOWN:
			                rightButtonActive = true;
			                break;
			    
			            //respond to up-click
			            case MotionEvent.ACTION_UP:
			                rightButtonActive = false;
			                break;
					}
			        // Returning true consumes the touch, which keeps the later ACTION_UP coming to
			        // this listener.
			        return true;
			    }
			});
				lbut.setOnTouchListener(new View.OnTouchListener() {
	
			    @Override
			    public boolean onTouch(View v, MotionEvent me) {
			    	if(!leftButtonHasBeenClicked){
			    		long startTime = 0;
			    		long intervalTime = 10;
			    		lTimer = new leftTimer();
			    		new Timer(true).scheduleAtFixedRate(lTimer, startTime, intervalTime);
			    		leftButtonHasBeenClicked = true;
			    	}
			    	
			        switch (me.getAction()) {
			            //respond to down-click
			            case MotionEvent.ACTION_DOWN:
			    		    leftButtonActive = true;
			                break;
			    
			            //respond to up-click
			            case MotionEvent.ACTION_UP:
			                leftButtonActive = false;
			                break;
					}
	
			        return true;
			    }
			});
	    }
	    // Example: a screen 800 high, an 80-high left button and a 60-high rocket give byloc =
	    // 940.
	    int leftheight = lbut.getHeight();
	    byloc = displayheight + leftheight + rocketheight;

	  }
public void viewInstructions(View view)
	
	{
	setContentView(R.layout.instructions);

	}
public void instructionsToMenu(View view){
	setContentView(R.layout.start);

}
	/*BULLET ANIMATION METHODS*/
    public class bulletTimer extends TimerTask {

        /**
         * Runs on the Timer's own thread and only posts bulletTask to mHandler, so the bullet
         * logic runs on the activity's main thread.
         */
        @Override
        public void run() { 
        	 mHandler.postDelayed(bulletTask, 0);
        }
        }
    public class numbersUpdateTimer extends TimerTask {

        /**
         * Posts numbersUpdateTask to mHandler every 5 ms, because that task updates views.
         */
        @Override
        public void run() { 
        	 mHandler.postDelayed(numbersUpdateTask, 0);
        }
        }
    /**
     * Fires bullet view 1 straight up from x rloc, animating from byloc to -10 over bspeed ms,
     * then tries to assign it to a meteor whose span contains rloc. bullet2() to bullet9() do the
     * same with their own views and numbers.
     */
    private void bullet1(){
    	  bullet1Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet1Animation.setDuration(bspeed);    
        bullet1Animation.setRepeatCount(0);
        bullet1 = (ImageView) findViewById(R.id.bullet1);
        bullet1.startAnimation(bullet1Animation);  
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 1);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet2(){
    	  bullet2Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet2Animation.setDuration(bspeed);    
        bullet2Animation.setRepeatCount(0);
        bullet2 = (ImageView) findViewById(R.id.bullet2);
        bullet2.startAnimation(bullet2Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 2);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    
    private void bullet3(){
        bullet3Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet3Animation.setDuration(bspeed);    
        bullet3Animation.setRepeatCount(0);
        bullet3 = (ImageView) findViewById(R.id.bullet3);
        bullet3.startAnimation(bullet3Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 3);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet4(){
        bullet4Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet4Animation.setDuration(bspeed);    
        bullet4Animation.setRepeatCount(0);
        bullet4 = (ImageView) findViewById(R.id.bullet4);
        bullet4.startAnimation(bullet4Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 4);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet5(){ 
        bullet5Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet5Animation.setDuration(bspeed);    
        bullet5Animation.setRepeatCount(0);
        bullet5 = (ImageView) findViewById(R.id.bullet5);
        bullet5.startAnimation(bullet5Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 5);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet6(){
        bullet6Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet6Animation.setDuration(bspeed);    
        bullet6Animation.setRepeatCount(0);
        bullet6 = (ImageView) findViewById(R.id.bullet6);
        bullet6.startAnimation(bullet6Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 6);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet7(){   
        bullet7Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet7Animation.setDuration(bspeed);    
        bullet7Animation.setRepeatCount(0);
        bullet7 = (ImageView) findViewById(R.id.bullet7);
        bullet7.startAnimation(bullet7Animation);
      //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 7);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }  
    private void bullet8(){
        bullet8Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet8Animation.setDuration(bspeed);    
        bullet8Animation.setRepeatCount(0);
        bullet8 = (ImageView) findViewById(R.id.bullet8);
        bullet8.startAnimation(bullet8Animation);
      //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 8);
        bulletnumber+=1; //INCREMENT BULLET NUMBER FOR ANIMATION OF OTHER BULLETS, AND CODE KEEPS CYCLING AS WE MOVE ON TO NEXT BULLET
    }
    private void bullet9(){ 
        bullet9Animation = new TranslateAnimation(rloc,rloc,byloc,-10);
        bullet9Animation.setDuration(bspeed);    
        bullet9Animation.setRepeatCount(0);
        bullet9 = (ImageView) findViewById(R.id.bullet9);
        bullet9.startAnimation(bullet9Animation);
        //NOW CHECK WHICH METEOR THIS BULLET WILL HIT, AND IF THE BULLET SHOT WILL FOLLOW A TRAJECTORY CLOSE ENOUGH TO A METEOR TO SHOOT THEM
        meteorToBulletCollisionDetection(rloc, 9);
        bulletnumber = 1; //RESET BULLET COUNT TO 1; THERE ARE ONLY 9 BULLET VIEWS, SO THEY ARE REUSED IN TURN
    }  
    	
    //SHOOT BUTTON: FIRES THE NEXT BULLET IN THE CYCLE
    public void shoot(View view){
     // A dead player cannot fire. The laser sound plays only with effects unmuted and resources
     // above 0. With resources at 0 nothing happens; otherwise bulletnumber picks the view and the
     // shot costs 10. From 100, ten shots without a hit bring resources to 0, which
     // numbersUpdateTask treats as death.
     if(!isDead){  
        if(!isMuted && resources > 0){
        	mSoundManager.playSound(1); //play sound effect of bullet
        	}
        if(resources != 0){
          if(bulletnumber == 1){
          	  bullet1();
          } else if(bulletnumber == 2){
          	  bullet2();
          } else if(bulletnumber == 3){
        	  bullet3();
          } else if (bulletnumber == 4){
        	  bullet4();
          } else if (bulletnumber == 5){
        	  bullet5();
          } else if (bulletnumber == 6){
        	  bullet6();
          } else if (bulletnumber  == 7){
        	  bullet7();
          } else if (bulletnumber == 8){
        	  bullet8();
        	  
          } else if (bulletnumber == 9){
        	  bullet9();
        	  
          }
          resources -= 10;
        }
      }
    }     
    /**
     * Advances every assigned bullet by one tick on the main thread. For each bullet only the
     * first flag set, in meteor order 1 to 4, is handled per tick. A hit ends both animations,
     * pays 20 resources and 5 points, plays sound 4 unless muted and deactivates the meteor. Hit
     * or miss, the bullet keeps counting to 3000 ticks, when its height, latch and flag are reset,
     * along with the occupied flag for meteors 1 and 2.
     */
    private final Runnable bulletTask = 
            new Runnable() {
               public void run() {
            	  
                 if(bullet1Colliding){
                	 
                	// Example: with my held at 300, b1y - my <= 200 first holds at b1y = 500,
                	// which is (4000 - 500) / 2 = 1750 ticks after the shot. Within one fall b1y
                	// only falls and my only grows, so once the test holds it keeps holding.
                	if(b1y - my <= 200 && !hasCollided){
                		meteor1Animation.cancel();
                		meteor1Animation.reset();
			        	bullet1Animation.cancel();
			        	bullet1Animation.reset();
			        	bullet1.clearAnimation();
			        	// A paid shot costs 10, so each hit gives a net gain of 10 resources.
			        	resources+=20;			        	
			        	hasCollided = true;    
			        	 score += 5;	                		
    					if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT             		
    		        	meteor1Active = false;
                	} 
                	b1counter++;
                	if(b1y > 0){
                	b1y-=2;
                	}
                	// hasCollided is cleared only when a bullet's lifetime ends, so meteor 1
                	// cannot score again before then, even if it has been redrawn in the meantime.
                	if(b1counter == 3000){    
                		b1counter = 0; //reset
                    	b1y = 4000;
                    	hasCollided = false;
                		// Clearing meteor1Occupied lets meteorToBulletCollisionDetection assign
                		// meteor 1 to another bullet.
                		meteor1Occupied = false;
                    	bullet1Colliding = false;
                	}
                 } else if(bullet1Colliding2){
                	 
                	 if(b1y - m2y <= 200 && !hasCollided2){ //b1y and m2y are checked so that bullet speed is accounted for in collision detection
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet1Animation.cancel();                		 
                		 bullet1Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet1.clearAnimation(); //remove bullet from canvas
                		 resources += 20; //ADD RESOURCES
                		 hasCollided2 = true; //has collided
                		 score += 5; //add points to score                	 		                		
                		 meteor2Active = false; //not active
                	 }
                	 b1counter++; //INCREMENT BULLET COUNTER
                	
                	 if(b1y > 0){
                	 b1y-=2; //CHANGE POSITION OF BULLET
                	 }
                	 if(b1counter == 3000){
                		 b1counter = 0; //RESET; FOR LIFESPAN OF BULLET
                		 b1y = 4000;
                		 meteor2Occupied = false;
                		 hasCollided2 = false;
                		 bullet1Colliding2 = false;
                	 }
                 } else if(bullet1Colliding3){
                	 
                	 // Meteor 3 has no occupied flag, so nothing beyond the latch and the bullet's
                	 // own state is freed when this lifetime ends.
                	 if(b1y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet1Animation.cancel();
                		 bullet1Animation.reset();
                		 bullet1.clearAnimation();
                		 resources+=20;
                		 if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided3 = true;     
                		 score += 5;
                		 meteor3Active = false; //meteor is not active
                	 }
                	 b1counter++;
                	 if(b1y > 0){
                	 b1y-=2;
                	 }
                	 if(b1counter == 3000){
                		 b1counter = 0; //reset b1 counter 
                		 b1y = 4000; //b1y position
                		 hasCollided3 = false;
                		 bullet1Colliding3 = false;
                	 }
                 } else if(bullet1Colliding4){
                	 if(b1y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet1Animation.cancel();
                		 bullet1Animation.reset();
                		 bullet1.clearAnimation();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 resources+=20;
                		 hasCollided4 = true;      
                		 score += 5;
                		 meteor4Active = false;
                	 }
                	 b1counter++;
                	 if(b1y > 0){
                	 b1y-=2;
                	 }
                	 if(b1counter == 3000){
                		 b1counter = 0;
                		 b1y = 4000;
                		 hasCollided4 = false;
                		 bullet1Colliding4 = false;
                	 }
                 } 
                 
                 // Bullets 2 to 9 repeat the same four-branch pattern with their own counters,
                 // heights and animations. Each bullet has its own if chain, so several bullets
                 // can be processed in the same tick.
                 if(bullet2Colliding){
                	
                	 if(b2y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet2Animation.cancel();
                		 bullet2Animation.reset();
                		 bullet2.clearAnimation();
                		resources+=20;
                		 hasCollided = true;     
                		 score += 5;
                		 meteor1Active = false;
                	 }
                	 b2counter++;
                	 if(b2y > 0){
                	 b2y-=2;
                	 }
                	 if(b2counter == 3000){
                		 b2counter = 0;
                		 hasCollided = false;
                		 b2y = 4000;
                		 meteor1Occupied = false;
                		 bullet2Colliding = false;
                	 }  
                 } else if(bullet2Colliding2){
                	 if(b2y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet2Animation.cancel();
                		 bullet2Animation.reset();
                		 bullet2.clearAnimation();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 resources += 20;
                		 hasCollided2 = true;    
                		 score += 5;
                		 meteor2Active = false;
                	 }
                	 b2counter++;
                	 if(b2y > 0){
                	 b2y-=2;
                	 }
                	 if(b2counter == 3000){
                		 b2counter = 0;    
                		hasCollided2 = false;
                		meteor2Occupied = false;
                		 b2y = 4000;
                		 bullet2Colliding2 = false;
                	 }
                 } else if(bullet2Colliding3){
                	 if(b2y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet2Animation.cancel();
                		 bullet2Animation.reset();
                		 bullet2.clearAnimation();
                		 resources += 20;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided3 = true;      
                		 score += 5;
                		 meteor3Active = false;
                	 }
                	 b2counter++;
                	 if(b2y > 0){
                	 b2y-=2;
                	 }
                	 if(b2counter == 3000){
                		 b2counter = 0;    
                		 hasCollided3 = false;
                		 b2y = 4000;
                		 bullet2Colliding3 = false;
                	 }
                 } else if(bullet2Colliding4){
                	 if(b2y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet2Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet2Animation.reset();
                		 bullet2.clearAnimation();
                		 resources += 20;
                		 hasCollided4 = true;  
                		 score += 5;
                		 meteor4Active = false;
                	 }
                	 b2counter++;
                	 if(b2y > 0){
                	 b2y-=2;
                	 }
                	 if(b2counter == 3000){
                		 b2counter = 0;
                		 hasCollided4 = false;
                		 b2y = 4000;
                		 bullet2Colliding4 = false;
                	 }
                 }     
                 
                 // Bullet 3 against meteors 1 to 4, in the same order and with the same 200
                 // threshold and 3000-tick lifetime.
                 if(bullet3Colliding){	
                	 if(b3y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet3Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet3Animation.reset();
                		 bullet3.clearAnimation();
                		 hasCollided = true;      
                		 resources += 20;
                		 score += 5;
                		 meteor1Active = false;
                	 }
                	 b3counter++;
                	 if(b3y > 0){
                	 b3y-=2;
                	 }
                	 if(b3counter == 3000){
                		 b3counter = 0;    
                		 b3y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided  = false;
                		 bullet3Colliding = false;
                	 }
                 } else if(bullet3Colliding2){
                	 if(b3y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet3Animation.cancel();
                		 bullet3Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet3.clearAnimation();
                		 hasCollided2 = true;      
                		 resources += 20;
                		 score += 5;
                		 meteor2Active = false;
                	 }
                	 b3counter++;
                	 if(b3y > 0){
                	 b3y-=2;
                	 }
                	 if(b3counter == 3000){
                		 b3counter = 0;    
                		 b3y = 4000;
                		 meteor2Occupied = false;
                		 hasCollided2  = false;
                		 bullet3Colliding2 = false;
                	 }
                 } else if(bullet3Colliding3){
                	 if(b3y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet3Animation.cancel();
                		 bullet3Animation.reset();
                		 bullet3.clearAnimation();
                		 hasCollided3 = true;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 resources += 20;
                		 score += 5;
                		 meteor3Active = false;
                	 }
                	 b3counter++;
                	 if(b3y > 0){
                	 b3y-=2;
                	 }
                	 if(b3counter == 3000){
                		 b3counter = 0;    
                		 b3y = 4000;
                		 hasCollided3 = false;
                		 bullet3Colliding3 = false;
                	 }
                 } else if(bullet3Colliding4){
                	 if(b3y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet3Animation.cancel();
                		 bullet3Animation.reset();
                		 bullet3.clearAnimation();
                		 hasCollided4 = true;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 resources += 20;
                		 score += 5;
                		 meteor4Active = false;
                	 }
                	 b3counter++;
                	 if(b3y > 0){
                	 b3y-=2;
                	 }
                	 if(b3counter == 3000){
                		 b3counter = 0;    
                		 b3y = 4000;
                		 hasCollided4 = false;
                		 bullet3Colliding4 = false;
                	 }
                 } 
                 
                 if(bullet4Colliding){ 
                	 if(b4y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet4Animation.cancel();
                		 bullet4Animation.reset();
                		 bullet4.clearAnimation();
                		 hasCollided = true;      
                		 resources += 20;
                		 score += 5;
                		 meteor1Active = false;
                	 }
                	 b4counter++;
                	 if(b4y > 0){
                	 b4y-=2;
                	 }
                	 if(b4counter == 3000){
                		 b4counter = 0;    
                		 b4y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet4Colliding = false;
                	 }
                 } else if(bullet4Colliding2){
                	 if(b4y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet4Animation.cancel();
                		 bullet4Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet4.clearAnimation();
                		 hasCollided2 = true;      
                		 resources += 20;
                		 score += 5;
                		 meteor2Active = false;
                	 }
                	 b4counter++;
                	 if(b4y > 0){
                	 b4y-=2;
                	 }
                	 if(b4counter == 3000){
                		 b4counter = 0;    
                		 b4y = 4000;
                		 meteor2Occupied = false;
                		 hasCollided2 = false;
                		 bullet4Colliding2 = false;
                	 }
                 } else if(bullet4Colliding3){
                	 if(b4y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet4Animation.cancel();
                		 bullet4Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet4.clearAnimation();
                		 hasCollided3 = true;      
                		 resources += 20;
                		 score += 5;
                		 meteor3Active = false;
                	 }
                	 b4counter++;
                	 if(b4y > 0){
                	 b4y-=2;
                	 }
                	 if(b4counter == 3000){
                		 b4counter = 0;    
                		 b4y = 4000;
                		 hasCollided3 = false;
                		 bullet4Colliding3 = false;
                	 }
                 } else if(bullet4Colliding4){
                	 if(b4y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet4Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet4Animation.reset();
                		 bullet4.clearAnimation(); 
                		 hasCollided4 = true;     
                		 resources += 20;
                		 score += 5;
                		 meteor4Active = false;
                	 }
                	 b4counter++;
                	 if(b4y > 0){
                	 b4y-=2;
                	 }
                	 if(b4counter == 3000){
                		 b4counter = 0;    
                		 b4y = 4000;
                		 hasCollided4 = false;
                		 bullet4Colliding4 = false;
                	 }
                 } 
                 
                 // Bullet 5 follows the same pattern. Like every bullet, it shares hasCollided
                 // with all other bullets assigned to meteor 1.
                 if(bullet5Colliding){
                	 if(b5y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet5Animation.cancel();
                		 hasCollided = true;    
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet5Animation.reset();
                		 bullet5.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
                		 meteor1Active = false;
                	 }
                	 b5counter++;
                	 if(b5y > 0){
                	 b5y-=2;
                	 }
                	 if(b5counter == 3000){
                		 b5counter = 0;    
                		 b5y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet5Colliding = false;
                	 }
                 } else if(bullet5Colliding2){
                	 if(b5y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet5Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided2 = true; 
                		 bullet5Animation.reset();
                		 bullet5.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
                		 meteor2Active = false;
                	 }
                	 b5counter++;
                	 if(b5y > 0){
                	 b5y-=2;
                	 }
                	 if(b5counter == 3000){
                		 meteor2Occupied = false;
                		 b5counter = 0;
                		 b5y = 4000;
                		 hasCollided2 = false;
                		 bullet5Colliding2 = false;
                	 }
                 } else if(bullet5Colliding3){
                	 if(b5y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet5Animation.cancel();
                		 hasCollided3 = true;
                		 bullet5Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet5.clearAnimation(); 
        				resources += 20; 
        				 score += 5;
                		 meteor3Active = false;
                	 }
                	 b5counter++;
                	 if(b5y > 0){
                	 b5y-=2;
                	 }
                	 if(b5counter == 3000){
                		 b5counter = 0;    
                		 b5y = 4000;
                		 hasCollided3 = false;
                		 bullet5Colliding3 = false;
                	 }
                 } else if(bullet5Colliding4){
                	 if(b5y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet5Animation.cancel();
                		 hasCollided4 = true;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet5Animation.reset();
                		 bullet5.clearAnimation(); 
        				resources+=20;  
        				 score += 5;
                		 meteor4Active = false;
                	 }
                	 b5counter++;
                	 if(b5y > 0){
                	 b5y-=2;
                	 }
                	 if(b5counter == 3000){
                		 b5counter = 0;    
                		 b5y = 4000;
                		 hasCollided4 = false;
                		 bullet5Colliding4 = false;
                	 }
                 } 
                 
                 if(bullet6Colliding){
                	 if(b6y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet6Animation.cancel();
                		 bullet6Animation.reset();
                		 hasCollided = true;    
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet6.clearAnimation(); 
        				resources+=20; 
        				 score += 5;
                		 meteor1Active = false;
                	 }
                	 b6counter++;
                	 if(b6y > 0){
                	 b6y-=2;
                	 }
                	 if(b6counter == 3000){
                		 b6counter = 0;    
                		 b6y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet6Colliding = false;
                	 }
                 } else if(bullet6Colliding2){
                	 if(b6y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 meteor2Animation.reset();
                		 bullet6Animation.cancel();
                		 bullet6Animation.reset();  
                		 hasCollided2 = true;
                		 bullet6.clearAnimation(); 
        				resources+=20;
        				 score += 5;
                		 meteor2Active = false;
                	 }
                	 b6counter++;
                	 if(b6y > 0){
                	 b6y-=2;
                	 }
                	 if(b6counter == 3000){
                		 meteor2Occupied = false;
                		 b6counter = 0;
                		 b6y = 4000;
                		 hasCollided2 = false;
                		 bullet6Colliding2 = false;
                	 }
                 } else if(bullet6Colliding3){
                	 if(b6y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet6Animation.cancel();
                		 bullet6Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided3 = true; 
                		 bullet6.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
                		 meteor3Active = false;
                	 }
                	 b6counter++;
                	 if(b6y > 0){
                	 b6y-=2;
                	 }
                	 if(b6counter == 3000){
                		 b6counter = 0;    
                		 b6y = 4000;
                		 hasCollided3 = false;
                		 bullet6Colliding3 = false;
                	 }
                 } else if(bullet6Colliding4){
                	 if(b6y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 meteor4Animation.reset();
                		 bullet6Animation.cancel();
                		 bullet6Animation.reset();
                		 hasCollided4 = true;
                		 bullet6.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
                		 meteor4Active = false;
                	 }
                	 b6counter++;
                	 if(b6y > 0){
                	 b6y-=2;
                	 }
                	 if(b6counter == 3000){
                		 b6counter = 0;    
                		 b6y = 4000;
                		 hasCollided4 = false;
                		 bullet6Colliding4 = false;
                	 }
                 } 
                 
                 if(bullet7Colliding){
                	 if(b7y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet7Animation.cancel();
                		 hasCollided = true;
                		 bullet7Animation.reset();
                		 bullet7.clearAnimation(); 
        				 resources+=20; 
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
        				 score += 5;
                		 meteor1Active = false;
                	 }
                	 b7counter++;
                	 if(b7y > 0){
                	 b7y-=2;
                	 }
                	 if(b7counter == 3000){
                		 b7counter = 0;    
                		 b7y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet7Colliding = false;
                	 }
                 } else if(bullet7Colliding2){
                	 if(b7y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet7Animation.cancel();
                		 hasCollided2 = true;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet7Animation.reset();
                		 bullet7.clearAnimation(); 
        				resources+=20; 
        				 score += 5;
                		 meteor2Active = false;
                	 }
                	 b7counter++;
                	 if(b7y > 0){
                	 b7y-=2;
                	 }
                	 if(b7counter == 3000){
                		 b7counter = 0;
                		 b7y = 4000;
                		 hasCollided2 = false;
                		 bullet7Colliding2 = false;
                		 meteor2Occupied = false;
                	 }
                 } else if(bullet7Colliding3){
                	 if(b7y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet7Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided3 = true;
                		 bullet7Animation.reset();
                		 bullet7.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
                		 meteor3Active = false;
                	 }
                	 
                	 b7counter++;
                	 if(b7y > 0){
                	 b7y-=2;
                	 }
                	 if(b7counter == 3000){
                		 b7counter = 0;    
                		 b7y = 4000;
                		 hasCollided3 = false;
                		 bullet7Colliding3 = false;
                	 }
                 } else if(bullet7Colliding4){
                	 if(b7y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet7Animation.cancel();
                		 hasCollided4 = true;
                		 bullet7Animation.reset();
                		 bullet7.clearAnimation(); 
        				 resources+=20; 
        				 score += 5;
        				if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 meteor4Active = false;
                	 }
                	 b7counter++;
                	 if(b7y > 0){
                	 b7y-=2;
                	 }
                	 if(b7counter == 3000){
                		 b7counter = 0;    
                		 b7y = 4000;
                		 hasCollided4 = false;
                		 bullet7Colliding4 = false;
                	 }
                 }   
                 
                 if(bullet8Colliding){
                	 if(b8y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet8Animation.cancel();
                		 bullet8Animation.reset();
                		 bullet8.clearAnimation(); 
                		 hasCollided = true;
        				 resources+=20; 
        				 score += 5;
        				 meteor1Active = false;
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                	 }
                	 b8counter++;
                	 if(b8y > 0){
                	 b8y-=2;
                	 }
                	 if(b8counter == 3000){
                		 b8counter = 0;    
                		 b8y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet8Colliding = false;
                	 }
                 } else if(bullet8Colliding2){
                	 if(b8y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet8Animation.cancel();
                		 bullet8Animation.reset();
                		 bullet8.clearAnimation(); 
                		 hasCollided2 = true;
        				resources+=20; 
        				 score += 5;
                		 if(!isMuted) mSoundManager.playSound(4); //PLAY SOUNDFX
                		 meteor2Active = false;
                	 }
                	 b8counter++;
                	 if(b8y > 0){
                	 b8y-=2;
                	 }
                	 if(b8counter == 3000){
                		 b8counter = 0;    
                		 b8y = 4000;
                		 hasCollided2 = false;
                		 meteor2Occupied = false;
                		 bullet8Colliding2 = false;
                	 }
                 } else if(bullet8Colliding3){
                	 if(b8y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet8Animation.cancel();
                		 bullet8Animation.reset();
                		 bullet8.clearAnimation();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided3 = true;
        				resources+=20; 
        				 score += 5;
                		 meteor3Active = false;
                	 }
                	 b8counter++;
                	 if(b8y > 0){
                	 b8y-=2;
                	 }
                	 if(b8counter == 3000){
                		 b8counter = 0;    
                		 b8y = 4000;
                		 hasCollided3 = false;
                		 bullet8Colliding3 = false;
                	 }
                 } else if(bullet8Colliding4){
                	 if(b8y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 bullet8Animation.cancel();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet8Animation.reset();
                		 bullet8.clearAnimation(); 
                		 hasCollided4 = true;
        				resources+=20; 
        				 score += 5;
                		 meteor4Active = false;
                	 }
                	 b8counter++;
                	 if(b8y > 0){
                	 b8y-=2;
                	 }
                	 if(b8counter == 3000){
                		 b8counter = 0;    
                		 b8y = 4000;
                		 hasCollided4 = false;
                		 bullet8Colliding4 = false;
                	 }
                 } 
                 
                 if(bullet9Colliding){
                	 if(b9y - my <= 200 && !hasCollided){
                		 meteor1Animation.cancel();
                		 meteor1Animation.reset();
                		 bullet9Animation.cancel();
                		 bullet9Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet9.clearAnimation(); 
                		 hasCollided = true;
        				 resources+=20; 
        				 score += 5;
                		 meteor1Active = false;
                	 }
                	 b9counter++;
                	 if(b9y > 0){
                	 b9y-=2;
                	 }
                	 if(b9counter == 3000){
                		 b9counter = 0;    
                		 b9y = 4000;
                		 meteor1Occupied = false;
                		 hasCollided = false;
                		 bullet9Colliding = false;
                	 }
                 } else if(bullet9Colliding2){
                	 if(b9y - m2y <= 200 && !hasCollided2){
                		 meteor2Animation.cancel();
                		 meteor2Animation.reset();
                		 bullet9Animation.cancel();
                		 bullet9Animation.reset();
                		 bullet9.clearAnimation(); 
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 hasCollided2 = true;
        				resources+=20; 
        				 score += 5;
                		 meteor2Active = false;
                	 }
                	 b9counter++;
                	 if(b9y > 0){
                	 b9y-=2;
                	 }
                	 if(b9counter == 3000){
                		 b9counter = 0;    
                		 b9y = 4000;
                		 meteor2Occupied = false;
                		 hasCollided2 = false;
                		 bullet9Colliding2 = false;
                	 }
                 } else if(bullet9Colliding3){
                	 if(b9y - m3y <= 200 && !hasCollided3){
                		 meteor3Animation.cancel();
                		 meteor3Animation.reset();
                		 bullet9Animation.cancel();
                		 bullet9Animation.reset();
                		if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet9.clearAnimation();
                		 hasCollided3 = true;
        				resources+=20; 
        				 score += 5;
                		 meteor3Active = false;
                	 }
                	 b9counter++;
                	 if(b9y > 0){
                	 b9y-=2;
                	 }
                	 if(b9counter == 3000){
                		 b9counter = 0;    
                		 b9y = 4000;
                		 hasCollided3 = false;
                		 bullet9Colliding3 = false;
                	 }
                 } else if(bullet9Colliding4){
                	 if(b9y - m4y <= 200 && !hasCollided4){
                		 meteor4Animation.cancel();
                		 meteor4Animation.reset();
                		 if(!isMuted) mSoundManager.playSound(4); //PLAY SOUND SHOT EFFECT
                		 bullet9Animation.cancel();
                		 bullet9Animation.reset();
                		 bullet9.clearAnimation(); 
                		 hasCollided4 = true;
        				resources+=20; 
        				 score += 5;
                		 meteor4Active = false;
                	 }
                	 b9counter++;
                	 if(b9y > 0){
                	 b9y-=2;
                	 }
                	 if(b9counter == 3000){
                		 b9counter = 0;    
                		 b9y = 4000;
                		 hasCollided4 = false;
                		 bullet9Colliding4 = false;
                	 }
                 } 
             }
           };
		/*START METEOR METHODS*/
	  public class meteorTimer extends TimerTask {
         /**
          * Runs directly on its Timer thread every 1 ms rather than through mHandler. It advances
          * meteor counters and drop distances, unlocks waves and applies rocket hits, and posts
          * only the meteorDraw runnables to mHandler. Meteor 1 is handled on every tick; meteors 2
          * to 4 only once enabled.
          */
         @Override
         public void run() { 
        	 meteor1Counter+=1; //INCREMENTING METEOR COUNTER    	 
        	 // Wave 4 needs 20 drops, then 4000 ticks of waiting, during which wave4Starting keeps
        	 // its banner up. The !isDead condition halts the count on death.
        	 if(meteorsDropped >= 20 && !meteor4Enabled && !isDead){
        		m4wait+=1;
        		wave4Starting = true;
        		if(m4wait == 4000){
        			wave4Starting = false;
        			wave4Ended = true;
        			meteor4Enabled = true; //meteor4 enabled
        		}
        	}
        	  //METEOR #2 ACTIVATION
        	  if(meteorsDropped >= 3 && !meteor2Enabled && !isDead){
        		  m2wait+=1;
        		  wave2Starting = true;

        		  if(m2wait == 6000){
        			  wave2Starting = false;
        			  wave2Ended = true;
  
        			  meteor2Enabled = true;
        		  }
        	  }
        	  //METEOR #3 ACTIVATION
        	  if(meteorsDropped >= 7 && !meteor3Enabled && !isDead){
        		  m3wait+=1;
        		  wave3Starting = true;
        		  if(m3wait == 3000){
        			  wave3Starting = false;
        			  wave3Ended = true;
 
        			  meteor3Enabled = true;
        		  }
        	  }
        	  // my starts growing after tick 4260, so by tick 11999 of a 12000-tick fall it is
        	  // 11999 - 4260 = 7739.
        	  if(meteor1Counter > 4260){
        		  my++;
        	  }
        	  //METEOR #1 COLLISION DETECTION
        	  if(meteor1Active){
        		  // Fixed widths in pixels stand in here for the measured view sizes; this local
        		  // rocketwidth hides the field of the same name.
        		  int rocketwidth = 60;
                  int meteorwidth = 100;
        		  // Example: with displaywidth 480 and rocketmargin 40, a rocket right of centre
        		  // gives rocketx = (480 + 40) / 2 - 26 = 234, and one left of centre gives (480 -
        		  // 40) / 2 - 26 = 194.
        		  int temprocketmargin = rocketmargin;
        		  if(rocketpositive){
        			  temprocketmargin += displaywidth;
        		  } else {
        			  temprocketmargin = displaywidth - temprocketmargin;
        		  }
        		  rocketx = (temprocketmargin)/2-26;
              	  // The rocket is hit when the spans overlap, the meteor is between ticks 7500 and
              	  // 9000 of its fall and no bullet is assigned to meteor 1. A hit costs 25 health,
              	  // plays sound 3 unless muted and ends the meteor's fall.
              	  if(((rocketx > mx && rocketx < mx+meteorwidth) || (rocketx < mx && rocketx+rocketwidth > mx)) && meteor1Counter > 7500 && meteor1Counter < 9000 && meteor1Active &&
                   		  !bullet1Colliding && !bullet2Colliding && !bullet3Colliding && !bullet4Colliding && !bullet5Colliding && !bullet6Colliding && !bullet7Colliding && 
                   		  !bullet8Colliding && !bullet9Colliding){
                   		  health-=25;
                   		  if(!isMuted) mSoundManager.playSound(3); 
                   		  meteor1Active = false;
                   		  meteor1Animation.cancel();
                   		  meteor1Animation.reset();
              	  } 
        	  } 
        	  //FORCED COLLISION DETECTION FOR METEOR #1
        	  if(meteor1Counter == mspeed-1 && meteor1Active){
        		  meteor1Active = false;
        		  meteor1Animation.cancel();
        		  meteor1Animation.reset();
        		  health-=25;
        		  if(!isMuted) mSoundManager.playSound(3); 
        		  
        	  }
        	  //call meteor #1 and reset everything
        	  if(meteor1Counter == mspeed || meteor1HasNotDropped){
                      mHandler.postDelayed(meteorDraw, 0);
                      meteor1Counter = 0;
                      meteor1HasNotDropped = false;	 
                      meteorsDropped++;
                      my = 0;
        		  }

        	  
        	  //begin checking for other meteors' collision detection, and moving them, when enabled, along
        	  if(meteor2Enabled){
        		  meteor2Counter+=1;  
            	  if(meteor2Counter > 4260){
            		  m2y++;
            	  }
            	  //check if collision with rocket
            	  if(meteor2Active){
            		  int rocketwidth = 60;
                      int meteorwidth = 100;
            		  int temprocketmargin = rocketmargin;
            		  if(rocketpositive){
            			  temprocketmargin += displaywidth;
            		  } else {
                			  temprocketmargin = displaywidth - temprocketmargin;
                		  }
            		  rocketx = (temprocketmargin)/2-26;
            		  if(((rocketx > m2x && rocketx < m2x+meteorwidth) || (rocketx < m2x && rocketx+rocketwidth > m2x)) && meteor2Counter > 7500 && meteor2Counter < 9000 && meteor2Active &&
                        		  !bullet1Colliding2 && !bullet2Colliding2 && !bullet3Colliding2 && !bullet4Colliding2 && !bullet5Colliding2 && !bullet6Colliding2 && !bullet7Colliding2 && 
                        		  !bullet8Colliding2 && !bullet9Colliding2){
                        		  health-=25;
                        		  if(!isMuted) mSoundManager.playSound(3); 
                        		  meteor2Active = false;
                        		  meteor2Animation.cancel();  
                        		  meteor2Animation.reset();

                   	  }
            	  } //end collision detection
            	  //forced collision detection with end of screen
            	  if(meteor2Counter == mspeed2-1 && meteor2Active){
              		  meteor2Active = false;
              		  meteor2Animation.cancel();
              		  meteor2Animation.reset();
              		  health-=25;
              		  if(!isMuted) mSoundManager.playSound(3); 
           	  }
            	  if(meteor2Counter == mspeed2 || meteor2HasNotDropped){
	                      mHandler.postDelayed(meteorDraw2, 0);
	                      meteor2Counter = 0;
	                      m2y=0;
	                      meteorsDropped++;
	                      meteor2HasNotDropped = false;
	            		  
            	  }
        	  }
        	  // Meteor 3 follows the same steps with meteor3Counter, m3y, m3x and mspeed3.
        	  if(meteor3Enabled){
        		  meteor3Counter+=1;  
            	  if(meteor3Counter > 4260){
            		  m3y++;
            	  }
            	  if(meteor3Active){
            		  int rocketwidth = 60;
                      int meteorwidth = 100;
            		  int temprocketmargin = rocketmargin;
            		  if(rocketpositive){
            			  temprocketmargin += displaywidth;
            		  } else {
                			  temprocketmargin = displaywidth - temprocketmargin;
                		  }
            		  rocketx = (temprocketmargin)/2-26;
            		  if(((rocketx > m3x && rocketx < m3x+meteorwidth) || (rocketx < m3x && rocketx+rocketwidth > m3x)) && meteor3Counter > 7500 && meteor3Counter < 9000 && meteor3Active &&
                        		  !bullet1Colliding3 && !bullet2Colliding3 && !bullet3Colliding3 && !bullet4Colliding3 && !bullet5Colliding3 && !bullet6Colliding3 && !bullet7Colliding3 && 
                        		  !bullet8Colliding3 && !bullet9Colliding3){
                        		  health-=25;
                        		  if(!isMuted) mSoundManager.playSound(3); 
                        		  meteor3Active = false;
                        		  meteor3Animation.cancel();  
                        		  meteor3Animation.reset();

                   	  }
            	  }
            	  if(meteor3Counter == mspeed3-1 && meteor3Active){
              		  meteor3Active = false;
              		  meteor3Animation.cancel();
              		  meteor3Animation.reset();
              		  health-=25;
              		  if(!isMuted) mSoundManager.playSound(3); 

           	  }
            	  if(meteor3Counter == mspeed3 || meteor3HasNotDropped){
	                      mHandler.postDelayed(meteorDraw3, 0);
	                      meteor3Counter = 0;
	                      m3y=0;
	                      meteorsDropped++;
	                      meteor3HasNotDropped = false;

            		  
            	  }
        	  }
        	  // Meteor 4 follows the same steps with meteor4Counter, m4y, m4x and mspeed4.
        	  if(meteor4Enabled){
        		  meteor4Counter+=1;  
            	  if(meteor4Counter > 4260){
            		  m4y++;
            	  }
            	  if(meteor4Active){
            		  int rocketwidth = 60;
                      int meteorwidth = 100;
            		  int temprocketmargin = rocketmargin;
            		  if(rocketpositive){
            			  temprocketmargin += displaywidth;
            		  } else {
                			  temprocketmargin = displaywidth - temprocketmargin;
                		  }
            		  rocketx = (temprocketmargin)/2-26;
            		  if(((rocketx > m4x && rocketx < m4x+meteorwidth) || (rocketx < m4x && rocketx+rocketwidth > m4x)) && meteor4Counter > 7500 && meteor4Counter < 9000 && meteor4Active && 
                        		  !bullet1Colliding4 && !bullet2Colliding4 && !bullet3Colliding4 && !bullet4Colliding4 && !bullet5Colliding4 && !bullet6Colliding4 && !bullet7Colliding4 && 
                        		  !bullet8Colliding4 && !bullet9Colliding4){
                        		  health-=25;
                        		  if(!isMuted) mSoundManager.playSound(3); 
                        		  meteor4Active = false;
                        		  meteor4Animation.cancel(); 
                        		  meteor4Animation.reset();
                        		  
                   	  }
            	  }
            	  if(meteor4Counter == mspeed4-1 && meteor4Active){
              		  meteor4Active = false;
              		  meteor4Animation.cancel();
              		  meteor4Animation.reset();
              		  health-=25;
              		  if(!isMuted) mSoundManager.playSound(3); 

           	  }
            	  if(meteor4Counter == mspeed4 || meteor4HasNotDropped){
	                      mHandler.postDelayed(meteorDraw4, 0);
	                      meteor4Counter = 0;
	                      m4y=0;
	                      meteorsDropped++;
	                      meteor4HasNotDropped = false;

            		  
            	  }
        	  }
        }
         }    
	  	
	/**
	 * Posted by meteorTimer and run on the main thread. The first run also performs the
	 * game-screen setup: it restores the start button text, shows the main layout, starts the
	 * looping soundtrack at volume 0.1 (pausing it and relabelling the mute buttons if the song
	 * was muted), and calls getNumbers. Each run then puts meteor 1 at a random x and animates it
	 * from y 0 to displayheight + 280 over mspeed ms.
	 */
	private final Runnable meteorDraw = 
	        new Runnable() {
	           public void run() {
	        	   
	        	   if(meteorHasNotDropped){
	        		   startButton.setText("Start");
	        		   setContentView(R.layout.main);
	                    // MediaPlayer.create returns a prepared player, so start() can follow
	                    // directly.
	                    mp = MediaPlayer.create(RocketMan.this, R.raw.soundtrackgame);
	                    
	                    mp.setLooping(true);
	                    mp.setVolume(0.1f, 0.1f);
	        			hasStarted = true;
	                    mp.start();
	                    if(soundIsMuted){
	                    	mp.pause();
	                    	((Button) findViewById(R.id.muteButton)).setText("Unmute Song");
	                    	((Button) findViewById(R.id.mutesfButton)).setText("Unmute Sound FX");
	                    }
	                    getNumbers(); // call getNumbers (all game initializing is in here)
	                    meteorHasNotDropped = false;
	        		   
	        	   }
	        	   // nextInt(displaywidth - 50) returns 0 to displaywidth - 51, and the +1 shifts
	        	   // this to 1 to displaywidth - 50; on a 480-wide screen mx falls in 1 to 430.
	        	   // nextInt throws for a bound of 0 or less, and displaywidth is set by
	        	   // getNumbers in the first-run block above.
	        	   Random meteorgen = new Random();
	        	   meteor1Active = true;
	         	  mx = meteorgen.nextInt(displaywidth-50);
	         	  mx+=1;
	        	   meteor1Animation =  
	                       new TranslateAnimation(mx,mx,0,displayheight+280);
	                  meteor1Animation.setDuration(mspeed);    
	                  meteor1Animation.setRepeatCount(0);
	                  meteor1 = (ImageView) findViewById(R.id.meteor1);
	                  meteor1.startAnimation(meteor1Animation);
  
	           }
	        };

	/**
	 * Same as meteorDraw without the one-time setup, for meteor 2 with duration mspeed2.
	 */
	private final Runnable meteorDraw2 = 
	        new Runnable() {
	           public void run() {
	        	   Random meteorgen = new Random();
	        	   meteor2Active = true;
	        	   m2x = meteorgen.nextInt(displaywidth-50);
	           	  m2x+=1;
	        	    meteor2Animation =  
	                       new TranslateAnimation(m2x,m2x,0,displayheight+280);
	                   meteor2Animation.setDuration(mspeed2);    
	                   meteor2Animation.setRepeatCount(0);
	                   meteor2 = (ImageView) findViewById(R.id.meteor2);
	                   meteor2.startAnimation(meteor2Animation);

	           }
	        };	        
		
	/**
	 * Meteor 3's drop, using the same random range and fall distance.
	 */
	private final Runnable meteorDraw3 = 
	        new Runnable() {
	           public void run() {
	        	Random meteorgen = new Random();
	           	meteor3Active = true;
	           	m3x = meteorgen.nextInt(displaywidth-50);
	            m3x+=1;
	        	    
	               meteor3Animation =  
	                       new TranslateAnimation(m3x,m3x,0,displayheight+280);
	                   meteor3Animation.setDuration(mspeed3);    
	                   meteor3Animation.setRepeatCount(0);
	                   meteor3 = (ImageView) findViewById(R.id.meteor3);
	                   meteor3.startAnimation(meteor3Animation);

	            }
	         };
	         
	/**
	 * Meteor 4's drop, using the same random range and fall distance.
	 */
	private final Runnable meteorDraw4 = 
	        new Runnable() {
	           public void run() {

	        	Random meteorgen = new Random();
	           	meteor4Active = true;
	           	m4x = meteorgen.nextInt(displaywidth-50);
	            m4x+=1;
	        	    	  
	               meteor4Animation =  
	                       new TranslateAnimation(m4x,m4x,0,displayheight+280);
	                   meteor4Animation.setDuration(mspeed4);    
	                   meteor4Animation.setRepeatCount(0);
	                   meteor4 = (ImageView) findViewById(R.id.meteor4);
	                   meteor4.startAnimation(meteor4Animation);

	            }
	         };
     //start movement of ship
       public class leftTimer extends TimerTask {
        /**
         * Posts leftTask every 10 ms, so a held or toggled control moves rloc by about 200 per
         * second.
         */
        @Override
        public void run() { 
       	 	mHandler.postDelayed(leftTask, 0);
       }
       }
		/**
		 * Moves the rocket one step left while the left control is active and the player is alive.
		 * Left of centre it grows the right padding; right of centre it shrinks the left padding,
		 * and when rocketmargin reaches 0 it switches sides. Example: left padding 4 becomes 0 on
		 * one tick, and on the next tick rocketpositive flips to false and right padding 4 is set.
		 */
		private final Runnable leftTask =
	        new Runnable() {
	           public void run() {

	            if(leftButtonActive && !isDead){
			   	// Wrap check: with displaywidth of right padding and rloc at 0, the rocket is
			   	// moved to the far right with rloc = displaywidth, and this same tick starts
			   	// shrinking its left padding. rocketmargin moves in steps of 4 from 0, so the
			   	// equality can match only when displaywidth is a multiple of 4.
			   	if(rocketmargin == displaywidth && rloc == 0){
		     		rocketmargin = displaywidth;
		     		rloc = displaywidth;
		     		rocketpositive = true; //forcing to from left
	     	 }
			   	rloc -= 2;
			   if(rocketmargin == 0){
				   rocketpositive = false;
			   }
	     	  if(!rocketpositive){
	     		  rocketmargin+=4;
	     		 rocket.setPadding(0, 0, rocketmargin, 0);
	     		  
	     	  } else {
	     		  rocketmargin-=4;
	     		 rocket.setPadding(rocketmargin, 0, 0, 0); 
	     		 
	     	  }
	            }
	          }
	        };
	        
	        
		/*ROCKET.SETPADDING  (int left, int top, int right, int bottom); --- LEFT; RIGHT USED*/
	        public class rightTimer extends TimerTask {
		         /**
		          * Posts rightTask every 10 ms.
		          */
		         @Override
		         public void run() { 
		        	 mHandler.postDelayed(rightTask, 0);
		        }
			     }
		
			/**
			 * Mirror of leftTask. Right of centre it grows the left padding; left of centre it
			 * shrinks the right padding and flips rocketpositive to true once rocketmargin reaches
			 * 0. rloc grows by 2 per tick.
			 */
			private final Runnable rightTask =
 	        new Runnable() {
	           public void run() {
	            
	           	if(rightButtonActive && !isDead){
				   	// When rocketmargin and rloc both equal displaywidth, the rocket is moved to
				   	// the far left with rloc 0 and rocketpositive false, and this tick starts
				   	// shrinking its right padding.
				   	if(rocketmargin == displaywidth && rloc == displaywidth){

			            	rocketmargin = displaywidth;
			            	rloc = 0;
			            	rocketpositive = false; //forcing to from right
			           }
		           rloc += 2;
		           if(rocketmargin == 0){
		        	   rocketpositive = true;
		           }
			         if(!rocketpositive){
	       	 			rocketmargin-=4;
	       	 			rocket.setPadding(0, 0, rocketmargin, 0);

				     	  } else {
				     		  rocketmargin+=4;
				     		 rocket.setPadding(rocketmargin, 0, 0, 0); 
				     		 
				    }
		           	}
	            }
	      	  };

		/**
		 * Runs on the main thread every 5 ms and owns what is shown on screen. It turns zero
		 * health or zero resources into death and cycles the rocket frames. It refreshes the
		 * health, resources and score labels, shows and clears the wave banners and shows Game
		 * Over with the death sound. After a restart it runs the countdown that disables meteors 2
		 * to 4.
		 */
		private final Runnable numbersUpdateTask = 
		        new Runnable() {
		           public void run() {
		        	   // While dead this block runs on every tick, keeping health at 0 and
		        	   // meteorsDropped at 0 so no wave can start. restart() restores health and
		        	   // resources, which ends it.
		        	   if(health <= 0 || resources == 0 || restartNow){
		        		   if(health <= 0){
		        			   health = 0;
		        		   }
		        		   meteorsDropped = 0;
		        		   if(health <= 0 || resources == 0){
								  gameIsOver = true;
								  isDead = true;
		        		   }
		        		   if(restartNow){
		        			   restart();
		        		   }
		        	   }

		               rotateCounter++; //increment rotateCounter

		               // Four frames at 20 ticks each give about 100 ms per frame and 400 ms per
		               // full turn.
		               if(rotateCounter == 20){
		            	   
		            	   if(frameNumber == 1){
			            	   frameNumber = 2;
			            	   rocket.setImageResource(R.drawable.rocket2);
		            	   }
		            	   else if(frameNumber == 2){
		            		   frameNumber = 3;
		            		   rocket.setImageResource(R.drawable.rocket3);
		            	   }
		            	   else if(frameNumber == 3){
		            		   frameNumber = 4;
		            		   rocket.setImageResource(R.drawable.rocket4);
		            	   }
		            	   else if(frameNumber == 4){
		            		   frameNumber = 1;
		            		   rocket.setImageResource(R.drawable.rocket1);
		            	   }
		               
		            	   rotateCounter = 0;
		               }
		               TextView healthText = (TextView) findViewById(R.id.healthLabel);
		               TextView resourcesText = (TextView) findViewById(R.id.resourcesLabel);
		               TextView scoreText = (TextView) findViewById(R.id.scoreLabel);
			        
		              // The label strings are rebuilt every tick from the current fields; for
		              // example, one rocket hit shows "Health: 75".
		              String healthComplete = "Health: " + health; 
		              String resourcesComplete = "Resources: " + resources;
		              String scoreComplete = "Score: " + score;
		              scoreText.setText(scoreComplete);
		              resourcesText.setText(resourcesComplete);
		              healthText.setText(healthComplete);
		           	  // Each banner shows while its wave is pending. On death, Starting is turned
		           	  // into Ended, which blanks the label in the same tick.
		           	  if(wave2Starting){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("Wave 2 Starting...");
		           		  if(isDead){
		           			wave2Starting = false;
		           			wave2Ended = true;
		           		  }
		           	  }
		           	  if(wave2Ended){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("");
		           		  wave2Ended = false;
		           	  }
		           	  if(wave3Starting){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("Wave 3 Starting...");
		           		  if(isDead){
		           			wave3Starting = false;
		           			wave3Ended = true;
		           		  }
		           	  }
		           	  if(wave3Ended){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("");
		           		  wave3Ended = false;
		           	  }
		           	  // While wave 4 is pending, the restart button label is changed as well as
		           	  // the wave banner.
		           	  if(wave4Starting){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("Wave 4 Starting...");
		           		((Button) findViewById(R.id.restartButton)).setText("Reset From Wave 2");
		           		  if(isDead){
		           			wave4Starting = false;
		           			wave4Ended = true;
		           		  }
		           	  }
		           	  if(wave4Ended){
		           		  waveLabel = (TextView) findViewById(R.id.waveLabel);
		           		  waveLabel.setText("");
		           		wave4Ended = false;
		           	  }
		       		  if(gameIsOver){				             		
							((TextView) findViewById(R.id.gameOver)).setText("Game Over"); //set gameover text
							// deathSoundPlayed stays true until restart() clears it, so the sound
							// plays once. gameIsOver is cleared right after, so the text is set
							// once and stays until restart() empties it.
							if(!deathSoundPlayed){
								if(!isMuted) mSoundManager.playSound(2);
								deathSoundPlayed = true;
							}
							gameIsOver = false;
		       		  }
		       		  // While meteor 2 is disabled its state is held at 0 and inactive. Meteor 3
		       		  // is held only when it is disabled too, and meteor 4 only when all three are
		       		  // disabled.
		       		  if(!meteor2Enabled){
		       			  meteor2Active = false;
		       			  m2y=0;
		       			  meteor2Counter=0;
		       			  if(!meteor3Enabled){
		       				  meteor3Counter=0;
		       				  m3y=0;
		       				  meteor3Active = false; 
		       				  if(!meteor4Enabled){
		       					  meteor4Counter=0;
		       					  meteor4Active = false; 
		       					  m4y=0;
		       				  }
		       			  }
		       		  }
		       		  // After restart(), meteors 2 to 4 stay enabled for 700 ticks before their
		       		  // animations are cancelled and they are disabled, so the waves must be
		       		  // earned again from meteorsDropped 0. The cancels are nested in enable
		       		  // order, so meteor 3 is cancelled only when meteor 2 is enabled, and meteor
		       		  // 4 only when meteor 3 is too.
		       		  if(justDied){
		       			  deadCounter+=1;
		       			  if(deadCounter >= 700){
		       				  deadCounter = 0;
		       				 if(meteor2Enabled){
			       				  meteor2Animation.cancel();
			       				  meteor2Active = false;
			       				  m2y=0;
			       				  meteor2Animation.reset();
			       				  meteor2Counter=0;
			       				  if(meteor3Enabled){
			       					  meteor3Animation.cancel();
			       					  meteor3Animation.reset();
			       					  meteor3Counter=0; 
			       					  m3y=0;
			       					  meteor3Active = false; 
			       					  if(meteor4Enabled){
			       						  meteor4Animation.cancel();
			       						  meteor4Counter=0; 
			       						  meteor4Active = false; 
			       						  m4y=0;
			       						  meteor4Animation.reset();
			       					  }
			       				  }
			       			  }
		       				 meteor2Enabled = false;
		       				 meteor3Enabled = false;
		       				 meteor4Enabled = false;
		       				justDied = false;
					}
		       		  }
		           }
		        };

}
