/*
 * Registry that finds items by a unique main name or by alias. put optionally checks the item's
 * type, stores the main name, then registers every other name the item carries as an alias. get
 * tries the main index first and falls back to aliases.
 */
package com.ec.core.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NameDictionary {

	private Map nameIndex = new HashMap();
	private Map aliasIndex = new HashMap();
	private Class itemType = null;
	/**
	 * When true a repeated alias keeps the item registered first; when false it throws
	 * IllegalArgumentException.
	 */
	private boolean ignorRepeatAlias;

	public NameDictionary(Class itemType, boolean ignorRepeatAlias) {
		this.itemType = itemType;
		this.ignorRepeatAlias = ignorRepeatAlias;
	}

	public Object get(String name) {
		Object result = getByName(name);
		if (result == null) {
			result = getByAlias(name);
		}
		return result;
	}

	public Object getByName(String name) {
		return nameIndex.get(name);
	}

	public Object getByAlias(String alias) {
		return aliasIndex.get(alias);
	}

	public void put(Namedable item) {
		this.put(item.getName(), item);
	}

	public void put(String name, Object item) {
		// A null itemType disables the type check.
		if (itemType != null) {
			if (!itemType.isInstance(item)) {
				throw new IllegalArgumentException(
						"Must put instance of "
								+ itemType.getName()
								+ " into NameDictionary");
			}
		}

		// The main name goes in before aliases, so a failing alias leaves the main name stored.
		this.putMainIndex(name, item);
		// When itemType is Class.class the item is a Class, and its full class name serves as its
		// only alias.
		if (itemType != Class.class) {
			Set aliasNameSet = this.getNameAliasSet(item);

			Iterator iter = aliasNameSet.iterator();
			while (iter.hasNext()) {
				String iName = (String) iter.next();
				// The main name is skipped as an alias, so an item named "a" with aliases "a" and
				// "b" gets alias "b" only.
				if (!name.equals(iName)) {
					putAlias(iName, item);
				}
			}
		} else {
			Class cls = (Class) item;
			if (!name.equals(cls.getName())) {
				putAlias(cls.getName(), item);
			}
		}
	}

	private Set getNameAliasSet(Object item) {
		Set aliasNameSet = new HashSet();
		// Items that are neither Namedable nor Aliasable yield an empty set and get no aliases.
		if (item instanceof Namedable) {
			aliasNameSet.add(((Namedable) item).getName());
		}
		if (!(item instanceof Aliasable)) {
			return aliasNameSet;
		}

		Aliasable aliasable = (Aliasable) item;
		String[] aNames = aliasable.getAliases();
		for (int i = 0; i < aNames.length; i++) {
			aliasNameSet.add(aNames[i]);
		}
		return aliasNameSet;
	}

	private void putMainIndex(String name, Object item) {
		// Duplicate main names always throw, whatever ignorRepeatAlias says.
		if (nameIndex.containsKey(name)) {
			throw new IllegalArgumentException("repeats name [" + name
					+ "] for " + item);
		}
		nameIndex.put(name, item);
	}

	private void putAlias(String aName, Object item) {
		if (aliasIndex.containsKey(aName)) {
			if (ignorRepeatAlias) {
				return;
			}
			throw new IllegalArgumentException("repeat alias name [" + aName
					+ "] for " + item);
		}
		aliasIndex.put(aName, item);
	}
}
