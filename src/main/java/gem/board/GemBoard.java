/*
 * Runs one match-3 level on a grid of cells, each with an optional piece and a list of layered
 * pieces on top. The constructor reads the level grid, sizes the board to the screen and fills it.
 * After that, update drives a small state machine once per frame. In IDLE, taps and drags select
 * and swap gems or use a booster. A swap waits in SWAP until it settles, then either goes back
 * through UNDO or starts CASCADE, where each settled frame clears lines and blasts, refills by
 * falling, collects pieces, moves creatures once per turn, and finally checks for a win, a loss or
 * a shuffle. pendingClear, colourHint, multiplier, swapA/swapB and turnPending carry state between
 * these steps, and empty protected hooks let a subclass add screens, effects and the end-of-level
 * flow.
 */
package gem.board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import app.context.GameContext;
import app.enemy.IceCrawler;
import app.enemy.Spider;
import app.flicker.AttachedFlickerSprite;
import app.flicker.FlickerSprite;
import app.geom.Bounds;
import app.graphics.TextureRegions;
import app.graphics.TileRegions;
import app.player.PlayerProgress;
import app.player2.GemPiece;
import app.screens.BaseScreen;
import app.text.AudioManager;
import app.util2.Settings;
import app.util2.TouchInput;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.actor.Cell;
import game.actor.Piece;
import game.entity.Badge;
import game.entity.MagicSphere;
import game.entity.Button;
import game.entity.CollectTracker;
import game.entity.Confetti;
import game.entity.FadeIn;
import game.entity.Slime;
import game.entity.Health;
import game.entity.Particle;
import game.entity.Glass;
import game.entity.PulsingSprite;
import game.entity.ChargedPiece;
import game.entity.Shield;
import game.entity.Ice;
import hud.HudInfo;
import inventory.Inventory;
import level.LevelData;
import results.ResultType;
import scene.SceneNode;
import ui.popup.PopupManager;

/**
 * A match-3 board screen. Swapping two neighbours that line up three or more gems of a colour
 * clears them (four in a line leave a line gem, five around a corner a bomb, five in a line a
 * colour gem); gems fall and new ones drop in, and each cascade scores more. The pieces on the
 * cells react by their statuses: 1012 is hit when the gem in its cell is collected (ice,
 * chains, spiders), 1011 when one next to it is (boxes, glass, spheres, crystal balls, bugs).
 * Cell tokens of the level grid, joined by "+": x no cell, . gem, gC gem of colour C, eP bonus gem
 * of part P, iN ice,
 * kC colour ice, h chain, y key, bN box, m magic sphere, oN crystal ball, sN spider, t treasure,
 * wN glass, l slime, L growing slime, f small bug, n charged piece, uN/vN big bug/ice bug,
 * cC collector of colour C (2x2), aS button, pN/qN start/end of portal N.
 */
public class GemBoard extends BaseScreen {

	/**
	 * update dispatches on these states. SWAP, UNDO, CASCADE and BONUS act only once isSettled
	 * holds, IDLE reads input, and LOST runs updateReward. DONE has no case, so the board does
	 * nothing more.
	 */
	private static final int IDLE = 0, SWAP = 1, UNDO = 2, CASCADE = 3, BONUS = 4, LOST = 5, DONE = 6;

	protected SceneNode boardSprites;
	protected SceneNode background;
	protected SceneNode cursorSprites;
	public LevelSession levelSession;
	/**
	 * Cascade step counter. finishSwap and the end of continueCascade set it to 0, and
	 * onGemsCollected raises it before each score, so calculateScore multiplies by 1 on the first
	 * step, 2 on the next, and so on.
	 */
	protected int multiplier = 0;
	protected HudInfo hudInfo;
	protected HudInfo toolbar;
	protected int sessionTime = 0;
	protected int totalScore = 0;
	/**
	 * Threshold for the non-strict path of pickColour. At the starting value of 1,
	 * random.nextFloat() is never at or above it, so refilled gems always avoid ready-made lines;
	 * a lower value lets some colours through unchecked.
	 */
	protected float decayPool = 1;
	protected int gridColumns, gridRows;

	private LevelData level;
	private Inventory inventory;
	private Cell[][] cells;
	private SceneNode tileLayer, lowLayer, pieceLayer, highLayer, effectLayer;
	private Random random = new Random();
	// Every piece on the board, and the effects and sprites over it, to drop them when finished.
	private ArrayList<Piece> actors = new ArrayList<Piece>();
	private ArrayList<SceneNode> effects = new ArrayList<SceneNode>();
	// Portals by number; a portal's end cell is filled from its start cell.
	private HashMap<Integer, Cell> portalStarts = new HashMap<Integer, Cell>(), portalEnds = new HashMap<Integer, Cell>();
	/**
	 * Each portal's start sprite by number; buildCells attaches it to the matching end cell as
	 * well.
	 */
	private HashMap<Integer, Piece> portals = new HashMap<Integer, Piece>();
	/**
	 * Maps an end cell to the cell that fills it, and feeder reads it before looking up the
	 * column. buildCells adds an entry only for numbers that have both a start and an end.
	 */
	private HashMap<Cell, Cell> feeds = new HashMap<Cell, Cell>();

	private int state = IDLE;
	private boolean won = false;
	/**
	 * selected is the cell the player picked. swapA and swapB hold the last swap through
	 * finishSwap and the first cascade step, so makeBonusGems can place new bonus gems where the
	 * player swapped; runCascade then clears them.
	 */
	private Cell selected, swapA, swapB;
	/**
	 * Set when the swap booster made the swap. finishSwap then keeps the swap even without a line
	 * and charges booster 2 instead of a move.
	 */
	private boolean freeSwap = false;
	/**
	 * -1 means no booster, 0 the hammer and 1 the swap booster, as chosen by selectBooster.
	 */
	private int tool = -1;
	/**
	 * Cells runCascade must blast besides the lines it finds. The hammer, bonusSwap and
	 * continueBonus fill it, and runCascade empties it at the start of each step.
	 */
	private HashSet<Cell> pendingClear = new HashSet<Cell>();
	/**
	 * Colour a firing colour gem clears. bonusSwap sets it and fireArea reads it; at -1, fireArea
	 * picks a random colour. runCascade resets it once all gems of a step have gone off.
	 */
	private int colourHint = -1;
	/**
	 * Set only by a swap that spends a move, so continueCascade runs moveCreatures once after the
	 * cascade. Hammer and swap-booster turns leave it false.
	 */
	private boolean turnPending = false;
	/**
	 * Set when growing slime is hit during the turn. It stops moveCreatures from growing slime
	 * that turn and is cleared afterwards.
	 */
	private boolean slimeCleared = false;
	private boolean boostersUsed = false;
	/**
	 * Returned by isRoundWon; it is true only when the level was lost because booster 1's count
	 * ran out.
	 */
	private boolean canContinue = false;
	private int turnsMade = 0;
	private boolean inputEnabled = true, timerEnabled = true;
	/**
	 * Time without a tap while IDLE, added in Settings.frameStep steps by updateHintTimer. tapCell
	 * and setTimerEnabled(false) reset it to 0.
	 */
	private float idleTime = 0;
	/**
	 * A press that began on a board cell. Together with pressX/pressY it lets updateInput turn a
	 * drag into a swap; it drops on release or once the drag has swapped.
	 */
	private boolean pressed = false;
	private float pressX, pressY;

