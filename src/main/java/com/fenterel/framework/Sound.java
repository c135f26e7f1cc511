/*
 * Sound effect played at a per-call volume, with disposal.
 */
package com.fenterel.framework;

public interface Sound {
	public void play(float volume);

	public void dispose();
}
