/*
 * Repaints the splash canvas on each run. serviceRepaints blocks until that paint has finished, so
 * each tick advances the splash frame count.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

    private SplashCanvas canvas;

    public RepaintTask(SplashCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        System.out.println("Loading Canvas timer-----------------------loading");
        canvas.repaint();
        canvas.serviceRepaints();
    }
}
