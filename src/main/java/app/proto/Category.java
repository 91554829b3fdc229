/*
 * Immutable value holding a name and a list of items, exposed under the ProtoField tags 1 and 2.
 * Outside this package it is made through the nested builder, which starts with an empty name and
 * an empty list. build copies the list into an unmodifiable one, so a built Category never
 * changes.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import schema.ProtoField;

public final class Category
{
	private static final Category DEFAULT = new CategoryBuilder().build();
	
	private final String name;
	private final List<Item> items;

	@ProtoField(tag = 1)
	public String getName()
	{
		return name;
	}

	@ProtoField(tag = 2)
	public List<Item> getItems()
	{
		return items;
	}

	Category(String name, List<Item> items)
	{
		this.name = name;
		this.items = items;
	}

	public static CategoryBuilder newBuilder()
	{
		return new CategoryBuilder();
	}

	public static final class CategoryBuilder
	{
		private String name = "";
		private List<Item> items = new ArrayList<Item>();

		CategoryBuilder()
		{
		}

		public Category build()
		{
			// A copy, so later changes to a list passed to setItems do not show through.
			return new Category(this.name, Collections.unmodifiableList(new ArrayList<Item>(this.items)));
		}

		public CategoryBuilder setName(String name)
		{
			this.name = name;
			return this;
		}

		/**
		 * Keeps the caller's list itself rather than a copy, so changes made to it before build
		 * are still picked up.
		 */
		public CategoryBuilder setItems(List<Item> items)
		{
			this.items = items;
			return this;
		}
	}
}
