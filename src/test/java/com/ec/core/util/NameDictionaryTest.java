/*
 * Checks a dictionary that finds items by name or by any alias. It rejects duplicate names, alias
 * clashes and objects of the wrong class. When built with its second flag set, it ignores a
 * repeated alias instead of rejecting it.
 */
package com.ec.core.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NameDictionaryTest {

	/**
	 * A minimal item type with a name and a fixed alias list.
	 */
	static class Item implements Namedable, Aliasable {
		private final String name;
		private final String[] aliases;

		Item(String name, String[] aliases) {
			this.name = name;
			this.aliases = aliases;
		}

		public String getName() {
			return name;
		}

		public String[] getAliases() {
			return aliases;
		}
	}

	/**
	 * Passes only if put throws IllegalArgumentException.
	 */
	private void putFails(NameDictionary dictionary, String name, Object item) {
		try {
			dictionary.put(name, item);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void byNameAndAlias() {
		NameDictionary dictionary = new NameDictionary(Item.class, false);
		Item item = new Item("integer", new String[] { "int", "INT" });
		// Registers the item under its own name and under every alias, so get resolves all three.
		dictionary.put(item);
		assertSame(item, dictionary.get("integer"));
		assertSame(item, dictionary.get("int"));
		assertSame(item, dictionary.getByAlias("INT"));
		// A second item with a name already taken is refused.
		putFails(dictionary, "integer", new Item("integer", new String[0]));
		// A new name is still refused when one of its aliases is already in use.
		putFails(dictionary, "long", new Item("long", new String[] { "int" }));
		// A value that is not of the class given to the constructor is refused.
		putFails(dictionary, "text", "not an item");
	}

	@Test
	public void repeatedAliasIgnored() {
		NameDictionary dictionary = new NameDictionary(Item.class, true);
		Item first = new Item("integer", new String[] { "int" });
		dictionary.put(first);
		dictionary.put(new Item("long", new String[] { "int" }));
		// The first owner keeps the shared alias.
		assertSame(first, dictionary.get("int"));
	}
}
