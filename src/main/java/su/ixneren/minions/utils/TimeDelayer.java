/*
 * Rate-limits an action by wall-clock time: reached returns true at most once per delay and
 * restarts the wait each time it does.
 */
package su.ixneren.minions.utils;

public class TimeDelayer
{

	private final int delay;
	private long lastMillis;

	public TimeDelayer(float secDelay) {
		this(secDelay, true);
	}
	public TimeDelayer(float secDelay, boolean skip) {
		// With skip the wait starts now; without it, lastMillis of 0 makes the first reached call
		// succeed at once.
		lastMillis = skip ? System.currentTimeMillis() : 0;
		// The delay is truncated to whole milliseconds, so 1.5 seconds gives 1500.
		this.delay = (int) (secDelay * 1000);
	}

	public boolean reached()
	{
		if (System.currentTimeMillis() - lastMillis >= delay)
		{
			lastMillis = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	/**
	 * @return millis delay
	 */
	public int millis()
	{
		return delay;
	}

	/**
	 * @return seconds delay
	 */
	public int secs()
	{
		// Integer division truncates, so 1500 ms gives 1.
		return this.millis() / 1000;
	}

	/**
	 * @return minuted delay
	 */
	public int minutes()
	{
		return this.secs() / 60;
	}

	/**
	 * @return hours delay
	 */
	public int hours()
	{
		return this.minutes() / 60;
	}

}
