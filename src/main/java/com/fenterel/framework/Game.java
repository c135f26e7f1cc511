/*
 * Central contract a screen uses to reach input, file, graphics and audio services, swap the
 * active Screen, load level text, read or persist volume, level progress, difficulty and per-level
 * high scores, vibrate, and drive ads.
 */
package com.fenterel.framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getInitScreen();

	public String loadLevel(int level);

	public float getVolume();

	public void setVolume(float volume);

	public int getLastLevel();

	public void setLastLevel(int level);

	public int getHighestLevel();

	public void setHighestLevel(int level);

	public int getLastDifficulty();

	public void setLastDifficulty(int diff);

	public int getHiScore(int level, int diff);

	public void setHiScore(int level, int diff, int score);

	public void vibrate(int milis);

	public void hideAd();

	public void showAd();

	public void displayInterstitial();

	public void linkToPaidVersion();
}
