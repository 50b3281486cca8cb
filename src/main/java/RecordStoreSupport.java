import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Lists the records of a recordstore, lets the user select one with
 * the up and down keys, and can be used to add, overwrite, open and
 * delete records in the recordstore.
 */
public class RecordStoreSupport extends Canvas
{
	private RecordStore rs;
	/**
	 * Cursor shared by findFirst and findNext; after a scan stops it holds the id of the record
	 * reached, which deleteRecord() and openRecord() then use.
	 */
	private int nextIndex_ = 1;
	/**
	 * Upper bound for the id scan; ids run from 1 to nextRecordId_ - 1, and deleted ids are
	 * skipped.
	 */
	private int nextRecordId_ = 1;
	private int h_;
	private int w_;
	private int selectedIndex_ = 0;
	private int rowHeight_;
	private boolean isRunning_;

	public RecordStoreSupport(String recordStoreName)
	{
		h_ = getHeight();
		w_ = getWidth();
		try {
	    	rs = RecordStore.openRecordStore(recordStoreName, true);
		    // calculating the next record number to be used
		    // from here on, next record number = last + 1
	    	nextRecordId_ = rs.getNextRecordID();
		}
		catch (RecordStoreException e) {
    	}

	}


   /**
         * Overwrites record 1 with the current time followed by the given data
     */
    public void setRecord(byte[] record)
	{
		int len = record.length;
		byte b[] = new byte[len+9];

		long time = (new Date()).getTime(); // gives time as milliseconds

		// the time is stored in the first 9 bytes, 7 bits per byte,
		// lowest bits in the last of these bytes
		for (int i=0; i<9; i++)
		{
		    // Nine 7-bit groups hold 63 bits, enough for a non-negative long. Each byte is 0..127,
		    // so it is never negative. For time = 200: b[8] = 72 and b[7] = 1.
		    byte byteNum = (byte)((time >> (7 * i)) & 0x7FL);
		    b[8-i] = byteNum;
		}

		for (int i=0; i<len; i++)
		{
		    b[i+9] = record[i];
		}

		try {
			// Record 1 must already exist. Otherwise the store throws InvalidRecordIDException, a
			// RecordStoreException, which is printed here.
			rs.setRecord(1,b,0,len+9);
		}
		catch (RecordStoreException e)
		{
			System.out.println(e.toString());
		}
	}

	/**
         * Adds a record holding the current time followed by the given data
     */
    public void addRecord(String s, byte[] data, int length)
	{
		byte b[] = new byte[9 + length];

		long time = (new Date()).getTime(); // gives time as milliseconds

		// the time is stored in the first 9 bytes, 7 bits per byte,
		// lowest bits in the last of these bytes
		for (int i=0; i<9; i++)
		{
		    byte byteNum = (byte)((time >> (7 * i)) & 0x7FL);
		    b[8-i] = byteNum;
		}

		for (int i=0; i<length; i++) {
			b[i+9] = data[i];
		}
		try {
	    	rs.addRecord(b, 0, b.length);
	    	// Refresh so that findFirst and findNext also reach the record just added.
	    	nextRecordId_ = rs.getNextRecordID();
		}
		catch (RecordStoreException e) {
    	}
	}

	/**
         * Deletes the dateRecord found at the particular index
     */
	public void deleteRecord(int index) {
		try {
			rs.deleteRecord(index);
			// find out how many records we have left (if any)
			int numRecords = getNumRecords();
			// Keep selectedIndex_ within 0..numRecords-1 so that it still names a listed row.
			if (numRecords == 0) {
				// if no records left, we shouldn't have anything selected
				selectedIndex_ = 0;
			} else if (selectedIndex_ >= numRecords) {
				// if the selected index is more than the number of records left to display,
				// set it so we are referring to a valid record
				selectedIndex_ = numRecords - 1;
			}
		}
		catch (RecordStoreException e) {};
	}

	/**
         * Deletes the record that is currently selected
     */
	public void deleteRecord() {
		byte[] b = null;
		int index = 0;
		// Walk to the selectedIndex_-th existing record. b stays null when there are fewer records
		// than that.
		for (b = findFirst(); b != null; b=findNext()) {
			if (index == selectedIndex_) {
				break;
			}
			index++;
		}
		if (b != null) {
			try {
				// Delete by the id the scan stopped on, not by selectedIndex_, because ids have
				// gaps after deletes.
				rs.deleteRecord(nextIndex_);
				// find out how many records we have left (if any)
				int numRecords = getNumRecords();
				if (numRecords == 0) {
					// if no records left, we shouldn't have anything selected
					selectedIndex_ = 0;
				} else if (selectedIndex_ >= numRecords) {
					// if the selected index is more than the number of records left to display,
					// set it so we are referring to a valid record
					selectedIndex_ = numRecords - 1;
				}
			}
			catch (RecordStoreException e) {};
		}
		repaint();
	}

