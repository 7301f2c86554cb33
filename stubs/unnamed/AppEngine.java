/*
 * Stand-in for the ad service's client library (AppEngine), which can't be had.
 * It serves no ads: it shows the MIDlet's screens and passes from the splash to the calendar.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class AppEngine {

    static MIDlet midlet;
    private static Displayable screen;

    public AppEngine(MIDlet midlet, Displayable screen) {
        AppEngine.midlet = midlet;
        AppEngine.screen = screen;
    }

    /**
     * Nothing to set up with no banners
     */
    public static void configure(int width, int height, int position, int refresh) {
    }

    public static void setOption(boolean option) {
    }

    /**
     * The MIDlet shows its own splash
     */
    public static boolean handlesDisplay() {
        return false;
    }

    public static void show(Displayable next) {
        Display.getDisplay(midlet).setCurrent(next);
    }

    public static String getDeviceModel() {
        String platform = System.getProperty("microedition.platform");
        return platform == null ? "" : platform;
    }

    /**
     * Shows the screen handed to the constructor
     */
    public static void onSplashDone() {
        show(screen);
    }
}
