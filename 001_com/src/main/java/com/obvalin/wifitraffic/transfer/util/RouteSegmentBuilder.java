/*
 * Orders the parts of a transit plan into one chain by joining a part to another whose start is at
 * its end. buildSegments keys each bus line and other route by its start and its end, picks a
 * first part, grows the chain backwards with extendStart and forwards with extendEnd, then
 * insertBreaks separates adjacent bus lines. Keys hold exact E6 coordinates, so points must match
 * to the unit.
 */
package com.obvalin.wifitraffic.transfer.util;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路线段构造器
 */
public final class RouteSegmentBuilder {
	/**
	 * 路线分段
	 */
	public final static class RouteSegment {
		/**
		 * 路线分段数据索引
		 */
		public int index;
		/**
		 * 是否公交，true 公交路线，false 其他路线
		 */
		public boolean isLine;

		/**
		 * 构造函数
		 */
		public RouteSegment(int index, boolean isLine) {
			this.index = index;
			this.isLine = isLine;
		}
	}

	/**
	 * 构建路线坐标键，true 以 "L+" 开头，false 以 "R+" 开头
	 */
	private static String buildPointKey(GeoPoint point, boolean isLine) {
		// The flag only picks the prefix: starts are keyed "L+" and ends "R+"; e.g. 116400000,
		// 39900000 with true gives "L+116400000,39900000".
		if (isLine)
			return "L+" + point.getLongitudeE6() + "," + point.getLatitudeE6();
		else
			return "R+" + point.getLongitudeE6() + "," + point.getLatitudeE6();
	}

	/**
	 * 在相邻两段公交之间插入占位分段
	 */
	private static List<RouteSegment> insertBreaks(List<RouteSegment> segments) {
		// The bound is re-read each pass; after an insert the next index is the placeholder, so
		// [line, line] becomes [line, (-1, false), line]. Callers must skip index -1.
		for (int i = 0; i < segments.size() - 1; i++)
			if (segments.get(i).isLine && segments.get(i + 1).isLine)
				segments.add(i + 1, new RouteSegment(-1, false));
		return segments;
	}

	/**
	 * 生成路线分段数据
	 */
	public static List<RouteSegment> buildSegments(List<MKLine> lines,
			List<MKRoute> routes) {
		Map<String, RouteSegment> segmentMap = new HashMap<String, RouteSegment>();
		Object firstSegment = null;
		int firstIndex = 0;
		// 先构建lines路线数据
		if (lines != null && !lines.isEmpty()) {
			firstSegment = lines.get(0);
			for (int i = 1; i < lines.size(); i++) {
				MKLine line = lines.get(i);
				// Zero-length parts and parts whose start equals their end never join the chain.
				if (line.getDistance() != 0)
					if (!buildPointKey(line.getGetOnStop().pt, true).equals(
							buildPointKey(line.getGetOffStop().pt, true))) {
						segmentMap.put(
								buildPointKey(line.getGetOnStop().pt, true),
								new RouteSegment(i, true));
						// Ends get "R+" keys so extendStart finds the part ending where the chain
						// begins.
						segmentMap.put(
								buildPointKey(line.getGetOffStop().pt, false),
								new RouteSegment(i, true));
					}
			}
		}
		// 再构建routes数据
		if (routes != null && !routes.isEmpty()) {
			for (int i = 0; i < routes.size(); i++) {
				MKRoute route = routes.get(i);
				if (route.getDistance() != 0)
					if (!buildPointKey(route.getStart(), true).equals(
							buildPointKey(route.getEnd(), true))) {
						// Without lines, the first qualifying route takes first place and stays
						// out of the map.
						if (firstSegment == null) {
							firstSegment = route;
							firstIndex = i;
						} else {
							segmentMap.put(
									buildPointKey(route.getStart(), true),
									new RouteSegment(i, false));
							segmentMap.put(
									buildPointKey(route.getEnd(), false),
									new RouteSegment(i, false));
						}
					}
			}
		}
		List<RouteSegment> segments = new ArrayList<RouteSegment>();
		// 从第一节路线开始扩展
		if (firstSegment instanceof MKLine)
			segments.add(new RouteSegment(0, true));
		else
			segments.add(new RouteSegment(firstIndex, false));
		extendStart(lines, routes, segmentMap, segments);
		extendEnd(lines, routes, segmentMap, segments);
		return insertBreaks(segments);
	}

	/**
	 * 扩展起点
	 */
	private static void extendStart(List<MKLine> lines, List<MKRoute> routes,
			Map<String, RouteSegment> segmentMap, List<RouteSegment> segments) {
		while (true) {
			RouteSegment firstSegment = segments.get(0);// 得到第一节
			if (firstSegment.isLine) {
				// Prepends the part ending at the first part's start; the line branch recurses
				// then stops, the route branch loops until no match.
				String key = buildPointKey(
						lines.get(firstSegment.index).getGetOnStop().pt, false);
				if (segmentMap.containsKey(key)) {
					segments.add(0, segmentMap.get(key));
					extendStart(lines, routes, segmentMap, segments);
				}
				break;
			} else {
				String key = buildPointKey(routes.get(firstSegment.index)
						.getStart(), false);
				if (segmentMap.containsKey(key))
					segments.add(0, segmentMap.get(key));
				else
					break;
			}
		}
	}

	/**
	 * 扩展结尾
	 */
	private static void extendEnd(List<MKLine> lines, List<MKRoute> routes,
			Map<String, RouteSegment> segmentMap, List<RouteSegment> segments) {
		while (true) {
			RouteSegment lastSegment = segments.get(segments.size() - 1);// 得到最后一节
			if (lastSegment.isLine) {
				String key = buildPointKey(lines.get(lastSegment.index)
						.getGetOffStop().pt, true);
				if (segmentMap.containsKey(key)) {
					segments.add(segmentMap.get(key));
					extendEnd(lines, routes, segmentMap, segments);
				}
				break;
			} else {
				String key = buildPointKey(
						routes.get(lastSegment.index).getEnd(), true);
				if (segmentMap.containsKey(key))
					segments.add(segmentMap.get(key));
				else
					break;
			}
		}
	}
}
