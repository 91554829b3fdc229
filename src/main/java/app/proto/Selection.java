/*
 * Immutable wrapper around a single Range, exposed under tag 1 as the span; Message carries it as
 * its options. The builder leaves the span null unless setSpan is called, so getSpan can return
 * null.
 */
package app.proto;

import schema.ProtoField;

public final class Selection
{
	private static final Selection DEFAULT = new SelectionBuilder().build();
	
	private final Range span;

	@ProtoField(tag = 1)
	public Range getSpan()
	{
		return span;
	}

	Selection(Range span)
	{
		this.span = span;
	}

	public static SelectionBuilder newBuilder()
	{
		return new SelectionBuilder();
	}

	public static final class SelectionBuilder
	{
		private Range span = null;

		SelectionBuilder()
		{
		}

		public Selection build()
		{
			return new Selection(this.span);
		}

		public SelectionBuilder setSpan(Range span)
		{
			this.span = span;
			return this;
		}
	}
}
