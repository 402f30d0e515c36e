package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout params for a coordinator child. The base class holds width, height and margins; the other
 * fields hold coordinator state.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior behavior;
    public boolean behaviorResolved = false;
    public int gravity = 0;
    public int keyline = 0;
    public int anchorGravity = -1;
    public int anchorId = -1;
    public int offsetX;
    public int offsetY;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public final Rect insetRect = new Rect();
    public View anchorView;
    public View dodgeView;
    public boolean dodgedHorizontally;
    public boolean dodgedVertically;
    public boolean laidOut;
    static final ThreadLocal constructors = new ThreadLocal();

    public CoordinatorLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indexes read below follow the order of R.styleable.CoordinatorLayout_Layout.
        // Reordering that array would shift every attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.keyline = a.getInteger(2, 0);
        this.anchorGravity = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        boolean hasValue = a.hasValue(3);
        // This is marked resolved whenever the attribute is present, even if its value is empty
        // and no behavior is created.
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String className = a.getString(3);
            String widgetPackage = CoordinatorLayout.class.getPackage() != null ? CoordinatorLayout.class.getPackage().getName() : null;
            CoordinatorLayout.Behavior parsedBehavior;
            if (TextUtils.isEmpty(className)) {
                parsedBehavior = null;
            } else {
                // A leading "." is relative to the app package, so ".Foo" becomes "<package>.Foo".
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0) {
                    // no package given: fall back to the widget package, if any
                    String packagePrefix = CoordinatorLayout.class.getPackage() != null ? CoordinatorLayout.class.getPackage().getName() : null;
                    if (!TextUtils.isEmpty(packagePrefix)) {
                        className = packagePrefix + "." + className;
                    }
                }
                try {
                    // Constructors are cached per thread and keyed by the full class name. Each
                    // Behavior class is looked up once per thread, and no map is shared between
                    // threads.
                    ThreadLocal threadLocal = CoordinatorLayoutParams.constructors;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(className);
                    if (constructor == null) {
                        // The lookup asks for the (Context, AttributeSet) constructor, which is later
                        // called with (context, attrs). forName leaves the class uninitialized until the
                        // first instance is created.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    parsedBehavior = (CoordinatorLayout.Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
                }
            }
            this.behavior = parsedBehavior;
        }
        a.recycle();
        // Attaching happens after recycle, so the behavior sees params with every attribute
        // already set.
        CoordinatorLayout.Behavior current = this.behavior;
        if (current != null) {
            current.onAttachedToLayoutParams(new CoordinatorLayout.LayoutParams(this));
        }
    }

    /**
     * Only size and margins carry over. Behavior, gravity, anchor and dodge fields keep their
     * defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * 0 selects horizontal and 1 selects vertical. Any other value returns false.
     */
    public final boolean isDodged(int direction) {
        if (direction != 0) {
            if (direction != 1) {
                return false;
            }
            return this.dodgedVertically;
        }
        return this.dodgedHorizontally;
    }

    public final void setBehavior(CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.Behavior coordinatorBehavior = this.behavior;
        // Setting the same instance again does nothing: no detach and no re-attach.
        if (coordinatorBehavior != behavior) {
            if (coordinatorBehavior != null) {
                // The old behavior is detached before the new one is stored and attached.
                coordinatorBehavior.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            // This is also set for null, so an explicit removal counts as resolved.
            this.behaviorResolved = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(new CoordinatorLayout.LayoutParams(this));
            }
        }
    }
}
