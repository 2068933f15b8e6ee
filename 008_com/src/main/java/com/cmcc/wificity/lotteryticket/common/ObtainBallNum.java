package com.cmcc.wificity.lotteryticket.common;

import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * 机选号码：各玩法的随机选号规则与组合注数
 */
public final class ObtainBallNum {

	private static final Random RANDOM = new Random();

	/** 从 from..to 中不重复地取 count 个，从小到大 */
	private static Set<Integer> pick(int count, int from, int to) {
		Set<Integer> set = new TreeSet<Integer>();
		while (set.size() < count) {
			set.add(from + RANDOM.nextInt(to - from + 1));
		}
		return set;
	}

	/** 双色球红球：1-33 选 6 */
	public static Set<Integer> getDoubleRedLottery() {
		return pick(6, 1, 33);
	}

	/** 双色球蓝球：1-16 选 1 */
	public static Set<Integer> getDoubleBlueLottery() {
		return pick(1, 1, 16);
	}

	/** 七乐彩：1-30 选 7 */
	public static Set<Integer> getLecaParticulari() {
		return pick(7, 1, 30);
	}

	/** 大乐透前区：1-35 选 5 */
	public static Set<Integer> getRandomBigLottoRedBalls() {
		return pick(5, 1, 35);
	}

	/** 大乐透后区：1-12 选 2 */
	public static Set<Integer> getRandomBigLottoBlueBalls() {
		return pick(2, 1, 12);
	}

	/** 3D 一位：0-9 选 1 */
	public static Set<Integer> getWelfare() {
		return pick(1, 0, 9);
	}

	/** 3D 组六：0-9 选 3 */
	public static Set<Integer> getSixWelfare() {
		return pick(3, 0, 9);
	}

	/** 快乐扑克包选：1-5 选 1 */
	public static Set<Integer> getPKBXLottery() {
		return pick(1, 1, 5);
	}

	/** 快乐扑克任选一：1-13 选 1 */
	public static Set<Integer> getPKChoice1Lottery() {
		return pick(1, 1, 13);
	}

	/** 组合数 C(n, k)：n 个号码中选 k 个的注数 */
	public static long getGroup(int n, int k) {
		if (k < 0 || n < k) {
			return 0;
		}
		long r = 1;
		for (int i = 1; i <= k; i++) {
			r = r * (n - k + i) / i;
		}
		return r;
	}
}
