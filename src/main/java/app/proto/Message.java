/*
 * Immutable top-level message holding an Interval header, a list of Category entries, a Selection
 * and a label, under tags 1 to 4. It is assembled through MessageBuilder. There the header and
 * options stay null unless set, the label starts empty and entries build up one at a time through
 * addEntry. toByteArray passes the whole object to ProtoEncoder.encode and returns the bytes it
 * produces.
 */
package app.proto;

import encoding.ProtoEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import schema.ProtoField;

public final class Message
{
	private static final Message DEFAULT = new MessageBuilder().build();
	
	private final Interval header;
	private final List<Category> entries;
	private final Selection options;
	private final String label;

	@ProtoField(tag = 1)
	public Interval getHeader()
	{
		return header;
	}

	@ProtoField(tag = 2)
	public List<Category> getEntries()
	{
		return entries;
	}

	@ProtoField(tag = 3)
	public Selection getOptions()
	{
		return options;
	}

	@ProtoField(tag = 4)
	public String getLabel()
	{
		return label;
	}

	Message(Interval header, List<Category> entries, Selection options, String label)
	{
		this.header = header;
		this.entries = entries;
		this.options = options;
		this.label = label;
	}

	public static MessageBuilder newBuilder()
	{
		return new MessageBuilder();
	}

	public byte[] toByteArray()
	{
		return ProtoEncoder.encode(this);
	}

	public static final class MessageBuilder
	{
		/**
		 * Null rather than an empty Interval, so getHeader returns null on any message built
		 * without setHeader.
		 */
		private Interval header = null;
		private List<Category> entries = new ArrayList<Category>();
		private Selection options = null;
		private String label = "";

		MessageBuilder()
		{
		}

		public Message build()
		{
			// A copy, so entries added to this builder later do not show in messages already built.
			return new Message(this.header, Collections.unmodifiableList(new ArrayList<Category>(this.entries)), this.options, this.label);
		}

		public MessageBuilder setHeader(Interval header)
		{
			this.header = header;
			return this;
		}

		/**
		 * Appends to the builder's own list; adding the same Category twice keeps both, and each
		 * build copies everything added so far.
		 */
		public MessageBuilder addEntry(Category entry)
		{
			this.entries.add(entry);
			return this;
		}

		public MessageBuilder setOptions(Selection options)
		{
			this.options = options;
			return this;
		}

		public MessageBuilder setLabel(String label)
		{
			this.label = label;
			return this;
		}
	}
}
