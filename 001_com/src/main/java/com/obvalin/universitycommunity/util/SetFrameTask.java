/*
 * Runnable that, when run, passes frame[0] through frame[3] in order to setFrame on the owner's
 * dragImageView.
 */
package com.obvalin.universitycommunity.util;

final class SetFrameTask implements Runnable {
    final DragImageView.FrameSetter owner;
    private final Integer[] frame;

    SetFrameTask(DragImageView.FrameSetter setter, Integer[] inFrames) {
        owner = setter;
        frame = inFrames;
    }

    @Override
    public final void run() {
        owner.dragImageView.setFrame(frame[0], frame[1], frame[2], frame[3]);
    }
}
