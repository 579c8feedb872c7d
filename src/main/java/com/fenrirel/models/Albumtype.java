package com.fenrirel.models;

import java.io.Serializable;

/**
 * One album of a restaurant's photos, as bizinfo lists them in albumtypes: the type sent back to
 * bizpic and the name shown on its tab.
 */
public class Albumtype implements Serializable {
	private int type;
	private String name;

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
