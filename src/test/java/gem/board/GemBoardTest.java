/*
 * Plays the match-three board through its own tapCell on small levels written as text. board
 * builds level text from rows of cell tokens into the static grid, which Board.createLevelData
 * reads when the board is constructed, and seeds the board's random so refills repeat. Each test
 * then taps two cells to swap, advances frames, and reads pieces, counters and PlayerProgress. The
 * last test builds every level in the game's level file the same way.
 */
package gem.board;

import static org.junit.Assert.*;

import app.data.TextList;
import app.graphics.AtlasRegions;
import app.graphics.TextureRegions;
import app.graphics.TileRegions;
import app.player.PlayerProgress;
import app.player2.GemPiece;
import app.util2.AppUtil;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.actor.Piece;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.nio.file.Files;
import java.nio.file.Paths;
import level.LevelData;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import testing.GdxTestSupport;

/** The board rules, played through the board's own taps on a level given as text. */
public class GemBoardTest {

	/**
	 * Must be set before a Board is constructed, since createLevelData reads it then.
	 */
	static String grid;

	/** A board on the level text in grid, with GemBoard's own hooks. */
	static class Board extends GemBoard {
		@Override
		protected LevelData createLevelData() {
			return new LevelData(grid);
		}
	}

	@BeforeClass
	public static void host() throws Exception {
		GdxTestSupport.init(720, 1280);
		GdxTestSupport.fillRegions(TextureRegions.class, AtlasRegions.class);
		TileRegions.regions = new ArrayList<TextureRegion>();
		for (int i = 0; i < 100; i++) TileRegions.regions.add(GdxTestSupport.region(4, 4));
	}

	@Before
	public void player() {
		// Every text lookup is given the entry LEVEL, and empty preferences with a reset
		// PlayerProgress keep items and progress from carrying over between tests.
		TextList.setEntries(new ArrayList<>(Collections.nCopies(80, "LEVEL")));
		AppUtil.setPreferences(GdxTestSupport.preferences(new HashMap<>()));
		PlayerProgress.release();
		PlayerProgress.getInstance().init();
	}

	static Board board(int moves, String extra, String... rows) {
		// Width is the token count of the first row and height the number of rows; extra lines go
		// before GRID, so five rows of five tokens give WIDTH 5 and HEIGHT 5.
		grid = "LEVEL 0\nWIDTH " + rows[0].split(" ").length + "\nHEIGHT " + rows.length + "\nSCORE_NEEDED 1\nSCORE 100000\nGEM_TYPES 5\nMOVES "
			+ moves + "\n" + extra + "GRID\n" + String.join("\n", rows) + "\nEND_GRID\n";
		Board board = new Board();
		// the same refills every run, so a random cascade cannot undo what a test checks
		scene.GameSession.setField(board, GemBoard.class, "random", new java.util.Random(7));
		return board;
	}

	static void frames(GemBoard board, int n) {
		for (int i = 0; i < n; i++) board.update();
	}

	/** Frames until the first cascade step has scored. */
	static void untilScored(GemBoard board) {
		// Gives up after 300 frames, failing if nothing has scored.
		for (int i = 0; i < 300 && board.getTotalScore() == 0; i++) board.update();
		assertTrue(board.getTotalScore() > 0);
	}

	static int moves(GemBoard board) {
		return board.levelSession.getBooster(1).getCount();
	}

	// Colours (x + 2y) % 4 make no line; colour 4 is set where a line is wanted.
	static final String ROW0 = "g0 g1 g2 g3 g0", ROW4 = "g0 g1 g2 g3 g0";

	@Test
	public void aSwapThatLinesUpClearsScoresAndRefillsAndOneThatDoesNotIsUndone() {
		Board board = board(10, "COLLECT 4 3\n", ROW0, "g2 g3 g0 g1 g2", "g4 g4 g2 g3 g0", "g2 g3 g4 g1 g2", ROW4);
		Piece stays = board.getCellAt(3, 0).getPiece(), lined = board.getCellAt(0, 2).getPiece();
		// (3, 0) and (4, 0) hold colours 3 and 0, which line up with nothing, so this swap must be
		// undone.
		board.tapCell(3, 0);
		board.tapCell(4, 0);
		frames(board, 120);
		assertSame(stays, board.getCellAt(3, 0).getPiece());   // no line: swapped back, no move spent
		assertEquals(10, moves(board));

		// Moving the colour-4 gem at (2, 3) up to (2, 2) makes row 2 start with three colour-4
		// gems, a line that spends one move.
		board.tapCell(2, 3);
		board.tapCell(2, 2);
		untilScored(board);
		assertTrue(lined.isDead());
		assertEquals(9, moves(board));
		assertEquals(0, board.getBombCounters().getExtraCounters().get(0).getCount());   // the three colour-4 gems
		frames(board, 400);
		for (int x = 0; x < 5; x++)
			for (int y = 0; y < 5; y++)
				assertTrue(board.getCellAt(x, y).getPiece() instanceof GemPiece);   // fallen and refilled
		assertTrue(board.getTotalScore() >= 30);
	}

