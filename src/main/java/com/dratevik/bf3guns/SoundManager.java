/*
 * Wraps a SoundPool that maps caller-chosen sound ids to the pool's sample ids. init must run
 * before loadSound or play, and play ignores ids that were never loaded. The pool plays up to 30
 * streams at once on the music stream.
 */
package com.dratevik.bf3guns;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Vector;

public final class SoundManager
{

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	private Vector<Integer> loadedIds;
	private Context context;

	public SoundManager()
	{
		loadedIds = new Vector<>();
	}

	public final void init(Context context)
	{
		this.context = context;
		soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<>();
	}

	public final void loadSound(int soundId, int resId)
	{
		loadedIds.add(soundId);
		// Priority 1 as the load call requires; a repeated soundId overwrites the mapping, so play
		// uses the latest sample.
		soundIds.put(soundId, soundPool.load(context, resId, 1));
	}

	public final void release()
	{
		soundPool.release();
	}

	public final void play(int sound)
	{

		if (loadedIds.contains(sound))
		{
			// Plays once at full volume on both channels, priority 1, no loop (0) and normal rate
			// (1F).
			soundPool.play(soundIds.get(sound), 1F, 1F, 1, 0, 1F);
		}
	}
}
