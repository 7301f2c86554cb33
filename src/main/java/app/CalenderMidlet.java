package app;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AppEngine;

public class CalenderMidlet extends MIDlet {

    /**
     * Display class provides an interface to query and control the display
     * properties
     */
    public Display display;
    /**
     * Canvas that shows the calendar
     */
    public CalendarCanvas controller;

    private AppEngine engine;

    /**
     * Loading Canvas
     */
    private SplashCanvas splash;

    public final void setScreen(Displayable next) {
        display.setCurrent(next);
    }

    /**
     * constructor
     */
    public CalenderMidlet() {
        try {
            // If any creation here throws, the exception is dropped and the remaining fields stay
            // null.
            display = Display.getDisplay(this);

            this.splash = new SplashCanvas(this);
            this.controller = new CalendarCanvas(this);
        } catch (Exception e) {
        }

        this.engine = new AppEngine(this, this.controller);

        AppEngine.configure(240, 400, 2, 320);
        AppEngine.setOption(false);

        controller.setupButtons();

        // Repaint the loading canvas periodically
        if (splash.repaintTimer == null) {
            // Created only once. SplashCanvas cancels and clears it after its tenth paint, about
            // five seconds at this 500 ms period.
            splash.repaintTimer = new Timer();
            splash.repaintTimer.schedule(
                    new RepaintTask(splash), /*Repaint Task*/
                    10, /*Delay*/
                    500); /*Period*/
        }

        // When AppEngine manages the display it shows the splash. Otherwise the splash goes
        // straight to Display.
        if (AppEngine.handlesDisplay()) {
            AppEngine.show(splash);
        } else {
            display.setCurrent(splash);
        }


    }

    /**
     * Not used
     */
    public void startApp() {
    }

    /**
     * Not used
     */
    public void pauseApp() {
    }

    /**
     * Unconditional destroy the midlet
     */
    public void destroyApp(boolean unconditional) {
        // Exceptions here are dropped.
        try {
            //try to clean the garbage

            System.gc();
            //perform midlet closing here , no conditions asked

            notifyDestroyed();

        } catch (Exception e) {
        }
    }
}
