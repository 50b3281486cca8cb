/*
 * Draws and edits a 9x9 Sudoku board on a MIDP Canvas. Each of the 81 cells, indexed r * 9 + c,
 * holds two 9-bit masks: fixed digits in fixedNumbers_ and the player's entries in
 * variableNumbers_. getFixedNumber and getVariableNumber decode the masks, and paint combines
 * drawBoard, the getX/getY pixel maths and the row, column and section sums to pick an image for
 * each cell. The key handlers either move the focus r_/c_ or, once fire() has switched isSet_ on,
 * change the focused cell's mask: fixed digits when the command is "New Grid", entries otherwise.
 * initBoard and getNumbers convert the masks to and from a 324-byte array, and initBoard must run
 * before any editing because isNewGrid reads command_.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws a 9x9 Sudoku grid with its fixed and pencilled-in
 * numbers.
 */
public class SudokoPad extends Canvas {

    /**
     * This is the width of a single cell of this pad.
     */
    private int cellWidth_ = 12;

    /**
     * Width of a 3x3 section: three cells plus the two lines between them.
     */
    private int sectionWidth_ = cellWidth_ * 3 + 2;

    /**
     * Horizontal offset of the pad, centred on the display.
     */
    private int x_ = 0;

    /**
     * Vertical offset of the pad; the same as the horizontal one.
     */
    private int y_ = 0;

    /**
     * Width of the display in pixels.
     */
    private int displayWidth_ = 0;

    private Image img_;

    /**
     * Images of the fixed numbers
     */
    private Image[] fixedImageList;

    /**
     * Images of the entered numbers
     */
    private Image[] plainImageList;

    /**
     * Images of the entered numbers with focus
     */
    private Image[] focusedImageList;

    /**
     * Images of the fixed numbers with focus
     */
    private Image[] fixedFocusedImageList;

    /**
     * Images of empty cells and of the small pencil marks
     */
    private Image none_plain, none_focused, small_plain_set, small_focused_set,
            small_red_set, small_red_set_focused, return_;

    /**
     * The command the board was opened with; "New Grid" means the fixed
     * numbers are being edited.
     */
    private String command_;

    /**
     * Base names of the number images
     */
    private String[] imageNameList = { "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine" };

    /**
     * The test grid, one bit per digit: digit d is 1 << (d - 1).
     */
    private int[] fixedNumbers_ = {
            0, 0, 0, 8, 0, 2, 0, 0, 0,
            16, 8, 0, 0, 0, 0, 128, 0, 0,
            0, 32, 0, 128, 0, 0, 0, 16, 2,
            0, 0, 64, 0, 256, 0, 0, 2, 0,
            1, 0, 0, 32, 0, 4, 0, 0, 256,
            0, 4, 0, 0, 8, 0, 32, 0, 0,
            4, 16, 0, 0, 0, 32, 0, 8, 0,
            0, 0, 256, 0, 0, 0, 0, 32, 16,
            0, 0, 0, 16, 0, 64, 0, 0, 0 };

    /**
     * Numbers entered by the player, one bit per digit
     */
    private int[] variableNumbers_ = new int[81];

    private int[] row_ = new int[9];

    private int[] col_ = new int[9];

    /**
     * Focused cell's row number
     */
    private int r_ = 0;

    /**
     * Focused cell's column number
     */
    private int c_ = 0;

    private int rr_ = 0;

    private int cc_ = 0;

    /**
     * Editing mode switched by fire(): while false the arrow methods move the focus with
     * wrap-around; while true moveLeft and moveRight do nothing, and moveUp/moveDown change the
     * focused cell's mask instead.
     */
    private boolean isSet_ = false;

