package app;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Plays the key click of the calendar; the sound button turns it off and on
 */
final class SoundController {

    private boolean soundOn = true;

    SoundController(CalendarCanvas controller) {
    }

    final void toggle() {
        soundOn = !soundOn;
    }

    final void playClick() {
        if (soundOn) {
            try {
                // Note 72 for 40 ms at volume 80 of 100; a MediaException is only printed, so
                // playClick never throws it.
                Manager.playTone(72, 40, 80);
            } catch (MediaException e) {
                System.out.println("Problem in play tone=" + e);
            }
        }
    }
}
