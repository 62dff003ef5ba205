/*
 * Runs the game as a MIDlet. The constructor publishes the screen, the MIDlet and its Display in
 * static fields. startApp shows the screen, and pauseApp moves a running game (state 8) into state
 * 9 with an overlay image. exitApp ends the app through the stored instance.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BBQMidlet extends MIDlet {
    public static GameScreen mainScreen;
    public static BBQMidlet instance;
    public static Display display;

    public BBQMidlet() {
        mainScreen = new GameScreen();
        instance = this;
        display = Display.getDisplay(this);
    }

    public final void startApp() throws MIDletStateChangeException {
        display.setCurrent(BBQMidlet.mainScreen);
    }

    public final void pauseApp() {
        // Only state 8 is switched on pause; any other state is left as it is.
        if (GameScreen.state == 8) {
            GameScreen.state = 9;

            try {
                mainScreen.overlayImage = Image.createImage("/net.png");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set even when the image failed to load, since the catch above does not return.
            BBQMidlet.mainScreen.ready = true;
        }

    }

    public final void destroyApp(boolean unconditional) throws MIDletStateChangeException {

    }

    public static void exitApp() {
        instance.notifyDestroyed();
    }
}