    /**
     * Loads every cell image from the application resources after placing the pad; a missing
     * resource turns the IOException into a RuntimeException, so no pad is built unless all images
     * load.
     */
    public SudokoPad(int w) {
        super();
        displayWidth_ = w;

        /**
         * Centre the square pad horizontally and use the same offset
         * vertically.
         */
        x_ = (displayWidth_ - getPadWidth()) / 2;
        // For w = 176, getPadWidth() is 119, so x_ = y_ = (176 - 119) / 2 = 28.
        y_ = x_;

        /**
         * Allocate the memory for the images
         */
        fixedImageList = new Image[9];
        plainImageList = new Image[9];
        focusedImageList = new Image[9];
        fixedFocusedImageList = new Image[9];

        try {
            img_ = Image.createImage("/none_focused.PNG");
            small_focused_set = Image.createImage("/small_focused_set.PNG");
            small_plain_set = Image.createImage("/small_plain_set.PNG");
            small_red_set = Image.createImage("/small_red_set.PNG");
            small_red_set_focused = Image
                    .createImage("/small_red_set_focused.PNG");
            none_focused = Image.createImage("/none_focused.PNG");
            none_plain = Image.createImage("/none_plain.PNG");
            // Each digit d gets four images named from imageNameList[d - 1] plus a suffix; index d
            // - 1 matches the lookups in paint and paintVariableNumber.
            for (int i = 0; i < 9; i++) {
                fixedImageList[i] = Image.createImage("/" + imageNameList[i]
                        + "_fixed.PNG");
                plainImageList[i] = Image.createImage("/" + imageNameList[i]
                        + "_normal.PNG");
                focusedImageList[i] = Image.createImage("/" + imageNameList[i]
                        + "_normal_focused.PNG");
                fixedFocusedImageList[i] = Image.createImage("/"
                        + imageNameList[i] + "_fixed_focused.PNG");
            }
        } catch (IOException e) {
            throw new RuntimeException("Unable to load Image: " + e);
        }
    }

    /**
     * Moves the focus to the first cell and sets all values to zero.
     */
    public void reset() {
        // The built-in test grid is overwritten too, so after reset the board stays empty until
        // initBoard fills it; command_ and isSet_ are left as they are.
        r_ = c_ = 0;
        for (int i = 0; i < fixedNumbers_.length; i++) {
            fixedNumbers_[i] = 0;
        }
        for (int i = 0; i < variableNumbers_.length; i++) {
            variableNumbers_[i] = 0;
        }
    }

    /**
     * Reads four bytes per cell in the layout getNumbers writes: two 7-bit halves of the fixed
     * mask, then two of the entered mask. For digit 9 (0x100) the bytes are 2 and 0, and (2 << 7)
     * | 0 gives back 256. Only saves.length / 4 cells are filled, in order, and the rest keep
     * their values; more than 324 bytes overrun the 81-cell arrays. command_ is set only here.
     */
    public void initBoard(String command, byte[] saves) {
        r_ = c_ = 0;
        command_ = command;
        for (int i = 0; i < saves.length / 4; i++) {
            fixedNumbers_[i] = (saves[4 * i] << 7) | saves[4 * i + 1];
            variableNumbers_[i] = (saves[4 * i + 2] << 7) | saves[4 * i + 3];
        }
    }

    /**
     * The pad is nine 12-pixel cells plus 11 pixels of lines (left border, six single lines, two
     * double lines), so 12 * 9 + 4 + 7 = 119.
     */
    public int getPadWidth() {
        return (cellWidth_ * 9) + 4 + 7;
    }

    /**
     * Gives the pixel x of the grid line just left of column c: one pixel for each earlier line
     * plus one more for each earlier section boundary. So c = 3 gives x_ + 36 + 3 + 1 = x_ + 40,
     * the second pixel of the double line, and images start one pixel further right. r is not
     * used.
     */
    public int getX(int r, int c) {
        return x_ + (c * cellWidth_) + c + (c / 3);
    }

    /**
     * Same layout vertically: r = 8 gives y_ + 96 + 8 + 2 = y_ + 106, the last single line. c is
     * not used.
     */
    public int getY(int r, int c) {
        return y_ + (r * cellWidth_) + r + (r / 3);
    }

    /**
     * Left edge of slot h in a 3x3 arrangement of 4-pixel slots inside the cell, with h % 3 as the
     * slot column; h = 5 gives getX(r, c) + 8.
     */
    public int getX(int r, int c, int h) {
        int k = getX(r, c);
        int x = h % 3;
        return k + (x * 4);
    }

    /**
     * Uses (h - h % 3) / 3 as the slot row, so h = 5 lands 4 pixels below getY(r, c).
     */
    public int getY(int r, int c, int h) {
        int k = getY(r, c);
        int x = h % 3;
        int y = (h - x) / 3;
        return k + (y * 4);
    }

