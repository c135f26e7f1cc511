/*
 * Creates Music and Sound objects from asset files. Each Music gets its own player, fed from an
 * asset file descriptor. Every Sound loads into the one SoundPool made here, so a Sound holds only
 * its id in that pool. A missing or unreadable asset becomes a RuntimeException that names the
 * file.
 */
package com.fenterel.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenterel.framework.Audio;
import com.fenterel.framework.Music;
import com.fenterel.framework.Sound;

import java.io.IOException;

/**
 * Audio from the assets: sounds through one SoundPool, music through a MediaPlayer each.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// While this activity is in front, the volume keys adjust the music stream.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music createMusic(String file) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + file + "'", e);
		}
	}

	@Override
	public Sound createSound(String file) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'", e);
		}
	}
}
