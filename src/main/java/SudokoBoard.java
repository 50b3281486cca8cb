/**
 * Builds a three-level grid of ContainerCanvas objects and moves a focus cursor over it. The board
 * holds a 3x3 grid of sections, each section a 3x3 grid of squares, and each square holds nine
 * NumericCanvas cells. So a cursor row or column r_, c_ in 0..8 reaches section index/3 and square
 * index%3 inside it. A move clears focus on the old square before setting it on the new one. fire
 * toggles a selected mode that sends up and down to the square.
 */
public class SudokoBoard extends ContainerCanvas
{
	private NumericImageContainer nic;
	private NumericImageContainer nicLarge;
	private int r_ = 0;
	private int c_ = 0;
	private int displayWidth_ = 0;
	private boolean isSelected_ = false;

	public SudokoBoard(int width) {
		super(3,3,0,0,0,0);
		nic = new NumericImageContainer(1,9,"small");
		nicLarge = new NumericImageContainer(1,9,"large");
		displayWidth_ = width;
		createBoard();
	}

	public void createBoard() {
		for (int r=0; r<9; r++) {
			// create a section
			ContainerCanvas section = new ContainerCanvas(3,3,1,1,0,0);
			for (int c=0; c<9; c++) {
				// create a square
				ContainerCanvas square = new ContainerCanvas(3,3,0,0,0,0,nicLarge);
				for (int i=0; i<9; i++) {
					// create a numericCanvas
					NumericCanvas nc = new NumericCanvas(nic,10,0);
					// Splits the cell number into a row and column within the square: i = 7 gives
					// column 1 and row (7-1)/3 = 2.
					int c2 = i%3;
					square.addCanvas((i-c2)/3,c2,nc);
				}
				int c2 = c%3;
				section.addCanvas((c-c2)/3,c2,square);
			}
			int r2 = r%3;
			addCanvas((r-r2)/3,r2,section);
		}
		// Centres the board horizontally: a 176-wide display and a 160-wide board give x = 8.
		setPos((displayWidth_-getWidth())/2,0);
		setFocus(0,0,true);
	}

	public void setFocus(int r, int c, boolean focus) {
		ContainerCanvas cc = (ContainerCanvas)getObject(getSectionIndex(r),getSectionIndex(c));
		ContainerCanvas cc2 = (ContainerCanvas)cc.getObject(getSquareIndex(r),getSquareIndex(c));
		cc2.setFocus(focus);
	}

	public int getSectionIndex(int i) {
		if (i < 3) {
			return 0;
		} else if (i < 6) {
			return 1;
		} else {
			return 2;
		}
	}

	public int getSquareIndex(int i) {
		return i%3;
	}

	public void moveLeft() {
		if (!isSelected_) {
			setFocus(r_,c_,false);
			// Wraps around, so moving left from column 0 goes to column 8.
			if (c_ == 0) {
				c_ = 8;
			} else {
				c_--;
			}
			setFocus(r_,c_,true);
		}
	}

	public void moveRight() {
		if (!isSelected_) {
			setFocus(r_,c_,false);
			c_ = (c_+1)%9;
			setFocus(r_,c_,true);
		}
	}

	public void moveUp() {
		if (isSelected_) {
			ContainerCanvas cc = (ContainerCanvas)getObject(getSectionIndex(r_),getSectionIndex(c_));
			ContainerCanvas cc2 = (ContainerCanvas)cc.getObject(getSquareIndex(r_),getSquareIndex(c_));
			// In selected mode the key reaches the square only if the square reports itself
			// selected.
			if (cc2.isSelected()) {
				cc2.moveUp();
			}
		} else {
			setFocus(r_,c_,false);
			if (r_ == 0) {
				r_ = 8;
			} else {
				r_--;
			}
			setFocus(r_,c_,true);
		}
	}

	public void moveDown() {
		if (isSelected_) {
			ContainerCanvas cc = (ContainerCanvas)getObject(getSectionIndex(r_),getSectionIndex(c_));
			ContainerCanvas cc2 = (ContainerCanvas)cc.getObject(getSquareIndex(r_),getSquareIndex(c_));
			if (cc2.isSelected()) {
				cc2.moveDown();
			}
		} else {
			setFocus(r_,c_,false);
			r_ = (r_+1)%9;
			setFocus(r_,c_,true);
		}
	}

	public void fire() {
		ContainerCanvas cc = (ContainerCanvas)getObject(getSectionIndex(r_),getSectionIndex(c_));
		ContainerCanvas cc2 = (ContainerCanvas)cc.getObject(getSquareIndex(r_),getSquareIndex(c_));
		// Entering selected mode marks the square selected only when it has focus; leaving clears
		// it whatever its state.
		if (!isSelected_) {
			isSelected_ = true;
			if (cc2.hasFocus()) {
				cc2.setSelected(true);
			}
		} else {
			isSelected_ = false;
			cc2.setSelected(false);
		}
	}

}
