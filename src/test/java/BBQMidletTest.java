/*
 * Starts the MIDlet headlessly in MicroEmulator and waits for its first screen. It then checks the
 * startup screen and default scores, the pause overlay, and exit. All tests share BBQMidlet's
 * static fields, so they depend on running in name order.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Runs the MIDlet the way the emulator does, headless; the exit case runs last since it ends the MIDlet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BBQMidletTest {
    @BeforeClass
    public static void start() throws Exception {
        // The in-memory record store keeps each run from seeing scores saved by earlier runs.
        org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "BBQMidlet"});
        // Polls at most 100 times at 50 ms, about 5 seconds. If no screen appears, the tests still
        // run and fail on their assertions.
        for (int i = 0; i < 100 && (BBQMidlet.display == null || BBQMidlet.display.getCurrent() == null); ++i) {
            Thread.sleep(50);
        }
    }

    @Test
    public void a_startShowsGameScreenWithDefaultScores() {
        assertSame(BBQMidlet.mainScreen, BBQMidlet.display.getCurrent());
        HighScoreStore store = new HighScoreStore();
        assertArrayEquals(new String[]{"衰哥", "衰哥", "衰哥", "衰哥", "衰哥", "衰哥", "衰哥"}, store.names);
        assertArrayEquals(new int[]{1000, 900, 800, 700, 600, 500, 400}, store.values);
        assertEquals(1, store.state);
    }

    @Test
    public void b_pauseShowsOverlayOnlyFromState8() {
        BBQMidlet.instance.pauseApp();
        assertEquals(9, GameScreen.state);
        assertNotNull(BBQMidlet.mainScreen.overlayImage);
        assertTrue(BBQMidlet.mainScreen.ready);

        // Clears the pause results so the second call can be shown to leave them untouched once
        // state is already 9.
        BBQMidlet.mainScreen.overlayImage = null;
        BBQMidlet.mainScreen.ready = false;
        BBQMidlet.instance.pauseApp();
        assertEquals(9, GameScreen.state);
        assertNull(BBQMidlet.mainScreen.overlayImage);
        assertFalse(BBQMidlet.mainScreen.ready);
    }

    @Test
    public void c_exitCommandEndsMidlet() {
        BBQMidlet.mainScreen.commandAction(null, BBQMidlet.mainScreen);
        // After exiting, the emulator no longer keeps a context for the instance.
        assertNull(org.microemu.MIDletBridge.getMIDletContext(BBQMidlet.instance));
    }
}
