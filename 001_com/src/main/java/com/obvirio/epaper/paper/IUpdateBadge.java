/*
 * Declares a single callback to refresh a badge.
 */
package com.obvirio.epaper.paper;

public interface IUpdateBadge {

	public void updateBadge();
}
