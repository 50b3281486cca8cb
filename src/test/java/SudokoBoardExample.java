import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
The SudokoBoardExample shows how a caller uses the grid controls:
a SudokoBoard as wide as the display, with the arrow keys and
FIRE handed to the board. It is an example, not part of the game.
*/

public class SudokoBoardExample extends MIDlet
{
	private Canvas canvas_;

	public void startApp() {
		if (canvas_ == null) {
			canvas_ = new Canvas() {
				private SudokoBoard board_ = new SudokoBoard(getWidth());

				protected void paint(Graphics g) {
					g.setColor(255, 255, 255);
					g.fillRect(0, 0, getWidth(), getHeight());
					board_.paint(g);
				}

				protected void keyPressed(int keyCode) {
					switch (getGameAction(keyCode)) {
						case Canvas.LEFT:
							board_.moveLeft();
							break;
						case Canvas.RIGHT:
							board_.moveRight();
							break;
						case Canvas.UP:
							board_.moveUp();
							break;
						case Canvas.DOWN:
							board_.moveDown();
							break;
						case Canvas.FIRE:
							board_.fire();
							break;
					}
					repaint();
				}
			};
		}
		Display.getDisplay(this).setCurrent(canvas_);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

}
