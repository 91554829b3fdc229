/*
 * Immutable pair of long values: start under tag 1 and end under tag 2. It has the same shape as
 * Interval but is a separate type, and Selection holds one as its span. The builder starts both at
 * zero, and nothing requires start to be at most end.
 */
package app.proto;

import schema.ProtoField;

public final class Range
{
	private static final Range DEFAULT = new RangeBuilder().build();

	
	private final long start;
	private final long end;

	@ProtoField(tag = 1)
	public long getStart()
	{
		return start;
	}

	@ProtoField(tag = 2)
	public long getEnd()
	{
		return end;
	}

	Range(long start, long end)
	{
		this.start = start;
		this.end = end;
	}

	public static RangeBuilder newBuilder()
	{
		return new RangeBuilder();
	}

	public static final class RangeBuilder
	{
		private long start = 0;
		private long end = 0;

		RangeBuilder()
		{
		}

		public Range build()
		{
			return new Range(start, end);
		}

		public RangeBuilder setStart(long start)
		{
			this.start = start;
			return this;
		}

		public RangeBuilder setEnd(long end)
		{
			this.end = end;
			return this;
		}
	}
}
