package com.nineoldandroids.b.a;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation that applies alpha, rotation, scale and translation to a view through its
 * transformation. One instance is kept per view.
 */
public final class AnimatorProxy extends Animation {
    /**
     * True when running below API level 11.
     */
    public final static boolean NEEDS_PROXY;

    /**
     * Weak keys let a view be collected while it has an entry; the value holds the view only
     * through a weak reference.
     */
    private static final WeakHashMap<View, AnimatorProxy> PROXIES = new WeakHashMap<View, AnimatorProxy>();
    static {
        // SDK is the API level as a string and is parsed here.
        NEEDS_PROXY = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
    }

    // rotation around x, y and z, and alpha
    private float rotationX, rotationY, rotation, alpha = 1f;
    // pivot, used only when hasPivot is set
    private float pivotX, pivotY;
    private boolean hasPivot;
    // translation
    private float translationX, translationY;
    // scale
    private float scaleX = 1f, scaleY = 1f;

    private final WeakReference<View> viewRef;

    // bounds before and after a change
    private final RectF beforeBounds = new RectF(), afterBounds = new RectF();
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public static AnimatorProxy wrap(View view) {
        AnimatorProxy proxy = PROXIES.get(view);
        // A cached proxy is reused only while it is still the view's current animation. If another
        // animation replaced it, a new proxy with default values is built and installed.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new AnimatorProxy(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    private AnimatorProxy(View view) {
        // Zero duration with fill-after applies the transformation at once and keeps it after the
        // animation ends.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    private void transformMatrix(Matrix m, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final boolean hasPivot = this.hasPivot;
        final float pX = hasPivot ? this.pivotX : w / 2f;
        final float pY = hasPivot ? this.pivotY : h / 2f;
        final float rX = this.rotationX;
        final float rY = this.rotationY;
        final float rZ = this.rotation;

        if (rX != 0 || rY != 0 || rZ != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(m);
            camera.restore();

            // Moving the pivot to the origin before rotating and back afterwards makes the
            // rotation turn about the pivot, not the top-left corner.
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        final float sX = this.scaleX;
        final float sY = this.scaleY;
        if (sX != 1 || sY != 1) {
            m.postScale(sX, sY);
            // Shifts the view so the pivot stays fixed while scaling. With width 100, pivot 50 and
            // scale 2: -(50/100)*(200-100) = -50, so x=50 maps to 100 and then back to 50. A zero
            // width or height makes this NaN or infinite.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            m.postTranslate(sPX, sPY);
        }

        // Translation is applied last, so it is neither rotated nor scaled.
        m.postTranslate(this.translationX, this.translationY);
    }

    private void computeRect(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        transformMatrix(matrix, view);
        matrix.mapRect(bounds);
        // Moves the mapped rect from view coordinates into the parent's, because
        // invalidateAfterUpdate() invalidates on the parent.
        bounds.offset(view.getLeft(), view.getTop());

        // Straighten bounds' rect
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        // Keeps top <= bottom, as the block above keeps left <= right, so union and the floor/ceil
        // rounding work on an ordered rect.
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    private void prepareForUpdate() {
        final View view = viewRef.get();
        if (view != null) {
            // Records the bounds before a change. Each setter calls this before writing its field
            // and invalidateAfterUpdate() after, so the old and new areas are both known.
            computeRect(beforeBounds, view);
        }
    }

    private void invalidateAfterUpdate() {
        final View view = viewRef.get();
        if (view == null) {
            return;
        }
        // Without a parent there is nothing to invalidate, so the new bounds are not computed.
        if (view.getParent() == null) {
            return;
        }
        final RectF newBounds = this.afterBounds;
        computeRect(newBounds, view);
        // The union covers where the view was and where it is now, so both areas of the parent are
        // redrawn.
        newBounds.union(beforeBounds);

        ((View) view.getParent()).invalidate((int) Math.floor(newBounds.left),
                (int) Math.floor(newBounds.top), (int) Math.ceil(newBounds.right),
                (int) Math.ceil(newBounds.bottom));
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float alpha) {
        // Alpha does not move the view, so only the view itself is invalidated, not the old and
        // new bounds.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            final View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) {
            // interpolatedTime is ignored; the result always reflects the current fields.
            t.setAlpha(alpha);
            transformMatrix(t.getMatrix(), view);
        }
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float rotation) {
        if (this.rotation != rotation) {
            prepareForUpdate();
            this.rotation = rotation;
            invalidateAfterUpdate();
        }
    }

    public final float getRotationX() {
        return rotationX;
    }

    public final void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            prepareForUpdate();
            this.rotationX = rotationX;
            invalidateAfterUpdate();
        }
    }

    public final float getRotationY() {
        return rotationY;
    }

    public final void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            prepareForUpdate();
            this.rotationY = rotationY;
            invalidateAfterUpdate();
        }
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            prepareForUpdate();
            this.scaleX = scaleX;
            invalidateAfterUpdate();
        }
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            prepareForUpdate();
            this.scaleY = scaleY;
            invalidateAfterUpdate();
        }
    }

    public final float getTranslationX() {
        return translationX;
    }

    public final void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            prepareForUpdate();
            this.translationX = translationX;
            invalidateAfterUpdate();
        }
    }

    public final float getTranslationY() {
        return translationY;
    }

    public final void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            prepareForUpdate();
            this.translationY = translationY;
            invalidateAfterUpdate();
        }
    }

    public final float getX() {
        final View view = viewRef.get();
        // Returns 0 once the view has been collected, not the stored translation.
        return view == null ? 0 : view.getLeft() + translationX;
    }

    public final void setX(float x) {
        final View view = viewRef.get();
        if (view != null) {
            // x is an absolute position and becomes a translation from the left edge: left 10 and
            // x 25 give translation 15.
            setTranslationX(x - view.getLeft());
        }
    }

    public final float getY() {
        final View view = viewRef.get();
        return view == null ? 0 : view.getTop() + translationY;
    }

    public final void setY(float y) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }
}