	/**
	 * The level is read first because the tile size depends on its grid. The context is filled
	 * before any piece is made, and the layers exist before buildCells adds pieces to them.
	 */
	public GemBoard() {
		setScreenOverlay();
		level = createLevelData();
		gridColumns = Math.max(1, level.getStat("WIDTH").getValue());
		gridRows = Math.max(1, level.getStat("HEIGHT").getValue());
		// GEM_TYPES is clamped to 3..6, so a level asking for 8 colours plays with 6, and one
		// asking for 0 plays with 3.
		int colours = Math.min(6, Math.max(3, level.getStat("GEM_TYPES").getValue()));

		// The tile is the largest square that fits 96% of the space both ways. For example, 480
		// wide by 800 high with 8 columns and 9 rows gives min(57.6, 85.3) = 57.6.
		float size = Math.min(getWidth() * 0.96f / gridColumns, (getHeight() - getSpacing()) * 0.96f / gridRows);
		GameContext context = GameContext.getInstance();
		context.setTileSize(size);
		context.colourCount = colours;
		// Pieces get their images from gemRegion: part 0 for plain gems, and the upgrade part when
		// applyUpgrade runs.
		context.skins = new GameContext.Skins() {
			@Override
			public TextureRegion getRegion(int variant) {
				return gemRegion(variant, 0);
			}

			@Override
			public void applyUpgrade(GemPiece ship, int part) {
				ship.setRegion(gemRegion(ship.getVariant(), part));
			}
		};
		context.textures = TextureRegions::getRegion;
		context.assets = variant -> gemRegion(variant, 0);

		addChild(boardSprites = new SceneNode());
		boardSprites.setSize(size * gridColumns, size * gridRows);
		// Centres the board across the width and puts its middle at getBoardCenterY of the screen
		// height.
		boardSprites.setRawPosition((getWidth() - boardSprites.getWidth()) / 2,
			getHeight() * getBoardCenterY() - boardSprites.getHeight() / 2);
		// gameArea keeps the board's absolute x, width and height, but measures y as screenHeight
		// minus (absolute y plus height), counting from the opposite screen edge.
		context.gameArea = new Bounds(boardSprites.getAbsoluteX(),
			Settings.screenHeight - (boardSprites.getAbsoluteY() + boardSprites.getHeight()),
			boardSprites.getWidth(), boardSprites.getHeight());
		// Five layers, each the board's size, are added in this order. Tiles go to tileLayer,
		// putPiece and putGem use pieceLayer, addPiece picks lowLayer or highLayer per token, and
		// addEffect uses effectLayer.
		for (SceneNode layer : new SceneNode[] { tileLayer = new SceneNode(), lowLayer = new SceneNode(),
				pieceLayer = new SceneNode(), highLayer = new SceneNode(), effectLayer = new SceneNode() }) {
			boardSprites.addChild(layer);
			layer.setSizeToParent();
		}
		addChild(cursorSprites = new SceneNode());
		cursorSprites.setSizeToParent();

		inventory = new Inventory(level);
		// A level without MOVES (the test board) gets 20.
		levelSession = new LevelSession(level.hasStat("MOVES") ? level.getStat("MOVES").getValue() : 20);
		buildCells();
		prepareTiles();
		initLayers();
		// Taken after the initLayers hook, so toolbar holds whatever hudInfo that hook set, or
		// null if it set none.
		toolbar = hudInfo;
		checkDailyBonus();
		applyDecay();
	}

	/**
	 * Gem images on the second item sheet: six colours, then the same colours as row, column
	 * and bomb gems, then the colour gem.
	 */
	private static TextureRegion gemRegion(int variant, int part) {
		// Part 4, the colour gem, has one image for every variant. Other parts index 64 + part*6 +
		// variant, so variant 2 as part 2 uses region 78.
		if (part == 4) return TileRegions.getRegion(88);
		return TileRegions.getRegion(64 + part * 6 + variant);
	}

	//=========================== Building

