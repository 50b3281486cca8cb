/*
 * Drives SudokoMIDlet through Phone by choosing commands by label and pressing keys, then checks
 * record 1 through SudokoMIDletTest.cell, the record count, the current screen and the painted
 * rows of the saved-games list. Each test starts on a new store, so it begins with the one record
 * that startApp adds.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Test;

/**
 * SudokoMIDlet's commands on the game screen and on the saved-games list.
 */
public class SudokoCommandsTest {

	/**
	 * What row r of the saved-games list shows: 2 selected, 1 a record, 0 nothing.
	 */
	static int listRow(int r) throws InterruptedException {
		// Each list row is taken as the default font's height plus 2 pixels; with h = 14, row 1
		// covers pixel indices 2464 to 4927 of the 176-wide screen.
		int h = Font.getDefaultFont().getHeight() + 2;
		int[] screen = Phone.screen();
		int shows = 0;
		for (int i = r * h * 176; i < (r + 1) * h * 176; i++) {
			// One 0x0080FF pixel anywhere in the row marks the selection and ends the scan; any
			// other non-white pixel only marks a shown record.
			if (screen[i] == 0x0080FF) {
				return 2;
			} else if (screen[i] != 0xFFFFFF) {
				shows = 1;
			}
		}
		return shows;
	}

	@Test
	public void newGridEmptiesTheBoardAndDigitKeysPlaceFixedDigits() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.command("New Grid");
		// the fixed 4 of row 1, column 4 is gone
		assertEquals(0xFFFFFF, Phone.pixel(28 + 3 * 13 + 2, 29));
		Phone.key(Canvas.KEY_NUM5);
		// A digit key under New Grid sets the fixed mask to that digit's bit (5 is bit 4), and the
		// next digit replaces it rather than adding to it.
		assertArrayEquals(new int[] {1 << 4, 0}, SudokoMIDletTest.cell(0));
		Phone.key(Canvas.KEY_NUM3);
		assertArrayEquals(new int[] {1 << 2, 0}, SudokoMIDletTest.cell(0));
		assertArrayEquals(new int[] {0, 0}, SudokoMIDletTest.cell(3));
	}

	@Test
	public void underNewGridFireAndUpAndDownStepTheFixedDigit() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.command("New Grid");
		Phone.action(Canvas.FIRE);
		Phone.action(Canvas.UP);
		Phone.action(Canvas.UP);
		assertArrayEquals(new int[] {1 << 1, 0}, SudokoMIDletTest.cell(0));
		Phone.action(Canvas.LEFT);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		assertArrayEquals(new int[] {1 << 8, 0}, SudokoMIDletTest.cell(0));
		Phone.action(Canvas.FIRE);
		Phone.action(Canvas.RIGHT);
		Phone.key(Canvas.KEY_NUM1);
		assertArrayEquals(new int[] {1, 0}, SudokoMIDletTest.cell(1));
	}

	@Test
	public void saveAddsARecordThatTheListShowsAndSelects() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.command("Save");
		Phone.command("Save");
		// Two saves plus the record that startApp adds make three.
		assertEquals(3, Phone.records());
		Phone.command("Games");
		assertTrue(Phone.da.getCurrent() instanceof RecordStoreSupport);
		assertArrayEquals(new int[] {2, 1, 1, 0}, new int[] {listRow(0), listRow(1), listRow(2), listRow(3)});
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		// The third DOWN leaves the selection on the last row: the list stops at its ends instead
		// of wrapping.
		assertArrayEquals(new int[] {1, 1, 2}, new int[] {listRow(0), listRow(1), listRow(2)});
		Phone.action(Canvas.UP);
		Phone.action(Canvas.UP);
		Phone.action(Canvas.UP);
		assertArrayEquals(new int[] {2, 1, 1}, new int[] {listRow(0), listRow(1), listRow(2)});
	}

	@Test
	public void openPutsTheSavedGameOnTheBoardInPlayMode() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.command("Save");
		Phone.command("New Grid");
		Phone.key(Canvas.KEY_NUM5);
		Phone.command("Games");
		Phone.action(Canvas.DOWN);
		Phone.command("Open");
		assertTrue(Phone.da.getCurrent() instanceof SudokoGameCanvas);
		Phone.key(Canvas.KEY_NUM5);
		// After Open, digit keys toggle the entered mask, while cell 3 holds the fixed 4 of the
		// saved puzzle again.
		assertArrayEquals(new int[] {0, 1 << 4}, SudokoMIDletTest.cell(0));
		assertArrayEquals(new int[] {1 << 3, 0}, SudokoMIDletTest.cell(3));
		Phone.key(Canvas.KEY_NUM5);
		assertArrayEquals(new int[] {0, 0}, SudokoMIDletTest.cell(0));
	}

	@Test
	public void deleteKeepsTheSelectionOnTheRowsLeftAndOpenOnAnEmptyListStays() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.command("Save");
		Phone.command("Games");
		Phone.action(Canvas.DOWN);
		Phone.command("Delete");
		assertEquals(1, Phone.records());
		// 9 time bytes plus 4 bytes for each of the 81 cells.
		assertEquals(9 + 324, Phone.record(1).length);
		assertArrayEquals(new int[] {2, 0}, new int[] {listRow(0), listRow(1)});
		Phone.command("Delete");
		assertEquals(0, Phone.records());
		Phone.command("Open");
		// With no records, Open finds nothing to load and the list stays current.
		assertTrue(Phone.da.getCurrent() instanceof RecordStoreSupport);
		assertEquals(0, listRow(0));
		Phone.command("Back");
		assertTrue(Phone.da.getCurrent() instanceof SudokoGameCanvas);
	}
}
