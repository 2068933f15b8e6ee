package com.cmcc.wificity.parking.util;

import com.cmcc.wificity.parking.bean.ParkingLot;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected lots as the server keeps them (one list, replaced by each load), and the
 * "areaid:name,..." text that the server stores for them.
 */
public final class CollectManager {

	private static CollectManager instance;

	public List<ParkingLot> lots = new ArrayList<ParkingLot>();

	public static synchronized CollectManager getInstance() {
		if (instance == null) {
			instance = new CollectManager();
		}
		return instance;
	}

	public boolean isCollected(List<ParkingLot> list, String name, String areaid) {
		return indexOf(list, name, areaid) >= 0;
	}

	/** Removes the lot with the same name and area id; true when one was there. */
	public boolean removeLot(List<ParkingLot> list, ParkingLot lot) {
		int i = indexOf(list, lot.getName(), lot.getAreaid());
		if (i < 0) {
			return false;
		}
		list.remove(i);
		return true;
	}

	/** The collection text after adding (add) or removing the lot. */
	public String buildCollectParam(List<ParkingLot> list, ParkingLot lot, boolean add) {
		StringBuilder sb = new StringBuilder();
		if (list != null) {
			for (ParkingLot l : list) {
				if (!add && same(l, lot.getName(), lot.getAreaid())) {
					continue;
				}
				append(sb, l);
			}
		}
		if (add) {
			append(sb, lot);
		}
		return sb.toString();
	}

	private static void append(StringBuilder sb, ParkingLot l) {
		if (sb.length() > 0) {
			sb.append(',');
		}
		sb.append(l.getAreaid()).append(':').append(l.getName());
	}

	private static int indexOf(List<ParkingLot> list, String name, String areaid) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (same(list.get(i), name, areaid)) {
					return i;
				}
			}
		}
		return -1;
	}

	private static boolean same(ParkingLot l, String name, String areaid) {
		return l != null && name != null && name.equals(l.getName())
				&& (areaid == null ? l.getAreaid() == null : areaid.equals(l.getAreaid()));
	}
}
