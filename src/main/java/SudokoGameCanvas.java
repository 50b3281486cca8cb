import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
The SudokoGameCanvas maintains the SudokoPad
which is a graphical representation of the sudoko puzzle
with selectable cells.
*/

public class SudokoGameCanvas extends Canvas
{
	private SudokoPad sb;
	private String command_;
	private boolean isRunning_;
	private RecordStoreSupport rs_;

	public SudokoGameCanvas(RecordStoreSupport rs) {
		rs_ = rs;
		sb = new SudokoPad(getWidth());
	}

	public void reset() {
		sb.reset();
	}

	public void initBoard(String command, byte[] entries) {
		sb.initBoard(command, entries);
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0,0,getWidth()-1,getHeight()-1);

		sb.paint(g);
	}

	protected void keyPressed(int keyCode) {
		int keyAction = getGameAction(keyCode);
		boolean valueSet = true;
		// Digit keys are matched by raw key code first. Only keys that are not digits are then
		// mapped to directions.
		switch (keyCode) {
			case Canvas.KEY_NUM1:
				sb.setValue(1);
				break;
			case Canvas.KEY_NUM2:
				sb.setValue(2);
				break;
			case Canvas.KEY_NUM3:
				sb.setValue(3);
				break;
			case Canvas.KEY_NUM4:
				sb.setValue(4);
				break;
			case Canvas.KEY_NUM5:
				sb.setValue(5);
				break;
			case Canvas.KEY_NUM6:
				sb.setValue(6);
				break;
			case Canvas.KEY_NUM7:
				sb.setValue(7);
				break;
			case Canvas.KEY_NUM8:
				sb.setValue(8);
				break;
			case Canvas.KEY_NUM9:
				sb.setValue(9);
				break;
			case Canvas.KEY_NUM0:
				sb.setValue(0);
				break;
			default:
				valueSet = false;
		}
		if (valueSet == false) {
			switch (keyAction) {
				case Canvas.DOWN:
					sb.moveDown();
					break;
				case Canvas.UP:
					sb.moveUp();
					break;
				case Canvas.RIGHT:
					sb.moveRight();
					break;
				case Canvas.LEFT:
					sb.moveLeft();
					break;
				case Canvas.FIRE:
					sb.fire();
					break;
			}
		}
		// Every key press, even one that is not handled, overwrites record 1 with the current
		// numbers.
		rs_.setRecord(sb.getNumbers());
		repaint();
	}

	public byte[] getNumbers() {
		return sb.getNumbers();
	}

}
