/*
 * Applies one precomputed frame, given as four boxed integers, to the drag image view owned by a
 * frame animator.
 */
package com.cmcc.wificity.views;

final class DragImageFrameRunnable implements Runnable {
    final DragImageView.FrameAnimator owner;
    private final Integer frame[];

    DragImageFrameRunnable(DragImageView.FrameAnimator animator, Integer bounds[]) {
        owner = animator;
        frame = bounds;
    }

    @Override
    public final void run() {
        // frame needs at least four non-null entries, passed in order as setFrame's four
        // arguments; a null entry throws when unboxed.
        owner.dragImageView
        .setFrame(frame[0].intValue(), frame[1].intValue(), frame[2].intValue(), frame[3].intValue());
    }
}
