/*
 * Scene node that lays out a row of NumberBadge cells inside a centered child container, one cell
 * for each inventory counter to be shown. The constructor attaches the node to its parent and
 * sizes it. It then runs bindInventory, which calls measureCells to work out cell size and step
 * from the node size and slot count, and rebuildCells to replace the container and create the
 * badges. update rebinds whenever the number of level items changes. drawChildren draws every
 * background before any content, so no badge background covers a neighbour's label or icon.
 */
package app.ui;

import app.text.Fonts;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import app.context.GameContext;
import icons.Icons;
import inventory.Inventory;
import model.Counter;
import java.util.ArrayList;
import level.LevelData;
import scene.SceneNode;
import ui.label.Label;

public class ItemGrid extends SceneNode
{
	private int count = 0;
	private float cellX = 0;
	private float cellY = 0;
	private float cellSize = 0;
	private float offset = 0;
	private int inventorySize = 0;
	private boolean showAll = false;
	private Inventory inventory;
	private SceneNode container;
	private float padding = 0;
	private int layout = 0;
	private BitmapFont font = Fonts.mainMediumBold;
	private int labelColor = -1;
	
	private ArrayList<NumberBadge> cells = new ArrayList<NumberBadge>();
	/**
	 * Static, so these are shared by all grids: the size of a two-digit label, measured once with
	 * the font of the first grid that measures.
	 */
	private static float cellWidth;
	private static float cellHeight;

	public ItemGrid(Inventory inventory, SceneNode parent, float width, float height)
	{
		// Attach to parent
		attachTo(parent, width, height);
		// Do layout
		bindInventory(inventory);
	}
	
	private void measureCells()
	{
		// Measure if needed
		if (cellHeight == 0 || cellWidth == 0)
		{
			Label measurement = new Label(font, "99");
			cellWidth = measurement.getWidth();
			cellHeight = measurement.getHeight() * 1.1F;
			measurement.disposeRecursive();
		}
		
		// Calculate grid
		if (showAll)
			count = inventory.getSlotCount();
		else
			count = inventory.getUsedSlotCount();
		
		// Calculate cell size
		float cellSize = 0;
		// These locals shadow the fields of the same names until they are copied into them below.
		float offset = 0;
		// Layout 0 example: width 300, height 40, count 3 and cellWidth 20 give cellSize (300 -
		// 60) / 3 = 80. A count of zero gives an infinite float quotient, not an exception.
		switch (layout)
		{
		// Horizontal layout
		case 0:
		{
			offset = getHeight();
			cellSize = (getWidth() - cellWidth * count) / count;
			break;
		}
		// Vertical layout
		case 1:
		{
			cellSize = getWidth() / count;
			offset = getHeight() - cellHeight;
			break;
		}
		}
		// Caps the cell at the room across the other axis: the full height in layout 0, or the
		// height minus the label row in layout 1. In the example above, 80 becomes 40.
		if (offset < cellSize) cellSize = offset;
		this.cellSize = cellSize;
		// The field offset becomes the background size handed to each badge; padding 0.1 on a 40
		// cell gives 36.
		this.offset = cellSize * (1 - padding);
		
		// Calculate grid sizes
		if (layout == 0)
		{
			// Step between cells: layout 0 leaves room for the label beside each cell, while
			// layout 1 puts the label below, so the step stays the cell size and the row height
			// grows.
			cellX = cellWidth + cellSize;
			cellY = cellSize;
		}
		else
		{
			cellX = cellSize;
			cellY = cellSize + cellHeight;
		}
	}
	
