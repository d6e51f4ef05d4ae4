import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Checkers applet where a human plays dark (PLAYER1) and the computer plays light (PLAYER2). Board
 * points use x for the row and y for the column; only mouse pixels are the other way round.
 */
public class RealCheckers extends Applet implements MouseListener, MouseMotionListener {
    Board mBoard;
    /**
     * Turn values are also indexes into the colors array in mouseClicked (0 is dark, 1 is light),
     * so they must stay 0 and 1.
     */
    private static final int PLAYER1 = 0;
    private static final int PLAYER2 = 1;
    /**
     * These are the values held by mPlay1 and mPlay2.
     */
    private static final int HUMAN = -3;
    private static final int COMPUTER = -4;
    private int mPlay1;
    private int mPlay2;
    private Computer mComp;

    /**
     * Eight squares of 25 pixels make a 200 by 200 pixel board. Each piece is a 20 pixel disc
     * inset 2 pixels into its square.
     */
    private static final int SQUARE_SIZE = 25;
    private static final int PIECE_SIZE = 20;

    /**
     * Both start at 12 and drop by one per capture. Zero ends the game and selects the winner
     * message.
     */
    int mDarkPieces;
    int mLightPieces;

    private int mTurn;
    /**
     * This is a board point (row, column), or null while nothing is selected.
     */
    Point mSelected; // currently selected piece
    /**
     * Holds destination points, and a blue box is drawn around each one.
     */
    Vector mPossible; // all possible moves for the selected piece
    /**
     * While true, a stray click cannot deselect the piece, and the flag is passed to the
     * computer's move.
     */
    boolean mMultiJump; // used to determine if this is a consecutive jump.

    boolean mGameOver;

    // Stuff for drawing messages at the end
    // of the game, and in the appletviewer status bar
    Color mLinkColor;
    boolean mMouseOver;

    /**
     * Each frame is drawn here and copied to the screen with one drawImage.
     */
    Image offscreenImage;
    Graphics offscreen;

