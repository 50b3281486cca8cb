import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
The SudokoMIDlet starts the game: it opens the record store
and shows the SudokoGameCanvas with the first saved game.
Its commands start a new grid, save the game and open,
delete or leave the list of saved games.
*/

public class SudokoMIDlet extends MIDlet implements CommandListener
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
			canvas_.addCommand(new Command("New Grid", Command.SCREEN, 1));
			canvas_.addCommand(new Command("Save", Command.SCREEN, 2));
			canvas_.addCommand(new Command("Games", Command.SCREEN, 3));
			canvas_.addCommand(new Command("Exit", Command.EXIT, 4));
			canvas_.setCommandListener(this);
			rs_.addCommand(new Command("Open", Command.OK, 1));
			rs_.addCommand(new Command("Delete", Command.SCREEN, 2));
			rs_.addCommand(new Command("Back", Command.BACK, 3));
			rs_.setCommandListener(this);
		}
		Display.getDisplay(this).setCurrent(canvas_);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * The command's label is the command that initBoard takes.
	 */
	public void commandAction(Command c, Displayable d) {
		String label = c.getLabel();
		if (label.equals("New Grid")) {
			canvas_.reset();
			canvas_.initBoard(label, new byte[0]);
			canvas_.repaint();
		} else if (label.equals("Save")) {
			byte[] numbers = canvas_.getNumbers();
			rs_.addRecord("sudoko", numbers, numbers.length);
		} else if (label.equals("Games")) {
			Display.getDisplay(this).setCurrent(rs_);
		} else if (label.equals("Exit")) {
			destroyApp(true);
			notifyDestroyed();
		} else if (label.equals("Open")) {
			byte[] numbers = rs_.openRecord();
			// null: no record at the selection, so the list stays
			if (numbers != null) {
				canvas_.initBoard(label, numbers);
				Display.getDisplay(this).setCurrent(canvas_);
			}
		} else if (label.equals("Delete")) {
			rs_.deleteRecord();
		} else if (label.equals("Back")) {
			Display.getDisplay(this).setCurrent(canvas_);
		}
	}

}
