package game.actor;

import java.util.ArrayList;

import scene.SceneNode;

/**
 * One board cell: its tile, the piece in it (a gem or what takes a gem's place) and the other
 * pieces on it (ice, chains, boxes...), each known by its kind (PlayerActor.getKind()).
 */
public class Cell {

	private int x, y;
	private SceneNode tile;
	private PlayerActor piece;
	private ArrayList<PlayerActor> layers = new ArrayList<PlayerActor>();

	public Cell(int x, int y, SceneNode tile) {
		this.x = x;
		this.y = y;
		this.tile = tile;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public SceneNode getTile() {
		return tile;
	}

	public PlayerActor getPiece() {
		return piece;
	}

	public void setPiece(PlayerActor piece) {
		this.piece = piece;
	}

	public ArrayList<PlayerActor> getLayers() {
		return layers;
	}

	/**
	 * The piece of this kind; throws when the cell has none.
	 */
	public PlayerActor getLayer(int kind) {
		PlayerActor layer = findLayer(kind);
		if (layer == null) throw new IllegalArgumentException("No piece of kind " + kind + " at " + x + "," + y);
		return layer;
	}

	/**
	 * The piece of this kind, or null.
	 */
	public PlayerActor findLayer(int kind) {
		if (piece != null && piece.getKind() == kind) return piece;
		for (PlayerActor layer : layers)
			if (layer.getKind() == kind) return layer;
		return null;
	}
}
