/*
 * Loads sound-effect resources into a SoundPool that plays at most four streams at once, keyed by
 * caller-chosen indexes, and remembers every stream it starts so stopEffects can silence them
 * together. initSounds must run first, because it creates the pool, map and stream list the other
 * methods use.
 */
package com.elrinia.rocketman;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays the game's short sound effects through a SoundPool. Each effect is loaded once under the
 * index RocketMan plays it by.
 */
public class SoundManager {
	
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap; //INDEX TO LOADED SOUND ID
	private ArrayList<Integer> mStreams; //STREAMS STARTED SINCE THE LAST STOP
	private Context mContext;
	
	public void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mStreams = new ArrayList<Integer>();
	}
	
	public void addSound(int index, int soundID) {
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundID, 1));
	}
	
	public void playSound(int index) {
		// An index never given to addSound makes get return null, which fails when unboxed to an
		// int.
		int streamID = mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
		mStreams.add(streamID);
	}
	
	public void stopEffects() {
		for(int streamID : mStreams){
			mSoundPool.stop(streamID); //STOP EACH EFFECT THAT WAS STARTED
		}
		mStreams.clear();
	}
	
	public void stopSound() {
		stopEffects();
	}
}