	private void buildCells() {
		// Indexed as cells[x][y]. An "x" token leaves the slot null, and every scan below skips
		// null cells.
		cells = new Cell[gridColumns][gridRows];
		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {
				if (level.getCell(x, y).equals("x")) continue;
				SceneNode tile = new SceneNode(TextureRegions.atlasRegionU);
				tileLayer.addChild(tile);
				tile.setSize(GameContext.getInstance().tileSize, GameContext.getInstance().tileSize);
				tile.setRawPosition(x * tile.getWidth(), y * tile.getHeight());
				tile.setAlpha(getTileAlpha());
				cells[x][y] = new Cell(x, y, tile);
			}
		}
		// Pieces come in a second pass, once every cell exists, so a collector can add itself to
		// the cells right of and below it.
		for (int y = 0; y < gridRows; y++)
			for (int x = 0; x < gridColumns; x++)
				if (cells[x][y] != null)
					for (String part : level.getCell(x, y).split("\\+"))
						addPiece(cells[x][y], part);
		// Each portal end holds its start.
		for (Integer n : portalEnds.keySet()) {
			Cell end = portalEnds.get(n);
			addLayer(end, new AttachedFlickerSprite(portals.get(n), end.getX(), end.getY()), lowLayer);
			if (portalStarts.containsKey(n)) feeds.put(end, portalStarts.get(n));
		}
		// Cells still without a piece and not occupied get a plain gem. A strict pick checks left
		// and above, which this row-by-row order has already filled. A drop of y places each gem
		// at row 0 and lets it move down to its row.
		for (int y = 0; y < gridRows; y++)
			for (int x = 0; x < gridColumns; x++) {
				Cell cell = cells[x][y];
				if (cell != null && cell.getPiece() == null && !isOccupied(cell))
					putGem(cell, pickColour(cell, true), y);
			}
	}

	private void addPiece(Cell cell, String part) {
		char letter = part.charAt(0);
		int n = 1;
		// A missing or unreadable number leaves n at 1, and the letter's piece is still added.
		try {
			if (part.length() > 1) n = Integer.parseInt(part.substring(1));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Any letter not listed here adds nothing.
		switch (letter) {
			case 'g': putGem(cell, n, 0); break;
			// An "e" token takes a strict random colour, then becomes bonus part n.
			case 'e': putGem(cell, pickColour(cell, true), 0).upgrade(n); break;
			case 'i': addLayer(cell, new Ice(n), lowLayer); break;
			case 'k': addLayer(cell, new Ice(1).setColour(n), lowLayer); break;
			case 'h': addLayer(cell, new Health(), highLayer); break;
			case 'y': putPiece(cell, new PulsingSprite()); break;
			case 'b': addLayer(cell, new Shield(n), highLayer); break;
			case 'm': addLayer(cell, new MagicSphere(), highLayer); break;
			case 'o': putPiece(cell, new Badge(n)); break;
			case 's': addLayer(cell, new Particle(n), highLayer); break;
			case 't': addLayer(cell, new Confetti(), lowLayer); break;
			case 'w': addLayer(cell, new Glass(n), highLayer); break;
			case 'l': addLayer(cell, new Slime(), lowLayer); break;
			case 'L': addSlime(cell); break;
			case 'f': addLayer(cell, new FadeIn(), highLayer); break;
			case 'n': putPiece(cell, new ChargedPiece()); break;
			case 'u': addLayer(cell, new Spider(n), highLayer); break;
			case 'v': addLayer(cell, new IceCrawler(n), highLayer); break;
			case 'a': addLayer(cell, new Button(n), highLayer); break;
			// The start sprite is kept in portals so buildCells can attach it to the end cell as
			// well.
			case 'p': portalStarts.put(n, cell); portals.put(n, addLayer(cell, new FlickerSprite(), lowLayer)); break;
			case 'q': portalEnds.put(n, cell); break;
			case 'c': {
				CollectTracker tracker = new CollectTracker(n, 10);
				addLayer(cell, tracker, highLayer);
				// The collector covers the cells right of and below this one too.
				for (int i = 1; i < 4; i++) {
					Cell other = getCellAt(cell.getX() + i % 2, cell.getY() + i / 2);
					if (other != null) other.getLayers().add(tracker);
				}
				break;
			}
		}
	}

	/**
	 * Adds the piece to its scene layer, to actors (so removeFinished and isSettled see it) and to
	 * the cell's layers. onSpawn runs last, once the piece is in place.
	 */
	private Piece addLayer(Cell cell, Piece actor, SceneNode layer) {
		layer.addChild(actor);
		actors.add(actor);
		actor.snapToTile(cell.getX(), cell.getY());
		cell.getLayers().add(actor);
		actor.onSpawn();
		return actor;
	}

	private void addSlime(Cell cell) {
		Slime slime = new Slime();
		// isBadSlime checks for priority 1 as well as the kind, so slime from an "l" token or from
		// spreadSlime stays out of growingSlime.
		slime.setPriority(1);
		addLayer(cell, slime, highLayer);
	}

	/**
	 * The piece becomes the cell's own piece, not a layer. It therefore swaps when canSwapPiece
	 * allows it and falls when it has status 1003.
	 */
	private void putPiece(Cell cell, Piece piece) {
		pieceLayer.addChild(piece);
		actors.add(piece);
		piece.snapToTile(cell.getX(), cell.getY());
		cell.setPiece(piece);
	}

	/**
	 * A new gem that drops into the cell from drop cells above it (0 puts it in place).
	 */
	private GemPiece putGem(Cell cell, int colour, int drop) {
		GemPiece gem = new GemPiece(colour);
		pieceLayer.addChild(gem);
		actors.add(gem);
		// The gem starts drop rows above the cell and slides down. With drop 2 into row 0, it
		// starts at row -2, above the board.
		gem.snapToTile(cell.getX(), cell.getY() - drop);
		if (drop > 0) gem.moveToTile(cell.getX(), cell.getY());
		cell.setPiece(gem);
		return gem;
	}

	/**
	 * A random colour. When strict (or by chance while decayPool is high, as the level gets easier
	 * with failures), one that makes no line with the gems left of and above the cell.
	 */
	private int pickColour(Cell cell, boolean strict) {
		int colours = GameContext.getInstance().colourCount;
		int colour = random.nextInt(colours);
		if (!strict && random.nextFloat() >= decayPool) return colour;
		for (int i = 0; i < colours; i++) {
			int c = (colour + i) % colours;
			if (!(sameColour(cell.getX() - 1, cell.getY(), c) && sameColour(cell.getX() - 2, cell.getY(), c))
					&& !(sameColour(cell.getX(), cell.getY() - 1, c) && sameColour(cell.getX(), cell.getY() - 2, c))
					&& !(sameColour(cell.getX() + 1, cell.getY(), c) && sameColour(cell.getX() + 2, cell.getY(), c))
					&& !(sameColour(cell.getX(), cell.getY() + 1, c) && sameColour(cell.getX(), cell.getY() + 2, c)))
				return c;
		}
		return colour;
	}

	private boolean sameColour(int x, int y, int colour) {
		// Off-board positions and holes count as no match, so edges need no special case.
		Cell cell = getCellAt(x, y);
		return cell != null && colourOf(cell) == colour;
	}

	//=========================== What the cells hold

	public Cell getCellAt(int x, int y) {
		if (x < 0 || y < 0 || x >= gridColumns || y >= gridRows) return null;
		return cells[x][y];
	}

	private static int kindOf(Piece actor) {
		return actor.getKind();
	}

	private static boolean isBadSlime(Piece actor) {
		// Kind 12 with priority 1, as set by addSlime.
		return kindOf(actor) == 12 && actor.getPriority() == 1;
	}

	/** Boxes, spheres, bugs, collectors, buttons and growing slime fill a cell: no gem gets in. */
	private static boolean isOccupied(Cell cell) {
		for (Piece a : cell.getLayers()) {
			int kind = kindOf(a);
			// Dead pieces stay in the layers until removeDead takes them off, so they are skipped
			// here.
			if (!a.isDead() && (kind == 5 || kind == 6 || kind == 13 || kind == 15 || kind == 16 || kind == 17
					|| kind == 18 || isBadSlime(a)))
				return true;
		}
		return false;
	}

	/** Chains and glass hold the piece in a cell: it neither moves nor falls. */
	private static boolean isHeld(Cell cell) {
		return has(cell, 3) || has(cell, 10);
	}

	private static boolean has(Cell cell, int kind) {
		for (Piece a : cell.getLayers())
			if (kindOf(a) == kind && !a.isDead()) return true;
		return false;
	}

	/** The colour a cell's gem lines up with; -1 for no gem, a colour gem or a gem under glass. */
	private static int colourOf(Cell cell) {
		Piece piece = cell.getPiece();
		// A gem under kind 10 has no colour, so it never forms or extends a line.
		if (!(piece instanceof GemPiece) || piece.isDead() || has(cell, 10)) return -1;
		GemPiece gem = (GemPiece) piece;
		// Upgrade level 4 is the colour gem; it returns -1 so lines pass it by.
		return gem.getUpgradeLevel() == 4 ? -1 : gem.getVariant();
	}

	private static GemPiece bonusGem(Cell cell) {
		Piece piece = cell.getPiece();
		// Any living upgraded gem: line, bomb or colour gem.
		if (piece instanceof GemPiece && ((GemPiece) piece).isUpgraded() && !piece.isDead()) return (GemPiece) piece;
		return null;
	}

	private boolean canSwapPiece(Cell cell) {
		// Needs a living piece with status 1013 in a cell not held by kind 3 or 10. A null cell is
		// refused, so callers may pass off-board neighbours.
		return cell != null && cell.getPiece() != null && !cell.getPiece().isDead() && cell.getPiece().hasStatus(1013)
			&& !isHeld(cell);
	}

	public ArrayList<Piece> getActors(int kind) {
		// Scans row by row and takes each cell's findLayer match. The contains check lists a piece
		// that covers several cells, such as a collector, only once.
		ArrayList<Piece> result = new ArrayList<Piece>();
		for (int y = 0; y < gridRows; y++)
			for (int x = 0; x < gridColumns; x++) {
				Cell cell = cells[x][y];
				if (cell == null) continue;
				Piece found = cell.findLayer(kind);
				if (found != null && !found.isDead() && !result.contains(found)) result.add(found);
			}
		return result;
	}

	/**
	 * Puts a gem of the variant in the cell in place of what was there (tutorial set-ups).
	 */
	public GemPiece createGem(int x, int y, int variant) {
		Cell cell = getCellAt(x, y);
		if (cell == null) return null;
		// Only the cell's own piece is replaced; its layers stay.
		if (cell.getPiece() != null) {
			pieceLayer.removeChild(cell.getPiece());
			actors.remove(cell.getPiece());
		}
		return putGem(cell, variant, 0);
	}

	public Inventory getBombCounters() {
		return inventory;
	}

	public int getTotalScore() {
		return totalScore;
	}

	//=========================== Frame

	@Override
	public void update() {
		super.update();
		// Finished sprites are dropped before any state logic, so isSettled never waits on them.
		// The isBusy hook can freeze the board entirely.
		removeFinished();
		updateState();
		if (isBusy()) return;

		switch (state) {
			case IDLE: updateInput(); updateHintTimer(); break;
			case SWAP: if (isSettled()) finishSwap(); break;
			case UNDO: if (isSettled()) state = IDLE; break;
			case CASCADE: if (isSettled()) continueCascade(); break;
			case BONUS: if (isSettled()) continueBonus(); break;
			case LOST: updateReward(); break;
		}
	}

	private void removeFinished() {
		// Walks backwards so removing an entry does not shift the ones still to visit. The actor
		// is removed from all three piece layers because the list does not record which one holds
		// it.
		for (int i = actors.size() - 1; i >= 0; i--) {
			if (!actors.get(i).isFinished()) continue;
			for (SceneNode layer : new SceneNode[] { lowLayer, pieceLayer, highLayer }) layer.removeChild(actors.get(i));
			actors.remove(i);
		}
		for (int i = effects.size() - 1; i >= 0; i--) {
			if (!effects.get(i).isFinished()) continue;
			effectLayer.removeChild(effects.get(i));
			cursorSprites.removeChild(effects.get(i));
			effects.remove(i);
		}
	}

	/** Nothing moves and no board effect is running. */
	private boolean isSettled() {
		// Dead pieces may still be animating, but they do not hold up the next step.
		for (Piece actor : actors)
			if (!actor.isDead() && !actor.isIdle()) return false;
		for (SceneNode effect : effects)
			if (!effect.isFinished()) return false;
		return true;
	}

	//=========================== Input

	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	public void setTimerEnabled(boolean enabled) {
		timerEnabled = enabled;
		if (!enabled) idleTime = 0;
	}

	protected void resetInputHandlers() {
		pressed = false;
		selectCell(null);
		TouchInput.clearJustPressed();
	}

	/** The toolbar asks for the hammer (0) or the swap (1); asking again puts it away. */
	public void selectBooster(int item) {
		if (state != IDLE || !inputEnabled) return;
		// Choosing the booster already in use, or one the player has none of, sets -1; choosing
		// another switches to it. The selection is dropped so the next tap goes to the booster.
		tool = (tool == item || PlayerProgress.getInstance().getItem(item) <= 0) ? -1 : item;
		selectCell(null);
	}

	public int getSelectedBooster() {
		return tool;
	}

	private void updateInput() {
		// An open dialog (settings...) takes the taps.
		if (!inputEnabled || PopupManager.getInstance().isBusy()) return;
		if (TouchInput.isJustPressed()) {
			Cell cell = cellAtPoint(TouchInput.getTouchX(), TouchInput.getTouchY());
			// A press outside the board is left unconsumed.
			if (cell == null) return;
			TouchInput.clearJustPressed();
			pressed = true;
			pressX = TouchInput.getTouchX();
			pressY = TouchInput.getTouchY();
			tapCell(cell.getX(), cell.getY());
		} else if (pressed && TouchInput.isTouching()) {
			// Dragging a selected gem half a cell swaps it with the neighbour that way.
			float dx = TouchInput.getTouchX() - pressX, dy = TouchInput.getTouchY() - pressY;
			float half = GameContext.getInstance().tileSize / 2;
			if (selected != null && tool < 0 && (Math.abs(dx) > half || Math.abs(dy) > half)) {
				pressed = false;
				// The larger axis decides the direction. With a tile of 64, a drag of dx 40 and dy
				// -10 passes half (32) on x, so the selected gem swaps with its right neighbour.
				int x = selected.getX() + (Math.abs(dx) > Math.abs(dy) ? (int) Math.signum(dx) : 0);
				int y = selected.getY() + (Math.abs(dx) > Math.abs(dy) ? 0 : (int) Math.signum(dy));
				tapCell(x, y);
			}
		} else {
			// Releasing the touch, or touching without a board press, resets the drag.
			pressed = false;
		}
	}

	private Cell cellAtPoint(float px, float py) {
		float size = GameContext.getInstance().tileSize;
		float x = (px - boardSprites.getAbsoluteX()) / size, y = (py - boardSprites.getAbsoluteY()) / size;
		// Checked before the cast, because (int) truncates -0.4 to column 0.
		if (x < 0 || y < 0) return null;
		return getCellAt((int) x, (int) y);
	}

	/**
	 * A tap on a cell, as the player makes it: selects a piece, swaps it with a tapped neighbour,
	 * or uses the chosen booster on it.
	 */
	public void tapCell(int x, int y) {
		Cell cell = getCellAt(x, y);
		if (state != IDLE || cell == null) return;
		idleTime = 0;
		stopHint();
		if (tool == 0) {
			// Hammer: collects the gem or hits what is on the cell, without spending a move.
			levelSession.getBooster(0).use(1);
			tool = -1;
			boostersUsed = true;
			pendingClear.add(cell);
			// Goes straight to CASCADE without finishSwap, so booster 1 is not spent and
			// turnPending stays false, which means creatures do not move this turn.
			state = CASCADE;
			return;
		}
		if (selected == null || selected == cell) {
			// First tap, or the selected cell tapped again: selects a swappable piece or
			// deselects.
			selectCell(selected == cell || !canSwapPiece(cell) ? null : cell);
			return;
		}
		// Manhattan distance 1 means a direct neighbour. With the swap booster (tool 1), any
		// swappable cell can be the partner.
		boolean neighbour = Math.abs(selected.getX() - x) + Math.abs(selected.getY() - y) == 1;
		if ((tool == 1 || neighbour) && canSwapPiece(cell)) {
			freeSwap = tool == 1;
			startSwap(selected, cell);
			selectCell(null);
		} else {
			// A tap that cannot be a partner becomes the new selection if its piece can swap.
			selectCell(canSwapPiece(cell) ? cell : null);
		}
	}

	private void selectCell(Cell cell) {
		// The old selection stops bouncing before the new one starts.
		if (selected != null && selected.getPiece() != null) selected.getPiece().setBouncing(false);
		selected = cell;
		if (selected != null) selected.getPiece().setBouncing(true);
	}

	private void startSwap(Cell a, Cell b) {
		swapA = a;
		swapB = b;
		// Pieces start moving at once, so SWAP waits for them to settle. swapA and swapB stay set
		// for finishSwap and makeBonusGems.
		swapPieces(a, b);
		onSwap();
		state = SWAP;
	}

	private static void swapPieces(Cell a, Cell b) {
		Piece pa = a.getPiece(), pb = b.getPiece();
		a.setPiece(pb);
		// Cells take their new pieces before the moves start, so line checks after settling see
		// the swapped board.
		b.setPiece(pa);
		if (pa != null) pa.moveToTile(b.getX(), b.getY());
		if (pb != null) pb.moveToTile(a.getX(), a.getY());
	}

	private void finishSwap() {
		// bonusSwap runs first so that pendingClear and colourHint are ready for the cascade.
		boolean special = bonusSwap(swapA, swapB);
		if (special || freeSwap || hasLine(swapA) || hasLine(swapB)) {
			if (freeSwap) {
				levelSession.getBooster(2).use(1);
				boostersUsed = true;
				tool = -1;
			} else {
				// A normal move spends booster 1 and counts toward getBonusCount.
				levelSession.getBooster(1).use(1);
				turnsMade++;
				turnPending = true;
			}
			freeSwap = false;
			multiplier = 0;
			slimeCleared = false;
			state = CASCADE;
		} else {
			// No line: the gems go back and no move is spent.
			swapPieces(swapA, swapB);
			state = UNDO;
		}
	}

	/**
	 * Two bonus gems swapped both go off; a colour gem swapped clears every gem of the other's
	 * colour (two colour gems clear the board).
	 */
	private boolean bonusSwap(Cell a, Cell b) {
		GemPiece ga = bonusGem(a), gb = bonusGem(b);
		if (ga == null && gb == null) return false;
		if (ga != null && gb != null) {
			// Two colour gems blast every cell. Both are marked fired, so runCascade's chain does
			// not fire them again.
			if (ga.getUpgradeLevel() == 4 && gb.getUpgradeLevel() == 4) {
				for (Cell[] column : cells)
					for (Cell cell : column)
						if (cell != null) pendingClear.add(cell);
				ga.fire();
				gb.fire();
				onBonusFired(4, b.getX(), b.getY());
			} else if (ga.getUpgradeLevel() != 4 && gb.getUpgradeLevel() != 4 && ga.getUpgradeLevel() != gb.getUpgradeLevel()
					&& (ga.getUpgradeLevel() == 3 || gb.getUpgradeLevel() == 3)) {
				onBonusFired(5, b.getX(), b.getY());
			}
			pendingClear.add(a);
			pendingClear.add(b);
			// With one colour gem in the pair, the other gem's colour is used; otherwise the first
			// gem's colour.
			colourHint = ga.getUpgradeLevel() == 4 ? gb.getVariant() : ga.getVariant();
			return true;
		}
		GemPiece colourGem = ga != null ? ga : gb;
		// A single line or bomb gem returns false, so finishSwap still needs a line.
		if (colourGem.getUpgradeLevel() != 4) return false;
		Cell other = ga != null ? b : a;
		// colourOf gives -1 for a gem under glass or no gem, and fireArea then picks a random
		// colour.
		colourHint = colourOf(other);
		pendingClear.add(ga != null ? a : b);
		return true;
	}

	//=========================== Lines

	private boolean hasLine(Cell cell) {
		int colour = colourOf(cell);
		if (colour < 0) return false;
		// Counts matching neighbours each way, not including the cell itself, so 2 means three in
		// a row. For example, one match to the left and one to the right sum to 2.
		return runLength(cell, 1, 0, colour) + runLength(cell, -1, 0, colour) >= 2
			|| runLength(cell, 0, 1, colour) + runLength(cell, 0, -1, colour) >= 2;
	}

	private int runLength(Cell cell, int dx, int dy, int colour) {
		int n = 0;
		while (sameColour(cell.getX() + dx * (n + 1), cell.getY() + dy * (n + 1), colour)) n++;
		return n;
	}

	/** Every run of three or more in rows (horizontal) or columns. */
	private ArrayList<ArrayList<Cell>> findLines(boolean horizontal) {
		ArrayList<ArrayList<Cell>> lines = new ArrayList<ArrayList<Cell>>();
		// Rows scan y as the outer loop and x as the inner, and columns the reverse.
		int outer = horizontal ? gridRows : gridColumns, inner = horizontal ? gridColumns : gridRows;
		for (int o = 0; o < outer; o++) {
			ArrayList<Cell> run = new ArrayList<Cell>();
			int runColour = -1;
			// The extra pass at i == inner uses a null cell with colour -1, which flushes the last
			// run. For example, colours 1,1,1 at a row's end are still stored.
			for (int i = 0; i <= inner; i++) {
				Cell cell = i < inner ? (horizontal ? getCellAt(i, o) : getCellAt(o, i)) : null;
				int colour = cell == null ? -1 : colourOf(cell);
				if (colour >= 0 && colour == runColour) {
					run.add(cell);
					continue;
				}
				if (run.size() >= 3) lines.add(run);
				run = new ArrayList<Cell>();
				runColour = colour;
				if (colour >= 0) run.add(cell);
			}
		}
		return lines;
	}

	//=========================== Clearing

	private boolean hasWorkToClear() {
		// True when anything would be cleared: pending blasts or any line.
		return !pendingClear.isEmpty() || !findLines(true).isEmpty() || !findLines(false).isEmpty();
	}

	/**
	 * One cascade step: clears the lines on the board and whatever bonus gems, the hammer or a
	 * bonus swap asked for, sets off bonus gems among them, makes new bonus gems from long lines,
	 * hits the pieces in and next to the cleared cells and scores the collected gems.
	 */
	protected void runCascade() {
		// Lines are found once, before any change, so the cells matched here and the bonus gems
		// placed from them agree.
		ArrayList<ArrayList<Cell>> rows = findLines(true), columns = findLines(false);
		HashSet<Cell> matched = new HashSet<Cell>();
		for (ArrayList<Cell> line : rows) matched.addAll(line);
		for (ArrayList<Cell> line : columns) matched.addAll(line);
		// Copied and then emptied, so blasts added during this step go to the next call.
		HashSet<Cell> blasted = new HashSet<Cell>(pendingClear);
		pendingClear.clear();

		ArrayList<Cell> created = new ArrayList<Cell>();
		ArrayList<Integer> parts = new ArrayList<Integer>();
		// Both read the lines before anything is cleared. Cells in created neither fire nor get
		// collected, and they get their new part only after the loop.
		makeBonusGems(rows, columns, created, parts);
		spreadSlime(rows, columns);

		// Bonus gems in what is cleared go off, and may set off others.
		ArrayList<Cell> queue = new ArrayList<Cell>(matched);
		for (Cell cell : blasted) if (!queue.contains(cell)) queue.add(cell);
		// The queue grows while it is read, so a bomb that catches a line gem sets it off in the
		// same step. isFired and the contains checks keep each gem and each cell to one pass.
		for (int i = 0; i < queue.size(); i++) {
			Cell cell = queue.get(i);
			GemPiece gem = bonusGem(cell);
			if (gem == null || created.contains(cell) || gem.isFired()) continue;
			gem.fire();
			for (Cell target : fireArea(cell, gem)) {
				blasted.add(target);
				if (!queue.contains(target)) queue.add(target);
			}
		}
		// Every colour gem of this step has used the hint by now.
		colourHint = -1;

		ArrayList<GemPiece> collected = new ArrayList<GemPiece>();
		// Pieces hit this step; each piece takes at most one hit per step, even when several
		// cleared cells touch it.
		HashSet<Piece> hit = new HashSet<Piece>();
		for (Cell cell : queue) {
			Piece piece = cell.getPiece();
			// Non-gems give colour -1 to the hits they cause.
			int colour = piece instanceof GemPiece ? ((GemPiece) piece).getVariant() : -1;
			boolean blast = blasted.contains(cell);
			for (Piece layer : new ArrayList<Piece>(cell.getLayers())) {
				if (hit.contains(layer)) continue;
				// A collected gem hits what is on its cell (1012); a blast hits everything there.
				if (blast || (layer.hasStatus(1012) && piece instanceof GemPiece)) hitPiece(layer, colour, hit);
			}
			// A cell turning into a bonus gem keeps its gem.
			if (created.contains(cell)) continue;
			if (piece instanceof GemPiece && !piece.isDead()) {
				// Glass keeps its gem until it breaks.
				if (has(cell, 10)) continue;
				piece.die();
				cell.setPiece(null);
				collected.add((GemPiece) piece);
				inventory.collectExtra(colour);
				// A collector next to the gem on two sides still takes it once.
				HashSet<Piece> trackers = new HashSet<Piece>();
				for (Cell near : neighbours(cell)) {
					hitNext(near, colour, hit);
					// A collector next to the gem takes it when it is of its colour.
					for (Piece a : near.getLayers())
						if (a instanceof CollectTracker && !a.isRemovable() && trackers.add(a))
							a.onGemCollected((GemPiece) piece);
				}
			} else if (piece != null && blast && !hit.contains(piece)) {
				hitPiece(piece, colour, hit);
			}
		}
		// created and parts are parallel lists filled by makeBonusGems.
		for (int i = 0; i < created.size(); i++) ((GemPiece) created.get(i).getPiece()).upgrade(parts.get(i));
		// Dead pieces leave their cells and the targets before hit marks are cleared for the next
		// step.
		removeDead();
		for (Piece actor : hit) actor.clearHit();
		swapA = swapB = null;

		if (!collected.isEmpty()) {
			onGemsCollected();
			// Example: 3 gems on the first step score 3*10*1 = 30, and 4 on the second step score
			// 4*10*2 = 80.
			totalScore += calculateScore(collected);
			onItemsUpdated(collected.size(), collected);
		}
	}

	/** Four in a line leave a line gem, five across a corner a bomb, five in a line a colour gem. */
	private void makeBonusGems(ArrayList<ArrayList<Cell>> rows, ArrayList<ArrayList<Cell>> columns,
			ArrayList<Cell> created, ArrayList<Integer> parts) {
		// Rows come first in the combined list, so an index below rows.size() marks a row line.
		ArrayList<ArrayList<Cell>> all = new ArrayList<ArrayList<Cell>>(rows);
		all.addAll(columns);
		boolean[] used = new boolean[all.size()];
		for (int i = 0; i < all.size(); i++) {
			if (used[i]) continue;
			// The lines that share a cell with this one make one group.
			HashSet<Cell> group = new HashSet<Cell>(all.get(i));
			int longest = all.get(i).size();
			boolean crossed = false;
			Cell corner = null;
			for (int j = i + 1; j < all.size(); j++) {
				if (used[j]) continue;
				for (Cell cell : all.get(j)) {
					if (group.contains(cell)) {
						used[j] = true;
						crossed = true;
						corner = cell;
						group.addAll(all.get(j));
						longest = Math.max(longest, all.get(j).size());
						break;
					}
				}
			}
			// A row of 4 gives part 1 and a column of 4 part 2. A row of 3 crossing a column of 3
			// makes a group of 5 with crossed set, so part 3. Any line of 5 or more gives part 4,
			// even when crossed. Plain lines of 3 are skipped.
			int part;
			if (longest >= 5) part = 4;
			else if (crossed && group.size() >= 5) part = 3;
			else if (longest == 4) part = i < rows.size() ? 1 : 2;
			else continue;
			// The bonus gem goes where the player swapped if that cell is in the group, else at
			// the crossing, else at the line's middle (index 1 of 3 or 4, 2 of 5).
			Cell at = group.contains(swapA) ? swapA : group.contains(swapB) ? swapB
				: corner != null ? corner : all.get(i).get(all.get(i).size() / 2);
			// A cell that already holds a bonus gem, or is already chosen, gets no new one; that
			// group makes nothing.
			if (bonusGem(at) != null || created.contains(at)) continue;
			created.add(at);
			parts.add(part);
		}
	}

	/** The cells a bonus gem clears: its row (1), its column (2), around it (3) or a colour (4). */
	private ArrayList<Cell> fireArea(Cell cell, GemPiece gem) {
		ArrayList<Cell> area = new ArrayList<Cell>();
		int part = gem.getUpgradeLevel();
		int colour = colourHint;
		// A colour gem fired without a hint clears a random colour.
		if (part == 4 && colour < 0) colour = random.nextInt(GameContext.getInstance().colourCount);
		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {
				Cell target = cells[x][y];
				if (target == null) continue;
				boolean in = part == 1 ? y == cell.getY() : part == 2 ? x == cell.getX()
					: part == 3 ? Math.abs(x - cell.getX()) <= 1 && Math.abs(y - cell.getY()) <= 1
					: target.getPiece() instanceof GemPiece && ((GemPiece) target.getPiece()).getVariant() == colour;
				if (in) area.add(target);
			}
		}
		// Maps parts to hook types: 1 and 2 become 1, 3 becomes 2, and 4 becomes 3.
		onBonusFired(part == 1 || part == 2 ? 1 : part == 3 ? 2 : 3, cell.getX(), cell.getY());
		return area;
	}

	/** A hit on a piece: one frame (layer) less, a charge less, or a sphere switched. */
	private void hitPiece(Piece actor, int colour, HashSet<Piece> hit) {
		// The checks run in a fixed order: growing slime dies; a piece with status 1021 loses a
		// charge; status 1012 takes hitBy; anything else takes hitByNeighbour.
		if (actor.isDead() || hit.contains(actor)) return;
		if (isBadSlime(actor)) {
			actor.die();
			slimeCleared = true;
		} else if (actor.hasStatus(1021)) {
			actor.consumeCharge();
			if (actor.getStatusValue(1021) <= 0) actor.die();
		} else if (actor.hasStatus(1012)) {
			actor.hitBy(colour);
		} else {
			actor.hitByNeighbour(colour);
		}
		hit.add(actor);
	}

	/** A gem collected next to a cell hits the pieces there that react to their neighbours. */
	private void hitNext(Cell cell, int colour, HashSet<Piece> hit) {
		for (Piece layer : new ArrayList<Piece>(cell.getLayers()))
			if (layer.hasStatus(1011) || isBadSlime(layer)) hitPiece(layer, colour, hit);
		Piece piece = cell.getPiece();
		// A gem is never hit from a neighbour; other pieces need status 1011.
		if (piece != null && !(piece instanceof GemPiece) && piece.hasStatus(1011)) hitPiece(piece, colour, hit);
	}

	private ArrayList<Cell> neighbours(Cell cell) {
		ArrayList<Cell> result = new ArrayList<Cell>();
		int[][] steps = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] step : steps) {
			Cell near = getCellAt(cell.getX() + step[0], cell.getY() + step[1]);
			if (near != null) result.add(near);
		}
		return result;
	}

	/** Slime under a gem of a line spreads to every cell of the line. */
	private void spreadSlime(ArrayList<ArrayList<Cell>> rows, ArrayList<ArrayList<Cell>> columns) {
		ArrayList<ArrayList<Cell>> all = new ArrayList<ArrayList<Cell>>(rows);
		all.addAll(columns);
		for (ArrayList<Cell> line : all) {
			boolean slimed = false;
			// One slimed cell in a line is enough; every cell of the line then gets slime, and
			// inventory item 12 drops by one for each new slime.
			for (Cell cell : line) if (has(cell, 12)) slimed = true;
			if (!slimed) continue;
			for (Cell cell : line) {
				if (has(cell, 12)) continue;
				addLayer(cell, new Slime(), lowLayer);
				inventory.changeItem(12, -1);
			}
		}
	}

	/** Takes dead pieces off their cells and off the targets. */
	private void removeDead() {
		// A piece spread over several cells, or found as both piece and layer, lowers its
		// inventory item once; dead gems change nothing here.
		HashSet<Piece> counted = new HashSet<Piece>();
		for (Cell[] column : cells) {
			for (Cell cell : column) {
				if (cell == null) continue;
				Piece piece = cell.getPiece();
				if (piece != null && piece.isDead()) {
					cell.setPiece(null);
					if (!(piece instanceof GemPiece) && counted.add(piece)) inventory.changeItem(kindOf(piece), -1);
				}
				for (Piece layer : new ArrayList<Piece>(cell.getLayers())) {
					if (!layer.isDead()) continue;
					cell.getLayers().remove(layer);
					if (counted.add(layer)) inventory.changeItem(kindOf(layer), -1);
				}
			}
		}
	}

	//=========================== Falling

	/**
	 * Moves pieces down into empty cells (through portals from start to end) and drops new gems
	 * into the top cells of each column and under pieces that do not fall, until nothing more can
	 * move.
	 */
	private void fall() {
		// drops[x] counts new gems spawned at the top of column x during this call, so each new
		// one starts one row higher than the last.
		int[] drops = new int[gridColumns];
		boolean moved = true;
		while (moved) {
			moved = false;
			// Bottom-up, each pass moves a piece at most one hop, and the outer loop repeats until
			// a full pass moves nothing.
			for (int y = gridRows - 1; y >= 0; y--) {
				for (int x = 0; x < gridColumns; x++) {
					Cell cell = cells[x][y];
					if (cell == null || cell.getPiece() != null || isOccupied(cell)) continue;
					Cell source = feeder(cell);
					if (source == null) {
						// With rows 1 and 2 emptied in column x, the first pass moves the row 0
						// gem to row 1 and drops a new gem from row -1 into row 0. The second pass
						// moves those down and drops the next from row -2.
						putGem(cell, pickColour(cell, false), y + 1 + drops[x]++);
						moved = true;
					} else if (isOccupied(source) || isHeld(source)) {
						// Under what does not fall, new gems drop in from it.
						putGem(cell, pickColour(cell, false), y - source.getY());
						moved = true;
					} else if (source.getPiece() != null && source.getPiece().hasStatus(1003)) {
						Piece piece = source.getPiece();
						source.setPiece(null);
						cell.setPiece(piece);
						// Through a portal, the piece first jumps to just above the end cell and
						// then slides in.
						if (source.getX() != x) piece.snapToTile(x, y - 1);
						piece.moveToTile(x, y);
						moved = true;
					}
				}
			}
		}
		// The fall sound plays once, and only when new gems entered from the top.
		for (int d : drops) {
			if (d > 0) {
				AudioManager.playSound(AudioManager.fall);
				break;
			}
		}
	}

	/** The cell a cell is filled from; null when new gems drop in there. */
	private Cell feeder(Cell cell) {
		if (feeds.containsKey(cell)) return feeds.get(cell);
		for (int y = cell.getY() - 1; y >= 0; y--) {
			Cell above = cells[cell.getX()][y];
			if (above == null) continue;
			// Under a portal start new gems drop in: what falls into the start leaves by the end.
			return portalStarts.containsValue(above) ? null : above;
		}
		return null;
	}

	//=========================== Turn

	private void continueCascade() {
		// Each call does one kind of work, calls fall if it changed the board, and returns, so the
		// next settled frame starts again from the top.
		if (hasWorkToClear()) {
			runCascade();
			fall();
			return;
		}
		if (collectPieces()) {
			fall();
			return;
		}
		if (turnPending) {
			turnPending = false;
			// Creatures move once per spent move, after clearing and collecting are done.
			if (moveCreatures()) {
				fall();
				return;
			}
		}
		multiplier = 0;
		if (won) {
			state = BONUS;
			return;
		}
		if (canEnd()) {
			if (isLevelComplete()) {
				won = true;
				state = BONUS;
				return;
			}
			// Growing slime leaving fewer than 4 free cells loses with no continue.
			if (countFreeCells() < 4 && !growingSlime().isEmpty()) {
				canContinue = false;
				lose();
				return;
			}
			// Running out of booster 1 loses but lets the level go on if moves are added.
			if (levelSession.getBooster(1).getCount() <= 0) {
				canContinue = true;
				lose();
				return;
			}
		}
		// Checked only after the end checks, so a lost or won level is never shuffled.
		if (findMove() == null) {
			onShuffle();
			shuffle();
		}
		state = IDLE;
	}

	private boolean isLevelComplete() {
		// When SCORE_NEEDED is 0, clearing the inventory targets is enough.
		return inventory.isFinished() && (level.getStat("SCORE_NEEDED").getValue() == 0
			|| totalScore >= level.getStat("SCORE").getValue());
	}

	private void lose() {
		state = LOST;
		onFail();
	}

	/**
	 * Keys that reach the bottom, treasure no longer covered, full collectors and spheres all
	 * switched on at once are collected.
	 */
	private boolean collectPieces() {
		boolean any = false;
		ArrayList<Piece> spheres = getActors(6);
		// allOn is false when there are no spheres, so an empty list never collects.
		boolean allOn = !spheres.isEmpty();
		for (Piece sphere : spheres) allOn &= sphere.isRemovable();
		for (Cell[] column : cells) {
			for (Cell cell : column) {
				if (cell == null) continue;
				Piece piece = cell.getPiece();
				// A kind 4 piece with no cell below it, holes skipped, is collected.
				if (piece != null && kindOf(piece) == 4 && !piece.isDead() && cellBelow(cell) == null) {
					piece.die();
					any = true;
				}
				for (Piece layer : cell.getLayers()) {
					int kind = kindOf(layer);
					// Kind 9 is collected only when no kind 2, 3, 5 or 10, nor any occupying
					// piece, shares its cell.
					boolean covered = has(cell, 2) || has(cell, 3) || has(cell, 5) || has(cell, 10) || isOccupied(cell);
					if ((kind == 9 && !covered) || (kind == 17 && layer.isRemovable()) || (kind == 6 && allOn)) {
						// Spheres get onLand before they die.
						if (kind == 6) layer.onLand();
						if (!layer.isDead()) {
							layer.die();
							any = true;
						}
					}
				}
			}
		}
		// Collected pieces leave their cells so fall can refill them.
		removeDead();
		return any;
	}

	private Cell cellBelow(Cell cell) {
		for (int y = cell.getY() + 1; y < gridRows; y++)
			if (cells[cell.getX()][y] != null) return cells[cell.getX()][y];
		return null;
	}

	/**
	 * After a turn spiders run to a neighbouring gem cell, big bugs move onto a gem leaving a
	 * small bug (or ice) behind, and growing slime takes a gem cell unless some was cleared.
	 */
	private boolean moveCreatures() {
		boolean changed = false;
		for (Piece spider : getActors(8)) {
			Cell from = cellOf(spider);
			// Spiders move without changing the result, so they alone do not trigger a fall.
			Cell to = randomGemCell(from, 8);
			if (to == null) continue;
			from.getLayers().remove(spider);
			to.getLayers().add(spider);
			spider.moveToTile(to.getX(), to.getY());
		}
		ArrayList<Piece> bugs = getActors(16);
		bugs.addAll(getActors(15));
		for (Piece bug : bugs) {
			Cell from = cellOf(bug);
			// Both bug kinds avoid cells that already hold kind 16.
			Cell to = randomGemCell(from, 16);
			if (to == null) continue;
			// The gem where the bug lands dies and its cell empties.
			to.getPiece().die();
			to.setPiece(null);
			from.getLayers().remove(bug);
			to.getLayers().add(bug);
			bug.moveToTile(to.getX(), to.getY());
			// Kind 16 leaves a FadeIn and adds to inventory item 13; the other kind leaves Ice and
			// adds to item 2.
			if (kindOf(bug) == 16) {
				addLayer(from, new FadeIn(), highLayer);
				inventory.changeItem(13, 1);
			} else {
				addLayer(from, new Ice(1), lowLayer);
				inventory.changeItem(2, 1);
			}
			changed = true;
		}
		ArrayList<Piece> slime = growingSlime();
		if (!slime.isEmpty() && !slimeCleared) {
			// Up to four random tries per growing slime; the first success grows one cell and
			// stops, so slime grows at most once per turn.
			for (int i = 0; i < slime.size() * 4; i++) {
				Cell to = randomGemCell(cellOf(slime.get(random.nextInt(slime.size()))), 12);
				if (to == null) continue;
				to.getPiece().die();
				to.setPiece(null);
				addSlime(to);
				inventory.changeItem(12, 1);
				changed = true;
				break;
			}
		}
		// The slime check covers one turn only.
		slimeCleared = false;
		return changed;
	}

	/** The growing slime on the board. */
	private ArrayList<Piece> growingSlime() {
		ArrayList<Piece> result = new ArrayList<Piece>();
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null)
					for (Piece a : cell.getLayers())
						if (isBadSlime(a) && !a.isDead()) result.add(a);
		return result;
	}

	private int countFreeCells() {
		int free = 0;
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null && !isOccupied(cell)) free++;
		return free;
	}

	private Cell cellOf(Piece actor) {
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null && (cell.getLayers().contains(actor) || cell.getPiece() == actor)) return cell;
		return null;
	}

	/** A random neighbour with a free gem and no piece of the kind. */
	private Cell randomGemCell(Cell from, int kind) {
		// A creature not found on any cell has nowhere to go.
		if (from == null) return null;
		ArrayList<Cell> options = new ArrayList<Cell>();
		for (Cell near : neighbours(from))
			if (near.getPiece() instanceof GemPiece && !isHeld(near) && !isOccupied(near) && !has(near, kind)
					&& bonusGem(near) == null)
				options.add(near);
		return options.isEmpty() ? null : options.get(random.nextInt(options.size()));
	}

	//=========================== Possible moves, hints, shuffle

	/** Two cells whose swap makes a line, or null. */
	private Cell[] findMove() {
		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {
				Cell a = cells[x][y];
				// Only the right and lower neighbours are checked, so each pair is tested once;
				// off-board cells fail canSwapPiece.
				for (Cell b : new Cell[] { getCellAt(x + 1, y), getCellAt(x, y + 1) }) {
					if (!canSwapPiece(a) || !canSwapPiece(b)) continue;
					// Two bonus gems, or a colour gem with anything, always count as a move.
					if (bonusGem(a) != null && bonusGem(b) != null) return new Cell[] { a, b };
					if ((bonusGem(a) != null && bonusGem(a).getUpgradeLevel() == 4)
							|| (bonusGem(b) != null && bonusGem(b).getUpgradeLevel() == 4))
						return new Cell[] { a, b };
					// Swaps the cell references only, without moving sprites, and restores them
					// before returning.
					Piece pa = a.getPiece(), pb = b.getPiece();
					a.setPiece(pb);
					b.setPiece(pa);
					boolean line = hasLine(a) || hasLine(b);
					a.setPiece(pa);
					b.setPiece(pb);
					if (line) return new Cell[] { a, b };
				}
			}
		}
		return null;
	}

	/** After a while without a move, the gems of a possible move bounce. */
	private void updateHintTimer() {
		if (!timerEnabled || !inputEnabled || selected != null) return;
		idleTime += Settings.frameStep;
		// Fires once, on the frame idleTime first reaches 300. With a frameStep of 1, that is the
		// frame where it goes from 299 to 300; later frames return early.
		if (idleTime < 300 || idleTime - Settings.frameStep >= 300) return;
		Cell[] move = findMove();
		if (move == null) return;
		move[0].getPiece().setBouncing(true);
		move[1].getPiece().setBouncing(true);
	}

	private void stopHint() {
		for (Piece actor : actors) actor.setBouncing(false);
	}

	/** New colours for the free plain gems until the board has a move and no line. */
	private void shuffle() {
		// At most 20 recolourings; if none gives a move without a ready line, the last colours
		// stay.
		for (int tries = 0; tries < 20; tries++) {
			for (Cell[] column : cells)
				for (Cell cell : column)
					if (cell != null && cell.getPiece() instanceof GemPiece && bonusGem(cell) == null && !isHeld(cell))
						((GemPiece) cell.getPiece()).setVariant(random.nextInt(GameContext.getInstance().colourCount));
			// Checked after each full recolouring.
			if (!hasWorkToClear() && findMove() != null) return;
		}
	}

	//=========================== End of level

	private void continueBonus() {
		// Loops with continueCascade: each bonus round fires the unfired bonus gems, and once
		// settled continueCascade returns here because won is set, until spawnNewItems returns
		// false.
		if (!spawnNewItems()) {
			state = DONE;
			submitScore();
			return;
		}
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null && bonusGem(cell) != null && !bonusGem(cell).isFired()) pendingClear.add(cell);
		state = CASCADE;
	}

	/** Bonus gems already on the board when the level is won. */
	public Collection<GemPiece> collectCeilGems() {
		ArrayList<GemPiece> result = new ArrayList<GemPiece>();
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null && bonusGem(cell) != null && !bonusGem(cell).isFired()) result.add(bonusGem(cell));
		return result;
	}

	/** Plain gems free to become bonus gems. */
	protected ArrayList<GemPiece> collectReadyGems() {
		ArrayList<GemPiece> result = new ArrayList<GemPiece>();
		for (Cell[] column : cells)
			for (Cell cell : column)
				if (cell != null && cell.getPiece() instanceof GemPiece && bonusGem(cell) == null && !cell.getPiece().isDead())
					result.add((GemPiece) cell.getPiece());
		return result;
	}

	/**
	 * Score needed for 1 to 3 stars: SCORE, then SCORE times the "SCORE_COEF stars percent"
	 * values (150 and 200 percent when not given).
	 */
	public int scoreForTier(int tier) {
		int score = level.getStat("SCORE").getValue();
		// Example: SCORE 1000 gives 1000 for tier 1, 1500 for tier 2, and 2500 for tier 3 when
		// SCORE_COEF holds {3, 250}. A later matching entry overrides an earlier one.
		if (tier <= 1) return score;
		int percent = tier == 2 ? 150 : 200;
		for (int[] coef : level.getValues("SCORE_COEF"))
			if (coef.length > 1 && coef[0] == tier) percent = coef[1];
		return score * percent / 100;
	}

	public int getStarRating() {
		// Always at least 1 star, even below SCORE.
		if (totalScore >= scoreForTier(3)) return 3;
		if (totalScore >= scoreForTier(2)) return 2;
		return 1;
	}

	public int getMultiplierValue() {
		return multiplier;
	}

	/** Out of moves: true goes on with the moves added meanwhile, false ends the level. */
	protected void finishAnimation(boolean resume) {
		if (resume) {
			// Resuming counts another continue in sessionTime and clears canContinue before play
			// returns to IDLE.
			sessionTime++;
			canContinue = false;
			state = IDLE;
		} else {
			state = DONE;
		}
	}

	protected ResultType getLastTurnType() {
		return ResultType.TYPE_FAILED;
	}

	/** Whether boosters were used in the level. */
	protected boolean wasTurnStarted() {
		return boostersUsed;
	}

	/** Whether the level was lost only for want of moves, so more moves let it go on. */
	public boolean isRoundWon() {
		return canContinue;
	}

	protected int getBonusCount() {
		return turnsMade;
	}

	protected void setRenderingEnabled(boolean enabled) {
		boardSprites.setDisabled(!enabled);
	}

	protected void addSprite(SceneNode sprite) {
		cursorSprites.addChild(sprite);
		effects.add(sprite);
	}

	protected void addEffect(SceneNode effect) {
		effectLayer.addChild(effect);
		effects.add(effect);
	}

	// The whole board is on screen at once: the camera is always where it should be.

	protected boolean isCameraAtTarget() {
		return true;
	}

	protected boolean hasMoreColumns() {
		return false;
	}

	protected boolean scrollToCurrentLevel() {
		return false;
	}

	protected int getLevelIndex() {
		return 0;
	}

	protected int getLevelCount() {
		return 1;
	}

	protected void loadLevelAt(int index) {
	}

	//=========================== Hooks

	protected void setScreenOverlay() {
	}

	protected void updateState() {
	}

	protected void initLayers() {
	}

	protected void prepareTiles() {
	}

	protected boolean isBusy() {
		return false;
	}

	/** Screen height the board leaves to the bars above and below it. */
	protected float getSpacing() {
		return 0;
	}

	/** Runs every frame while the level is lost. */
	protected void updateReward() {
	}

	public int getGameId() {
		return 0;
	}

	protected LevelData createLevelData() {
		return new LevelData("");
	}

	/** Height of the board's centre, as a fraction of the screen. */
	public float getBoardCenterY() {
		return 0.5f;
	}

	/** Alpha of the cell tiles. */
	public float getTileAlpha() {
		return 1;
	}

	/** After a won level: turns the rest into bonus gems; false when there is no more to do. */
	protected boolean spawnNewItems() {
		return false;
	}

	protected void submitScore() {
	}

	public int getMode() {
		return 0;
	}

	protected void onFail() {
	}

	protected void applyDecay() {
	}

	/** Gems were collected: the cascade goes one step further. */
	protected void onGemsCollected() {
		// Raised before calculateScore, so the first step scores with 1.
		multiplier++;
	}

	/** A swap was made. */
	protected void onSwap() {
	}

	/** No move left: the board is shuffled. */
	protected void onShuffle() {
	}

	protected void onItemsUpdated(int count, ArrayList<GemPiece> items) {
	}

	protected void checkDailyBonus() {
	}

	/** A bonus gem went off: 1 line, 2 bomb, 3 colour, 4 two colours, 5 line with bomb. */
	protected void onBonusFired(int type, int x, int y) {
	}

	/** 10 points a gem, times the cascade step. */
	protected int calculateScore(ArrayList<GemPiece> items) {
		// Example: 5 gems on the third step score 5*10*3 = 150.
		return items.size() * 10 * multiplier;
	}

	/** Whether the level can end (won or lost). */
	protected boolean canEnd() {
		return true;
	}
}
