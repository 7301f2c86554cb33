/*
 * Timer task that, on each run, asks its CalendarCanvas to update and repaint through
 * updateAndRepaint.
 */
package app;

import java.util.TimerTask;

final class DayCheckTask extends TimerTask {

    private CalendarCanvas controller;

    public DayCheckTask(CalendarCanvas controller) {
        this.controller = controller;
    }

    public void run() {

        controller.updateAndRepaint();
    }
}