    /**
     * Each click advances the game by one step: it selects a piece, picks a destination, or, on
     * the computer's turn, lets the computer move.
     */
    public void mouseClicked(MouseEvent e) {    
        // Open the link's site, when the user clicks on the link
        
        if( e.getX() > 175 && e.getX() < 200 
            && e.getY() > 175 && e.getY() < 200) {
                 try {
                    getAppletContext().showDocument
                        (new URL("http://www.checkers-site.example"), "_blank");
                 } catch(MalformedURLException except) {
                    return;
                 }
                 return;
        }

        // make a click start a new game
        if(mGameOver) {
            newGame();
            repaint();
            return;
        }

        // get the coordinates, called x and y.
        int x, y;
        // do computer moves and human moves differently
        if (   (mTurn == PLAYER1 && mPlay1 == COMPUTER) 
        		|| (mTurn == PLAYER2 && mPlay2 == COMPUTER)) {
        	// On the computer's turn the click position is ignored. The computer's origin becomes
        	// the selection and its destination the only possible move, so the shared move code
        	// below carries the move out.
        	if (mTurn == PLAYER1) {
        		mComp.setColor(Piece.DARK);
        	} else {
        		mComp.setColor(Piece.LIGHT);
        	}
        	mComp.move(mBoard, mMultiJump);
        	mSelected = mComp.getOrigin();
        	Point dest = mComp.getDestination();
        	mPossible.addElement(dest);
        	x = dest.x;
        	y = dest.y;
        } else {
        	// getCoords returns (column, row), so its fields are swapped here. For example, pixel
        	// (60, 110) gives column 2 and row 4, so x = 4 and y = 2.
        	x = getCoords(e.getX(), e.getY()).y;
        	y = getCoords(e.getX(), e.getY()).x;
        }

        // make this a constant to determine the direction of the 
        // player's movements, i.e. up or down
        int directionConstant;
        // Dark starts on rows 0 to 2 and moves toward higher rows; light moves toward lower rows.
        if(mTurn == PLAYER1) {
            directionConstant = 1;
        } else {
            directionConstant = -1;
        }
        Color[] colors = new Color[2];
        colors[PLAYER1] = Piece.DARK;
        colors[PLAYER2] = Piece.LIGHT;

        // Make sure that if there is at least one possible jump,
        // that this piece can make it. If there is a jump available, but
        // this piece can't take it, pretend like it isn't a valid choice
        // (just return).
        Vector jumpers = new Vector();
        // Every && chain here checks bounds first and hasPiece before getPiece. Reordering them
        // would index outside the grid or call getColor on null. A piece with two jumps is added
        // twice, which does not affect contains.
        for(int tempX = 0; tempX < Board.BOARD_SIZE; tempX++) {
            for(int tempY = 0; tempY < Board.BOARD_SIZE; tempY++) {
                if(mBoard.getSquare(tempX, tempY).hasPiece() && 
                      mBoard.getSquare(tempX, tempY).getPiece().getColor() == 
                      colors[mTurn]) {
                    // looking for pieces that can jump
                    if(tempX + 2 * directionConstant >= 0
                      && tempX + 2 * directionConstant < Board.BOARD_SIZE
                      && tempY - 2 >= 0
                      && mBoard.getSquare(tempX + 1 * directionConstant, 
                             tempY - 1).hasPiece()
                      && mBoard.getSquare(tempX + 1 * directionConstant, 
                             tempY - 1).getPiece().getColor() !=
                             colors[mTurn]
                      && !mBoard.getSquare(tempX + 2 * directionConstant, 
                             tempY - 2).hasPiece()) {
                        jumpers.addElement(new Point(tempX, tempY));
                    }
                    if(tempX + 2 * directionConstant >= 0
                      && tempX + 2 * directionConstant < Board.BOARD_SIZE
                      && tempY + 2 < Board.BOARD_SIZE
                      && mBoard.getSquare(tempX + 1 * directionConstant, 
                             tempY + 1).hasPiece()
                      && mBoard.getSquare(tempX + 1 * directionConstant, 
                             tempY + 1).getPiece().getColor() !=
                              colors[mTurn]
                      && !mBoard.getSquare(tempX + 2 * directionConstant, 
                              tempY + 2).hasPiece()) {
                        jumpers.addElement(new Point(tempX, tempY));
                    }

                    // If the piece is a King, we also have to consider 
                    // jumps in the other direction.
                    if(mBoard.getSquare(tempX, tempY).getPiece().getStatus() 
                                == Piece.KING) {
                        if(tempX - 2 * directionConstant >= 0
                          && tempX - 2 * directionConstant < Board.BOARD_SIZE
                          && tempY - 2 >= 0
                          && mBoard.getSquare(tempX - 1 * directionConstant, 
                                 tempY - 1).hasPiece()
                          && mBoard.getSquare(tempX - 1 * directionConstant, 
                                 tempY - 1).getPiece().getColor() !=
                                 colors[mTurn]
                          && !mBoard.getSquare(tempX - 2 * directionConstant, 
                                  tempY - 2).hasPiece()) {
                            jumpers.addElement(new Point(tempX, tempY));
                        }
                        if(tempX - 2 * directionConstant >= 0
                          && tempX - 2 * directionConstant < Board.BOARD_SIZE
                          && tempY + 2 < Board.BOARD_SIZE
                          && mBoard.getSquare(tempX - 1 * directionConstant, 
                                 tempY + 1).hasPiece()
                          && mBoard.getSquare(tempX - 1 * directionConstant, 
                                 tempY + 1).getPiece().getColor() !=
                                 colors[mTurn]
                          && !mBoard.getSquare(tempX - 2 * directionConstant, 
                                  tempY + 2).hasPiece()) {
                            jumpers.addElement(new Point(tempX, tempY));
                        }
                    }
                }
            }
        }

        // First Case: What if a human player is trying to move, while there
        // is a jump available for him? Ignore the click unless he
        // picks a piece that can jump.
        if((( (mTurn == PLAYER1 && mPlay1 == HUMAN) 
        					|| (mTurn == PLAYER2 && mPlay2 == HUMAN))
                && mSelected == null && jumpers.size() != 0)
                && !jumpers.contains(new Point(x, y))) {
                // Points here are (row, column), the same order the jumpers were stored in. The
                // check only applies while nothing is selected, so a chosen destination or a
                // continued jump passes.
                return;
        }
        // Second Case: What if there is not piece currently selected?
        // This is ok, as long as the square they selected is valid.
        // Square is valid, if it has the right colour piece, and it is able to 
        // move, or make a jump, this turn.
        if(mSelected == null) {
            // See if they are allowed to pick that square. A click in the message area under
            // the board gives row 8 or 9, which holds no square.
            if(x < Board.BOARD_SIZE && mBoard.getSquare(x, y).hasPiece()
                        && mBoard.getSquare(x, y).getPiece().getColor() == 
                        colors[mTurn]) {
                // If they are able to make any jumps this turn, add the jumps
                // to the vector.
                if(x + 2 * directionConstant >= 0
                        && x + 2 * directionConstant < Board.BOARD_SIZE
                        && y - 2 >= 0
                        && mBoard.getSquare(x + 1 * directionConstant, 
                                y - 1).hasPiece()
                        && mBoard.getSquare(x + 1 * directionConstant, 
                                y - 1).getPiece().getColor() !=
                            colors[mTurn]
                        && !mBoard.getSquare(x + 2 * directionConstant, 
                                y - 2).hasPiece()) {
                    // The landing square is two rows ahead and two columns to the left, and the
                    // square in between holds an opponent piece.
                    mPossible.addElement(new Point(x + 2 * directionConstant, 
                            y - 2));
                }
                if(x + 2 * directionConstant >= 0
                        && x + 2 * directionConstant < Board.BOARD_SIZE
                        && y + 2 < Board.BOARD_SIZE
                        && mBoard.getSquare(x + 1 * directionConstant, 
                                y + 1).hasPiece()
                        && mBoard.getSquare(x + 1 * directionConstant, 
                                y + 1).getPiece().getColor() !=
                            colors[mTurn]
                        && !mBoard.getSquare(x + 2 * directionConstant, 
                                y + 2).hasPiece()) {
                    mPossible.addElement(new Point(x + 2 * directionConstant, 
                            y + 2));
                }

                // If the piece is a King, we also have to consider moves in the
                // other direction.
                if(mBoard.getSquare(x, y).getPiece().getStatus() ==
                            Piece.KING) {
                    if(x - 2 * directionConstant >= 0
                            && x - 2 * directionConstant < Board.BOARD_SIZE
                            && y - 2 >= 0
                            && mBoard.getSquare(x - 1 * directionConstant, 
                                    y - 1).hasPiece()
                            && mBoard.getSquare(x - 1 * directionConstant, 
                                    y - 1).getPiece().getColor() !=
                               colors[mTurn]
                            && !mBoard.getSquare(x - 2 * directionConstant, 
                                    y - 2).hasPiece()) {
                        mPossible.addElement(
                                new Point(x-2*directionConstant, y-2));
                    }
                    if(x - 2 * directionConstant >= 0
                            && x - 2 * directionConstant < Board.BOARD_SIZE
                            && y + 2 < Board.BOARD_SIZE
                            && mBoard.getSquare(x - 1 * directionConstant, 
                                    y + 1).hasPiece()
                            && mBoard.getSquare(x - 1 * directionConstant, 
                                    y + 1).getPiece().getColor() !=
                               colors[mTurn]
                            && !mBoard.getSquare(x - 2 * directionConstant, 
                                    y + 2).hasPiece()) {
                        mPossible.addElement(
                                new Point(x-2*directionConstant, y+2));
                    }
                }

                // if it can't jump this turn, look for simple moves ...
                if(mPossible.size() == 0) {
                    // This is reached only when the piece has no jump, so a plain step is never
                    // offered alongside a capture.
                    if(x + 1 * directionConstant >= 0
                            && x + 1 * directionConstant < Board.BOARD_SIZE
                            && y - 1 >= 0
                            && !mBoard.getSquare(x + 1 * directionConstant, 
                                    y - 1).hasPiece()) {
                        mPossible.addElement(new Point(x + 1 * directionConstant, 
                                y - 1));
                    }
                    if(x + 1 * directionConstant >= 0
                            && x + 1 * directionConstant < Board.BOARD_SIZE
                            && y + 1 < Board.BOARD_SIZE
                            && !mBoard.getSquare(x + 1 * directionConstant, 
                                    y + 1).hasPiece()) {
                        mPossible.addElement(new Point(x + 1 * directionConstant, 
                                y + 1));
                    }

                    // If the piece is a King, we also have to consider moves
                    // in the other direction.
                    if(mBoard.getSquare(x, y).getPiece().getStatus() == 
                                Piece.KING) {
                        if(x - 1 * directionConstant >= 0
                                && x - 1 * directionConstant < Board.BOARD_SIZE
                                && y - 1 >= 0
                                && !mBoard.getSquare(x - 1 * directionConstant, 
                                        y - 1).hasPiece()) {
                            mPossible.addElement(new Point(x - 1 * directionConstant, 
                                    y - 1));
                        }
                        if(x - 1 * directionConstant >= 0
                                && x - 1 * directionConstant < Board.BOARD_SIZE
                                && y + 1 < Board.BOARD_SIZE
                                && !mBoard.getSquare(x - 1 * directionConstant, 
                                        y + 1).hasPiece()) {
                            mPossible.addElement(new Point(x - 1 * directionConstant, 
                                    y + 1));
                        }
                    }
                }
                // If the player really can move this turn, selection is ok,
                // remember what he selected. Otherwise 
                // there is no point in selecting it (valid move, this turn)
                if(mPossible.size() != 0) {
                    // If there are no moves, nothing is selected and mPossible stays empty, so the
                    // next click is again treated as a selection.
                    mSelected = new Point(x, y);
                }
            }
        } else if(mSelected != null) {
            // This is not the first click of this turn, he already has
            // chosen a piece to move. So this click should be the destinaton
            // square (if it is atleast)

            if(mPossible.contains(new Point(x, y))) {
                // There is a new location to move the piece.
                // Do the move by taking the piece off the old location,
                // and putting it on the square he chose.
                mBoard.getSquare(x, y).addPiece(
                        mBoard.getSquare(mSelected.x, mSelected.y).getPiece());
                // The piece is read from the origin before the origin is cleared. Swapping these
                // two steps would place null on the destination.
                mBoard.getSquare(mSelected.x, mSelected.y).removePiece();
                // mSelected is cleared next, but the capture check below still needs the starting
                // point.
                Point oldSquare = mSelected;

                // Reset the selection and the possible moves.
                mSelected = null;
                // This is cleared before the follow-up jump search, so anything it holds
                // afterwards is a continuation jump.
                mPossible.removeAllElements();

                // If the piece is crowned, set its status to
                // KING.
                boolean crowned = false;
                // A piece that is already a king leaves crowned false, so it can keep jumping
                // after reaching the far row.
                if(mBoard.getSquare(x, y).getPiece().getStatus() != Piece.KING) {
                    // Dark is crowned on row 7 and light on row 0, the rows the opposite side
                    // started from.
                    if(mTurn == PLAYER1 && x == 7) {
                        mBoard.getSquare(x, y).getPiece().king();
                        crowned = true;
                    } else if (mTurn == PLAYER2 && x == 0) {
                        mBoard.getSquare(x, y).getPiece().king();
                        crowned = true;
                    }
                }

                // Check to see if the player has made a capture. i.e. jump.
                // If so, find the square that was captured. and take it off
                // the board.
                if(Math.abs(x - oldSquare.x) == 2) {
                    // A move of two rows is a jump, and the captured piece sits halfway along it.
                    // For example, a jump from (2, 3) to (4, 5) removes the piece at (3, 4).
                    int yTaken; // y for the captured piece.
                    if(y < oldSquare.y) {
                        yTaken = oldSquare.y - 1;
                    } else {
                        yTaken = oldSquare.y + 1;
                    }
                    int xTaken; // x for the captured piece.
                    if(x < oldSquare.x) {
                        xTaken = oldSquare.x - 1;
                    } else {
                        xTaken = oldSquare.x + 1;
                    }
                    // The captured side's count drives both the game-over test and the winner
                    // message.
                    if(mBoard.getSquare(xTaken, yTaken).getPiece().getColor() == 
                                Piece.LIGHT) {
                        mLightPieces -= 1;
                    } else {
                        mDarkPieces -= 1;
                    }
                    mBoard.getSquare(xTaken, yTaken).removePiece();


                    // If the piece wasn't just crowned, determine to see if this
                    // player is able to jump again.
                    // If he can, the possible vector is filled with the new
                    // moves, and the selected is set to the square he just
                    // moved to. Otherwise, the turn will switch.
                    if(!crowned) {
                        // A jump that crowns ends the turn, because mPossible stays empty. The
                        // king checks below look at the piece now standing on (x, y).
                        if(x + 2 * directionConstant >= 0
                                && x + 2 * directionConstant < Board.BOARD_SIZE
                                && y - 2 >= 0
                                && mBoard.getSquare(x + 1 * directionConstant, 
                                        y - 1).hasPiece()
                                && mBoard.getSquare(x + 1 * directionConstant, 
                                        y - 1).getPiece().getColor() !=
                                   colors[mTurn]
                                && !mBoard.getSquare(x + 2 * directionConstant, 
                                        y - 2).hasPiece()) {
                            mPossible.addElement(new Point(x + 2 * directionConstant,
                                    y - 2));
                        }
                        if(x + 2 * directionConstant >= 0
                                && x + 2 * directionConstant < Board.BOARD_SIZE
                                && y + 2 < Board.BOARD_SIZE
                                && mBoard.getSquare(x + 1 * directionConstant, 
                                        y + 1).hasPiece()
                                && mBoard.getSquare(x + 1 * directionConstant, 
                                        y + 1).getPiece().getColor() !=
                                   colors[mTurn]
                                && !mBoard.getSquare(x + 2 * directionConstant, 
                                        y + 2).hasPiece()) {
                            mPossible.addElement(new Point(x + 2 * directionConstant,
                                    y + 2));
                        }

                        // If the piece is a King, we also have to consider moves in the
                        // other direction.
                        if(mBoard.getSquare(x, y).getPiece().getStatus() == 
                                    Piece.KING) {
                            if(x - 2 * directionConstant >= 0
                                    && x - 2 * directionConstant < Board.BOARD_SIZE
                                    && y - 2 >= 0
                                    && mBoard.getSquare(x - 1 * directionConstant, 
                                            y - 1).hasPiece()
                                    && mBoard.getSquare(x - 1 * directionConstant, 
                                            y - 1).getPiece().getColor() !=
                                       colors[mTurn]
                                    && !mBoard.getSquare(x - 2 * directionConstant, 
                                            y - 2).hasPiece()) {
                                mPossible.addElement(
                                        new Point(x-2*directionConstant, y-2));
                            }
                            if(x - 2 * directionConstant >= 0
                                    && x - 2 * directionConstant < Board.BOARD_SIZE
                                    && y + 2 < Board.BOARD_SIZE
                                    && mBoard.getSquare(x - 1 * directionConstant, 
                                            y + 1).hasPiece()
                                    && mBoard.getSquare(x - 1 * directionConstant, 
                                            y + 1).getPiece().getColor() !=
                                       colors[mTurn]
                                    && !mBoard.getSquare(x - 2 * directionConstant, 
                                            y + 2).hasPiece()) {
                                mPossible.addElement(
                                        new Point(x-2*directionConstant, y+2));
                            }
                        }
                    } // end of if piece wasn't just crowned

                    // store his possible move in case he can jump again
                    if(!mPossible.isEmpty()) {
                        // The landing square becomes the selection, and the turn stays with the
                        // same player.
                        mSelected = new Point(x, y);
                        mMultiJump = true; // multijump will be true,
                        if (   (mTurn == PLAYER1 && mPlay1 == COMPUTER) 
                        		|| (mTurn == PLAYER2 && mPlay2 == COMPUTER)) {
                        	// The computer's next destination comes from its next move call, made
                        	// with mMultiJump true. For a human, the list drives the blue boxes
                        	// and the destination check.
                        	mPossible.removeAllElements(); // will force computer
                        								   // to re-think.
                        }
                    } else {
                        mMultiJump = false; // This jump set is over.
                        if(mTurn == PLAYER1) {
                            mTurn = PLAYER2;
                        } else {
                            mTurn = PLAYER1;
                        }
                    } // end of if player can jump again(or not)

                    // Is the game over now?
                    if(mLightPieces == 0 || mDarkPieces == 0) {
                        // Counts are only checked after a capture, since only a capture changes
                        // them.
                        mGameOver = true;
                    }
                } else {
                	// A plain step always ends both the turn and any jump chain.
                	mMultiJump = false;
                    // Opponent's turn now.
                    if(mTurn == PLAYER1) {
                        mTurn = PLAYER2;
                    } else {
                        mTurn = PLAYER1;
                    }
                } // end of if player made a capture
            } else if (!mMultiJump) {
                // Piece was not moved this time,
                // and a piece wasn't just moved this turn
                // reset the selected piece and the possible moves
                mSelected = null;
                // This only runs outside a jump chain. During a chain, a click off the listed
                // squares changes nothing and the piece stays selected.
                mPossible.removeAllElements();
            }
        }
        
        // A side without any moves left loses.
        if(!movesLeft(colors[PLAYER1])) {
            // Both sides are checked on every click, not only the side to move. Zeroing the
            // blocked side's count makes the end message name the other side. If both sides are
            // blocked, both counts reach zero and the message reads Dark Wins.
            mGameOver = true;
            mDarkPieces = 0;
        }
        if(!movesLeft(colors[PLAYER2])) {
            mGameOver = true;
            mLightPieces = 0;
        }
        repaint();
    }

