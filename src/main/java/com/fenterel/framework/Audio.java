/*
 * Creates playable Music tracks and Sound effects from a file name.
 */
package com.fenterel.framework;

public interface Audio {
	public Music createMusic(String file);

	public Sound createSound(String file);
}
