/*
 * addFrame appends an image with its cumulative end time. update advances the loop clock and picks
 * the first frame whose end time is later than it. update needs at least one frame and a positive
 * total duration.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown in the order they were added, each for its duration, looping back to the first.
 */
public class Animation
{
	private ArrayList<Image> images = new ArrayList<Image>();
	/**
	 * The time at which each frame ends, counted from the start of the loop.
	 */
	private ArrayList<Long> endTimes = new ArrayList<Long>();
	private long animTime;
	private int currentFrame;

	public void addFrame(Image image, long duration)
	{
		long start = endTimes.isEmpty() ? 0 : endTimes.get(endTimes.size() - 1);
		images.add(image);
		endTimes.add(start + duration);
	}

	public void update(long elapsedTime)
	{
		// Frames of 100 and 200 give end times 100 and 300. After 299, adding 1 gives 300 % 300 =
		// 0, so the first frame shows again.
		animTime = (animTime + elapsedTime) % endTimes.get(endTimes.size() - 1);
		currentFrame = 0;
		while (animTime >= endTimes.get(currentFrame))
		{
			currentFrame++;
		}
	}

	public Image getImage()
	{
		return images.get(currentFrame);
	}
}
