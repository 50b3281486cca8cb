/**
 * Fills a 3x3 container with nine NumericCanvas children sharing nic, each added at k = i / 3, j =
 * i % 3.
 */
public class SudokoSquare extends ContainerCanvas {

    private NumericImageContainer nic;

    public SudokoSquare(NumericImageContainer nic) {
        super(3, 3, 0, 1, 0, 0);
        for (int i = 0; i < 9; i++) {
            int j = i % 3;
            int k = (i - j) / 3;
            addCanvas(k, j, new NumericCanvas(nic, 10, 0));
        }
    }
}
