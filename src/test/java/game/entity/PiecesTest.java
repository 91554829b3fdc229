/*
 * Unit-tests the board pieces away from a real board. host stands up a headless libGDX with stub
 * textures and skins so pieces can be built, onBoard parents a piece to a plain node and settles
 * it, and playsDeath checks that the death animation runs to completion. Counted pieces must step
 * down one frame per turn until dead, while the other tests cover colour ice, the magic sphere and
 * the collect tracker.
 */
package game.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.context.GameContext;
import app.enemy.Spider;
import app.graphics.AtlasRegions;
import app.graphics.TextureRegions;
import app.graphics.TileRegions;
import app.player2.GemPiece;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.actor.Piece;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

import testing.GdxTestSupport;
import scene.SceneNode;

public class PiecesTest {

	@BeforeClass
	public static void host() throws Exception {
		// Every piece draws from these statics, so they are filled once before any test; all 100
		// tile regions are one shared 8 by 8 region, and the skins ignore the variant.
		GdxTestSupport.init(800, 600);
		GdxTestSupport.fillRegions(TextureRegions.class, AtlasRegions.class);
		TextureRegion tile = GdxTestSupport.region(8, 8);
		TileRegions.regions = new ArrayList<>();
		for (int i = 0; i < 100; i++) TileRegions.regions.add(tile);
		GameContext context = GameContext.getInstance();
		context.setTileSize(64);
		context.textures = i -> GdxTestSupport.region(8, 8);
		context.skins = new GameContext.Skins() {
			public TextureRegion getRegion(int variant) {
				return tile;
			}

			public void applyUpgrade(GemPiece ship, int part) {
			}
		};
	}

	private static Piece onBoard(Piece piece) {
		SceneNode board = new SceneNode();
		board.setSize(800, 600);
		board.addChild(piece);
		// Spawned and settled on the board, as the board does before play.
		piece.onSpawn();
		// Thirty updates let spawn animations finish before a test reads state.
		for (int i = 0; i < 30; i++) piece.update();
		return piece;
	}

	/** Dead piece: its death animation changes it on the next frame, and it ends finished. */
	private static void playsDeath(Piece piece, String name) {
		float alpha = piece.getAlpha(), y = piece.getPositionY(), scale = piece.getScale(), rotation = piece.getRotation();
		piece.update();
		assertTrue(name + " animates its death", piece.getAlpha() != alpha || piece.getPositionY() != y
				|| piece.getScale() != scale || piece.getRotation() != rotation);
		// Capped at 600 frames so a piece that never finishes fails rather than hanging.
		for (int i = 0; i < 600 && !piece.isFinished(); i++) piece.update();
		assertTrue(name + " finished", piece.isFinished());
	}

	@Test
	public void eachPieceLosesAFramePerHitAndDiesAtZero() {
		// Each row is a name, a factory and a starting frame count.
		Object[][] pieces = {
				{"Badge", (Supplier<Piece>) () -> new Badge(3), 3},
				{"Shield", (Supplier<Piece>) () -> new Shield(5), 5},
				{"Ice", (Supplier<Piece>) () -> new Ice(5), 5},
				{"Glass", (Supplier<Piece>) () -> new Glass(4), 4},
				{"Particle", (Supplier<Piece>) () -> new Particle(2), 2},
				{"Health", (Supplier<Piece>) Health::new, 1},
				{"Button", (Supplier<Piece>) () -> new Button(1), 1},
				{"FadeIn", (Supplier<Piece>) FadeIn::new, 1},
				{"ChargedPiece", (Supplier<Piece>) ChargedPiece::new, 1},
				{"Spider", (Supplier<Piece>) () -> new Spider(3), 3},
		};
		for (Object[] p : pieces) {
			String name = (String) p[0];
			@SuppressWarnings("unchecked")
			Piece piece = onBoard(((Supplier<Piece>) p[1]).get());
			// Counts down from the starting frame: Badge(3) must show frames 3, 2 and 1, each
			// ended by one turn, and then be dead at frame 0.
			for (int frame = (Integer) p[2]; frame > 0; frame--) {
				assertFalse(name + " alive", piece.isDead());
				assertEquals(name + " frame", frame, piece.getFrame());
				piece.hitBy(4);
				// A piece takes one hit per turn.
				piece.hitBy(4);
				// clearHit ends the turn, so the next hitBy counts again.
				piece.clearHit();
			}
			assertTrue(name + " dead", piece.isDead());
			assertEquals(0, piece.getFrame());
			playsDeath(piece, name);
		}
		// These pieces have no hit count to walk down, so die() kills them before the animation
		// check.
		for (Piece piece : new Piece[] {new Confetti(), new PulsingSprite(), new GemPiece(1)}) {
			onBoard(piece).die();
			playsDeath(piece, piece.getClass().getSimpleName());
		}
	}

	@Test
	public void colourIceBreaksOnlyUnderItsColour() {
		Ice ice = new Ice(1).setColour(2);
		// setColour returns the Ice itself, and its lock id follows the colour.
		assertEquals(2, ice.getLockId());
		ice.hitBy(1);
		assertFalse(ice.isDead());
		ice.hitBy(2);
		assertTrue(ice.isDead());
	}

	@Test
	public void sphereTogglesOnEachHitUntilItLands() {
		MagicSphere sphere = new MagicSphere();
		sphere.hitBy(0);
		assertTrue(sphere.isRemovable());
		sphere.clearHit();
		sphere.hitBy(0);
		assertFalse(sphere.isRemovable());
		sphere.clearHit();
		// Once landed, a hit no longer switches the sphere, and it does not kill it either.
		sphere.onLand();
		sphere.hitBy(0);
		assertFalse(sphere.isRemovable());
		assertFalse(sphere.isDead());
	}

	@Test
	public void collectorCountsOnlyItsColourUntilFull() {
		CollectTracker tracker = (CollectTracker) onBoard(new CollectTracker(3, 2));
		SceneNode board = tracker.getParent();
		// Each gem is put on the tracker's board first; only variant 3 gems are taken and
		// finished, and the tracker stays unremovable until the second of them.
		for (int variant : new int[] {1, 3, 3}) {
			GemPiece gem = new GemPiece(variant);
			board.addChild(gem);
			assertFalse(tracker.isRemovable());
			tracker.onGemCollected(gem);
			assertEquals(variant == 3, gem.isFinished());
		}
		assertTrue(tracker.isRemovable());
		assertEquals(4, tracker.getCellCount());
		assertNotEquals(-1, tracker.getLockId());
	}
}
