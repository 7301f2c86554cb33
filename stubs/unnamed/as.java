/*
 * Stand-in for the ad service's client library (as), which can't be had.
 * No banners are served: none is present, focused or drawn, and its pages are only named.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

public final class as {

    /** ads shown */
    public static boolean k() {
        return false;
    }

    /** free-apps entry offered */
    public static boolean r() {
        return false;
    }

    /** buy-app entry offered */
    public static boolean s() {
        return false;
    }

    /** top banner present */
    public static boolean i() {
        return false;
    }

    /** bottom banner present */
    public static boolean j() {
        return false;
    }

    /** top banner focused */
    public static boolean l() {
        return false;
    }

    /** bottom banner focused */
    public static boolean m() {
        return false;
    }

    /** top banner height */
    public static int d() {
        return 0;
    }

    /** top banner width */
    public static int e() {
        return 0;
    }

    /** bottom banner height */
    public static int f() {
        return 0;
    }

    /** bottom banner width */
    public static int g() {
        return 0;
    }

    /** repaints between banner refreshes */
    public static int n() {
        return 30;
    }

    public static void c(boolean refresh) {
    }

    public static void a(int width, int height, int position, int y) {
    }

    public static void a(int width, int height) {
    }

    public static void b(int width, int height) {
    }

    public static void a(Graphics g) {
    }

    public static void b(Graphics g) {
    }

    public static void a(boolean focus) {
    }

    public static void b(boolean focus) {
    }

    public static void c() {
    }

    public static void h() {
    }

    public static void o() {
        System.out.println("ad service: free apps page");
    }

    public static void p() {
        System.out.println("ad service: buy app page");
    }

    public static void q() {
        System.out.println("ad service: about us page");
    }

    /**
     * The exit screen: its Exit command ends the MIDlet
     */
    public static Displayable w() {
        Form exit = new Form("Exit");
        exit.addCommand(new Command("Exit", Command.EXIT, 1));
        exit.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                AppEngine.midlet.notifyDestroyed();
            }
        });
        return exit;
    }

    public static void a(Displayable next) {
        AppEngine.show(next);
    }

    public static void c(Displayable next) {
        AppEngine.show(next);
    }
}
