package com.cmcc.wificity.newspapers.news;

/** The ad click report's answer is not read. */
final class AnalysisListener implements com.cylalix.afinal.a.d<Object> {
	private final NewsListFragment fragment;

	AnalysisListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}
}
