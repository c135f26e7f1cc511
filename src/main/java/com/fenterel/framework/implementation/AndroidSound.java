/*
 * Plays its id in the shared SoundPool at the given volume on both channels, once, at normal rate.
 * dispose unloads the sound but keeps the pool.
 */
package com.fenterel.framework.implementation;

import android.media.SoundPool;

import com.fenterel.framework.Sound;

/**
 * Sound loaded into a SoundPool.
 */
public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	@Override
	public void dispose() {
		soundPool.unload(soundId);
	}
}
