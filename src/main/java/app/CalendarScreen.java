package app;

import java.util.Date;
import java.util.Timer;

/**
 * Holds the calendar renderer and its refresh timer
 */
public final class CalendarScreen {

    int pageIndex = 0;
    /**
     * Draws the calendar
     */
    CalendarRenderer renderer;
    private Date startDate;
    /**
     * Update interval
     */
    Timer refreshTimer;
    /**
     * Screen width
     */
    int screenWidth, screenHeight;
    /**
     * Canvas that is repainted
     */
    CalendarCanvas controller;

    public CalendarScreen(CalendarCanvas controller, int w, int h) {
        screenWidth = w;
        screenHeight = h;
        this.controller = controller;

        this.startDate = new Date();
        this.renderer = new CalendarRenderer();

        this.renderer.imagesLoaded = false;

        this.renderer.init(this.startDate, screenWidth, screenHeight);
        //Schedule periodic repaints
        this.refreshTimer = new Timer();


        this.refreshTimer.schedule(new DayUpdateTask(controller), 100, 500);

    }
}
