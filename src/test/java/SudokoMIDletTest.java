import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The game as the emulator starts it: SudokoMIDlet, its SudokoGameCanvas and record 1.
 */
public class SudokoMIDletTest {

	/** The fixed and entered bit masks of cell n, as record 1 holds them after its 9 time bytes. */
	static int[] cell(int n) throws Exception {
		byte[] r = Phone.record(1);
		int i = 9 + 4 * n;
		return new int[] {(r[i] << 7) | r[i + 1], (r[i + 2] << 7) | r[i + 3]};
	}

	@Test
	public void startOnANewStoreSavesTheBuiltInPuzzleAndASecondStartOpensRecord1() throws Exception {
		Phone.start("SudokoMIDlet", true);
		assertTrue(Phone.da.getCurrent() instanceof SudokoGameCanvas);
		assertEquals(1, Phone.records());
		assertEquals(9 + 324, Phone.record(1).length);
		// row 1, column 4 holds the fixed 4: bit 3
		assertEquals(1 << 3, cell(3)[0]);
		assertEquals(1 << 4, cell(9)[0]);

		Phone.key(Canvas.KEY_NUM5);
		Phone.start("SudokoMIDlet", false);
		assertEquals(1, Phone.records());
		// the focused top-left cell shows the entered 5 that record 1 held
		assertEquals(0x96D2EB, Phone.pixel(29, 29));
		Phone.action(Canvas.RIGHT);
		assertEquals(1 << 4, cell(0)[1]);
	}

	@Test
	public void arrowsWrapAndDigitKeysToggleAndEveryKeyIsSaved() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.action(Canvas.LEFT);
		Phone.key(Canvas.KEY_NUM1);
		assertEquals(1, cell(8)[1]);
		Phone.action(Canvas.UP);
		Phone.key(Canvas.KEY_NUM3);
		assertEquals(1 << 2, cell(80)[1]);
		Phone.key(Canvas.KEY_NUM1);
		assertEquals((1 << 2) | 1, cell(80)[1]);
		Phone.key(Canvas.KEY_NUM3);
		assertEquals(1, cell(80)[1]);
		Phone.action(Canvas.RIGHT);
		Phone.action(Canvas.DOWN);
		Phone.key(Canvas.KEY_NUM2);
		assertEquals(1 << 1, cell(0)[1]);
	}

	@Test
	public void fireTogglesSetModeWhereUpAndDownStepTheEnteredDigit() throws Exception {
		Phone.start("SudokoMIDlet", true);
		Phone.action(Canvas.FIRE);
		Phone.action(Canvas.UP);
		Phone.action(Canvas.UP);
		assertEquals(1 << 1, cell(0)[1]);
		Phone.action(Canvas.LEFT);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		assertEquals(0, cell(0)[1]);
		Phone.action(Canvas.DOWN);
		assertArrayEquals(new int[] {0, 1 << 8}, cell(0));
		Phone.action(Canvas.FIRE);
		Phone.action(Canvas.RIGHT);
		Phone.key(Canvas.KEY_NUM1);
		assertEquals(1, cell(1)[1]);
	}

	@Test
	public void marksOfDigitsPlacedInTheRowColumnOrSectionAreRed() throws Exception {
		Phone.start("SudokoMIDlet", true);
		// top-left cell: 4 is fixed in its row, 1 in its column, 6 in its section, 7 nowhere
		Phone.key(Canvas.KEY_NUM4);
		Phone.key(Canvas.KEY_NUM1);
		Phone.key(Canvas.KEY_NUM6);
		Phone.key(Canvas.KEY_NUM7);
		int focusedRed = 0xB00000, focusedMark = 0x002060, red = 0xFF0000, mark = 0x303030;
		int[] slots = {29, 29, 29, 33, 37, 33, 29, 37};
		int[] focused = {focusedRed, focusedRed, focusedRed, focusedMark};
		int[] unfocused = {red, red, red, mark};
		for (int i = 0; i < 4; i++) {
			assertEquals("mark " + i, focused[i], Phone.pixel(slots[2 * i], slots[2 * i + 1]));
		}
		Phone.action(Canvas.RIGHT);
		for (int i = 0; i < 4; i++) {
			assertEquals("mark " + i, unfocused[i], Phone.pixel(slots[2 * i], slots[2 * i + 1]));
		}
		// a slot with no mark shows the white of the board
		assertEquals(0xFFFFFF, Phone.pixel(33, 29));
	}
}