	@Test
	public void piecesInAndNextToCollectedGemsReactByKind() {
		Board board = board(10, "TYPES_TO_COMPLETE ALL\n", ROW0, "m b1 w1+g0 g1 g2", "g4+h g4+i2+s1 g2+k3 o2 g0",
			"g2 g3 g4 g1 g2", ROW4);
		// The same swap lines up row 2; the pieces are read before it because the line and its
		// neighbours change or remove them.
		Piece ice = board.getCellAt(1, 2).findLayer(2), ball = board.getCellAt(3, 2).getPiece();
		Piece sphere = board.getCellAt(0, 1).findLayer(6);
		Piece glassGem = board.getCellAt(2, 1).getPiece();
		board.tapCell(2, 3);
		board.tapCell(2, 2);
		untilScored(board);
		assertNull(board.getCellAt(0, 2).findLayer(3));      // chain broken with its gem
		assertNull(board.getCellAt(1, 2).findLayer(8));      // spider caught
		assertEquals(1, ice.getFrame());                     // ice loses a layer
		assertNotNull(board.getCellAt(2, 2).findLayer(2));   // colour ice 3 stays under a colour-4 gem
		assertNull(board.getCellAt(1, 1).findLayer(5));      // box next to the line broken
		assertNull(board.getCellAt(2, 1).findLayer(10));     // glass broken, its gem kept
		assertFalse(glassGem.isDead());
		assertEquals(1, ball.getFrame());                    // crystal ball cracked
		assertTrue(sphere.isRemovable());                    // sphere switched on...
		frames(board, 300);
		assertTrue(sphere.isDead());                         // ...and, being all the spheres, collected
	}

	@Test
	public void fourInALineLeaveALineGemThatTheHammerSetsOffAlongItsRow() {
		Board board = board(10, "", ROW0, "g2 g3 g0 g1 g2", "g4 g4 g2 g4 g0", "g2 g3 g4 g1 g2", ROW4);
		board.tapCell(2, 3);
		board.tapCell(2, 2);
		untilScored(board);
		// Row 2 already holds colour 4 at x 0, 1 and 3, so the swap lines up four, and the gem
		// left at (2, 2) carries upgrade level 1.
		GemPiece lineGem = (GemPiece) board.getCellAt(2, 2).getPiece();
		assertEquals(1, lineGem.getUpgradeLevel());
		frames(board, 400);

		PlayerProgress.getInstance().addItem(0, 1);
		// Read after adding one, so the check holds whatever hammers the player already had.
		int hammers = PlayerProgress.getInstance().getItem(0);
		board.selectBooster(0);
		int moves = moves(board), score = board.getTotalScore();
		// The position is read after the 400 settling frames, since refills may have moved the
		// line gem.
		int lineRow = lineGem.getTileY();
		ArrayList<Piece> row = new ArrayList<>();
		for (int x = 0; x < 5; x++) row.add(board.getCellAt(x, lineRow).getPiece());
		board.tapCell(lineGem.getTileX(), lineRow);
		frames(board, 2);
		for (Piece gem : row) assertTrue(gem.isDead());   // the whole row went
		assertEquals(moves, moves(board));                      // the hammer spends no move...
		assertEquals(hammers - 1, PlayerProgress.getInstance().getItem(0));   // ...but a hammer
		assertTrue(board.getTotalScore() >= score + 50);
	}

	@Test
	public void theSwapBoosterSwapsAnyTwoWithoutAMove() {
		// Every colour follows (x + 2y) % 4, so no line exists, and the two far-apart cells
		// swapped below still form none.
		Board board = board(10, "", ROW0, "g2 g3 g0 g1 g2", "g0 g1 g2 g3 g0", "g2 g3 g0 g1 g2", ROW4);
		PlayerProgress.getInstance().addItem(1, 2);
		int swaps = PlayerProgress.getInstance().getItem(1);
		Piece a = board.getCellAt(0, 0).getPiece(), b = board.getCellAt(3, 4).getPiece();
		board.selectBooster(1);
		board.tapCell(0, 0);
		board.tapCell(3, 4);
		frames(board, 150);
		assertSame(b, board.getCellAt(0, 0).getPiece());
		assertSame(a, board.getCellAt(3, 4).getPiece());
		assertEquals(10, moves(board));
		assertEquals(swaps - 1, PlayerProgress.getInstance().getItem(1));
		assertTrue(board.wasTurnStarted());
	}

