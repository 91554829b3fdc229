/*
 * Holds a side index that is set once by the constructor and only read afterwards; the constructor
 * accepts any int.
 */
package game.actor;

/**
 * A piece that sits on one side (0-3) of its tile; pieces pushed against it take their offset and
 * rotation from that side.
 */
public class SidePiece extends Piece {

	private final int side;

	public SidePiece(int side) {
		this.side = side;
	}

	public int getSide() {
		return side;
	}
}
