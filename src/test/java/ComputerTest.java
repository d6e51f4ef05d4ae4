/*
 * Checks the order of preference in Computer's move choice when it plays white: a jump before a
 * step, a crowning step before other steps, a multi-jump continued from its landing square, and
 * moving a piece with a dark king behind it. Each test builds a board with RealCheckersTest's
 * helpers, calls move, and reads the chosen move as (row, column) points.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Point;

import org.junit.Test;

/**
 * The order in which the computer, playing white, picks its move. Where a wrong order could pick
 * the expected move by chance, the move is asked for twenty times.
 */
public class ComputerTest {
    private final Computer mComputer = new Computer();

    /**
     * Sets the color on every call, so each move plays Piece.LIGHT; the multi-jump test passes
     * mustJump true to ask for a continuation.
     */
    private void move(Board board, boolean mustJump) {
        mComputer.setColor(Piece.LIGHT);
        mComputer.move(board, mustJump);
    }

    @Test
    public void aJumpComesBeforeAStep() {
        Board board = RealCheckersTest.emptyBoard();
        RealCheckersTest.put(board, Piece.LIGHT, 5, 2);
        RealCheckersTest.put(board, Piece.LIGHT, 6, 7);
        RealCheckersTest.put(board, Piece.DARK, 4, 3);
        // The white piece at (5,2) jumps the dark one at (4,3) and lands at (3,4); the piece at
        // (6,7) could only step.
        move(board, false);
        assertEquals(new Point(5, 2), mComputer.getOrigin());
        assertEquals(new Point(3, 4), mComputer.getDestination());
    }

    @Test
    public void aCrowningStepComesBeforeOtherSteps() {
        Board board = RealCheckersTest.emptyBoard();
        RealCheckersTest.put(board, Piece.LIGHT, 1, 2);
        RealCheckersTest.put(board, Piece.LIGHT, 5, 4);
        RealCheckersTest.put(board, Piece.LIGHT, 6, 1);
        RealCheckersTest.put(board, Piece.LIGHT, 7, 6);
        // From (1,2) both forward diagonals land on row 0, so only the row is checked.
        for (int i = 0; i < 20; i++) {
            move(board, false);
            assertEquals(new Point(1, 2), mComputer.getOrigin());
            assertEquals(0, mComputer.getDestination().x);
        }
    }

    @Test
    public void aMultiJumpGoesOnFromWhereItLanded() {
        Board first = RealCheckersTest.emptyBoard();
        RealCheckersTest.put(first, Piece.LIGHT, 5, 2);
        RealCheckersTest.put(first, Piece.DARK, 4, 3);
        // After the jump to (3, 4), another white piece has a jump too.
        Board after = RealCheckersTest.emptyBoard();
        RealCheckersTest.put(after, Piece.LIGHT, 3, 4);
        RealCheckersTest.put(after, Piece.DARK, 2, 3);
        RealCheckersTest.put(after, Piece.LIGHT, 6, 5);
        RealCheckersTest.put(after, Piece.DARK, 5, 6);
        for (int i = 0; i < 20; i++) {
            move(first, false);
            // With mustJump true, only (3,4) may go on, jumping (2,3) to (1,2), though (6,5) could
            // jump (5,6) to (4,7).
            move(after, true);
            assertEquals(new Point(3, 4), mComputer.getOrigin());
            assertEquals(new Point(1, 2), mComputer.getDestination());
        }
    }

    @Test
    public void aPieceThreatenedByAKingBehindOnTheLeftMovesAway() {
        Board board = RealCheckersTest.emptyBoard();
        // The king at (5,2) is diagonally behind (4,3) on its left, with (3,4) empty beyond it.
        RealCheckersTest.put(board, Piece.DARK, 5, 2).king();
        RealCheckersTest.put(board, Piece.LIGHT, 4, 1);
        RealCheckersTest.put(board, Piece.LIGHT, 4, 3);
        RealCheckersTest.put(board, Piece.LIGHT, 4, 5);
        for (int i = 0; i < 20; i++) {
            move(board, false);
            assertEquals(new Point(4, 3), mComputer.getOrigin());
        }
    }
}
