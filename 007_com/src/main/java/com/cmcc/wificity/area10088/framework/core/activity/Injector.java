package com.cmcc.wificity.area10088.framework.core.activity;

import android.view.View;

import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;

import java.lang.reflect.Field;

/** Reads the screens' annotations: the content layout of a class and the views its fields name. */
final class Injector {

	private Injector() {
	}

	/** The layout of the first class up from this one that names one (value or layout), else 0. */
	static int contentLayout(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			ContentLayout content = c.getAnnotation(ContentLayout.class);
			if (content != null) {
				return content.value() != 0 ? content.value() : content.layout();
			}
		}
		return 0;
	}

	/** Sets each @ViewInject field of the target's classes (up to stop) to the view of its id under root. */
	static void inject(Object target, Class<?> stop, View root) {
		for (Class<?> c = target.getClass(); c != null && c != stop; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				int id = inject.value() != 0 ? inject.value() : inject.id();
				try {
					field.setAccessible(true);
					field.set(target, root.findViewById(id));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
