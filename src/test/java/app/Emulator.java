package app;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's Headless, in this JVM, and hands it keys
 * and commands on the emulator's own event thread.
 */
final class Emulator {

    static CalenderMidlet midlet;

    /**
     * Starts the MIDlet and waits until its splash has handed over to the calendar canvas
     */
    static CalenderMidlet start() throws Exception {
        // The system class loader gives the MIDlet the test's own classes, so the casts and
        // reflection below work; the tests' pixel positions assume this 240 by 400 screen.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "400", "app.CalenderMidlet"});
        midlet = (CalenderMidlet) MIDletBridge.getCurrentMIDlet();
        // The splash hands over on its own, so poll until the canvas is current.
        waitFor(new Condition() {
            public boolean holds() {
                return midlet.display.getCurrent() == midlet.controller;
            }
        });
        return midlet;
    }

    /**
     * Puts the canvas in the month view, past the check of the phone's year
     */
    static CalendarCanvas monthView() throws Exception {
        final CalendarCanvas canvas = start().controller;
        // Set on the event thread so painting and key handling never see one field changed without
        // the other; state 1 is the month view.
        onEventThread(new Runnable() {
            public void run() {
                set(canvas, "yearSupported", Boolean.TRUE);
                set(canvas, "state", Integer.valueOf(1));
            }
        });
        return canvas;
    }

    /**
     * Queues a key press as the emulator does
     */
    static void post(int keyCode) {
        DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // Both are only queued here; keys and settle wait for them to be handled.
        access.keyPressed(keyCode);
        access.keyReleased(keyCode);
    }

    /**
     * Presses the keys and waits until they are handled
     */
    static void keys(int... keyCodes) throws InterruptedException {
        for (int i = 0; i < keyCodes.length; i++) {
            post(keyCodes[i]);
        }
        settle();
    }

    /**
     * Waits until the events queued now are handled, and the screens they show are shown
     */
    private static void settle() throws InterruptedException {
        Runnable nothing = new Runnable() {
            public void run() {
            }
        };
        // The first pass runs after the queued keys, the second after what their handlers queued
        // in turn, such as showing a screen.
        onEventThread(nothing);
        onEventThread(nothing);
    }

    static void command(final Command command, final Displayable screen) throws InterruptedException {
        onEventThread(new Runnable() {
            public void run() {
                MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(command, screen);
            }
        });
        settle();
    }

    /**
     * Runs the task after the events queued before it
     */
    static void onEventThread(final Runnable task) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        midlet.display.callSerially(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    // Counted down even if the task throws, so the caller is not held for the full
                    // 10 seconds.
                    done.countDown();
                }
            }
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the event thread did not run the task");
        }
    }

    /**
     * The canvas as it paints now, as RGB pixels
     */
    static int[] paint(final CalendarCanvas canvas) throws InterruptedException {
        final int[] pixels = new int[canvas.getWidth() * canvas.getHeight()];
        onEventThread(new Runnable() {
            public void run() {
                Image shot = Image.createImage(canvas.getWidth(), canvas.getHeight());
                canvas.paint(shot.getGraphics());
                shot.getRGB(pixels, 0, canvas.getWidth(), 0, 0, canvas.getWidth(), canvas.getHeight());
                for (int i = 0; i < pixels.length; i++) {
                    // Drop the alpha byte so pixels compare with 0xRRGGBB constants such as
                    // BUTTON.
                    pixels[i] &= 0xffffff;
                }
            }
        });
        return pixels;
    }

    static boolean contains(int[] pixels, int rgb) {
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == rgb) {
                return true;
            }
        }
        return false;
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    static Object get(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared by the owner's own class, not inherited
            // ones.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
