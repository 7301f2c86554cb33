package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Screen for choosing the text color
 */
public final class SettingsScreen implements CommandListener {

    private Form form;
    private Command okCommand, cancelCommand;
    private ChoiceGroup colorChoice;
    /**
     * Order matters. The chosen position is stored as an index in LastDatabase, so reordering
     * changes what saved indexes mean.
     */
    private String colorNames[] = {
        "Blue", "Deep Sky Blue", "Cyan", "Dark Green", "Spring Green", "Red", "Orange", "Dark Pink", "Dark Voilet", "Yellow", "Black", "White"
    };// No of color = 12
    private RecordStore rstSettings;
    private RecordStore rstLast;
    private String colorName; // Selected color name.
    /**
     * Read by CalendarRenderer.applyColor on every paint. Holds a name that matches no color until
     * loadColorName succeeds.
     */
    public static String textColorName = "Tester3";
    private int currentColorIndex = 0;
    private CalendarCanvas controller;

    public SettingsScreen(CalendarCanvas controller) {
        this.controller = controller;

        //Try to open for reading and if the file does not exists create one
        try {
            this.rstSettings = RecordStore.openRecordStore("SettingDetails", true);
            this.rstLast = RecordStore.openRecordStore("LastDatabase", true);
        } catch (Exception e) {
        }

        colorName = "Cyan";

        // Defaults are written only when a store has no records, which is on first run.
        if (!this.hasSettingsRecords()) {
            //Store the default color name
            saveColorName(colorName);
        }

        if (!this.hasLastRecords()) {
            //Store the default color index
            this.saveColorIndex(currentColorIndex);
        }

        // Loads after any defaults were written, so both fields reflect the stores.
        this.loadColorIndex(); // Load color index from RMS.
        this.loadColorName();
    }

