/*
 * Timer task that calls repaintNow on its canvas; CalendarScreen starts it after 100 ms and then
 * runs it every 500 ms.
 */
package app;

import java.util.TimerTask;

final class DayUpdateTask extends TimerTask {

    private CalendarCanvas controller;

    public DayUpdateTask(CalendarCanvas controller) {
        this.controller = controller;
    }

    public void run() {
        controller.repaintNow();
    }
}
