/*
 * Starts the MIDlet without setting the month view, so the canvas stays in state 5 and paints a
 * notice: white text on black. Any key then ends the MIDlet, which shows as its context being
 * gone.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void splashHandsOverToTheCanvasWhoseDateNoticeEndsTheMidletAtAKey() throws Exception {
        final CalenderMidlet midlet = Emulator.start();
        CalendarCanvas canvas = midlet.controller;
        Thread.sleep(1500);
        assertSame(canvas, midlet.display.getCurrent());
        assertEquals(5, Emulator.get(canvas, "state"));
        int[] notice = Emulator.paint(canvas);
        assertEquals(0x000000, notice[0]);
        assertTrue(Emulator.contains(notice, 0xffffff));

        Emulator.post(-6);
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return MIDletBridge.getMIDletContext(midlet) == null;
            }
        });
    }
}
