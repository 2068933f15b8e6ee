package com.obvirio.epaper.widget;

/** What a FlipPageWidget tells its listeners. */
public interface IFlipWidgetListener {
	/** A flip to another screen begins. */
	void onFlipStarted();

	/** The flip ended on the new current screen. */
	void onFlipCompleted();

	/** A flip back was asked while flipping back is stopped. */
	void onNotFlipPre();

	/** A flip forward was asked while flipping forward is stopped. */
	void onNotFlipNext();
}
