/*
 * Controls a music track: play, pause, stop, rewind to start, looping, volume, state queries and
 * disposal.
 */
package com.fenterel.framework;

public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public boolean isStopped();

	public boolean isLooping();

	public void dispose();

	public void seekBegin();
}
