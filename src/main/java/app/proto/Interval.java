/*
 * Immutable pair of long values: start under tag 1 and end under tag 2, stored in the fields begin
 * and finish. The nested builder starts both at zero, and they can be set in any order before
 * build.
 */
package app.proto;

import schema.ProtoField;

public final class Interval
{
	private static final Interval DEFAULT = new IntervalBuilder().build();
	
	private final long begin;
	private final long finish;

	@ProtoField(tag = 2)
	public long getEnd()
	{
		return finish;
	}

	@ProtoField(tag = 1)
	public long getStart()
	{
		return begin;
	}

	Interval(long start, long end)
	{
		this.begin = start;
		this.finish = end;
	}

	public static IntervalBuilder newBuilder()
	{
		return new IntervalBuilder();
	}

	public static final class IntervalBuilder
	{
		private long start = 0L;
		private long end = 0L;

		IntervalBuilder()
		{
		}

		public Interval build()
		{
			return new Interval(this.start, this.end);
		}

		public IntervalBuilder setEnd(long end)
		{
			this.end = end;
			return this;
		}

		public IntervalBuilder setStart(long start)
		{
			this.start = start;
			return this;
		}
	}
}
