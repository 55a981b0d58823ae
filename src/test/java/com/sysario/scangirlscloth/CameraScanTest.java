/*
 * Robolectric tests of the camera path. A tap on a categories or home view first asks for CAMERA,
 * and once it is granted it launches an image capture for result. That result, as a thumbnail or a
 * content URI, must reach the scan screen as PNG bytes, and the scan's touch-started sweep ends by
 * opening the result screen. The tap helper returns the capture intent that the result helper
 * feeds back, and both read the queue through EntryAndChainTest's helpers. A CAMERA grant stays on
 * the application for the rest of a test, so the order of steps matters.
 */
package com.sysario.scangirlscloth;

import static com.sysario.scangirlscloth.EntryAndChainTest.assertOpens;
import static com.sysario.scangirlscloth.EntryAndChainTest.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera flow from the categories and home screens, the scan and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    /**
     * Encodes a blank ARGB_8888 bitmap of the given size as PNG and returns the bytes; PNG ignores
     * the quality value of 100.
     */
    static byte[] png(int width, int height) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /** Without CAMERA a tap asks for it (code 1); with it, the tap opens the camera (code 2). */
    static Intent assertTapOpensCamera(Activity screen, int viewId) {
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(viewId).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // A null entry here would throw, so the first tap must leave some activity-for-result
        // entry, and its action must not be image capture; reading it also removes it from the
        // queue.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());

        // The grant lasts for the application, so the second tap on the same view goes straight to
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // Empties the plain started-activity queue so later nextStarted calls see only what the
        // capture result starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return capture.intent;
    }

    /** The capture, as a thumbnail or as a content URI, reaches Running_Activity as a 420x550 PNG. */
    static void assertCaptureReachesScan(Activity screen, Intent capture) {
        ShadowActivity shadow = shadowOf(screen);
        // A cancelled capture with no data must start nothing.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());

        Uri uri = Uri.parse("content://media/external/images/media/1");
        // The registered stream can be read once, which is enough because the URI case runs once
        // in the loop below.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(1080, 1920)));
        // A 160x120 thumbnail in the data extra and a content URI to a 1080x1920 picture must both
        // come out as 420x550.
        Intent[] results = {
                new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)),
                new Intent().setData(uri)};
        for (Intent result : results) {
            shadow.receiveResult(capture, Activity.RESULT_OK, result);
            Intent started = nextStarted();
            assertOpens(Running_Activity.class, started);
            byte[] image = started.getByteArrayExtra("image");
            // 0x89 followed by the letters PNG is the PNG file signature, so the extra must be
            // PNG-encoded.
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(image, 4));
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            assertEquals(420, bitmap.getWidth());
            assertEquals(550, bitmap.getHeight());
            // Each result starts exactly one screen.
            assertNull(nextStarted());
        }
    }

    @Test
    public void categoriesEntriesOpenCameraAndBackOpensHome() {
        // The first screen is checked from no permission and ends with CAMERA granted, so the
        // grant is revoked before a new screen repeats the check on ll_2.
        assertTapOpensCamera(Robolectric.buildActivity(CategoriesActivity_Kesha.class).setup().get(), R.id.ll_1);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CategoriesActivity_Kesha categories =
                Robolectric.buildActivity(CategoriesActivity_Kesha.class).setup().get();
        assertCaptureReachesScan(categories, assertTapOpensCamera(categories, R.id.ll_2));

        categories.onBackPressed();
        Intent home = nextStarted();
        assertOpens(MainActivity.class, home);
        // The flags must equal CLEAR_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void homeStartButtonOpensCameraAndCaptureReachesScan() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertCaptureReachesScan(home, assertTapOpensCamera(home, R.id.btn_start));
    }

    @Test
    public void scanShowsPictureSweepsOnTouchThenOpensResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Running_Activity.class)
                .putExtra("image", png(420, 550));
        Running_Activity running = Robolectric.buildActivity(Running_Activity.class, intent).setup().get();
        ImageView picture = running.findViewById(R.id.pick_img);
        assertEquals(420, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        View bar = running.findViewById(R.id.animation);
        assertEquals(View.GONE, bar.getVisibility());

        // A single ACTION_DOWN at (10, 10) is enough to show the bar and start the sweep.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // 3 s down and 3 s back; Robolectric runs a view animation's frames at the next idle.
        assertEquals(6000, bar.getAnimation().computeDurationHint());
        // One idle plays the whole sweep; by then the result screen must have been started and the
        // bar hidden again.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(Xray_Activity.class, nextStarted());
        assertEquals(View.GONE, bar.getVisibility());

        running.findViewById(R.id.ic_back).performClick();
        assertTrue(running.isFinishing());
    }

    @Test
    public void resultShowsOneOfFivePicturesAndBothBacksOpenCategories() {
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        // getCreatedFromResId gives the drawable resource the image was set from; the test accepts
        // any of the five, so the choice may vary from run to run.
        int shown = shadowOf(((ImageView) xray.findViewById(R.id.imgFreeApp)).getDrawable())
                .getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.girl3_3, R.drawable.girl6_3, R.drawable.girl7_3,
                R.drawable.girl13_3, R.drawable.girl17_3).contains(shown));

        xray.findViewById(R.id.ic_back).performClick();
        assertOpens(CategoriesActivity_Kesha.class, nextStarted());
        // The Back key leads to the same screen as the back icon.
        xray.onBackPressed();
        assertOpens(CategoriesActivity_Kesha.class, nextStarted());
    }
}
