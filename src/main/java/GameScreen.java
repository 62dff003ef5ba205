/*
 * Paints a white screen listing seven "name value" rows from its HighScoreStore, then draws
 * overlayImage over it at the top-left corner when ready is set. The Exit command routes back to
 * BBQMidlet.exitApp. The static state is shared by the whole application rather than held per
 * screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The MIDlet's main screen: shows the high-score table and, once paused, the overlay image.
public class GameScreen extends Canvas implements CommandListener {
    // 8 is play; pauseApp moves it to 9.
    public static int state = 8;
    public Image overlayImage;
    public boolean ready;
    public HighScoreStore highScoreStore = new HighScoreStore();

    public GameScreen() {
        this.addCommand(new Command("Exit", Command.EXIT, 1));
        this.setCommandListener(this);
    }

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0x000000);
        // Rows are spaced by the font height, so with a 12-pixel font row 2 starts at y = 4 + 2 *
        // 12 = 28.
        int rowHeight = g.getFont().getHeight();
        // Reads exactly seven entries, so both store arrays must hold at least seven.
        for (int i = 0; i < 7; ++i) {
            g.drawString(this.highScoreStore.names[i] + " " + this.highScoreStore.values[i], 4, 4 + i * rowHeight, Graphics.TOP | Graphics.LEFT);
        }
        if (this.ready) {
            g.drawImage(this.overlayImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Any command ends the MIDlet, not only Exit.
        BBQMidlet.exitApp();
    }
}
