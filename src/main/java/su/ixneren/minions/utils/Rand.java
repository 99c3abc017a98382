package su.ixneren.minions.utils;

import su.ixneren.minions.common.minion.MinionUtils;

public class Rand
{

	/**
	 * A random id, used as a minion's digID for its crack animation.
	 */
	public static int num()
	{
		return MinionUtils.getRandomNumber(0, Integer.MAX_VALUE);
	}

	/**
	 * Each coordinate lies within radius of the center's, bounds included: radius 2 around 10
	 * gives 8 to 12.
	 */
	public static int[] coords(int[] center, int radius)
	{
		int[] coords = new int[center.length];
		for (int i = 0; i < center.length; i++)
		{
			coords[i] = MinionUtils.getRandomNumber(center[i] - radius, center[i] + radius + 1);
		}
		return coords;
	}
}
