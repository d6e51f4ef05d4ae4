import java.awt.Color;
import java.awt.Point;

/**
 * An 8 x 8 grid of squares, with both sides' pieces set up as they are at the start of a game.
 */
public class Board {
    public static final int BOARD_SIZE = 8;
    private Square[][] mGrid;

    /**
     * The starting board, with pieces placed.
     */
    Board() {
        // The grid is indexed [x][y] with x as the row. Pieces are placed by x, and paint draws x
        // from top to bottom.
        mGrid = new Square[BOARD_SIZE][BOARD_SIZE];
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                // When x + y is even the square is light, so (0, 0) is light. Each row has four
                // dark squares, so three rows give each side twelve pieces.
                mGrid[x][y] = new Square(((x + y) % 2 == 0)? Square.LIGHT : Square.DARK);
                if (getSquare(x, y).getColor() == Square.DARK) {
                    // Put pieces on the first three and last three rows, on the dark spots.
                    if (x < 3) {
                        getSquare(x, y).addPiece(new Piece(Piece.DARK)); // Put dark pieces on rows [0-2]
                    } else if (x >= BOARD_SIZE - 3) {
                        getSquare(x, y).addPiece(new Piece(Piece.LIGHT)); // Put light pieces on rows [5-7]
                    }
                }
            }
        }
    }

    public Square getSquare(int x, int y) {
        // Out-of-range coordinates are printed, and then the array access below throws
        // ArrayIndexOutOfBoundsException.
        if (x >= BOARD_SIZE || x < 0 || y >= BOARD_SIZE || y < 0) {
            System.out.println(new Point(x, y));
        }
        return mGrid[x][y];
    }
}
