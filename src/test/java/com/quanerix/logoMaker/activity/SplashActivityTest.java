/*
 * Robolectric tests of SplashActivity's start-up, in two cases. When READ_MEDIA_IMAGES is granted
 * beforehand, nothing starts at once, and after 3 seconds of main-looper time MainActivity starts
 * and the splash finishes. When the permission request is denied, a snackbar shows the
 * give_permission_access text, nothing is launched even after 5 seconds, and the snackbar's action
 * asks for the same permissions again. Each test builds its own activity with setup() and drives
 * the main looper by hand, so delayed posts run only when the test advances the clock.
 */
package com.quanerix.logoMaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.quanerix.logoMaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void grantedPermissionOpensHomeAfterThreeSeconds() {
        // Granting before setup() lets the activity's permission check pass, so it takes the timed
        // path instead of asking.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs only tasks already due, so a delayed launch stays queued and the null check
        // shows nothing started at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moves the paused main-looper clock forward 3 seconds and runs every post due in that
        // span, so the launch must be scheduled within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionShowsMessageAndStays() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // With nothing granted, setup() leads the activity to request permissions, and Robolectric
        // records the request instead of showing a dialog.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The denial is fed straight to the callback with the recorded request code and
        // permissions, so it matches the request the activity made.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The view is looked up by Material's snackbar text id, so finding it shows a Snackbar was
        // attached to this activity's views.
        View snackbarText = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals(splash.getString(R.string.give_permission_access), ((TextView) snackbarText).getText().toString());
        // 5 seconds is past the 3-second delay of the granted path, so a launch timer started
        // regardless of the permission result would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each recorded intent is consumed in turn, and only intents without a component pass, so
        // an explicit launch such as MainActivity fails the test.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());   // only the permission request
        }
        assertFalse(splash.isFinishing());

        // the snackbar stays, and its OK asks again
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        splash.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Robolectric records a new request object on each requestPermissions call, so a different
        // reference after the click proves a second call was made.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertArrayEquals(asked, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }
}
