/*
 * Counts the frames Choreographer delivers while the overlay is up. Once a second the overlay
 * shows the count and resets it, so the figure is the number of frames in the last second.
 */
package com.briravo.ultragamebooster;

import android.view.Choreographer;

/**
 * FPS overlay: the number of frames drawn in the last second, counted with Choreographer frame
 * callbacks.
 */
public class fpsservice extends OverlayService {
    private int frames;

    private final Choreographer.FrameCallback frameCounter = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            frames++;
            // A frame callback fires only once, so it re-posts itself to keep counting.
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public fpsservice() {
        super("fps", "FPS", "fpschn", 3);
    }

    @Override
    void onOverlayShown() {
        Choreographer.getInstance().postFrameCallback(frameCounter);
    }

    @Override
    void onOverlayRemoved() {
        Choreographer.getInstance().removeFrameCallback(frameCounter);
    }

    @Override
    String nextFigure() {
        String figure = frames + " FPS";
        // For example, 60 callbacks since the last refresh show "60 FPS", and counting starts
        // again from 0.
        frames = 0;
        return figure;
    }
}