	@Test
	public void afterATurnBugsMoveLeavingSmallBugsAndSlimeGrows() {
		Board board = board(10, "TYPES_TO_COMPLETE ALL\n", "u2 g1 g2 g3 g0", "g2 g3 g0 g1 g2", "g4 g4 g2 g3 g0",
			"g2 g3 g4 g1 g2", "g0 g1 g2 g3 L");
		Piece bug = board.getCellAt(0, 0).findLayer(16);
		board.tapCell(2, 3);
		board.tapCell(2, 2);
		// The swap is the row-2 line of the first test; 400 frames let the effects at the turn's
		// end run.
		frames(board, 400);
		assertNotSame(bug, board.getCellAt(0, 0).findLayer(16));
		assertNotNull(board.getCellAt(0, 0).findLayer(13));        // the bug left a small bug behind
		assertEquals(2, board.getActors(12).size());               // the slime took a neighbour
		assertEquals(2, count(board, 12));
	}

	@Test
	public void keysAtTheBottomTreasureUncoveredAndSlimeSpreadAlongALineAreCollected() {
		Board board = board(10, "TYPES_TO_COMPLETE ALL\n", ROW0, "g2 g3 g0 g1 g2", "g0 g1 g2 g3 g0", "y g3 g4 g1 g2",
			"g4 g4+i1+t g2+l g3 g0");
		Piece key = board.getCellAt(0, 3).getPiece(), treasure = board.getCellAt(1, 4).findLayer(9);
		int free = count(board, 12);
		// Moving the colour-4 gem at (2, 3) down makes row 4 begin with three colour-4 gems, which
		// takes in the treasure's cell (1, 4) and empties (0, 4) below the key.
		board.tapCell(2, 3);
		board.tapCell(2, 4);
		frames(board, 400);
		assertTrue(key.isDead());        // fell to the bottom row
		assertTrue(treasure.isDead());   // its ice broke
		assertEquals(0, count(board, 4));
		assertEquals(0, count(board, 9));
		assertEquals(3, board.getActors(12).size());   // the slime went along the line
		assertEquals(free - 2, count(board, 12));
	}

	@Test
	public void aCollectorTakesGemsOfItsColourAndNeighboursLoseACharge() {
		Board board = board(10, "TYPES_TO_COMPLETE ALL\n", ROW0, "a0 g3 g0 g1 g2", "g4 g4 g2 n g0", "c4 . g4 g1 g2",
			". . g2 g3 g0");
		// other is the colour-4 gem that the swap carries from (2, 3) into the line at (2, 2).
		Piece charged = board.getCellAt(3, 2).getPiece(), taken = board.getCellAt(0, 2).getPiece();
		Piece other = board.getCellAt(2, 3).getPiece();
		board.tapCell(2, 3);
		board.tapCell(2, 2);
		untilScored(board);
		assertTrue(taken.isFinished());    // flown into the collector at once
		assertTrue(other.isDead() && !other.isFinished());   // not next to it: it fades out as usual
		assertEquals(4, charged.getStatusValue(1021));
		assertNull(board.getCellAt(0, 1).findLayer(18));   // the button next to the line broke
	}

	@Test
	public void gemsFallThroughAPortalFromItsStartToItsEnd() {
		Board board = board(10, "", ROW0, "g2 g3 g0 g1 g2+p1", "g0 g1 g2 g3 x", "g2 g3 g4 g4 g1+q1", "g0 g1 g2 g3 g4");
		Piece atStart = board.getCellAt(4, 1).getPiece();
		// Swapping (4, 3) and (4, 4) lines up colour 4 along row 3 from x 2 to 4; the gem that
		// then fills (4, 3) must be the one from the portal's start at (4, 1).
		board.tapCell(4, 3);
		board.tapCell(4, 4);
		untilScored(board);
		assertSame(atStart, board.getCellAt(4, 3).getPiece());
	}

	static int count(GemBoard board, int kind) {
		// get() throws when the board has no counter of that kind.
		return board.getBombCounters().getItemCounters().stream().filter(c -> c.getId() == kind).findFirst().get().getCount();
	}

	@Test
	public void everyLevelOfTheGameBuildsWithAGoalAndEveryPieceKindIsUsed() throws Exception {
		// The file is split on END_LEVEL, so the text after the last one is not a level, and the
		// loop skips it.
		String[] entries = new String(Files.readAllBytes(Paths.get("src/main/assets/levels/Levels.dat")), "Cp1252")
			.split("END_LEVEL");
		HashSet<Integer> kinds = new HashSet<>();
		for (int i = 0; i < entries.length - 1; i++) {
			grid = entries[i];
			Board board = new Board();
			// A level passes if its goal is score or if its counters are not already met when it
			// is built.
			boolean scoreGoal = new LevelData(grid).getStat("SCORE_NEEDED").getValue() == 1;
			assertTrue("level " + i, scoreGoal || !board.getBombCounters().isFinished());
			for (int kind = 2; kind <= 18; kind++) if (!board.getActors(kind).isEmpty()) kinds.add(kind);
		}
		assertEquals(208, entries.length - 1);   // 13 map pages, up to the rate-us prompt after level 199
		for (int kind : new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18 })
			assertTrue("piece kind " + kind, kinds.contains(kind));
	}
}
