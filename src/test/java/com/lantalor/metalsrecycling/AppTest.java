package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a user does, against the replacement server started in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void resetServer() {
        server.reset();
        // The user grants what the app asks for at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Media.files.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * What a test started in the background must not run on into the next test, which has a fresh
     * Application: the app's AsyncTasks (run one after another) are let finish, and the image loader,
     * a process-wide singleton set up by the Application, is shut so that the next Application sets it up anew.
     */
    @After
    public void endBackgroundWork() throws Exception {
        finishTasks();
        ImageLoader.getInstance().destroy();
    }

    /** Lets the AsyncTasks queued so far finish: they run one after another. */
    protected static void finishTasks() throws Exception {
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(15, TimeUnit.SECONDS);
    }

    /** Starts an activity from an intent, as Android would, and runs it to resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity that the app asked to start, started; fails when there is none. */
    protected static <T extends Activity> T next() {
        Intent intent = nextIntent();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity that the app asked to start, not started: asserts it is that screen. */
    protected static Intent opened(Class<? extends Activity> screen) {
        Intent intent = nextIntent();
        assertNotNull("no activity was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (network calls, tasks) finish and its results reach the main looper. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void type(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }

    /** The screen's pull-to-refresh list (lv_refresh). */
    protected static PullToRefreshListView refresh(Activity activity) {
        return (PullToRefreshListView) activity.findViewById(R.id.lv_refresh);
    }

    /** Taps a row (counted below the pull header) of the screen's pull-to-refresh list. */
    protected static void openRow(Activity activity, int index) {
        ListView list = refresh(activity).getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
        idle();
    }

    /** The drawable resource an image view shows (-1: not one of the app's resources, e.g. a loaded picture). */
    protected static int drawn(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits until the image loader has put a loaded picture (not a placeholder from the resources) into the view. */
    protected static void waitForPicture(Activity activity, int id) {
        ImageView view = (ImageView) activity.findViewById(id);
        waitFor("the picture", () -> view.getDrawable() instanceof BitmapDrawable && drawn(activity, id) == -1);
    }

    /** The number the app asked the dialer for (waited for: some screens ask the server for it first). */
    protected static String dialed() {
        waitFor("the dialer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a loading dialog is still up. */
    protected static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    /** Hands the finished child's result back to the activity that started it, as Android would. */
    protected static void handBack(Activity parent, Activity child) {
        Instrumentation android = ShadowInstrumentation.getInstrumentation();
        android.callActivityOnPause(parent);
        android.callActivityOnStop(parent);
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        android.callActivityOnRestart(parent);
        android.callActivityOnStart(parent);
        android.callActivityOnResume(parent);
        idle();
    }

    /** The host's tab (fragment) of that type, in a field or an array field; null while the host has not made it. */
    protected static <F extends Fragment> F tab(Object host, Class<F> type) {
        try {
            for (Field field : host.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(host);
                for (Object one : value instanceof Object[] ? (Object[]) value : new Object[] {value}) {
                    if (type.isInstance(one)) {
                        return type.cast(one);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Taps a photo slot and takes the picture with the camera (written where it was told) and hands the result back. */
    protected static void cameraPhoto(Activity host, int slot) {
        click(host, slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_camera));
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(Media.file(output));
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps a photo slot and picks an image in the gallery, handed back as its media store address. */
    protected static void galleryPhoto(Activity host, int slot) {
        click(host, slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(host.getExternalFilesDir(null), "gallery" + Media.files.size() + ".jpg");
        write(file);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Media.add(file)));
        idle();
    }

    /** Writes a small JPEG photo into the file. */
    private static void write(File file) {
        try {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's media store, as far as photos need it: the camera's file output is handed to it to scan (the app
     * targets SDK 22; answering its content address, where the camera then writes), the gallery's picks are its
     * images, and a query gives an image's file path.
     */
    public static class Media extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        static Uri add(File file) {
            files.add(file);
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(files.size() - 1));
        }

        static File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
