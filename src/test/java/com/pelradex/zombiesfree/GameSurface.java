package com.pelradex.zombiesfree;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface for GameView: its holder hands out a canvas on a bitmap of the view's size,
 * one frame each time a test asks for one, so the game thread draws only while a test waits.
 */
@Implements(SurfaceView.class)
public class GameSurface extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    /**
     * Both semaphores start at zero. The game thread blocks in lockCanvas until frame or lose
     * releases a permit, and frame waits for the matching post.
     */
    private final Semaphore frameAllowed = new Semaphore(0);
    private final Semaphore framePosted = new Semaphore(0);
    private volatile Bitmap screen;
    private volatile boolean gone;

    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas(Rect dirty) {
            // One permit per lock. The thread keeps waiting even if it is interrupted.
            frameAllowed.acquireUninterruptibly();
            if (gone) {
                // Reset at once, so only one lock returns null and the next permit draws normally.
                gone = false;
                return null;
            }
            // A fresh bitmap for each frame at the laid-out view's size, so frame returns only
            // what this frame drew.
            screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            framePosted.release();
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** What the system does once the laid-out view has its surface. */
    void create() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Lets the game thread lock the canvas once while the surface is gone, as lockCanvas then returns null. */
    void lose() {
        gone = true;
        frameAllowed.release();
    }

    /** Lets the game thread draw one frame and returns it. */
    Bitmap frame() throws InterruptedException {
        frameAllowed.release();
        // Fails after 5 s if the game thread never posts, instead of blocking forever.
        assertTrue("no frame drawn", framePosted.tryAcquire(5, TimeUnit.SECONDS));
        return screen;
    }
}