    public boolean hasFocus(int r, int c) {
        if (r_ == r && c_ == c) {
            return true;
        } else
            return false;
    }

    /**
     * Paints the white square, then the black lines at the offsets getX and getY assume: pixel
     * pairs 39/40 and 79/80 for section borders, and single pixels 13, 26, 53, 66, 93 and 106 for
     * cell borders. Each line sits at cellWidth_ * i + i + i / 3.
     */
    public void drawBoard(Graphics g) {

        /* Clear the background of the pad */
        g.setColor(255, 255, 255);
        g.fillRect(x_, y_, getPadWidth(), getPadWidth());

        /* Basically a long bunch of lines */
        g.setColor(0, 0, 0);
        g.drawRect(x_, y_, getPadWidth(), getPadWidth());
        g.drawLine(x_, y_ + (cellWidth_ * 3) + 3, x_ + getPadWidth(), y_
                + (cellWidth_ * 3) + 3);
        g.drawLine(x_, y_ + (cellWidth_ * 3) + 4, x_ + getPadWidth(), y_
                + (cellWidth_ * 3) + 4);
        g.drawLine(x_, y_ + (cellWidth_ * 6) + 7, x_ + getPadWidth(), y_
                + (cellWidth_ * 6) + 7);
        g.drawLine(x_, y_ + (cellWidth_ * 6) + 8, x_ + getPadWidth(), y_
                + (cellWidth_ * 6) + 8);
        g.drawLine(x_ + (cellWidth_ * 3) + 3, y_, x_ + (cellWidth_ * 3) + 3, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 3) + 4, y_, x_ + (cellWidth_ * 3) + 4, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 6) + 7, y_, x_ + (cellWidth_ * 6) + 7, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 6) + 8, y_, x_ + (cellWidth_ * 6) + 8, y_
                + getPadWidth());

        g.drawLine(x_, y_ + (cellWidth_ * 1) + 1, x_ + getPadWidth(), y_
                + (cellWidth_ * 1) + 1);
        g.drawLine(x_, y_ + (cellWidth_ * 2) + 2, x_ + getPadWidth(), y_
                + (cellWidth_ * 2) + 2);

        g.drawLine(x_, y_ + (cellWidth_ * 4) + 5, x_ + getPadWidth(), y_
                + (cellWidth_ * 4) + 5);
        g.drawLine(x_, y_ + (cellWidth_ * 5) + 6, x_ + getPadWidth(), y_
                + (cellWidth_ * 5) + 6);

        g.drawLine(x_, y_ + (cellWidth_ * 7) + 9, x_ + getPadWidth(), y_
                + (cellWidth_ * 7) + 9);
        g.drawLine(x_, y_ + (cellWidth_ * 8) + 10, x_ + getPadWidth(), y_
                + (cellWidth_ * 8) + 10);

        g.drawLine(x_ + (cellWidth_ * 1) + 1, y_, x_ + (cellWidth_ * 1) + 1, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 2) + 2, y_, x_ + (cellWidth_ * 2) + 2, y_
                + getPadWidth());

        g.drawLine(x_ + (cellWidth_ * 4) + 5, y_, x_ + (cellWidth_ * 4) + 5, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 5) + 6, y_, x_ + (cellWidth_ * 5) + 6, y_
                + getPadWidth());

        g.drawLine(x_ + (cellWidth_ * 7) + 9, y_, x_ + (cellWidth_ * 7) + 9, y_
                + getPadWidth());
        g.drawLine(x_ + (cellWidth_ * 8) + 10, y_, x_ + (cellWidth_ * 8) + 10,
                y_ + getPadWidth());
    }

    /**
     * Draws the lines first, then one image per cell on top of the white fill. A fixed digit wins
     * over any entries in the same cell; otherwise a cell with entries goes to paintVariableNumber
     * and an empty cell gets a blank image, each drawn in its focused variant when the cell holds
     * the focus.
     */
    public void paint(Graphics g) {

        /* Draw the bounding and grid lines first */
        drawBoard(g);

        /* Iterate through the entire grid and draw the images */
        for (int n = 0; n < 81; n++) {

            /* Determine Column and Row from the index itself */
            int c = n % 9;
            // n = 40 gives c = 4 and r = (40 - 4) / 9 = 4, the centre cell.
            int r = (n - c) / 9;

            /* Single value in place? get the numbers */
            int k = getFixedNumber(r, c);
            int[] p = getVariableNumber(r, c);

            if (k != 0) {

                /* Select the right image for that particular index */
                Image t = fixedImageList[k - 1];

                /* Override the image if this one has focus */
                if (hasFocus(r, c)) {
                    t = fixedFocusedImageList[k - 1];
                }

                /* Draw the image */
                g.drawImage(t, getX(r, c) + 1, getY(r, c) + 1,
                        Graphics.LEFT | Graphics.TOP);

            } else {

                if (p.length > 0) {

                    paintVariableNumber(g, r, c, p);

                } else {

                    /* Select the right image for that particular index */
                    Image t = none_plain;

                    /* Override the image if this one has focus */
                    if (hasFocus(r, c)) {
                        t = none_focused;
                    }

                    /* Draw the image */
                    g.drawImage(t, getX(r, c) + 1, getY(r, c) + 1,
                            Graphics.LEFT | Graphics.TOP);

                }
            }
        }
    }

    /**
     * Draws a cell without a fixed digit. One entry fills the cell with its full-size image;
     * several entries are drawn as small marks. The three sums are taken first so a mark turns red
     * when its digit is already settled in the column, row or 3x3 section. The cell's own marks
     * never count, because the sums take entries only from cells holding exactly one.
     */
    public void paintVariableNumber(Graphics g, int r, int c, int[] p) {
        int sumCol = getColSum(c);
        int sumRow = getRowSum(r);
        int sumSec = getSectSum(r, c);
        if (p.length == 1) {
            int k = p[0] - 1;
            Image t = plainImageList[k];
            if (hasFocus(r, c)) {
                t = focusedImageList[k];
            }
            /* Draw the image */
            g.drawImage(t, getX(r, c) + 1, getY(r, c) + 1, Graphics.LEFT
                    | Graphics.TOP);
        } else {
            Image set = small_plain_set;
            // Without focus no background image is drawn, so the marks sit on the white fill from
            // drawBoard; with focus the blank focused image goes underneath first.
            if (hasFocus(r, c)) {
                g.drawImage(none_focused, getX(r, c) + 1, getY(r, c) + 1,
                        Graphics.LEFT | Graphics.TOP);
                set = small_focused_set;
            }
            for (int j = 0; j < p.length; j++) {
                int k = p[j] - 1;
                int key = (1 << k);
                Image t = set;
                /* Mark the digit red if it is already taken in the column, row or section */
                if ((((sumCol & key) == key) || ((sumRow & key) == key) || ((sumSec & key) == key))) {
                    if (!hasFocus(r, c)) {
                        t = small_red_set;
                    } else {
                        t = small_red_set_focused;
                    }
                }
                // Digit d sits in slot d - 1 of a 3x3 layout sized by the mark image. For digit 5,
                // k = 4 gives slot column 1 and row 1, so the mark is drawn at (width + 1, height
                // + 1) from the cell's line corner.
                int x = k % 3;
                int y = (k - x) / 3;
                x = x * set.getWidth() + 1;
                y = y * set.getHeight() + 1;
                g.drawImage(t, getX(r, c) + x, getY(r, c) + y, Graphics.LEFT
                        | Graphics.TOP);
            }
        }
    }

    /**
     * Bit d - 1 is set for each digit d in the column, taken from fixed digits and from cells with
     * no fixed digit and exactly one entered digit; pencil marks and entered digits hidden under a
     * fixed digit are ignored.
     */
    public int getColSum(int c) {
        int sum = 0;
        for (int r = 0; r < 9; r++) {
            int k = getFixedNumber(r, c);
            // For an empty cell k is 0, and 1 << -1 is 1 << 31 in Java. No digit key (bits 0 to 8)
            // ever tests that bit, so empty cells add nothing that matters.
            sum |= (1 << (k - 1));
            int p[] = getVariableNumber(r, c);
            if (k == 0 && p.length == 1) {
                sum |= (1 << (p[0] - 1));
            }
        }
        return sum;
    }

    /**
     * Follows the same rule as getColSum, walking the nine cells of row r.
     */
    public int getRowSum(int r) {
        int sum = 0;
        for (int c = 0; c < 9; c++) {
            int k = getFixedNumber(r, c);
            sum |= (1 << (k - 1));
            int p[] = getVariableNumber(r, c);
            if (k == 0 && p.length == 1) {
                sum |= (1 << (p[0] - 1));
            }
        }
        return sum;
    }

    /**
     * The chain of tests picks the 3x3 block holding (r, c): rows rm to rM - 1 and columns cm to
     * cM - 1. For r = 4, c = 7 the first five tests fail and the sixth sets rows 3-5 and columns
     * 6-8. If no test matches, as for r = 9, all bounds stay 0 and the sum is 0.
     */
    public int getSectSum(int r, int c) {
        int rm = 0;
        int rM = 0;
        int cm = 0;
        int cM = 0;
        if (r < 3 && c < 3) {
            rm = 0;
            rM = 3;
            cm = 0;
            cM = 3;
        } else if (r < 3 && c < 6) {
            rm = 0;
            rM = 3;
            cm = 3;
            cM = 6;
        } else if (r < 3 && c < 9) {
            rm = 0;
            rM = 3;
            cm = 6;
            cM = 9;
        } else if (r < 6 && c < 3) {
            rm = 3;
            rM = 6;
            cm = 0;
            cM = 3;
        } else if (r < 6 && c < 6) {
            rm = 3;
            rM = 6;
            cm = 3;
            cM = 6;
        } else if (r < 6 && c < 9) {
            rm = 3;
            rM = 6;
            cm = 6;
            cM = 9;
        } else if (r < 9 && c < 3) {
            rm = 6;
            rM = 9;
            cm = 0;
            cM = 3;
        } else if (r < 9 && c < 6) {
            rm = 6;
            rM = 9;
            cm = 3;
            cM = 6;
        } else if (r < 9 && c < 9) {
            rm = 6;
            rM = 9;
            cm = 6;
            cM = 9;
        }
        int sum = 0;
        // Reuses r and c as loop counters and gathers digits under the same rule as getColSum.
        for (r = rm; r < rM; r++) {
            for (c = cm; c < cM; c++) {
                int k = getFixedNumber(r, c);
                sum |= (1<<( k - 1));
                int p[] = getVariableNumber(r, c);
                if (k == 0 && p.length == 1) {
                    sum |= (1 << (p[0] - 1));
                }
            }
        }
        return sum;
    }

    /**
     * Wraps from column 0 to 8, while moveRight wraps 8 back to 0 with the modulus.
     */
    public void moveLeft() {
        if (!isSet_) {
            if (c_ == 0) {
                c_ = 8;
            } else {
                c_--;
            }
        }
    }

    public void moveRight() {
        if (!isSet_) {
            c_ = (c_ + 1) % 9;
        }
    }

    /**
     * Outside set mode, moves the focus up with wrap-around. In set mode, steps the focused cell's
     * mask one digit up: empty goes to 1, 9 goes back to empty, and a cell holding several marks
     * shifts them all.
     */
    public void moveUp() {
        int n = r_ * 9 + c_;
        if (!isSet_) {
            if (r_ == 0) {
                r_ = 8;
            } else {
                r_--;
            }
        } else {
            // For fixed digits, a mask with the digit-9 bit set clears and any other mask shifts
            // left, giving the cycle 1, 2, ..., 9, empty, 1.
            if (isNewGrid()) {
                if (fixedNumbers_[n] == 0) {
                    fixedNumbers_[n] = 1;
                } else if ((fixedNumbers_[n] & 0x100) > 0) {
                    fixedNumbers_[n] = 0;
                } else {
                    fixedNumbers_[n] = (fixedNumbers_[n]) << 1;
                }
            } else {
                // For entries, marks 2 and 9 (0x102) shift to 0x204, and masking with 0x1FF leaves
                // 0x004, which is digit 3 alone.
                if (variableNumbers_[n] == 0x100) {
                    variableNumbers_[n] = 0;
                } else if (variableNumbers_[n] == 0) {
                    variableNumbers_[n] = 1;
                } else {
                    // Digit 9 leaves the mask, as digit 1 does on the way down.
                    variableNumbers_[n] = ((variableNumbers_[n]) << 1) & 0x1FF;
                }
            }
        }
    }

    /**
     * Mirrors moveUp going down: empty becomes digit 9 (0x100), and a right shift moves each digit
     * down one, so digit 1 drops out and leaves the cell empty. Marks 1 and 2 (0x003) become
     * 0x001.
     */
    public void moveDown() {
        int n = r_ * 9 + c_;
        if (!isSet_) {
            r_ = (r_ + 1) % 9;
        } else {
            if (isNewGrid()) {
                if (fixedNumbers_[n] == 0) {
                    fixedNumbers_[n] = 0x100;
                } else {
                    fixedNumbers_[n] = (fixedNumbers_[n]) >> 1;
                }
            } else {
                if (variableNumbers_[n] == 0) {
                    variableNumbers_[n] = 0x100;
                } else {
                    variableNumbers_[n] = (variableNumbers_[n]) >> 1;
                }
            }
        }
    }

    /**
     * k is a digit from 1 to 9, turned into its bit m. In play the bit is toggled in the focused
     * cell's entries, so pressing the same digit twice removes it again. While editing a new grid
     * the fixed mask is replaced, leaving exactly that one digit.
     */
    public void setValue(int k) {
        int n = r_ * 9 + c_;
        int m = 1 << (k - 1);
        if (!isNewGrid()) {
            int p = variableNumbers_[n];
            if ((p & m) == m) {
                variableNumbers_[n] = p & ~m;
            } else {
                variableNumbers_[n] = p | m;
            }
        } else {
            fixedNumbers_[n] = m;
        }
    }

    /**
     * Switches between moving the focus and changing the focused cell; see isSet_.
     */
    public void fire() {
        isSet_ = !isSet_;
    }

    /**
     * Returns true only when initBoard received exactly "New Grid". command_ is null until then,
     * so initBoard must be called before this.
     */
    public boolean isNewGrid() {
        if (command_.equals("New Grid")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes the row-major mask at r * 9 + c into a digit from 1 to 9, or 0 when no bit is set.
     * With several bits the highest wins, so 0x28 gives 6.
     */
    private int getFixedNumber(int r, int c) {
        int n = r * 9 + c;
        int k = 0;
        for (int l = 0; l < 9; l++) {
            if ((fixedNumbers_[n] & (1 << l)) > 0) {
                k = l + 1;
            }
        }
        return k;
    }

    /**
     * Lists the set bits of the entered mask as ascending digits, so 0x105 gives {1, 3, 9}. An
     * empty cell gives a new array of length 0, which paint draws as blank.
     */
    private int[] getVariableNumber(int r, int c) {
        int n = r * 9 + c;
        int k = 0;
        int l[] = new int[9];
        int m = 0;
        for (k = 0; k < 9; k++) {
            if ((variableNumbers_[n] & (1 << k)) > 0) {
                l[m++] = k + 1;
            }
        }
        int p[] = new int[m];
        for (int q = 0; q < m; q++) {
            p[q] = l[q];
        }
        return p;
    }

    /**
     * Packs the 81 cells into 324 bytes in the order initBoard reads them, each 9-bit mask stored
     * as bits 7-13 and then bits 0-6. Every byte stays in 0..127, so sign extension when initBoard
     * widens the bytes changes nothing; 0x1FF becomes 3 and 127.
     */
    public byte[] getNumbers() {
        byte[] saves = new byte[324];
        for (int n = 0; n < 81; n++) {
            int f = fixedNumbers_[n];
            int v = variableNumbers_[n];
            saves[4 * n] = (byte) ((f >> 7) & 0x7F);
            saves[4 * n + 1] = (byte) (f & 0x7F);
            saves[4 * n + 2] = (byte) ((v >> 7) & 0x7F);
            saves[4 * n + 3] = (byte) (v & 0x7F);
        }
        return saves;
    }

    /**
     * Prints a debug dump to standard output, one line per row, showing each fixed digit with its
     * raw mask, e.g. "  6(32)".
     */
    public void printNumbers() {
        String st = "";
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                int n = r * 9 + c;
                int k = getFixedNumber(r, c);
                st = st + "  " + k + "(" + fixedNumbers_[n] + ")";
            }
            System.out.println(st);
            st = "";
        }
    }
}
