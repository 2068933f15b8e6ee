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
public final class a extends Animation {
    /**
     * True when running below API level 11.
     */
    public final static boolean a;

    /**
     * Weak keys let a view be collected while it has an entry; the value holds the view only
     * through a weak reference.
     */
    private static final WeakHashMap<View, a> b = new WeakHashMap<View, a>();
    static {
        // SDK is the API level as a string and is parsed here.
        a = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
    }

    // rotation around x, y and z, and alpha
    private float i, j, k, f = 1f;
    // pivot, used only when e is set
    private float g, h;
    private boolean e;
    // translation
    private float n, o;
    // scale
    private float l = 1f, m = 1f;

    private final WeakReference<View> c;

    // bounds before and after a change
    private final RectF p = new RectF(), q = new RectF();
    private final Camera d = new Camera();
    private final Matrix r = new Matrix();

    public static a a(View view) {
        a proxy = b.get(view);
        // A cached proxy is reused only while it is still the view's current animation. If another
        // animation replaced it, a new proxy with default values is built and installed.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new a(view);
            b.put(view, proxy);
        }
        return proxy;
    }

    private a(View view) {
        // Zero duration with fill-after applies the transformation at once and keeps it after the
        // animation ends.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        c = new WeakReference<View>(view);
    }

    private void a(Matrix m, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final boolean hasPivot = this.e;
        final float pX = hasPivot ? this.g : w / 2f;
        final float pY = hasPivot ? this.h : h / 2f;
        final float rX = this.i;
        final float rY = this.j;
        final float rZ = this.k;

        if (rX != 0 || rY != 0 || rZ != 0) {
            final Camera camera = this.d;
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

        final float sX = this.l;
        final float sY = this.m;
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
        m.postTranslate(this.n, this.o);
    }

    private void a(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.r;
        matrix.reset();
        a(matrix, view);
        matrix.mapRect(bounds);
        // Moves the mapped rect from view coordinates into the parent's, because l() invalidates
        // on the parent.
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

    private void k() {
        final View view = c.get();
        if (view != null) {
            // Records the bounds before a change. Each setter calls this before writing its field
            // and l() after, so the old and new areas are both known.
            a(p, view);
        }
    }

    private void l() {
        final View view = c.get();
        if (view == null) {
            return;
        }
        // Without a parent there is nothing to invalidate, so the new bounds are not computed.
        if (view.getParent() == null) {
            return;
        }
        final RectF newBounds = this.q;
        a(newBounds, view);
        // The union covers where the view was and where it is now, so both areas of the parent are
        // redrawn.
        newBounds.union(p);

        ((View) view.getParent()).invalidate((int) Math.floor(newBounds.left),
                (int) Math.floor(newBounds.top), (int) Math.ceil(newBounds.right),
                (int) Math.ceil(newBounds.bottom));
    }

    public final float a() {
        return f;
    }

    public final void a(float alpha) {
        // Alpha does not move the view, so only the view itself is invalidated, not the old and
        // new bounds.
        if (this.f != alpha) {
            this.f = alpha;
            final View view = c.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = c.get();
        if (view != null) {
            // interpolatedTime is ignored; the result always reflects the current fields.
            t.setAlpha(f);
            a(t.getMatrix(), view);
        }
    }

    public final float b() {
        return k;
    }

    public final void b(float rotation) {
        if (this.k != rotation) {
            k();
            this.k = rotation;
            l();
        }
    }

    public final float c() {
        return i;
    }

    public final void c(float rotationX) {
        if (this.i != rotationX) {
            k();
            this.i = rotationX;
            l();
        }
    }

    public final float d() {
        return j;
    }

    public final void d(float rotationY) {
        if (this.j != rotationY) {
            k();
            this.j = rotationY;
            l();
        }
    }

    public final float e() {
        return l;
    }

    public final void e(float scaleX) {
        if (this.l != scaleX) {
            k();
            this.l = scaleX;
            l();
        }
    }

    public final float f() {
        return m;
    }

    public final void f(float scaleY) {
        if (this.m != scaleY) {
            k();
            this.m = scaleY;
            l();
        }
    }

    public final float g() {
        return n;
    }

    public final void g(float translationX) {
        if (this.n != translationX) {
            k();
            this.n = translationX;
            l();
        }
    }

    public final float h() {
        return o;
    }

    public final void h(float translationY) {
        if (this.o != translationY) {
            k();
            this.o = translationY;
            l();
        }
    }

    public final float i() {
        final View view = c.get();
        // Returns 0 once the view has been collected, not the stored translation.
        return view == null ? 0 : view.getLeft() + n;
    }

    public final void i(float x) {
        final View view = c.get();
        if (view != null) {
            // x is an absolute position and becomes a translation from the left edge: left 10 and
            // x 25 give translation 15.
            g(x - view.getLeft());
        }
    }

    public final float j() {
        final View view = c.get();
        return view == null ? 0 : view.getTop() + o;
    }

    public final void j(float y) {
        final View view = c.get();
        if (view != null) {
            h(y - view.getTop());
        }
    }
}
