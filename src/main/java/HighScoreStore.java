/*
 * Keeps a seven-slot score table of names and values, plus one state byte, in a record store,
 * mirrored in the public arrays. The constructor either seeds the defaults or reads the store's
 * last eight records back. saveState rewrites only the final record, and saveEntries rewrites all
 * eight. Each public method opens the store and closes it again. Records are found by offsets from
 * getNextRecordID, so the eight records must hold the store's highest IDs.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// Record layout: seven "name&value" entries followed by one record holding the state byte.
public final class HighScoreStore {
    private String[] defaultEntries = new String[]{"衰哥&1000", "衰哥&900", "衰哥&800", "衰哥&700", "衰哥&600", "衰哥&500", "衰哥&400"};
    public String[] names = new String[]{null, null, null, null, null, null, null};
    public int[] values = new int[]{0, 0, 0, 0, 0, 0, 0};
    public int state = 1;
    private RecordStore recordStore;

    public HighScoreStore() {
        try {
            this.recordStore = RecordStore.openRecordStore("RS_BBQ60", true);
            byte[] stateBytes;
            int index;
            String entry;
            // Fewer than eight records means an earlier first write failed; the defaults are
            // written again after them.
            if (this.recordStore.getNumRecords() < 8) {
                index = 0;
                // Starts at 1000 and drops by 100 each pass, giving 1000, 900, … 400 for slots 0
                // to 6, matching defaultEntries.
                int value = 1000;

                for(; index < 7; value -= 100) {
                    // ID 0 makes writeRecord append, so the entries take consecutive new IDs.
                    this.writeRecord(0, this.defaultEntries[index]);
                    this.names[index] = "衰哥";
                    this.values[index] = value;
                    ++index;
                }

                stateBytes = new byte[]{(byte)this.state};
                this.recordStore.addRecord(stateBytes, 0, stateBytes.length);
            } else {
                // For example, a next ID of 9 puts the entries at IDs 1 to 7 and the state at ID
                // 8.
                index = this.recordStore.getNextRecordID() - 8;

                int slot;
                // Stops before the last ID, so seven entries are read and the state record is
                // skipped.
                for(slot = 0; index < this.recordStore.getNextRecordID() - 1; ++slot) {
                    entry = this.readRecord(index);
                    this.names[slot] = entry.substring(0, entry.indexOf("&"));
                    int separator = entry.indexOf("&");
                    // The value is the text after the first "&"; a non-numeric value throws, and
                    // the outer catch leaves the remaining slots unread.
                    this.values[slot] = Integer.parseInt(entry.substring(separator + 1));
                    ++index;
                }

                stateBytes = this.recordStore.getRecord(this.recordStore.getNextRecordID() - 1);
                // The state is kept in one signed byte, so it reads back unchanged only for values
                // from -128 to 127.
                this.state = stateBytes[0];
            }

            this.recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Adds a record when recordId is 0, else overwrites that record in place.
    private void writeRecord(int recordId, String text) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);

        try {
            // writeUTF adds a two-byte length prefix, which readUTF in readRecord relies on to
            // read the text back.
            dataStream.writeUTF(text);
            byte[] bytes = byteStream.toByteArray();
            if (recordId == 0) {
                this.recordStore.addRecord(bytes, 0, bytes.length);
            } else {
                this.recordStore.setRecord(recordId, bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String readRecord(int recordId) {
        String text = null;

        try {
            byte[] record = this.recordStore.getRecord(recordId);
            ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
            DataInputStream dataStream = new DataInputStream(byteStream);
            text = dataStream.readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when the read fails; the constructor's substring call on it then throws into its
        // catch.
        return text;
    }

    public final void saveState(int newState) {
        this.state = newState;

        try {
            this.recordStore = RecordStore.openRecordStore("RS_BBQ60", true);
            byte[] stateBytes = new byte[]{(byte)this.state};
            // Overwrites the last record, which holds the state; an empty store makes this throw
            // and the error is only printed.
            this.recordStore.setRecord(this.recordStore.getNextRecordID() - 1, stateBytes, 0, stateBytes.length);
            this.recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void saveEntries(String[] newNames, int[] newValues) {
        try {
            this.recordStore = RecordStore.openRecordStore("RS_BBQ60", true);

            // Overwrites the eight records in place, state included, so a write that fails leaves
            // its record as it was and the IDs keep their layout.
            int firstId = this.recordStore.getNextRecordID() - 8;

            // Both arrays must have at least seven elements, and a null name throws at concat.
            for(int i = 0; i < 7; ++i) {
                // The in-memory arrays are updated before the write, so they change even if the
                // store write fails.
                this.names[i] = newNames[i];
                this.values[i] = newValues[i];
                this.writeRecord(firstId + i, newNames[i].concat("&").concat(String.valueOf(newValues[i])));
            }

            // The state record stays last, where saveState and the constructor find it.
            byte[] stateBytes = new byte[]{(byte)this.state};
            this.recordStore.setRecord(firstId + 7, stateBytes, 0, stateBytes.length);
            this.recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
