/*
 * Saves entries and state with one HighScoreStore and checks them through a fresh instance, which
 * must read them back from the record store. Startup reuses BBQMidletTest.start so the emulator is
 * running.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class HighScoreStoreTest {
    private static final String[] NAMES = {"a", "b", "c", "d", "e", "f", "g"};

    @BeforeClass
    public static void start() throws Exception {
        BBQMidletTest.start();
    }

    @Test
    public void savedEntriesAndStateAreReadBack() {
        HighScoreStore store = new HighScoreStore();
        // The second round overwrites the first, expecting values starting 2 and state 4.
        for (int round = 1; round <= 2; ++round) {
            int[] values = {round, 2, 3, 4, 5, 6, 7};
            store.saveEntries(NAMES, values);
            store.saveState(round + 2);
            HighScoreStore read = new HighScoreStore();
            assertArrayEquals(NAMES, read.names);
            assertArrayEquals(values, read.values);
            assertEquals(round + 2, read.state);
        }
    }

    @Test
    public void nameWithAmpersandStopsTheRead() {
        new HighScoreStore().saveEntries(new String[]{"a", "b&c", "d", "e", "f", "g", "h"}, new int[]{1, 2, 3, 4, 5, 6, 7});
        HighScoreStore read = new HighScoreStore();
        // Reading stops at the ampersand: "b" is kept but its value stays 0, and later entries
        // stay null and 0.
        assertArrayEquals(new String[]{"a", "b", null, null, null, null, null}, read.names);
        assertArrayEquals(new int[]{1, 0, 0, 0, 0, 0, 0}, read.values);
    }
}
