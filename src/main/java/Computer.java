/*
 * Picks the computer side's next checkers move on a Board and exposes it as an origin and a
 * destination square. move runs through ordered tiers: continuing a jump, any jump, a standard
 * piece's step from row 6 or row 1, escaping a threatened square, stepping next to an opposing
 * piece to set up a jump, a step judged safe, then any step. It stops at the first tier that finds
 * candidates. Each tier fills two parallel Vectors, origins and per-origin target lists, and
 * setMove samples them at random into the origin and destination fields that getOrigin and
 * getDestination return. mColor, set through setColor, decides the forward row direction and which
 * pieces are this side's.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.Random;
import java.util.Vector;

public class Computer 
{
	/**
	 * The side this player moves. It is compared by reference against Piece.DARK to pick the row
	 * direction, and against each piece's getColor() to tell own pieces from opposing ones.
	 */
	private Color mColor = null;
	/**
	 * Square of the piece chosen by the last call to move, as a Point whose x is the row and y the
	 * column passed to Board.getSquare. It is null before any move and after a call that found no
	 * move.
	 */
	private Point origin;
	/**
	 * Square the chosen piece goes to. When move is asked to continue a jump, it reads this back
	 * as the starting square, so it must still hold the landing square of the previous jump then.
	 */
	private Point destination = null;
	
	/*-----------------------------------------------------------------------*/
	
	Computer() 
	{
		// Only origin is set here; destination starts null from its initialiser, so the mustJump
		// path of move has no square to start from until an earlier call has chosen a move.
		origin = null;
	}
	
	/*-----------------------------------------------------------------------*/
	
	public Point getOrigin()
	{
		return origin;
	}
	
	/*-----------------------------------------------------------------------*/
	
	public void setColor(Color clr) 
	{
		mColor = clr;
	}
	
	/*-----------------------------------------------------------------------*/
	
	public Point getDestination()
	{
		return destination;
	}
	
	/*-----------------------------------------------------------------------*/
	
	public void move(Board brd, boolean mustJump)
	{
		// o lists origin squares, and d holds, at the same index, a Vector of destination Points
		// for that origin. Every tier grows both together, so setMove can pair them by index.
		Vector o = new Vector();
		Vector d = new Vector();
		int dir;
	
		// dir is the row step along which this side's standard pieces advance: +1 for the dark
		// side, -1 otherwise. The code calls that direction DOWN; RIGHT means column j-1 and LEFT
		// means column j+1.
		if(mColor == Piece.DARK)
			dir = 1;
		else
			dir = -1;
					
		/*-------- IF WE ARE DOUBLE JUMPING, JUMP --------*/
		
		if(mustJump)
		{
			// A continued jump may only be made by the piece that just landed, so the previous
			// destination becomes the sole origin and its jumps fill the first list in d.
			o.addElement(destination);
			d.addElement(new Vector());
			
			// i is the row and j the column, matching how every Point in this method is built.
			int i = ((Point)o.elementAt(0)).x;
			// A jump toward column j-1 needs the landing square (i+2*dir, j-2) on the board and
			// empty, with an opposing piece between. Bounding the landing square also keeps the
			// middle square in range. Example with dir 1: a piece at (2,3), an opposing piece at
			// (3,2) and an empty (4,1) give the target (4,1).
			int j = ((Point)o.elementAt(0)).y;
			
			/*-------- CHECK POSSIBLE JUMPS DOWN --------*/
			
			/* DOWN/RIGHT */
			
			if(i+(2*dir) < Board.BOARD_SIZE &&
			   i+(2*dir) >= 0 &&
			   j-2 >= 0 &&
			   brd.getSquare(i+(1*dir),j-1).hasPiece() && 
			   brd.getSquare(i+(1*dir),j-1).getPiece().getColor() != mColor &&
			   !(brd.getSquare(i+(2*dir),j-2).hasPiece()))
			{		
				((Vector)d.elementAt(0)).addElement(new Point(i+(2*dir),j-2));
			}
			
			/* DOWN/LEFT */
			
			if(i+(2*dir) < Board.BOARD_SIZE &&
			   i+(2*dir) >= 0 &&
			   j+2 < Board.BOARD_SIZE &&
			   brd.getSquare(i+(1*dir),j+1).hasPiece() &&
			   brd.getSquare(i+(1*dir),j+1).getPiece().getColor() != mColor &&
			   !(brd.getSquare(i+(2*dir),j+2).hasPiece()))
			{			
				((Vector)d.elementAt(0)).addElement(new Point(i+(2*dir),j+2));
			}
	
			/*-------- CHECK POSSIBLE JUMPS UP (ONLY IF KING) --------*/
			
			if(brd.getSquare(i,j).getPiece().getStatus() == Piece.KING)
			{
				/* UP/RIGHT */
				
				if(i-(2*dir) < Board.BOARD_SIZE &&
				   i-(2*dir) >= 0 &&
				   j-2 >= 0 &&
				   brd.getSquare(i-(1*dir),j-1).hasPiece() &&
				   brd.getSquare(i-(1*dir),j-1).getPiece().getColor() != mColor &&
				   !(brd.getSquare(i-(2*dir),j-2).hasPiece()))
				{
					((Vector)d.elementAt(0)).addElement(new Point(i-(2*dir),j-2));
				}
				
				/* UP/LEFT */
				
				if(i-(2*dir) < Board.BOARD_SIZE &&
				   i-(2*dir) >= 0 &&
				   j+2 < Board.BOARD_SIZE &&
				   brd.getSquare(i-(1*dir),j+1).hasPiece() &&
				   brd.getSquare(i-(1*dir),j+1).getPiece().getColor() != mColor &&
				   !(brd.getSquare(i-(2*dir),j+2).hasPiece()))
				{
					((Vector)d.elementAt(0)).addElement(new Point(i-(2*dir),j+2));
				}	
			}
		}
		
		/*-------- CHECK FOR ANY POSSIBLE SIMPLE JUMPS --------*/

		if(o.size() > 0)
		{
			// When mustJump is true, o always holds the previous destination here, whether or not
			// a jump was found, so control returns after this tier and setMove draws from the
			// first list in d.
			setMove(o,d);
			
			return;	
		}
		
		// Tier two collects every jump any own piece can make. The scan finishes all directions of
		// one square before moving on, so comparing a square only with the last entry of o is
		// enough to give each origin a single entry.
		for(int i=0;i<Board.BOARD_SIZE;i++)
		{
			for(int j=0;j<Board.BOARD_SIZE;j++)
			{
				if(brd.getSquare(i,j).hasPiece() && brd.getSquare(i,j).getPiece().getColor() == mColor)
				{
					/*-------- CHECK POSSIBLE JUMPS DOWN --------*/
					
					/* DOWN/RIGHT */
					
					if(i+(2*dir) < Board.BOARD_SIZE &&
					   i+(2*dir) >= 0 &&
					   j-2 >= 0 &&
					   brd.getSquare(i+(1*dir),j-1).hasPiece() && 
					   brd.getSquare(i+(1*dir),j-1).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+(2*dir),j-2).hasPiece()))					  
					{
						// A new origin is added only the first time its square yields a move;
						// later directions for the same square append to its existing list at
						// index o.size()-1. Example: a piece at (2,3) with jumps to (4,1) and
						// (4,5) gives one origin whose list holds both points.
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(2*dir),j-2));
					}
					
					/* DOWN/LEFT */
					
					if(i+(2*dir) < Board.BOARD_SIZE &&
					   i+(2*dir) >= 0 &&
					   j+2 < Board.BOARD_SIZE &&
					   brd.getSquare(i+(1*dir),j+1).hasPiece() &&
					   brd.getSquare(i+(1*dir),j+1).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+(2*dir),j+2).hasPiece()))
					{
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(2*dir),j+2));
					}
					
					/*-------- CHECK POSSIBLE JUMPS UP (ONLY IF KING) --------*/
					
					if(brd.getSquare(i,j).getPiece().getStatus() == Piece.KING)
					{
						/* UP/RIGHT */
					
						if(i-(2*dir) < Board.BOARD_SIZE &&
						   i-(2*dir) >= 0 &&
						   j-2 >= 0 &&
						   brd.getSquare(i-(1*dir),j-1).hasPiece() &&
						   brd.getSquare(i-(1*dir),j-1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-(2*dir),j-2).hasPiece()))					 
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{					
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
										
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(2*dir),j-2));
						}
								
						/* UP/LEFT */
						
						if(i-(2*dir) < Board.BOARD_SIZE &&
						   i-(2*dir) >= 0 &&
						   j+2 < Board.BOARD_SIZE &&
						   brd.getSquare(i-(1*dir),j+1).hasPiece() &&
						   brd.getSquare(i-(1*dir),j+1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-(2*dir),j+2).hasPiece()))
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{						
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
							
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(2*dir),j+2));
						}		
					}
				}
			}
		}
		
		// Any jump found on the board ends the search here, so no plain step is chosen while a
		// jump exists.
		if(o.size() > 0)
		{
			setMove(o,d);
			
			return;
		}
				
		/*-------- CHECK FOR SIMPLE DOWN MOVE (NON-KINGS) --------*/
		
		for(int i=0;i<Board.BOARD_SIZE;i++)
		{
			int ii;
			
			// ii is the row one step short of the far end along dir: row 6 stepping onto row 7
			// when dir is 1, and row 1 stepping onto row 0 when dir is -1. In this loop, i counts
			// columns.
			if(dir > 0)
				ii = 6;
			else
				ii = 1;
			
			// Only pieces that are not kings are considered in this tier.
			if(brd.getSquare(ii,i).hasPiece() && brd.getSquare(ii,i).getPiece().getColor() == mColor && brd.getSquare(ii,i).getPiece().getStatus() == Piece.STANDARD)
			{
				/* DOWN/RIGHT */
				
				if(ii+(1*dir) < Board.BOARD_SIZE &&
				   ii+(1*dir) >= 0 &&
				   i-1 >= 0 &&
				   !(brd.getSquare(ii+(1*dir),i-1).hasPiece()))
				{
					// Example with dir 1: a standard piece at (6,2) with (7,1) empty gives origin
					// (6,2) and target (7,1).
					if(!(o.size() > 0 && o.lastElement().equals(new Point(ii,i))))
					{
						o.addElement(new Point(ii,i));
						d.addElement(new Vector());
					}
							
					((Vector)d.elementAt(o.size()-1)).addElement(new Point(ii+(1*dir),i-1));
				}
									
				/* DOWN/LEFT */
				
				if(ii+(1*dir) < Board.BOARD_SIZE &&
				   ii+(1*dir) >= 0 &&
				   i+1 < Board.BOARD_SIZE &&
				   !(brd.getSquare(ii+(1*dir),i+1).hasPiece()))
				{
					if(!(o.size() > 0 && o.lastElement().equals(new Point(ii,i))))
					{						
						o.addElement(new Point(ii,i));
						d.addElement(new Vector());
					}
								
					((Vector)d.elementAt(o.size()-1)).addElement(new Point(ii+(1*dir),i+1));
				}
			}
		}
		
		// A step onto the end row is preferred over every tier below.
		if(o.size() > 0)
		{
			setMove(o,d);
			
			return;
		}
		
		/*-------- CHECK FOR OTHER POSSIBLE MOVES --------*/
		
		for(int i=0;i<Board.BOARD_SIZE;i++)
		{
			for(int j=0;j<Board.BOARD_SIZE;j++)
			{
				if(brd.getSquare(i,j).hasPiece() && brd.getSquare(i,j).getPiece().getColor() == mColor)
				{
					// This check keeps every square read below, up to two rows and two columns
					// away, on the board, so pieces nearer an edge are skipped in this tier. An
					// opposing piece at (i+dir, j+1) with (i-dir, j-1) empty could jump this
					// piece. The piece then steps to an empty (i+dir, j-1) if (i+2*dir, j-2) holds
					// no opposing piece and an opposing piece at (i+2*dir, j) has (i, j-2)
					// occupied behind the target.
					if(i+2 < Board.BOARD_SIZE &&
					   i-2 >= 0 &&
					   j+2 < Board.BOARD_SIZE &&
					   j-2 >= 0)
					{
						/*-------- CHECK FOR DOWN MOVES --------*/
				
						/* DOWN/RIGHT */
						
						if(brd.getSquare(i+(1*dir),j+1).hasPiece() && 
						   brd.getSquare(i+(1*dir),j+1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-(1*dir),j-1).hasPiece()) &&
						   				   
						   (!(brd.getSquare(i+(2*dir),j-2).hasPiece()) || 
						   brd.getSquare(i+(2*dir),j-2).getPiece().getColor() == mColor) &&
						
						   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
						   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
						   brd.getSquare(i,j-2).hasPiece()) &&
						   				   
						   !(brd.getSquare(i+(1*dir),j-1).hasPiece()))
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
							
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
						}
						
						/* DOWN/LEFT */
						
						if(brd.getSquare(i+(1*dir),j-1).hasPiece() && 
						   brd.getSquare(i+(1*dir),j-1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-(1*dir),j+1).hasPiece()) &&
						   
						   (!(brd.getSquare(i+(2*dir),j+2).hasPiece()) || 
						   brd.getSquare(i+(2*dir),j+2).getPiece().getColor() == mColor) &&
						   
						   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
						   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
						   brd.getSquare(i,j+2).hasPiece()) &&
						   
						   !(brd.getSquare(i+(1*dir),j+1).hasPiece()))
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{					
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
										
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
						}
						
						/*-------- CHECK FOR UP MOVES --------*/
						
						/* UP/RIGHT */
						
						if(brd.getSquare(i-(1*dir),j+1).hasPiece() && 
						   brd.getSquare(i-(1*dir),j+1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i+(1*dir),j-1).hasPiece()))						
						{
							// Here the threat comes from behind, from (i-dir, j+1), which would
							// land on (i+dir, j-1). Both forward squares are tried, each with the
							// same follow-up checks as the DOWN moves. No king test is made
							// because both targets lie along dir.
							if((!(brd.getSquare(i+(2*dir),j-2).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j-2).getPiece().getColor() == mColor) &&
						
							   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
							   brd.getSquare(i,j-2).hasPiece()) &&
						   				   
							   !(brd.getSquare(i+(1*dir),j-1).hasPiece()))
							{
								if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
								{
									o.addElement(new Point(i,j));
									d.addElement(new Vector());
								}
								
								((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
							}
							
							if((!(brd.getSquare(i+(2*dir),j+2).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j+2).getPiece().getColor() == mColor) &&
							   
							   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
							   brd.getSquare(i,j+2).hasPiece()) &&
							   
							   !(brd.getSquare(i+(1*dir),j+1).hasPiece()))
							{
								if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
								{
									o.addElement(new Point(i,j));
									d.addElement(new Vector());
								}
								
								((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
							}
						}
						
						/* UP/LEFT */
						
						if(brd.getSquare(i-(1*dir),j-1).hasPiece() && 
						   brd.getSquare(i-(1*dir),j-1).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i+(1*dir),j+1).hasPiece()))
						{
							// Mirror of the block above for a threat from (i-dir, j-1) that would
							// land on (i+dir, j+1).
							if((!(brd.getSquare(i+(2*dir),j-2).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j-2).getPiece().getColor() == mColor) &&
							   
							   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
							   brd.getSquare(i,j-2).hasPiece()) &&
							   
							   !(brd.getSquare(i+(1*dir),j-1).hasPiece()))
							{
								if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
								{
									o.addElement(new Point(i,j));
									d.addElement(new Vector());
								}
								
								((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
							}
							
							if((!(brd.getSquare(i+(2*dir),j+2).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j+2).getPiece().getColor() == mColor) &&
							   
							   (!(brd.getSquare(i+(2*dir),j).hasPiece()) || 
							   brd.getSquare(i+(2*dir),j).getPiece().getColor() == mColor ||
							   brd.getSquare(i,j+2).hasPiece()) &&
							   
							   !(brd.getSquare(i+(1*dir),j+1).hasPiece()))
							{
								if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
								{
									o.addElement(new Point(i,j));
									d.addElement(new Vector());
								}

								((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
							}
						}
					}
				}
			}
		}
		
		// Reaching this point means no threatened piece could step away, so setting up a jump
		// ranks below escaping.
		if(o.size() > 0)
		{
			setMove(o,d);
		
			return;
		}
		
		/*-------- CHECK FOR MOVES TOWARD OPPOSING PIECES (BACKWARDS ONLY IF KING) --------*/
		
		for(int i=0;i<Board.BOARD_SIZE;i++)
		{
			for(int j=0;j<Board.BOARD_SIZE;j++)
			{
				if(brd.getSquare(i,j).hasPiece() && brd.getSquare(i,j).getPiece().getColor() == mColor)
				{
					// Stepping to (i+dir, j-1) puts the piece diagonally next to an opposing piece
					// at (i+2*dir, j). That piece cannot jump it because its landing square (i,
					// j-2) is occupied, while this piece could later jump it onto the empty
					// (i+3*dir, j+1). Example with dir 1: a piece at (2,4), occupied (2,2),
					// opposing (4,4), and empty (5,5) and (3,3) give the target (3,3).
					if(i+3*dir < Board.BOARD_SIZE &&
					   i+3*dir >= 0 &&
					   j-2 >= 0 &&
					   j+1 < Board.BOARD_SIZE &&
					   brd.getSquare(i,j-2).hasPiece() &&
					   brd.getSquare(i+2*dir,j).hasPiece() &&
					   brd.getSquare(i+2*dir,j).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+3*dir,j+1).hasPiece()) &&
					   !(brd.getSquare(i+1*dir,j-1).hasPiece()))
					{
						/* DOWN/RIGHT */
						
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));	
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
					}
					
					// Mirror for the target (i+dir, j+1): (i, j+2) is the blocked landing square
					// and (i+3*dir, j-1) is the landing square of the later jump.
					if(i+3*dir < Board.BOARD_SIZE &&
					   i+3*dir >= 0 &&
					   j+2 < Board.BOARD_SIZE &&
					   j-1 >= 0 &&
					   brd.getSquare(i,j+2).hasPiece() &&
					   brd.getSquare(i+2*dir,j).hasPiece() &&
					   brd.getSquare(i+2*dir,j).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+3*dir,j-1).hasPiece()) &&
					   !(brd.getSquare(i+1*dir,j+1).hasPiece()))
					{
						/* DOWN/LEFT */
						
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));	
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
					}
					
					// At column 1 the target (i+dir, 0) lies on the edge. An opposing jump over it
					// would land on column -1, off the board, so no occupied square at (i, j-2) is
					// required.
					if(j == 1 &&
					   i+3*dir < Board.BOARD_SIZE &&
					   i+3*dir >= 0 &&
					   !(brd.getSquare(i+1*dir,j-1).hasPiece()) &&
					   brd.getSquare(i+2*dir,j).hasPiece() &&
					   brd.getSquare(i+2*dir,j).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+3*dir,j+1).hasPiece()))
					{					
						/* DOWN/RIGHT */
						
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
					}
					
					// Column-6 counterpart of the column-1 case, with the target in column 7. The
					// columns it reads, 5 and 7, are used here without a bounds check.
					if(j == 6 &&
					   i+3*dir < Board.BOARD_SIZE &&
					   i+3*dir >= 0 &&
					   !(brd.getSquare(i+1*dir,j+1).hasPiece()) &&
					   brd.getSquare(i+2*dir,j).hasPiece() &&
					   brd.getSquare(i+2*dir,j).getPiece().getColor() != mColor &&
					   !(brd.getSquare(i+3*dir,j-1).hasPiece()))
					{
						/* DOWN/LEFT */
						
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
					}
					
					// Only kings also try the same patterns with the row direction
					// reversed.
					if(brd.getSquare(i,j).getPiece().getStatus() == Piece.KING)
					{
						// Example with dir 1: a king at (5,4), occupied (5,2), opposing (3,4), and
						// empty (2,5) and (4,3) give the target (4,3).
						if(i-3*dir < Board.BOARD_SIZE &&
						   i-3*dir >= 0 &&
						   j-2 >= 0 &&
						   j+1 < Board.BOARD_SIZE &&
						   brd.getSquare(i,j-2).hasPiece() &&
						   brd.getSquare(i-2*dir,j).hasPiece() &&
						   brd.getSquare(i-2*dir,j).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-3*dir,j+1).hasPiece()) &&
						   !(brd.getSquare(i-1*dir,j-1).hasPiece()))
						{
							/* UP/RIGHT */
							
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));		
								d.addElement(new Vector());
							}
						
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j-1));
						}
					
						if(i-3*dir < Board.BOARD_SIZE &&
						   i-3*dir >= 0 &&
						   j+2 < Board.BOARD_SIZE &&
						   j-1 >= 0 &&
						   brd.getSquare(i,j+2).hasPiece() &&
						   brd.getSquare(i-2*dir,j).hasPiece() &&
						   brd.getSquare(i-2*dir,j).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-3*dir,j-1).hasPiece()) &&
						   !(brd.getSquare(i-1*dir,j+1).hasPiece()))
						{
							/* UP/LEFT */
								
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));		
								d.addElement(new Vector());
							}
						
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j+1));
						}
					
						if(j == 1 &&
						   i-3*dir < Board.BOARD_SIZE &&
						   i-3*dir >= 0 &&
   					       !(brd.getSquare(i-1*dir,j-1).hasPiece()) &&
						   brd.getSquare(i-2*dir,j).hasPiece() &&
						   brd.getSquare(i-2*dir,j).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-3*dir,j+1).hasPiece()))
						{
							/* UP/RIGHT */
							
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));		
								d.addElement(new Vector());
							}
						
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j-1));
						}
					
						if(j == 6 &&
						   i-3*dir < Board.BOARD_SIZE &&
						   i-3*dir >= 0 &&
					       !(brd.getSquare(i-1*dir,j+1).hasPiece()) &&
						   brd.getSquare(i-2*dir,j).hasPiece() &&
						   brd.getSquare(i-2*dir,j).getPiece().getColor() != mColor &&
						   !(brd.getSquare(i-3*dir,j-1).hasPiece()))
						{
							/* UP/LEFT */
									
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));		
								d.addElement(new Vector());
							}
						
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j+1));
						}
					}
				}
			}
		}
		
		// Only when no piece can set up such a jump does the search fall through to the safety
		// checks below.
		if(o.size() > 0)
		{
			setMove(o,d);
	
			return;
		}
		
		/*-------- CHECK FOR SAFER MOVES --------*/
		
		for(int i=0;i<Board.BOARD_SIZE;i++) 
		{
			// Tier six keeps forward steps, plus backward steps for kings, judged safe from the
			// squares two rows ahead of the origin and two columns beside it.
			for(int j=0;j<Board.BOARD_SIZE;j++)
			{
				// Worked through, the clauses below never accept an opposing piece at (i+2*dir,
				// j). If (i, j-2) is empty, the second clause rejects it. If (i, j-2) is occupied,
				// the third clause needs (i+2*dir, j) to be empty.
				if(brd.getSquare(i,j).hasPiece() && brd.getSquare(i,j).getPiece().getColor() == mColor)
				{
					// After stepping to (i+dir, j-1), the square (i, j) is left empty. So a piece
					// at (i+2*dir, j-2) must not be an opposing one, and an opposing piece at
					// (i+2*dir, j) is accepted only when (i, j-2) is occupied. A piece of the
					// other colour at (i, j-2) is accepted only if it is not a king and
					// (i+2*dir, j) is empty.
					if(i+2*dir < Board.BOARD_SIZE &&
					   i+2*dir >= 0 &&
					   j-2 >= 0 &&
					   !(brd.getSquare(i+1*dir,j-1).hasPiece()) &&
									
					   (!(brd.getSquare(i+2*dir,j-2).hasPiece()) || 
					   brd.getSquare(i+2*dir,j-2).getPiece().getColor() == mColor) &&
						   
					   (!(brd.getSquare(i+2*dir,j).hasPiece()) || 
					   brd.getSquare(i+2*dir,j).getPiece().getColor() == mColor ||
					   brd.getSquare(i,j-2).hasPiece()) &&
						
					   (!(brd.getSquare(i,j-2).hasPiece()) ||
					   brd.getSquare(i,j-2).getPiece().getColor() != mColor &&
					   brd.getSquare(i,j-2).getPiece().getStatus() != Piece.KING &&
					   !(brd.getSquare(i+2*dir,j).hasPiece())))
					{
						// Example with dir -1: a piece at (5,4) gets the target (4,3) when (4,3)
						// is empty, (3,2) is empty or own, and (3,4) and (5,2) are both empty.
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
					}
									
					// Mirror of the previous check for the step to (i+dir, j+1). Here (i, j+2) is
					// the side square that must be empty or hold a non-king opposing piece.
					if(i+2*dir < Board.BOARD_SIZE &&
					   i+2*dir >= 0 &&
					   j+2 < Board.BOARD_SIZE &&
					   !(brd.getSquare(i+1*dir,j+1).hasPiece()) &&
							
					   (!(brd.getSquare(i+2*dir,j+2).hasPiece()) || 
					   brd.getSquare(i+2*dir,j+2).getPiece().getColor() == mColor) &&
					
					   (!(brd.getSquare(i+2*dir,j).hasPiece()) || 
					   brd.getSquare(i+2*dir,j).getPiece().getColor() == mColor ||
					   brd.getSquare(i,j+2).hasPiece()) &&
									
					   (!(brd.getSquare(i,j+2).hasPiece()) ||
					   brd.getSquare(i,j+2).getPiece().getColor() != mColor &&
					   brd.getSquare(i,j+2).getPiece().getStatus() != Piece.KING &&
					   !(brd.getSquare(i+2*dir,j).hasPiece())))
					{
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
					}
									
					// Only kings get the mirrored checks with -dir.
					if(brd.getSquare(i,j).getPiece().getStatus() == Piece.KING)
					{
						if(i-2*dir < Board.BOARD_SIZE &&
						   i-2*dir >= 0 &&
						   j-2 >= 0 &&
						   !(brd.getSquare(i-1*dir,j-1).hasPiece()) &&
										
						   (!(brd.getSquare(i-2*dir,j-2).hasPiece()) || 
						   brd.getSquare(i-2*dir,j-2).getPiece().getColor() == mColor) &&
						   
						   (!(brd.getSquare(i-2*dir,j).hasPiece()) || 
						   brd.getSquare(i-2*dir,j).getPiece().getColor() == mColor ||
						   brd.getSquare(i,j-2).hasPiece()) &&
								
						   (!(brd.getSquare(i,j-2).hasPiece()) ||
						   brd.getSquare(i,j-2).getPiece().getColor() != mColor &&
						   brd.getSquare(i,j-2).getPiece().getStatus() != Piece.KING &&
						   !(brd.getSquare(i-2*dir,j).hasPiece())))
						{					
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
					
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j-1));	
						}
										
						if(i-2*dir < Board.BOARD_SIZE &&
						   i-2*dir >= 0 &&
						   j+2 < Board.BOARD_SIZE &&
						   !(brd.getSquare(i-1*dir,j+1).hasPiece()) &&
									
						   (!(brd.getSquare(i-2*dir,j+2).hasPiece()) || 
						   brd.getSquare(i-2*dir,j+2).getPiece().getColor() == mColor) &&
									
						   (!(brd.getSquare(i-2*dir,j).hasPiece()) || 
						   brd.getSquare(i-2*dir,j).getPiece().getColor() == mColor ||
						   brd.getSquare(i,j+2).hasPiece()) &&
									
						   (!(brd.getSquare(i,j+2).hasPiece()) ||
						   brd.getSquare(i,j+2).getPiece().getColor() != mColor &&
						   brd.getSquare(i,j+2).getPiece().getStatus() != Piece.KING &&
						   !(brd.getSquare(i-2*dir,j).hasPiece()))) 
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
					
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j+1));	
						}
					}
				}
			}
		}
		
		// Safe steps outrank the unrestricted steps of the last tier.
		if(o.size() > 0)
		{
			setMove(o,d);
		
			return;
		}
		
		/*-------- CHECK FOR ANY SIMPLE MOVE --------*/
		
		for(int i=0;i<Board.BOARD_SIZE;i++) 
		{
			for(int j=0;j<Board.BOARD_SIZE;j++)
			{
				// Tier seven collects every one-square step onto an empty square: along dir for
				// all pieces, and also against dir for kings. Only the target square is checked,
				// with nothing about replies.
				if(brd.getSquare(i,j).hasPiece() && brd.getSquare(i,j).getPiece().getColor() == mColor)
				{
					/* DOWN/RIGHT */
					
					if(i+1*dir < Board.BOARD_SIZE &&
					   i+1*dir >= 0 &&
					   j-1 >= 0 &&
					   !(brd.getSquare(i+1*dir,j-1).hasPiece()))
					{
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j-1));
					}
					
					/* DOWN/LEFT */
					
					if(i+1*dir < Board.BOARD_SIZE &&
					   i+1*dir >= 0 &&
					   j+1 < Board.BOARD_SIZE &&
					   !(brd.getSquare(i+1*dir,j+1).hasPiece()))
					{
						if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
						{
							o.addElement(new Point(i,j));
							d.addElement(new Vector());
						}
						
						((Vector)d.elementAt(o.size()-1)).addElement(new Point(i+(1*dir),j+1));
					}
					
					if(brd.getSquare(i,j).getPiece().getStatus() == Piece.KING)
					{
						/* UP/RIGHT */
						
						if(i-1*dir < Board.BOARD_SIZE &&
						   i-1*dir >= 0 &&
						   j-1 >= 0 &&
						   !(brd.getSquare(i-1*dir,j-1).hasPiece()))
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
							
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j-1));
						}
						
						/* UP/LEFT */
						
						if(i-1*dir < Board.BOARD_SIZE &&
						   i-1*dir >= 0 &&
						   j+1 < Board.BOARD_SIZE &&
						   !(brd.getSquare(i-1*dir,j+1).hasPiece()))
						{
							if(!(o.size() > 0 && o.lastElement().equals(new Point(i,j))))
							{
								o.addElement(new Point(i,j));
								d.addElement(new Vector());
							}
							
							((Vector)d.elementAt(o.size()-1)).addElement(new Point(i-(1*dir),j+1));
						}
					}
				}
			}
		}
		
		// If this tier also finds nothing, the side has neither a step nor a jump anywhere on the
		// board.
		if(o.size() > 0)
		{
			setMove(o,d);
		
			return;
		}
		
		/*-------- NO MOVE FOUND --------*/
		
		origin = null;
		// Both fields are cleared, so getOrigin and getDestination return null after a call that
		// found no move.
		destination = null;
	}
	
	/*-----------------------------------------------------------------------*/
	
	private void setMove(Vector o, Vector d)
	{
		// The draw is uniform over origins first and then uniform over that origin's targets, so a
		// piece with more moves gets no larger share. Example: origin A with three targets and
		// origin B with one; B's move comes out with probability 1/2, each of A's with 1/6.
		Random rand = new Random();
		// nextDouble lies in [0, 1), so scaling by the size and truncating gives an index from 0
		// to size-1. o must therefore be non-empty, which every call site checks first.
		int originIndex = (int)(rand.nextDouble() * o.size());
		int target = (int)(rand.nextDouble() * ((Vector)d.elementAt(originIndex)).size());
		
		// Both fields are overwritten together, so they always describe the same move.
		this.origin = (Point)o.elementAt(originIndex);
		this.destination = (Point)((Vector)d.elementAt(originIndex)).elementAt(target);	
	}
}
