/*
 * Paints a SudokoPad on a white background and turns key presses into pad actions. Digit keys set
 * a value in the pad, and any other key is read as a game action that moves the cursor or fires.
 * After each key press the pad's numbers are written to record 1 through
 * RecordStoreSupport.setRecord, and the canvas is repainted.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
The SudokoGameCanvas maintains the SudokoPad
which is a graphical representation of the sudoko puzzle
with selectable cells.
*/

public class SudokoGameCanvas extends Canvas
{
	private SudokoPad pad_;
	private String command_;
	private boolean isRunning_;
	private RecordStoreSupport rs_;

	public SudokoGameCanvas(RecordStoreSupport rs) {
		rs_ = rs;
		pad_ = new SudokoPad(getWidth());
	}

	public void reset() {
		pad_.reset();
	}

	public void initBoard(String command, byte[] entries) {
		pad_.initBoard(command, entries);
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0,0,getWidth()-1,getHeight()-1);

		pad_.paint(g);
	}

	protected void keyPressed(int keyCode) {
		int keyAction = getGameAction(keyCode);
		boolean valueSet = true;
		// Raw key codes are matched first so that digit keys win; game actions are checked only
		// when no digit matched.
		switch (keyCode) {
			case Canvas.KEY_NUM1:
				pad_.setValue(1);
				break;
			case Canvas.KEY_NUM2:
				pad_.setValue(2);
				break;
			case Canvas.KEY_NUM3:
				pad_.setValue(3);
				break;
			case Canvas.KEY_NUM4:
				pad_.setValue(4);
				break;
			case Canvas.KEY_NUM5:
				pad_.setValue(5);
				break;
			case Canvas.KEY_NUM6:
				pad_.setValue(6);
				break;
			case Canvas.KEY_NUM7:
				pad_.setValue(7);
				break;
			case Canvas.KEY_NUM8:
				pad_.setValue(8);
				break;
			case Canvas.KEY_NUM9:
				pad_.setValue(9);
				break;
			case Canvas.KEY_NUM0:
				pad_.setValue(0);
				break;
			default:
				valueSet = false;
		}
		if (valueSet == false) {
			switch (keyAction) {
				case Canvas.DOWN:
					pad_.moveDown();
					break;
				case Canvas.UP:
					pad_.moveUp();
					break;
				case Canvas.RIGHT:
					pad_.moveRight();
					break;
				case Canvas.LEFT:
					pad_.moveLeft();
					break;
				case Canvas.FIRE:
					pad_.fire();
					break;
			}
		}
		// This runs even for keys that matched nothing, so each press rewrites the stored numbers
		// with a fresh time prefix.
		rs_.setRecord(pad_.getNumbers());
		repaint();
	}

	public byte[] getNumbers() {
		return pad_.getNumbers();
	}

}
