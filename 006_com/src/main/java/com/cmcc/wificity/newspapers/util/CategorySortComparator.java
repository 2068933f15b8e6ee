package com.cmcc.wificity.newspapers.util;

import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;

import java.util.Comparator;

/** Orders categories by their sort number, lowest first. */
public class CategorySortComparator implements Comparator<NewsCategoryLocal> {
	@Override
	public int compare(NewsCategoryLocal a, NewsCategoryLocal b) {
		return a.getSort() < b.getSort() ? -1 : (a.getSort() == b.getSort() ? 0 : 1);
	}
}
