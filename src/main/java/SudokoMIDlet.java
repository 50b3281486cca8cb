import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
The SudokoMIDlet starts the game: it opens the record store
and shows the SudokoGameCanvas with the first saved game.
*/

public class SudokoMIDlet extends MIDlet
{
	private RecordStoreSupport rs_;
	private SudokoGameCanvas canvas_;

	public void startApp() {
		if (canvas_ == null) {
			rs_ = new RecordStoreSupport("sudoko");
			canvas_ = new SudokoGameCanvas(rs_);
			// Every key press overwrites record 1, so a new store gets it first.
			if (rs_.getNumRecords() == 0) {
				byte[] numbers = canvas_.getNumbers();
				rs_.addRecord("sudoko", numbers, numbers.length);
			}
			canvas_.initBoard("Open", rs_.openRecord());
		}
		Display.getDisplay(this).setCurrent(canvas_);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

}
