/*
 * Checks the settings form that the left soft key opens from the month view: OK stores the chosen
 * text colour and repaints the text in it, while Cancel keeps the colour as it was. Both tests
 * share one canvas in month view. To check what was stored, they overwrite the static colour name
 * with a placeholder and build a new SettingsScreen, whose constructor must set the name back to
 * the stored choice.
 */
package app;

import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest {

    /**
     * Index in the colour choice group; the stored name for it is "Dark Green".
     */
    private static final int DARK_GREEN = 3;
    private static CalendarCanvas canvas;

    @BeforeClass
    public static void startPastTheDateCheck() throws Exception {
        canvas = Emulator.monthView();
    }

    /**
     * Opens the settings with the left soft key and picks a colour in its form
     */
    private static Form chooseColor(final int index) throws InterruptedException {
        Emulator.keys(-6);
        final Form form = (Form) canvas.midlet.display.getCurrent();
        assertEquals("Setting Screen", form.getTitle());
        Emulator.onEventThread(new Runnable() {
            public void run() {
                ((ChoiceGroup) form.get(0)).setSelectedIndex(index, true);
            }
        });
        return form;
    }

    private static void command(String name, Form form) throws InterruptedException {
        // Sends the screen's own Command objects, since its listener is handed that command.
        Object settings = Emulator.get(canvas, "settingsScreen");
        Emulator.command((Command) Emulator.get(settings, name), form);
    }

    @Test
    public void okSavesTheChosenColourAndDrawsTheTextInIt() throws Exception {
        // Without this check the later assertion could pass on colour that was already drawn.
        assertFalse(Emulator.contains(Emulator.paint(canvas), 0x006400));
        Form form = chooseColor(DARK_GREEN);
        command("okCommand", form);
        assertSame(canvas, canvas.midlet.display.getCurrent());
        assertTrue(Emulator.contains(Emulator.paint(canvas), 0x006400));

        SettingsScreen.textColorName = "Tester3";
        new SettingsScreen(canvas);
        assertEquals("Dark Green", SettingsScreen.textColorName);

        Emulator.keys(-6);
        form = (Form) canvas.midlet.display.getCurrent();
        // The reopened form starts on the stored choice; Cancel then returns to the canvas for the
        // next test.
        assertEquals(DARK_GREEN, ((ChoiceGroup) form.get(0)).getSelectedIndex());
        command("cancelCommand", form);
    }

    @Test
    public void cancelLeavesTheColourAsItWas() throws Exception {
        String before = SettingsScreen.textColorName;
        Form form = chooseColor(5);
        command("cancelCommand", form);
        assertSame(canvas, canvas.midlet.display.getCurrent());
        assertEquals(before, SettingsScreen.textColorName);
        SettingsScreen.textColorName = "Tester3";
        new SettingsScreen(canvas);
        assertEquals(before, SettingsScreen.textColorName);
    }
}
