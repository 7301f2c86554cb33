/*
 * Checks the calendar canvas in its month view, which is started once for the class and shared by
 * every test: the painted buttons, a six-button layout, moving between months, the slideshow popup
 * and the sound toggle. Tests drive the canvas with key presses handled on the emulator's event
 * thread and read its private fields by reflection. State therefore carries from one test to the
 * next, so each test that changes the buttons, the month, the popup or the sound puts it back
 * before it ends.
 */
package app;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MonthViewTest {

    /**
     * Compared with pixels from Emulator.paint, which clears the alpha byte, so this is plain RGB.
     */
    private static final int BUTTON = 0x8c8c8c;
    private static CalendarCanvas canvas;

    @BeforeClass
    public static void startPastTheDateCheck() throws Exception {
        // Sets the canvas to state 1 with its year accepted, so no test sees the date notice.
        canvas = Emulator.monthView();
    }

    /**
     * Moves the selection with the right key to the button and presses OK
     */
    private static void press(int button) throws InterruptedException {
        // Keys settles after each press, so the field read here already shows the moved selection.
        while (((Integer) Emulator.get(canvas, "selectedIndex")).intValue() != button) {
            Emulator.keys(-4);
        }
        Emulator.keys(-5);
    }

    private static int shownMonth() {
        CalendarRenderer view = (CalendarRenderer) Emulator.get(canvas, "view");
        // Calendar months count from 0, so 11 is December.
        return ((Calendar) Emulator.get(view, "calendar")).get(Calendar.MONTH);
    }

    @Test
    public void paintsTheMonthWithItsButtons() throws Exception {
        int[] pixels = Emulator.paint(canvas);
        int width = canvas.getWidth();
        // Samples 13 pixels in from three corners of the 240-wide device; 223 is 13 in from the
        // right edge, since 240 - 13 - 1 = 223.
        assertEquals(BUTTON, pixels[13 * width + 13]);
        assertEquals(BUTTON, pixels[13 * width + 223]);
        assertEquals(BUTTON, pixels[(canvas.getHeight() - 13) * width + 13]);
    }

    @Test
    public void sixButtonLayoutDrawsItsBottomButtonsApart() throws Exception {
        // Kept so the finally block can give the shared canvas back its five-button array.
        final Image[] fiveButtons = (Image[]) Emulator.get(canvas, "buttons");
        final Image[] icons = (Image[]) Emulator.get(canvas, "iconImages");
        // the narrow layout with the buy-app entry, as setupButtons builds it
        Emulator.onEventThread(new Runnable() {
            public void run() {
                Emulator.set(canvas, "buttons", new Image[] {icons[0], icons[1], icons[2], icons[4], icons[5], icons[6]});
            }
        });
        try {
            int[] pixels = Emulator.paint(canvas);
            int width = canvas.getWidth();
            assertEquals(BUTTON, pixels[(canvas.getHeight() - 13) * width + 13]);
            // Grey at both bottom corners shows the bottom row reaches both edges.
            assertEquals(BUTTON, pixels[(canvas.getHeight() - 13) * width + width - 13]);
        } finally {
            Emulator.onEventThread(new Runnable() {
                public void run() {
                    Emulator.set(canvas, "buttons", fiveButtons);
                }
            });
        }
    }

    @Test
    public void previousAndNextMonthChangeTheMonthShown() throws Exception {
        // Button 3 moves forward and button 0 back; in May (4) it goes to June (5) and back, and
        // in December (11) to November (10) and back.
        int start = shownMonth();
        // the covered-year rules stop previous in January and next in December of other years
        if (start < 11) {
            press(3);
            assertEquals(start + 1, shownMonth());
            press(0);
        } else {
            press(0);
            assertEquals(start - 1, shownMonth());
            press(3);
        }
        assertEquals(start, shownMonth());
    }

    @Test
    public void slideshowAdvancesSelectSetsTheBackgroundAndBackClosesIt() throws Exception {
        CalendarRenderer view = (CalendarRenderer) Emulator.get(canvas, "view");
        // Button 1 opens the slideshow popup, which is state 3.
        press(1);
        assertEquals(3, Emulator.get(canvas, "state"));
        final CalendarScreen popup = (CalendarScreen) Emulator.get(canvas, "popup");
        // The popup's image index only passes 0 once the slideshow has moved on at least once.
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return popup.renderer.monthImageIndex > 0;
            }
        });
        assertNotSame(view.currentImage, popup.renderer.currentImage);

        // The left soft key leaves the slideshow and hands its current image to the month view as
        // the same object.
        Emulator.keys(-6);
        assertEquals(1, Emulator.get(canvas, "state"));
        assertSame(popup.renderer.currentImage, view.currentImage);

        press(1);
        Emulator.keys(-7);
        assertEquals(1, Emulator.get(canvas, "state"));
        assertNull(Emulator.get(canvas, "popup"));
        try {
            // A cancelled java.util.Timer throws IllegalStateException on schedule, which shows
            // closing the popup stopped its timer.
            popup.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 0);
            fail("the slideshow's timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void soundButtonTurnsTheClickOffAndOn() throws Exception {
        SoundController sound = (SoundController) Emulator.get(canvas, "soundController");
        // Pressing twice leaves the click on, as the shared canvas had it.
        press(2);
        assertEquals(Boolean.FALSE, Emulator.get(sound, "soundOn"));
        press(2);
        assertEquals(Boolean.TRUE, Emulator.get(sound, "soundOn"));
    }
}
