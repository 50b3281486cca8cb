import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The grid controls: SudokoBoard as SudokoBoardExample shows it, and ContainerCanvas's events on
 * NumericCanvas cells.
 */
public class SudokoBoardTest {

	/** The colour of the cell at row r, column c of the board that SudokoBoardExample shows. */
	static int boardCell(int r, int c) throws InterruptedException {
		return Phone.pixel(28 + (c / 3) * 40 + 1 + (c % 3) * 13 + 5, (r / 3) * 40 + 1 + (r % 3) * 13 + 5);
	}

	/** The colour that a NumericCanvas paints at its own position. */
	static int colour(NumericCanvas nc) {
		Image img = Image.createImage(176, 176);
		nc.paint(img.getGraphics());
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, nc.getX(), nc.getY(), 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void fireSelectsTheFocusedCellUpStepsItsDigitAndTheDigitStaysDrawn() throws Exception {
		Phone.start("SudokoBoardExample", true);
		assertEquals(0xA8D0FF, boardCell(0, 0));
		Phone.action(Canvas.RIGHT);
		Phone.action(Canvas.DOWN);
		assertEquals(0xFFFFFF, boardCell(0, 0));
		assertEquals(0xA8D0FF, boardCell(1, 1));
		Phone.action(Canvas.FIRE);
		assertEquals(0x80B0F0, boardCell(1, 1));
		Phone.action(Canvas.UP);
		Phone.action(Canvas.LEFT);
		assertEquals(0x96BEFA, boardCell(1, 1));
		assertEquals(0xFFFFFF, boardCell(1, 0));
		Phone.action(Canvas.FIRE);
		Phone.action(Canvas.RIGHT);
		// digit 1, no longer selected or focused
		assertEquals(0xFFF0AA, boardCell(1, 1));
		assertEquals(0xA8D0FF, boardCell(1, 2));
	}

	@Test
	public void containerEventsMoveTheFocusAndStepTheSelectedCell() throws Exception {
		Phone.start("SudokoBoardExample", true);
		NumericImageContainer nic = new NumericImageContainer(1, 9, "small");
		ContainerCanvas cc = new ContainerCanvas(3, 3, 0, 0, 0, 0, nic);
		NumericCanvas[] cells = new NumericCanvas[9];
		for (int i = 0; i < 9; i++) {
			cells[i] = new NumericCanvas(nic, 10, 0);
			cc.addCanvas(i / 3, i % 3, cells[i]);
		}
		cc.setFocus(true);
		cc.fireEvent();
		assertTrue(cc.isSelected());
		assertTrue(cells[0].hasFocus());
		cc.moveRightEvent();
		cc.moveRightEvent();
		assertTrue(cells[2].hasFocus());
		cc.moveRightEvent();
		cc.moveDownEvent();
		cc.moveDownEvent();
		assertTrue(cells[6].hasFocus());
		cc.moveDownEvent();
		assertTrue(cells[0].hasFocus());
		assertFalse(cells[2].hasFocus() || cells[3].hasFocus() || cells[6].hasFocus());

		cc.fireEvent();
		assertTrue(cells[0].isSelected());
		// underscore, none, nine, none, underscore: 10 and 0 wrap both ways
		int[] steps = {1, -1, -1, 1, 1};
		int[] colours = {0x80B0F0, 0xA8D0FF, 0x96BED2, 0xA8D0FF, 0x80B0F0};
		for (int i = 0; i < steps.length; i++) {
			if (steps[i] > 0) {
				cc.moveUpEvent();
			} else {
				cc.moveDownEvent();
			}
			assertEquals("step " + i, colours[i], colour(cells[0]));
		}
		assertTrue(cells[0].isSelected());
		cc.fireEvent();
		assertFalse(cells[0].isSelected());
		assertFalse(cc.isSelected());
	}
}