	/**
         * Returns the data of the selected record, without the time prefix
     */
	public byte[] openRecord() {
		byte[] b = new byte[0];
		byte[] cur = null;
		int index = 0;
		for (cur = findFirst(); cur != null; cur=findNext()) {
			if (index == selectedIndex_) {
				try {
					b = rs.getRecord(nextIndex_);
					break;
				}
				catch (RecordStoreException e) {};
			}
			index++;
		}

		// An empty array means no record sits at the selected position; a stored empty record
		// looks the same.
		if (b.length == 0) {  // didn't get the selected record
			return null;
		} else {
			// Every record is expected to start with the 9 time bytes written by setRecord or
			// addRecord.
			byte[] result = new byte[b.length - 9];

			// skip the 9 bytes holding the time
			for (int i=0; i<b.length - 9; i++) {
				result[i] = b[i+9];
			}
			return result;
		}
	}

	/**
         * Returns the first record in the RecordStore
     */
    public byte[] findFirst() {
		Date currentTime = new Date();
		// Record ids start at 1, so the cursor starts at 0 and is incremented before each read.
		nextIndex_ = 0;
		byte[] cur = null;
		// Ids that fail to load, such as deleted ones, are skipped until a record is found or the
		// bound is reached.
		while (nextIndex_ < nextRecordId_)
        {
            nextIndex_++;
			try {
	            cur = rs.getRecord(nextIndex_);

			}
			catch (RecordStoreException e) {}
            if (cur != null)
    		{
				break;
			}
        }
		return cur;
	}


    /**
    * Returns the next Record in the RecordStore
    */
    public byte[] findNext()
	{
		byte[] cur = null;
		// Continues from where the last scan stopped, so findFirst must run first.
		while (nextIndex_ < nextRecordId_)
        {
            nextIndex_++;
			try {
	            cur = rs.getRecord(nextIndex_);
			}
			catch (RecordStoreException e) {}

            if (cur != null) {
				break;
			}
		}
		return cur;
	}

	/**
         * Returns the number of records in the recordStore
         */
	public int getNumRecords() {
		int numRecords = 0;
		try {
			numRecords = rs.getNumRecords();
		} catch (RecordStoreException e) {}
		return numRecords;
	}

	/**
         * Returns the date string
         */
	public String getDate(byte[] data) {
		long time = 0;

		// get the time of the entry (first 9 bytes)
		for (int i=0; i<9; i++)
		{
			// Reverses the 7-bit packing. The stored bytes are 0..127, so widening adds no sign
			// bits. For bytes ..., 1, 72 the result is 1*128 + 72 = 200.
			time = time<<7;
			time = time | data[i];
		}

		Date date = new Date(time);

		String calendar = date.toString();
		String sDay = calendar.substring(0,3);
		String sMonth = calendar.substring(4, 7);
		sMonth = getMonth(sMonth);
		String sDate = calendar.substring(8,10);
		String sTime = calendar.substring(11,16);
		String sYear = calendar.substring(24,28);
		return date.toString();
	}


	public void paint(Graphics g) {
		// Row height is the font height plus 2 pixels of spacing.
		rowHeight_ = g.getFont().getHeight() + 2;
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w_, h_);
		g.setColor( 0, 0, 0 ); // that is black it is R=0 G=0 B=0
		// the first record we show is going to get y = rowHeight_
		// so we start with a y value of zero, and add rowHeight_ before each record
		int paintY = 0;
		int n = 0;
		byte[] cur = null;
		// Painting reuses the scan cursor, so it resets nextIndex_. The label shows the record id
		// the cursor holds.
		for (cur = findFirst(); cur != null; cur=findNext()) {
			String text = "";
			paintY += rowHeight_;
			if (n == selectedIndex_) {
				// if we have selected something, highlight the portion of the screen
				// that the user will be selecting
				g.setColor(0, 128, 255);
				// The highlight covers the row from paintY - rowHeight_ to paintY; the text bottom
				// sits 1 pixel above paintY.
				g.fillRect(0, paintY - rowHeight_, getWidth(), rowHeight_);
				g.setColor(0,0,0);
				g.setColor(255, 255, 255);
			} else {
				// if row is not selected, make sure text is displayed in black
				g.setColor(0,0,0);
			}
			g.drawString("sudoko " + nextIndex_ + " " + getDate(cur), 2, paintY - 1, Graphics.LEFT | Graphics.BOTTOM);
			n++;
		}
	}


	protected void keyPressed(int keyCode) {
		int keyAction = getGameAction(keyCode);
		switch (keyAction) {
			case Canvas.DOWN:
				// Selection stops at the last record and never wraps.
				if (selectedIndex_ < getNumRecords() - 1) {
					selectedIndex_ += 1;
				}
				break;
			case Canvas.UP:
				if (selectedIndex_ > 0) {
					selectedIndex_ -= 1;
				}
				break;
		}
		repaint();
	}

	// converts month encoded as three characters as used by java date library to number
	private String getMonth(String month) {
		String num = "";
		if (month.equals("Jan")) {
			num = "01";
		} else if (month.equals("Feb")) {
			num = "02";
		} else if (month.equals("Mar")) {
			num = "03";
		} else if (month.equals("Apr")) {
			num = "04";
		} else if (month.equals("May")) {
			num = "05";
		} else if (month.equals("Jun")) {
			num = "06";
		} else if (month.equals("Jul")) {
			num = "07";
		} else if (month.equals("Aug")) {
			num = "08";
		} else if (month.equals("Sep")) {
			num = "09";
		} else if (month.equals("Okt")) {
			num = "10";
		} else if (month.equals("Nov")) {
			num = "11";
		} else if (month.equals("Dec")) {
			num = "12";
		}
		return num;
	}
}
