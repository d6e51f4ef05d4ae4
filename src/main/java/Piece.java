import java.awt.Color;

public class Piece {
    /**
     * Colors are compared with == elsewhere, so a piece's color must be one of these two
     * instances.
     */
    public static final Color LIGHT = Color.white;
    public static final Color DARK = Color.red;
    private Color mColor;
    public static final int STANDARD = -1;
    public static final int KING = -2;
    private int mStatus;  // standard pieces or kings?
    
    /**
     * 
     * @param color The color of this piece, light or dark.
     */
    Piece(Color color) {
        mColor = color;
        mStatus = STANDARD;
    }
    
    public Color getColor() {
        return mColor;
    }
    
    public void king() {
        // Crowning only goes one way.
        mStatus = KING;
    }
    
    public int getStatus() {
        return mStatus;
    }
}
