/*
 * Builds three bottom style panels, each given a listener that is a dynamic proxy recording every
 * call it receives, shows each panel in a Robolectric activity and then works every control in its
 * view tree. A recorded call is keyed by its method name plus the simple class name of its first
 * argument. methodsOf builds the same keys from the listener interface by reflection. Each test
 * passes only when the two sets are equal, so it fails if no control reaches a listener method, or
 * if a call's argument type differs from the declared parameter.
 */
package com.fennotro.textstickerbottomview_module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterInterface;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterInterface;
import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.TreeSet;

/** Every listener method of each style panel is reached by one of its controls. */
@RunWith(RobolectricTestRunner.class)
public class StylePanelsTest {

    /**
     * Keys of the listener calls seen so far. JUnit makes a new instance for each test method, so
     * the set starts empty in every test and holds only the current panel's calls.
     */
    private final Set<String> heard = new TreeSet<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        // args is null for a method without parameters, which leaves just the method name. Only
        // the first argument is recorded, and a primitive argument arrives boxed, so a float shows
        // up as Float.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> heard.add(method.getName() + (args == null ? "" : args[0].getClass().getSimpleName())));
    }

    private static Set<String> methodsOf(Class<?> type) {
        Set<String> names = new TreeSet<>();
        for (Method method : type.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            // Mirrors the proxy's keys: a double or float parameter becomes Double or Float, and
            // every other primitive becomes Integer. A method foo taking a float gives fooFloat,
            // and one taking nothing gives foo.
            String argument = parameters.length == 0 ? "" : parameters[0].isPrimitive()
                    ? parameters[0] == double.class ? "Double" : parameters[0] == float.class ? "Float" : "Integer"
                    : parameters[0].getSimpleName();
            names.add(method.getName() + argument);
        }
        return names;
    }

    /** Taps every control of the panel and drags every bar. */
    private void useEveryControl(View panel) {
        // Attaching the panel and draining the main looper runs the posted layout work, so views
        // have their sizes before they are pressed.
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        use(panel);
    }

    private void use(View view) {
        // A StartPointSeekBar gets a single ACTION_DOWN at (5, 5), sent straight to onTouchEvent.
        // Because this is an if/else-if, a seek bar is never also clicked. The event is recycled
        // once it has been handled.
        if (view instanceof StartPointSeekBar) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
            view.onTouchEvent(event);
            event.recycle();
        } else if (view.hasOnClickListeners()) {
            view.performClick();
        }
        // Children are walked after the parent itself, so a clickable group and every control
        // inside it are all used.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                use(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void textPanel() {
        TextStickerBottomPresenterInterface panel = TextStickerBottomPresenterImpl.newBuilder(activity,
                listener(TextStickerBottomPresenterInterface.StickerTextBottomViewListener.class)).build();
        panel.createView();
        useEveryControl(panel.getView());
        assertEquals(methodsOf(TextStickerBottomPresenterInterface.StickerTextBottomViewListener.class), heard);
    }

    @Test
    public void stickerPanel() {
        DrawableStickerBottomPresenterInterface panel = DrawableStickerBottomPresenterImpl.newBuilder(activity,
                listener(DrawableStickerBottomPresenterInterface.StickerDrawableBottomViewListener.class)).build();
        panel.createView();
        useEveryControl(panel.getView());
        assertEquals(methodsOf(DrawableStickerBottomPresenterInterface.StickerDrawableBottomViewListener.class), heard);
    }

    @Test
    public void shapePanel() {
        DrawableShapeBottomPresenterInterface panel = DrawableShapeBottomPresenterImpl.newBuilder(activity,
                listener(DrawableShapeBottomPresenterInterface.ShapeDrawableBottomViewListener.class)).build();
        panel.createView();
        useEveryControl(panel.getView());
        assertEquals(methodsOf(DrawableShapeBottomPresenterInterface.ShapeDrawableBottomViewListener.class), heard);
    }
}