	private void rebuildCells()
	{
		// Remove old container
		if (container != null)
			removeChild(container);
		
		// Create containers
		cells = new ArrayList<NumberBadge>();
		container = new SceneNode();
		addChild(container);
		container.setSize(cellX * count, cellY);
		container.setCenterScaled(0.5F, 0.5F);
		
		// Create cells
		inventorySize = inventory.getLevelItems().size();
		// inventorySize, recorded just above, is the value update compares against to decide when
		// to rebind.
		int i = 0;
		// Counts only the badges actually created, so skipped counters leave no gaps in the row.
		int gridIndex = 0;
		ArrayList<Counter> counters = inventory.getItemCounters();
		for (i = 0; i < counters.size(); i++)
		{
			Counter counter = counters.get(i);
			// Item exists or item is in level set
			
			if (counter.getCount() != 0 || (showAll && inventory.getLevelItems().contains(counter.getId())))
			{
				NumberBadge cell = new NumberBadge(cellSize, offset, counter, Icons.get(counter.getId()));
				cell.setFont(font);
				cell.setMode(layout);
				container.addChild(cell);
				// Calculate position
				cell.setPositionX(cellX * gridIndex);
				cells.add(cell);
				gridIndex++;
			}
		}
		
		// Create extra counters
		ArrayList<Counter> extraCounters = inventory.getExtraCounters();
		for (i = 0; i < extraCounters.size(); i++)
		{
			Counter counter = extraCounters.get(i);
			if (counter.getCount() != 0 || (showAll && inventory.getLevelExtras().contains(counter.getId())))
			{
				// Extra counters look up their image by id in the shared asset store, while item
				// counters use Icons. They follow the item counters in the same row.
				NumberBadge cell = new NumberBadge(cellSize, offset, counter, GameContext.getInstance().assets.getRegion(counter.getId()));
				container.addChild(cell);
				cell.setFont(font);
				cell.setMode(layout);
				// Calculate position
				cell.setPositionX(cellX * gridIndex);
				cells.add(cell);
				gridIndex++;
			}
		}
		
		// labelColor starts at -1 and is applied even if setLabelColor was never called, which
		// replaces the badge's own initial label color after every rebuild.
		setLabelColor(labelColor);
	}
	
	private void bindInventory(Inventory inventory)
	{
		this.inventory = inventory;
		// Do layout
		measureCells();
		rebuildCells();
	}
	
	/**
	 * Joins the parent before sizing. Without a texture region, width and height are fractions of
	 * the parent's size; otherwise they are handed to fitInside.
	 */
	private void attachTo(SceneNode parent, float width, float height)
	{
		parent.addChild(this);
		if (getRegion() == null)
			setSize(parent.getWidth() * width, parent.getHeight() * height);
		else
			fitInside(width, height);
	}
	
	/**
	 * This setter and the two below only store a flag or value; existing cells keep their look
	 * until the next refresh or rebind.
	 */
	public void setLayout(int layout)
	{
		this.layout = layout;
	}
	
	public void setPadding(float padding)
	{
		this.padding = padding;
	}
	
	public void enableShowAll()
	{
		showAll = true;
	}
	
	@Override
	public void drawChildren(SpriteBatch batch)
	{
		int i = 0;
		for (i = 0; i < cells.size(); i++)
			cells.get(i).drawBadgeBackground(batch);
		for (i = 0; i < cells.size(); i++)
			cells.get(i).drawContent(batch);
	}
	
	/**
	 * Sets font and layout before binding, because bindInventory measures and builds immediately;
	 * the Inventory is made here from the level data.
	 */
	public ItemGrid(LevelData player, SceneNode parent, float width, float height, BitmapFont font, int layout)
	{
		attachTo(parent, width, height);
		
		this.font = font;
		this.layout = layout;
		// Do layout
		bindInventory(new Inventory(player));
	}
	
	@Override
	public void update()
	{
		super.update();
		// Rebinds only when the number of level items differs from the one recorded at the last
		// rebuild; changes to individual counts are left to each badge's own update.
		if (inventory != null && inventorySize != inventory.getLevelItems().size())
		{
			bindInventory(inventory);
		}
	}
	
	public void refresh()
	{
		measureCells();
		rebuildCells();
	}
	
	public boolean areTargetsMet()
	{
		return inventory.isFinished();
	}
	
	public void setLabelColor(int color)
	{
		labelColor = color;
		for (int i = 0; i < cells.size(); i++)
		{
			cells.get(i).setLabelColor(labelColor);
		}
	}
}