    public void mousePressed(MouseEvent e) {
    }
    
    public void mouseDragged(MouseEvent e) {
    }
    
    // The paint routine. Draw messages to the user,
    // display the board (checker sqaures on offscreen image,
    // and then draw offscreen image to the display.

    public void paint(Graphics g) {

        // The whole image is cleared each frame, although the board only covers the top-left 200
        // by 200 pixels.
        offscreen.clearRect(0, 0, getSize().width, getSize().height);

        // draw the board with pieces
        Font pieceFont = new Font("SansSerif", Font.PLAIN, 12);
        FontMetrics tmpFontMetrics = getFontMetrics(pieceFont);

        offscreen.setFont(pieceFont);

        // The outer loop is the board row (the first getSquare index) and moves down the screen.
        // Here x is the column, the reverse of the names in mouseClicked.
        for(int y = 0; y < Board.BOARD_SIZE; y++) {
            for(int x = 0; x < Board.BOARD_SIZE; x++) {
                // Draw the board
                offscreen.setColor(mBoard.getSquare(y, x).getColor());
                offscreen.fillRect(x * SQUARE_SIZE, y * 
                        SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
                if(mBoard.getSquare(y, x).hasPiece()) {
                    offscreen.setColor(mBoard.getSquare(y, x).getPiece().getColor());
                    offscreen.fillOval(x * SQUARE_SIZE + 2, y * SQUARE_SIZE + 2,
                            PIECE_SIZE, PIECE_SIZE); 
                    // If there is a piece on this square, draw it
                    
                    if(mBoard.getSquare(y, x).getPiece().getStatus() == Piece.KING) {
                        // draw the King on the piece
                        if(mBoard.getSquare(y, x).getPiece().getColor() == 
                                    Piece.LIGHT)
                            offscreen.setColor(Piece.DARK);
                        else {
                            offscreen.setColor(Piece.LIGHT);
                        }
                        offscreen.drawString("K", 
                                x * SQUARE_SIZE + (SQUARE_SIZE - 
                                        tmpFontMetrics.stringWidth("K")) / 2, 
                                y * SQUARE_SIZE + (SQUARE_SIZE - 
                                        tmpFontMetrics.stringWidth("K")) / 2 + 
                                        tmpFontMetrics.getHeight() / 2);
                        offscreen.drawOval(x * SQUARE_SIZE + 2, 
                                y * SQUARE_SIZE + 2, PIECE_SIZE, PIECE_SIZE); 
                        // Draw an circle around the King
                    }
                }
            }
        }

        // If there is a piece that has been selected,
        // draw a yellow rect around that board square,
                // and draw a blue box around all possible moves.
        if(mSelected != null) {
            offscreen.setColor(Color.yellow);
            // The point's y is the column, so it gives the horizontal pixel. A width of
            // SQUARE_SIZE - 1 keeps the outline inside one square.
            offscreen.drawRect(mSelected.y * SQUARE_SIZE, mSelected.x * SQUARE_SIZE, 
                    SQUARE_SIZE - 1, SQUARE_SIZE - 1);
        }
        offscreen.setColor(Color.blue);
        for(int i = 0; i < mPossible.size(); i++) {
            offscreen.drawRect(
                    ((Point) mPossible.elementAt(i)).y * SQUARE_SIZE, 
                    ((Point) mPossible.elementAt(i)).x * SQUARE_SIZE, 
                    SQUARE_SIZE - 1, SQUARE_SIZE - 1);
        }

        // Print a message depending on which turn it is
        String s1 = "", s2 = "";
        // Any turn other than PLAYER1 is shown as the computer's, which matches newGame always
        // making PLAYER2 the computer.
        if(mTurn == PLAYER1) {
            if (mSelected == null) {
                s1 = "Your Turn: Click a red";
                s2 = "piece to select it.";
            } else {
                s1 = "Click a Blue Box to Move.";
            }
        } else {
        	s1 = "The Computer's Turn:";
        	s2 = "Click to continue.";
        }
        
        // String metrics, to align the message.
        Font msgFont = new Font("SansSerif", Font.PLAIN, 12);
        FontMetrics labelFontMetrics = getFontMetrics(msgFont);
        offscreen.setFont(msgFont);
        offscreen.setColor(Color.black);
        // Both lines are centered horizontally. s1 sits one line height plus 2 pixels above s2,
        // whose baseline is 2 pixels above the bottom edge.
        offscreen.drawString(s1, (getSize().width - 
                labelFontMetrics.stringWidth(s1)) / 2, getSize().height - labelFontMetrics.getHeight() - 2);
        offscreen.drawString(s2, (getSize().width - 
                labelFontMetrics.stringWidth(s2)) / 2, getSize().height - 2);

        // If the game is over, display something
        if(mGameOver) {
            // Font for the message
            Font endFont = new Font("SansSerif", Font.BOLD, 14);
            FontMetrics fontMetrics = getFontMetrics(endFont);
            offscreen.setFont(endFont);

            // length of all the string, find the largest
            String endMsg1 = "GAME OVER";
            String endMsg2;
            // A nonzero light count means dark has lost its last piece or its last move.
            if(mLightPieces != 0) {
                endMsg2 = "Light Wins!";
            } else {
                endMsg2 = "Dark Wins!";
            }
            String endMsg3 = "Click to Play Again";
            int endLength;
            endLength = Math.max(fontMetrics.stringWidth(endMsg1), 
                    fontMetrics.stringWidth(endMsg2));
            // The box is as wide as the widest of the three lines plus 4 pixels.
            endLength = Math.max(endLength, fontMetrics.stringWidth(endMsg3)) + 4;

            // height of all the Strings plus 6
            int endHeight = (fontMetrics.getHeight() + 1) * (3) + 6;
            // Each line takes its height plus 1, with 6 extra pixels of padding. For a line height
            // of 17, the box is 3 * 18 + 6 = 60 pixels tall.
            offscreen.setColor(Color.lightGray);
            offscreen.fill3DRect((getSize().width - endLength) / 2, 
                    (getSize().height - endHeight) / 2, 
                    endLength, endHeight, true);
            offscreen.setColor(Color.black);
            // Baselines step down by one line height plus 1 pixel, matching the box height above.
            offscreen.drawString(endMsg1, (getSize().width - 
                    fontMetrics.stringWidth(endMsg1)) / 2, 
                    (getSize().height - endHeight) / 2 + fontMetrics.getHeight());
            offscreen.drawString(endMsg2, (getSize().width - 
                    fontMetrics.stringWidth(endMsg2)) / 2, 
                    (getSize().height - endHeight) / 2 + fontMetrics.getHeight() * 
                    2 + 1);
            offscreen.drawString(endMsg3, (getSize().width - 
                    fontMetrics.stringWidth(endMsg3)) / 2, 
                    (getSize().height - endHeight) / 2 + fontMetrics.getHeight() * 
                    3 + 2);
        }

        // Draw the link
        offscreen.setColor(mLinkColor);
        Font linkFont = new Font("SansSerif", Font.BOLD, 18);
        offscreen.setFont(linkFont);
        // Both letters sit inside the 176 to 199 pixel hotspot tested in the mouse handlers.
        offscreen.drawString("R", 176, 191);
        offscreen.drawString("A", 185, 197);

        // Finally, draw the offscreen image.
        g.drawImage(offscreenImage, 0, 0, this);
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Highlights the link while the pointer is over its hotspot and restores it elsewhere.
     */
    public void mouseMoved(MouseEvent e) {
        if( e.getX() > 175 && e.getX() < 200 
                && e.getY() > 175 && e.getY() < 200) {
            mLinkColor = Color.blue;
            this.setCursor(new Cursor(Cursor.HAND_CURSOR));
            getAppletContext().showStatus
                    ("Click to go to checkers-site.example");
            // Repaints only when the pointer crosses the hotspot edge, not on every motion event.
            if(!mMouseOver) {
                repaint();
            }
            mMouseOver = true;
        } else {
            mLinkColor = Square.DARK;
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            getAppletContext().showStatus("Done");
            if(mMouseOver) {
                repaint();
            }
            mMouseOver = false;
        }
    }

    /**
     * Twelve pieces per side matches the Board constructor: four dark squares in each of three
     * rows. The computer is recreated each game and always plays light.
     */
    private void newGame() {
        // Any prep work that needs to be done, before
        // a new game should be done here
        mBoard = new Board();
        mTurn = PLAYER1;
        mSelected = null;
        mPossible = new Vector();
        mMultiJump = false;
        mDarkPieces = 12;
        mLightPieces = 12;
        mGameOver = false;
        mComp = new Computer();
        mPlay1 = HUMAN;
        mPlay2 = COMPUTER;
    }

    // Officially, you should override update() and paint(), to do your 
    // drawing without flickering.
    // In this program, paint does the drawing, so all update needs to
    // do is call paint.
    public void update(Graphics g) {
        paint(g);
    }

    public void mouseEntered(MouseEvent e) {
        // Let the user know this link will open its site
        if( e.getX() > 175 && e.getX() < 200 
                && e.getY() > 175 && e.getY() < 200) {
            mLinkColor = Color.blue;
            this.setCursor(new Cursor(Cursor.HAND_CURSOR));
            mMouseOver = true;
            getAppletContext().showStatus
                    ("Click to go to checkers-site.example");
            repaint();
        }
    }

    /**
     * Resets the link on every exit, whether or not the pointer was over the hotspot.
     */
    public void mouseExited(MouseEvent e) {
        // Go back to original, non-highlighted version
        mLinkColor = Square.DARK;
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        getAppletContext().showStatus("Done");
        repaint();
        mMouseOver = false;
    }

    // Returns true if there are moves left on the board 
    // for the specified color.
    private boolean movesLeft(Color cColor) {
        // Uses the same sign as directionConstant in mouseClicked: +1 for dark toward higher rows,
        // -1 for light toward lower rows.
        int direction;
        if(cColor == Piece.DARK) {
            direction = 1;
        } else {
            direction = -1;
        }
        // Returns at the first piece with any step or jump. A plain step counts even if a jump
        // exists elsewhere, so the result only tells whether some move exists.
        for(int x = 0; x < Board.BOARD_SIZE; x++) {
            for(int y = 0; y < Board.BOARD_SIZE; y++) {
                // Find pieces of that color, that can move.
                if(mBoard.getSquare(x, y).hasPiece() && 
                      mBoard.getSquare(x, y).getPiece().getColor() ==  cColor) {
                    if(x + 1 * direction >= 0 && x + 1 * direction < Board.BOARD_SIZE) {
                        // Checking vertical squares down-right, down-left
                        if(y - 1 >= 0 && !mBoard.getSquare(x + 1 * direction, 
                                y - 1).hasPiece()) {
                            return true;
                        } else if(y + 1 < Board.BOARD_SIZE && !mBoard.getSquare(x + 1 * direction, 
                                y + 1).hasPiece()) {
                            return true;
                        }
                    }
                    // Bounds are checked before each getSquare call, so pieces on the edge never
                    // index outside the grid.
                    if(x + 2 * direction >= 0 && x + 2 * direction < Board.BOARD_SIZE) {
                        // Check to see if this piece can make any jumps.
                        if(y - 2 >= 0
                          && mBoard.getSquare(x + 1 * direction, y - 1).hasPiece()
                          && mBoard.getSquare(x + 1 * direction, y - 1).getPiece().getColor() 
                                != cColor
                          && !mBoard.getSquare(x + 2 * direction, 
                                    y - 2).hasPiece()) {
                            return true;
                        } else if(y + 2 < Board.BOARD_SIZE
                          && mBoard.getSquare(x + 1 * direction, y + 1).hasPiece()
                          && mBoard.getSquare(x + 1 * direction, y + 1).getPiece().getColor() 
                                != cColor
                          && !mBoard.getSquare(x + 2 * direction, 
                                    y + 2).hasPiece()) {
                            return true;
                        }
                    }

                    // If the piece is a King, we also have to consider moves in the
                    // other direction.
                    if(mBoard.getSquare(x, y).getPiece().getStatus() == 
                                Piece.KING) {
                        if(x - 1 * direction >= 0 && x - 1 * direction < Board.BOARD_SIZE) {
                            // Checking vertical squares down-right, down-left
                            if(y - 1 >= 0 && !mBoard.getSquare(x - 1 * direction, 
                                    y - 1).hasPiece()) {
                                return true;
                            } else if(y + 1 < Board.BOARD_SIZE && !mBoard.getSquare(x - 1 * direction, 
                                    y + 1).hasPiece()) {
                                return true;
                            }
                        }
                        if(x - 2 * direction >= 0 && x - 2 * direction < Board.BOARD_SIZE) {
                            // Check to see if this piece can make any jumps.
                            if(y - 2 >= 0
                              && mBoard.getSquare(x - 1 * direction, y - 1).hasPiece()
                              && mBoard.getSquare(x - 1 * direction, y - 1).getPiece().getColor() 
                                    != cColor
                              && !mBoard.getSquare(x - 2 * direction, 
                                        y - 2).hasPiece()) {
                                return true;
                            } else if(y + 2 < Board.BOARD_SIZE
                              && mBoard.getSquare(x - 1 * direction, y + 1).hasPiece()
                              && mBoard.getSquare(x - 1 * direction, y + 1).getPiece().getColor() 
                                    != cColor
                              && !mBoard.getSquare(x - 2 * direction, 
                                        y + 2).hasPiece()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns (column, row), since pixel x divides down to the column. Pixels at 200 or beyond
     * give 8 or more, which getSquare prints and then fails on.
     */
    private Point getCoords(int x, int y) {
        // Function to get Mouse coordinates to board coordinates.
        // e.g. A coordinate (101, 295) will be (4, 11).
        return new Point(x / SQUARE_SIZE, y / SQUARE_SIZE);
    }

    public void init() {
    	// newGame runs first because paint reads mBoard and mPossible. The offscreen image takes
    	// the applet size at this point and is never resized.
    	newGame();
        // setBackground paints at once while the applet is showing, so paint needs its buffer
        // first.
        offscreenImage = createImage
              (getSize().width, getSize().height);
        offscreen = offscreenImage.getGraphics();
        // White background
        this.setBackground(Color.white);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        // Black, the same color as the board's dark squares.
        mLinkColor = Square.DARK;
        // A Graphics takes its clear colour from the background when it is made, so it is made
        // again now that the background is white.
        offscreen = offscreenImage.getGraphics();
    }
}
