import java.io.File;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: starts a MIDlet headless in MicroEmulator and works it as a phone user does,
 * with its keys and its commands.
 */
public class Phone {

	public static MIDlet midlet;
	public static DisplayAccess da;

	/** The emulator keeps its record stores in files under this folder, as in a user's home. */
	static final File HOME = new File("target/phone-home").getAbsoluteFile();

	/** Starts the MIDlet; newStore first deletes the record stores that earlier starts left. */
	public static void start(String midletName, boolean newStore) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("user.home", HOME.getPath());
		if (midlet != null) {
			MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
		}
		if (newStore) {
			delete(HOME);
		}
		MIDlet old = midlet;
		Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", midletName});
		for (int i = 0; i < 500 && (MIDletBridge.getCurrentMIDlet() == old || MIDletBridge.getCurrentMIDlet() == null); i++) {
			Thread.sleep(10);
		}
		midlet = MIDletBridge.getCurrentMIDlet();
		da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		for (int i = 0; i < 500 && da.getCurrent() == null; i++) {
			Thread.sleep(10);
		}
		sync();
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	/** Waits until every queued event has run. */
	public static void sync() throws InterruptedException {
		onEventThread(new Runnable() {
			public void run() {
			}
		});
	}

	/** Runs r after the queued events, on the thread that paints, and waits for it. */
	static void onEventThread(final Runnable r) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		da.getDisplay().callSerially(new Runnable() {
			public void run() {
				r.run();
				done.countDown();
			}
		});
		if (!done.await(10, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the emulator's event queue does not answer");
		}
	}

	/** Presses the key of a game action (Canvas.UP, Canvas.FIRE, ...). */
	public static void action(int gameAction) throws InterruptedException {
		key(((Canvas) da.getCurrent()).getKeyCode(gameAction));
	}

	public static void key(int keyCode) throws InterruptedException {
		da.keyPressed(keyCode);
		da.keyReleased(keyCode);
		sync();
	}

	/** Chooses the command with this label on the current screen. */
	public static void command(String label) throws InterruptedException {
		Displayable d = da.getCurrent();
		for (Enumeration e = da.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
			Command c = ((CommandUI) e.nextElement()).getCommand();
			if (c.getLabel().equals(label)) {
				da.commandAction(c, d);
				sync();
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	/** The current screen as painted, 0xRRGGBB pixels, row by row. */
	public static int[] screen() throws InterruptedException {
		final Image img = Image.createImage(176, 176);
		// painted where the emulator paints: the list's paint moves the record cursor
		onEventThread(new Runnable() {
			public void run() {
				da.paint(img.getGraphics());
			}
		});
		int[] rgb = new int[176 * 176];
		img.getRGB(rgb, 0, 176, 0, 0, 176, 176);
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] &= 0xFFFFFF;
		}
		return rgb;
	}

	public static int pixel(int x, int y) throws InterruptedException {
		return screen()[y * 176 + x];
	}

	public static byte[] record(int id) throws Exception {
		return RecordStore.openRecordStore("sudoko", false).getRecord(id);
	}

	public static int records() throws Exception {
		return RecordStore.openRecordStore("sudoko", false).getNumRecords();
	}
}