    /**
     * Tells if any record exists in the persistent store
     */
    private boolean hasSettingsRecords() {
        try {
            // A RecordStoreException counts as no records, which makes the constructor write the
            // default.
            if (this.rstSettings.getNumRecords() <= 0) {
                return false;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private boolean hasLastRecords() {
        try {
            if (this.rstLast.getNumRecords() <= 0) {
                return false;
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Builds a new form each time, preselecting the stored index.
     */
    public final void showSettings() {
        form = new Form("Setting Screen");
        colorChoice = new ChoiceGroup("Text Color", ChoiceGroup.EXCLUSIVE, colorNames, null);
        okCommand = new Command("Ok", Command.OK, 2);
        cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        loadColorIndex(); // Load current color index.
        colorChoice.setSelectedIndex(currentColorIndex, true);
        form.append(colorChoice);
        form.addCommand(okCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);
        controller.midlet.setScreen(form);

    }

    public final void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            try {
                int selectedIndex = colorChoice.getSelectedIndex();
                colorName = colorChoice.getString(selectedIndex); // Get the current color name.
                this.saveColorIndex(selectedIndex); // Save selected color index in LastDatabase
                this.saveColorName(colorName); // Save selected color name in settingDatabase
            } catch (Exception e) {
                System.out.println("In Enter name=" + e);
            }

            // loadColorName reads back the name just saved, updating textColorName for the next
            // paint.
            controller.midlet.setScreen(controller);
            loadColorName();
        } else if (c == cancelCommand) {

            controller.midlet.setScreen(controller);
        }

        // showSettings rebuilds the form, so the reference is dropped after either command.
        this.form = null;

    }

    private void saveColorIndex(int index) {
        try {
            rstLast = RecordStore.openRecordStore("LastDatabase", true); //open for writing

            //Open a stream on the buffer
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            //Write the data to the buffer

            DataOutputStream daos = new DataOutputStream(baos);
            // write stores only the low 8 bits, so indexes 0 to 255 survive. The 12 colors fit.
            daos.write(index);
            //Get a byte array representing the buffered data

            byte[] myData = baos.toByteArray();

            // Overwrites the record the enumeration returns last, so the store keeps one value and
            // does not grow.
            if (this.rstLast.getNumRecords() >= 1) {
                //Overwrite the last record
                RecordEnumeration re = this.rstLast.enumerateRecords(
                        null, null, true);
                int recordId = 1;
                while (re.hasNextElement()) {
                    recordId = re.nextRecordId();
                }
                this.rstLast.setRecord(recordId, myData, 0, myData.length);
            } else {
                //add the first record
                this.rstLast.addRecord(myData, 0, myData.length);
            }

            baos.reset();
            baos.close();
            daos.close();
            // terminate the record store
            this.rstLast.closeRecordStore();


        } catch (Exception e) {

            System.out.println("Problen in Write Last DB=" + e);

        }
    }

    private void loadColorIndex() {

        try {
            this.rstLast = RecordStore.openRecordStore("LastDatabase", true);
            // Records are read into a fixed 400-byte buffer. A larger record makes getRecord
            // throw, and the catch keeps the previous index.
            byte[] myData = new byte[400];

            //Open a stream on the temporary data
            ByteArrayInputStream bais = new ByteArrayInputStream(myData);

            //read the temporary data into a stream
            DataInputStream dais = new DataInputStream(bais);

            // Reads IDs 1 up to the record count and keeps the last value read. A missing ID
            // throws and ends the loop through the catch.
            for (int i = 1; i <= this.rstLast.getNumRecords(); ++i) {

                this.rstLast.getRecord(i, myData, 0);

                currentColorIndex = dais.read();

                // Rewinds so that the next record is read from byte 0.
                bais.reset();
            }

            bais.close();
            dais.close();
            this.rstLast.closeRecordStore();

        } catch (Exception e) {
            System.out.println("Problen in Read Last DB=" + e);
        }
    }

    /**
     * Saves the selected color name
     */
    private void saveColorName(String name) {
        try {
            rstSettings = RecordStore.openRecordStore("SettingDetails", true); //open for writing

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            //Write the data to the buffer

            DataOutputStream daos = new DataOutputStream(baos);
            // writeUTF adds a two-byte length prefix, which readUTF in loadColorName uses to read
            // the name back.
            daos.writeUTF(name);

            daos.flush();
            //Get a byte array representing the buffered data

            byte[] myData = baos.toByteArray();

            if (this.rstSettings.getNumRecords() >= 1) {
                //Overwrite the last record
                RecordEnumeration re = this.rstSettings.enumerateRecords(
                        null, null, true);
                int recordId = 1;
                while (re.hasNextElement()) {
                    recordId = re.nextRecordId();

                }
                this.rstSettings.setRecord(recordId, myData, 0, myData.length);
            } else {
                //add the first record

                this.rstSettings.addRecord(myData, 0, myData.length);
            }

            baos.reset();
            baos.close();
            daos.close();
            // terminate the record store
            this.rstSettings.closeRecordStore();


        } catch (Exception e) {

            System.out.println("Problen in Write Setting DB=" + e);

        }
    }

    /**
     * Loads the selected color name
     */
    public final void loadColorName() {

        try {

            this.rstSettings = RecordStore.openRecordStore("SettingDetails", true);

            byte[] myData = new byte[400];

            //Open a stream on the temporary data
            ByteArrayInputStream bais = new ByteArrayInputStream(myData);

            //read the temporary data into a stream
            DataInputStream dais = new DataInputStream(bais);

            for (int i = 1; i <= this.rstSettings.getNumRecords(); ++i) {

                this.rstSettings.getRecord(i, myData, 0);

                textColorName = dais.readUTF();

                bais.reset();
            }

            bais.close();
            dais.close();
            this.rstSettings.closeRecordStore();

        } catch (Exception e) {
            System.out.println("Problen in Read Setting DB=" + e);
        }
    }
}
