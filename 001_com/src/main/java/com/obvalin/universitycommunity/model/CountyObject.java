package com.obvalin.universitycommunity.model;

import java.io.Serializable;

/** A county of a CityObject. */
public class CountyObject implements Serializable {
	private static final long serialVersionUID = 1L;
}
