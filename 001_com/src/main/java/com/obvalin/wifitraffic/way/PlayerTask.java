package com.obvalin.wifitraffic.way;

/** The photo screen's video task; it stops once running is false. */
class PlayerTask {
	volatile boolean running;
}
