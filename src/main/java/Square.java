import java.awt.Color;

public class Square {
    /**
     * Square.LIGHT is the same red as Piece.DARK. Pieces only ever stand on the black DARK
     * squares.
     */
    public static final Color LIGHT = Color.red;
    public static final Color DARK = Color.black;
    private Color mColor;
    private Piece mPiece;
    
    public boolean hasPiece() {
        // A null piece means the square is empty, and getPiece then returns null.
        if(mPiece == null) {
            return false;
        } else {
            return true;
        }
    }
    
    public void removePiece() {
        mPiece = null;
    }
    
    /**
     * Construct a square with the specified color, unoccupied.
     * @param color The color that the square should be.
     */
    Square(Color color) {
        mColor = color;
        mPiece = null;
    }
    
    public Color getColor() {
        return mColor;
    }
    
    /**
     * Replaces the current piece with the new one.
     */
    public void addPiece(Piece piece) {
        // Overwrites any piece already on this square.
        mPiece = piece;
    }
    
    public Piece getPiece() {
        return mPiece;
    }
}
