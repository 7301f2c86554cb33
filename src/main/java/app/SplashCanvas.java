/*
 * Full-screen start-up canvas that moves through phases counted in paints. Paints 1 to 5 show a
 * logo, or a device-specific image when AppEngine reports model J216, along with a credit line.
 * Paints 6 to 10 show a title image. Any later paint cancels the repaint timer and calls
 * AppEngine.onSplashDone. RepaintTask drives the paints, and CalenderMidlet schedules it every 500
 * ms, so each phase lasts about 2.5 seconds.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppEngine;

public final class SplashCanvas extends Canvas {


    Timer repaintTimer;
    private Image logoImage;
    private Image titleImage;
    private Image samsungImage;
    private int frameCount = 0;
    private Font creditFont;

    public SplashCanvas(CalenderMidlet midlet) {
        String siteMessage[] = {"This is free application", "it can run only when a", " proper connectivity", "is found."};

        this.setFullScreenMode(true);

        this.creditFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        try {
            // An image that fails to load stays null because the exception is swallowed.
            logoImage = Image.createImage("/logo.png");
            titleImage = Image.createImage("/UI.png");
            samsungImage = Image.createImage("/Samsung1.png");


        } catch (Exception e) {
        }

    }

    public void paint(Graphics g) {
        frameCount++;

        g.setColor(0x00);
        // The screen is cleared to black on every paint, so the final hand-over paint leaves a
        // black screen.
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (frameCount < 6) {

            if(AppEngine.getDeviceModel().equalsIgnoreCase("J216")){
             g.drawImage(samsungImage, (this.getWidth()) / 2, (this.getHeight()) / 2, Graphics.VCENTER | Graphics.HCENTER);
            }else{
             g.drawImage(logoImage, (this.getWidth()) / 2, (this.getHeight()) / 2, Graphics.VCENTER | Graphics.HCENTER);
            }

            g.setColor(0xffffff);
            // The font is switched to medium before measuring. The credit line starts one third of
            // its medium width left of center and sits one line plus 30 pixels above the bottom
            // edge.
            creditFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            g.drawString("www.vendor.example",
                    ((this.getWidth()) / 2) - (this.creditFont.stringWidth("www.vendor.example") / 3), (this.getHeight()) - this.creditFont.getHeight() - 30, 0);

        } else if (frameCount >= 6 && frameCount <= 10) {


            g.drawImage(titleImage, (this.getWidth()) / 2, (this.getHeight()) / 2, Graphics.VCENTER | Graphics.HCENTER);

        } else {

            if (repaintTimer != null) {
                // Cancelling stops further ticks, so paint is no longer driven once the hand-over
                // has been made.
                repaintTimer.cancel();
                repaintTimer = null;
            }

            AppEngine.onSplashDone();
        }


    }
}
