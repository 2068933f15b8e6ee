package com.pelvirex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** PluginClassLoader: parent first; then, for names without "Activity", the secondary loader, then the fallback. */
@RunWith(RobolectricTestRunner.class)
public class PluginClassLoaderTest {

	/** Answers the names it was given, refuses the rest, and notes every name asked. */
	static final class NameLoader extends ClassLoader {
		final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
		final List<String> asked = new ArrayList<String>();

		NameLoader() {
			super(null);
		}

		NameLoader with(String name, Class<?> clazz) {
			classes.put(name, clazz);
			return this;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			asked.add(name);
			Class<?> clazz = classes.get(name);
			if (clazz == null) {
				throw new ClassNotFoundException(name);
			}
			return clazz;
		}
	}

	private NameLoader parent;
	private NameLoader secondary;
	private NameLoader fallback;

	private PluginClassLoader loader(boolean withSecondary) {
		File dir = new File(System.getProperty("java.io.tmpdir"), "plugin-loader-test");
		dir.mkdirs();
		PluginClassLoader loader = new PluginClassLoader(new File("target/res/app_testbaidu.apk").getAbsolutePath(),
				dir.getAbsolutePath(), dir.getAbsolutePath(), parent);
		loader.setFallbackLoader(fallback);
		loader.setSecondaryLoader(withSecondary ? secondary : null);
		return loader;
	}

	@Before
	public void setUp() {
		parent = new NameLoader().with("p.Shared", Integer.class);
		secondary = new NameLoader().with("p.Shared", Long.class).with("p.Helper", Long.class);
		fallback = new NameLoader().with("p.Shared", Short.class).with("p.Helper", Short.class)
				.with("p.Other", Short.class).with("p.MainActivity", Short.class);
	}

	@Test
	public void parentComesFirst() throws Exception {
		assertSame(Integer.class, loader(true).loadClass("p.Shared"));
		assertTrue(secondary.asked.isEmpty());
		assertTrue(fallback.asked.isEmpty());
	}

	@Test
	public void secondaryBeforeFallback() throws Exception {
		assertSame(Long.class, loader(true).loadClass("p.Helper"));
		assertTrue(fallback.asked.isEmpty());
	}

	@Test
	public void fallbackWithoutSecondary() throws Exception {
		assertSame(Short.class, loader(false).loadClass("p.Other"));
		assertEquals("[p.Other]", fallback.asked.toString());
	}

	@Test
	public void secondaryMissSkipsFallback() {
		try {
			loader(true).loadClass("p.Other");
			fail();
		} catch (ClassNotFoundException e) {
			assertEquals("[p.Other]", secondary.asked.toString());
			assertTrue(fallback.asked.isEmpty());
		}
	}

	@Test
	public void activitiesAreLookedUpNowhereElse() {
		try {
			loader(false).loadClass("p.MainActivity");
			fail();
		} catch (ClassNotFoundException e) {
			assertFalse(fallback.asked.contains("p.MainActivity"));
		}
	}
}
