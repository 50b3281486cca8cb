/**
 * Builds a 3x3 block of nine SudokoSquare canvases that share one NumericImageContainer, passing k
 * = i / 3 and j = i % 3 to addCanvas.
 */
public class SudokoSection extends ContainerCanvas {

    public SudokoSection(NumericImageContainer nic) {
        super(3, 3, 0, 2, 0, 0);
        createSection(nic);
    }

    public void createSection(NumericImageContainer nic) {
        for (int i = 0; i < 9; i++) {
            SudokoSquare s = new SudokoSquare(nic);
            int j = i % 3;
            int k = (i - j) / 3;
            addCanvas(k, j, s);
        }
    }
}
