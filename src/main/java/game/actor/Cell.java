/*
 * Holds one board position: its coordinates, tile node, main piece and a list of layer pieces. A
 * lookup by kind checks the main piece first, then the layers in list order, and returns the first
 * match. getLayer throws where findLayer returns null.
 */
package game.actor;

import java.util.ArrayList;

import scene.SceneNode;

/**
 * One board cell: its tile, the piece in it (a gem or what takes a gem's place) and the other
 * pieces on it (ice, chains, boxes...), each known by its kind (Piece.getKind()).
 */
public class Cell {

	private int x, y;
	private SceneNode tile;
	private Piece piece;
	/**
	 * getLayers returns this list itself, so changes made through it change the cell.
	 */
	private ArrayList<Piece> layers = new ArrayList<Piece>();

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

	public Piece getPiece() {
		return piece;
	}

	public void setPiece(Piece piece) {
		this.piece = piece;
	}

	public ArrayList<Piece> getLayers() {
		return layers;
	}

	/**
	 * The piece of this kind; throws when the cell has none.
	 */
	public Piece getLayer(int kind) {
		Piece layer = findLayer(kind);
		if (layer == null) throw new IllegalArgumentException("No piece of kind " + kind + " at " + x + "," + y);
		return layer;
	}

	/**
	 * The piece of this kind, or null.
	 */
	public Piece findLayer(int kind) {
		if (piece != null && piece.getKind() == kind) return piece;
		for (Piece layer : layers)
			if (layer.getKind() == kind) return layer;
		return null;
	}
}
