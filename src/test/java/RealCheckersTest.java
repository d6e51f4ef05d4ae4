/*
 * Drives RealCheckers through a stub host and real mouse events, then checks the applet's
 * package-visible state: the board, the selection, the listed target squares, the piece counts,
 * the game-over flag and the link color. Before each test the applet gets the stub, is shown in a
 * frame and initialized on the event thread. Clicks are dispatched on that thread and awaited, so
 * the applet has handled each one before the next assertion. emptyBoard and put are also used by
 * ComputerTest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the applet, run as the host runs them: the applet is shown in a window, then
 * init() runs on the event thread, and clicks arrive as MouseEvents, 25 pixels a square.
 */
public class RealCheckersTest {
    private Frame mFrame;
    private RealCheckers mApplet;
    private Host mHost;

    /**
     * Stands in for the host's AppletStub and AppletContext, and keeps what the applet hands it.
     */
    static class Host implements AppletStub, AppletContext {
        /**
         * The last status text, document URL and target the applet handed over; each stays null
         * until the applet sends one.
         */
        String mStatus;
        String mShownUrl;
        String mShownTarget;

        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        public String getParameter(String name) { return null; }
        /**
         * Returning itself routes the applet's showStatus and showDocument calls into the fields
         * the tests read.
         */
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { }
        public AudioClip getAudioClip(URL url) { return null; }
        public Image getImage(URL url) { return null; }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return null; }
        /**
         * The one-argument form forwards with "_self", so a target is recorded either way.
         */
        public void showDocument(URL url) { showDocument(url, "_self"); }
        public void showDocument(URL url, String target) {
            mShownUrl = url.toString();
            mShownTarget = target;
        }
        public void showStatus(String status) { mStatus = status; }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return null; }
    }

    @Before
    public void start() throws Exception {
        mHost = new Host();
        mApplet = new RealCheckers();
        // Ties the applet to Host, so its getAppletContext calls reach the recording methods.
        mApplet.setStub(mHost);
        mFrame = new Frame();
        // With a null layout the frame keeps the bounds set below; a Frame's default BorderLayout
        // would resize the applet.
        mFrame.setLayout(null);
        mFrame.add(mApplet);
        // 200 pixels wide holds eight 25-pixel squares; the 40 pixels below the board are the
        // message area.
        mApplet.setBounds(0, 0, 200, 240);
        mFrame.setSize(200, 240);
        mFrame.setVisible(true);
        // invokeAndWait returns only after init has finished, so every test starts from a set-up
        // board.
        EventQueue.invokeAndWait(mApplet::init);
    }

    @After
    public void stop() {
        mFrame.dispose();
    }

    /**
     * Clears all BOARD_SIZE × BOARD_SIZE squares of a new Board, so a test holds only the pieces
     * it places.
     */
    static Board emptyBoard() {
        Board board = new Board();
        for (int row = 0; row < Board.BOARD_SIZE; row++) {
            for (int column = 0; column < Board.BOARD_SIZE; column++) {
                board.getSquare(row, column).removePiece();
            }
        }
        return board;
    }

    /**
     * Returns what the square holds after adding, which lets a caller crown it with king().
     */
    static Piece put(Board board, Color color, int row, int column) {
        board.getSquare(row, column).addPiece(new Piece(color));
        return board.getSquare(row, column).getPiece();
    }

    /**
     * The tests place pieces on this object, and the applet sees them because it is the board the
     * applet holds. The piece counts are not reset here and stay at 12 from init, so one capture
     * reads 11.
     */
    private Board position() {
        mApplet.mBoard = emptyBoard();
        return mApplet.mBoard;
    }

    /**
     * hasPiece is checked first so getPiece is never read on an empty square; the colors are
     * compared by reference.
     */
    private boolean has(Color color, int row, int column) {
        return mApplet.mBoard.getSquare(row, column).hasPiece()
                && mApplet.mBoard.getSquare(row, column).getPiece().getColor() == color;
    }

    private void send(int id, int x, int y) throws Exception {
        // A MouseEvent with no modifiers and a click count of 1, dispatched and awaited on the
        // event thread.
        EventQueue.invokeAndWait(() -> mApplet.dispatchEvent(
                new MouseEvent(mApplet, id, 0, 0, x, y, 1, false)));
    }

    private void click(int row, int column) throws Exception {
        // Columns map to x and rows to y; +12 aims at the middle of a square, so row 2, column 1
        // becomes (37, 62).
        send(MouseEvent.MOUSE_CLICKED, column * 25 + 12, row * 25 + 12);
    }

    /**
     * Vector.equals compares elements in order, so the expected points must follow the order the
     * applet lists them in.
     */
    private static Vector points(Point... points) {
        Vector vector = new Vector();
        for (Point point : points) {
            vector.addElement(point);
        }
        return vector;
    }

    private void assertStartingBoard() {
        for (int row = 0; row < Board.BOARD_SIZE; row++) {
            for (int column = 0; column < Board.BOARD_SIZE; column++) {
                // Playable squares are those where row + column is odd: dark fills rows 0–2 and
                // light fills rows 5–7, four per row, twelve a side.
                boolean black = (row + column) % 2 == 1;
                assertEquals(black && row < 3, has(Piece.DARK, row, column));
                assertEquals(black && row > 4, has(Piece.LIGHT, row, column));
            }
        }
    }

    @Test
    public void startSetsUpTheBoardOverAWhiteMessageArea() throws Exception {
        assertStartingBoard();
        EventQueue.invokeAndWait(() -> mApplet.paint(mApplet.getGraphics()));
        // The pixel at (3, 237) lies below the 200-pixel board, in the message area.
        assertEquals(Color.white.getRGB(), ((BufferedImage) mApplet.offscreenImage).getRGB(3, 237));
    }

    @Test
    public void aRedPieceIsSelectedAndMovedOntoABlueBox() throws Exception {
        click(4, 4); // empty
        assertNull(mApplet.mSelected);
        send(MouseEvent.MOUSE_CLICKED, 60, 220); // the message area under the board
        assertNull(mApplet.mSelected);
        click(2, 1);
        assertEquals(new Point(2, 1), mApplet.mSelected);
        click(4, 4); // off the blue boxes
        assertNull(mApplet.mSelected);
        click(2, 1);
        // The only targets for (2,1) are its two forward diagonals, listed in column order.
        assertEquals(points(new Point(3, 0), new Point(3, 2)), mApplet.mPossible);
        click(3, 0);
        assertTrue(has(Piece.DARK, 3, 0));
        assertFalse(has(Piece.DARK, 2, 1));
        // The turn has passed, so this click lets the computer move and selects nothing.
        click(2, 3);
        assertNull(mApplet.mSelected);
    }

    @Test
    public void anOpenJumpMustBeTakenAndGoesOn() throws Exception {
        Board board = position();
        // Only (2,1) has a jump here, over (3,2) to the empty (4,3), so the piece at (2,5), which
        // cannot jump, is refused.
        put(board, Piece.DARK, 2, 1);
        put(board, Piece.DARK, 2, 5);
        put(board, Piece.LIGHT, 3, 2);
        put(board, Piece.LIGHT, 5, 4);
        put(board, Piece.LIGHT, 7, 0);
        click(2, 5); // cannot jump
        assertNull(mApplet.mSelected);
        click(2, 1);
        assertEquals(points(new Point(4, 3)), mApplet.mPossible);
        click(4, 3);
        assertFalse(has(Piece.LIGHT, 3, 2));
        assertEquals(11, mApplet.mLightPieces);
        click(0, 1); // a stray click
        assertEquals(new Point(4, 3), mApplet.mSelected);
        // From (4,3) the jump goes on over (5,4) to (6,5), taking the light count from 11 to 10.
        click(6, 5);
        assertTrue(has(Piece.DARK, 6, 5));
        assertFalse(has(Piece.LIGHT, 5, 4));
        assertEquals(10, mApplet.mLightPieces);
    }

    @Test
    public void aPieceOnTheLastRowIsCrownedAndMovesBack() throws Exception {
        Board board = position();
        put(board, Piece.DARK, 6, 1);
        put(board, Piece.LIGHT, 2, 7);
        click(6, 1);
        // Row 7 is dark's last row, so the step to (7,0) crowns the piece.
        click(7, 0);
        assertEquals(Piece.KING, board.getSquare(7, 0).getPiece().getStatus());
        click(0, 0); // the computer's turn
        click(7, 0);
        // (6,1) is a backward step, which the crowned piece is now allowed.
        assertEquals(points(new Point(6, 1)), mApplet.mPossible);
    }

    @Test
    public void theComputerJumpsAndGivesTheTurnBack() throws Exception {
        Board board = position();
        put(board, Piece.DARK, 3, 2);
        put(board, Piece.DARK, 0, 1);
        put(board, Piece.LIGHT, 5, 4);
        click(3, 2);
        click(4, 3);
        click(0, 0); // the computer's turn
        // White at (5,4) jumps the dark piece on (4,3) and lands at (3,2), leaving 11 dark pieces.
        assertFalse(has(Piece.DARK, 4, 3));
        assertTrue(has(Piece.LIGHT, 3, 2));
        assertEquals(11, mApplet.mDarkPieces);
        click(0, 1);
        assertEquals(new Point(0, 1), mApplet.mSelected);
    }

    @Test
    public void takingTheLastWhitePieceWinsAndAClickPlaysAgain() throws Exception {
        Board board = position();
        put(board, Piece.DARK, 2, 1);
        put(board, Piece.LIGHT, 3, 2);
        // Setting the count to 1 lets this single capture reach 0 and end the game.
        mApplet.mLightPieces = 1;
        click(2, 1);
        click(4, 3);
        assertTrue(mApplet.mGameOver);
        assertEquals(0, mApplet.mLightPieces); // Dark Wins!
        click(0, 0);
        // The click after the game ends restarts it with full counts and the starting layout.
        assertFalse(mApplet.mGameOver);
        assertEquals(12, mApplet.mLightPieces);
        assertStartingBoard();
    }

    @Test
    public void theLinkLightsUpAndOpensTheSite() throws Exception {
        // (187,187) is the middle of the square at row 7, column 7; hovering there lights the link
        // and sets the status text, and a click opens the site with target "_blank".
        send(MouseEvent.MOUSE_MOVED, 187, 187);
        assertEquals(Color.blue, mApplet.mLinkColor);
        assertEquals("Click to go to checkers-site.example", mHost.mStatus);
        send(MouseEvent.MOUSE_CLICKED, 187, 187);
        assertEquals("http://www.checkers-site.example", mHost.mShownUrl);
        assertEquals("_blank", mHost.mShownTarget);
    }

    @Test
    public void aSideWithNoMoveLeftLoses() throws Exception {
        Board board = position();
        // Dark's only piece, at (0,1), is blocked by light on (1,0) and (1,2), cannot jump (1,2)
        // because (2,3) is taken, and cannot jump (1,0) because the landing square would be off
        // the board.
        put(board, Piece.DARK, 0, 1);
        put(board, Piece.LIGHT, 1, 0);
        put(board, Piece.LIGHT, 1, 2);
        put(board, Piece.LIGHT, 2, 3);
        click(4, 4);
        assertTrue(mApplet.mGameOver);
        assertEquals(0, mApplet.mDarkPieces); // Light Wins!
        assertEquals(12, mApplet.mLightPieces);
    }
}
