package game.actor;

/**
 * A piece that sits on one side (0-3) of its tile; pieces pushed against it take their offset and
 * rotation from that side.
 */
public class Player extends PlayerActor {

	private final int side;

	public Player(int side) {
		this.side = side;
	}

	public int getSide() {
		return side;
	}
}
