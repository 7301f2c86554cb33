package app;

import java.util.Date;
import java.util.Timer;

/**
 * Holds the calendar renderer and its refresh timer
 */
public final class CalendarScreen {

    int frameCounter = 0;
    /**
     * Draws the calendar
     */
    CalendarRenderer renderer;
    private Date startDate;
    /**
     * Update interval
     */
    Timer timer;
    /**
     * Screen width
     */
    int width, height;
    /**
     * Canvas that is repainted
     */
    CalendarCanvas canvas;

    public CalendarScreen(CalendarCanvas controller, int w, int h) {
        width = w;
        height = h;
        this.canvas = controller;

        this.startDate = new Date();
        this.renderer = new CalendarRenderer();

        // imagesLoaded is static, and clearing it makes init below reload the images.
        this.renderer.imagesLoaded = false;

        this.renderer.init(this.startDate, width, height);
        //Schedule periodic repaints
        this.timer = new Timer();


        // First repaint comes after 100 ms, then every 500 ms on the Timer thread.
        this.timer.schedule(new DayUpdateTask(controller), 100, 500);

    }
}
