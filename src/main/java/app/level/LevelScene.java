/*
 * Level-select screen for the current world. It lays out levels in pages of 16 on a centred 4x4
 * grid, with previous and next buttons to change pages. The constructor records the last pack,
 * starts the music and builds the widgets in order, then may queue the daily screen or the intro
 * popup. Each update, unless a popup is busy, it handles the page buttons and item taps, and may
 * show a sign-in dialog once.
 */
package app.level;

import analytics.LevelState;
import app.data.LevelCache;
import app.dialog.ScoreDialog;
import app.game2.ServiceLocator;
import app.graphics.ButtonRegions;
import app.graphics.Textures;
import app.items.LevelItem;
import ui.popup.PopupManager;
import app.player.PlayerProgress;
import app.scene.IntroScreen;
import app.screens.BaseScreen;
import app.sprites.CenteredSprite;
import app.text.AudioManager;
import app.text.LocalStrings;
import app.tutorial.DailyLaunchScreen;
import app.ui2.HomeWidget;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.home.SignInDialog;
import ui.home.MessageDialog;

import java.util.ArrayList;

public class LevelScene extends BaseScreen {

    private CenteredSprite background;

    /**
     * Static, so it is shared by every LevelScene: once the sign-in dialog is shown, later scenes
     * in the same run skip it.
     */
    private static boolean warningShown;
    private TextBubble prevPageButton;
    private TextBubble nextPageButton;
    private SceneNode pageContainer;
    private ArrayList<LevelItem> pageItems = new ArrayList<LevelItem>();
    private boolean warningSuppressed = false;
    private int currentPage = 0;
    private int pageCount = 0;

    private HomeWidget homeWidget;

    public LevelScene() {
        PlayerProgress.getInstance().setLastLvlPack(LevelState.getInstance().worldIndex);

        AudioManager.playMusic(AudioManager.musicPlanning);

        // initHomeWidget and initButtons must run before initGrid, which reads the heights of
        // homeWidget and prevPageButton.
        initBackground();
        initHomeWidget();
        initButtons();
        initGrid();
        showIntroIfNeeded();
        showEmptyState();
    }

    private void initGrid() {
        addChild(pageContainer = new SceneNode());
        // The height is 90% of the screen, minus the home widget and 1.1 times the height of a
        // page button.
        pageContainer.setSize(getWidth(), getHeight() * 0.9f -
                (homeWidget.getHeight() + prevPageButton.getHeight() * 1.1f));
        pageContainer.setPositionY(homeWidget.getHeight() + getHeight() * 0.01f);
        // Rounds up, so 33 levels give 3 pages.
        pageCount = (int) Math.ceil(LevelCache.entryCount(LevelState.getInstance().worldIndex) / 16f);
        showPage(computeStartPage());
    }

    private void initHomeWidget() {
        homeWidget = new HomeWidget(this);
    }


    private void nextPage() {
        if (currentPage < pageCount - 1) {
            showPage(currentPage + 1);
        }
    }

    private void showPage(int page) {
        // Clamps the requested page into the range 0 to pageCount-1.
        if (page < 0) {
            page = 0;
        }
        if (page >= pageCount) {
            page = pageCount - 1;
        }
        currentPage = page;
        // Removes the previous page's items before building new ones.
        for(LevelItem item : pageItems) {
            pageContainer.removeChild(item);
        }
        pageItems.clear();

        // Covers levels page*16 to page*16+15, and stops early on a partly filled last page.
        for(int x = page * 16; x < (page + 1) * 16; x++) {
            if (x>=LevelCache.entryCount(LevelState.getInstance().worldIndex)) {
                return;
            }

            // For example, level 21 on page 1 gives slot 5: column 1, row 1.
            int i = x % 16;
            int gridX = i % 4;
            int gridY = i / 4;

            LevelItem item = createItem(0.18f,0.2f, LevelState.getInstance().worldIndex, x);

            // The block is 4 items wide with 3 gaps of a quarter width, so 4.75 item widths; its
            // height is 4.9 item heights. It is centred in the container, and each cell steps by
            // 1.25 widths and 1.3 heights.
            float areaWidth = item.getWidth() * 4 + item.getWidth() * 0.25f * 3;
            float areaHeight = item.getHeight() * 4 + item.getHeight() * 0.3f * 3;

            item.setRawPosition((pageContainer.getWidth() - areaWidth)/2f +
                            item.getWidth() *1.25f * gridX,
                    (pageContainer.getHeight() - areaHeight)/2f + item.getHeight() *1.3f * gridY);
            pageItems.add(item);
            pageContainer.addChild(item);
        }
    }

    private void checkItemClicks() {
        for(LevelItem item : pageItems) {
            if (item.isTapped()) {
                openItem(item);
            }
        }
    }


    private void showIntroIfNeeded() {
        // advanceDay stops the daily screen from showing again until checkNewDay reports another
        // new day.
        if (PlayerProgress.getInstance().checkNewDay()) {
            PopupManager.getInstance().show(new DailyLaunchScreen());
            PlayerProgress.getInstance().advanceDay();
        }
    }

    private void showWarningIfNeeded() {
        if (warningSuppressed) {
            return;
        }
        // No sign-in warning while the next level is still 0.
        if (PlayerProgress.getInstance().getNextLevel()==0) {
            return;
        }
        if (!ServiceLocator.getInstance().getStore().isSignedIn() && !warningShown &&
                !ServiceLocator.getInstance().getStore().isSigningIn()) {
            warningShown = true;
            PopupManager.getInstance().show(new SignInDialog());
        }
    }

    private void showEmptyState() {
        if (PlayerProgress.getInstance().getNextLevel()==0) {
            PopupManager.getInstance().show(new IntroScreen());
        }
    }

    private int computeStartPage() {
        // The page holds the level after the last unlocked one: last unlocked 14 gives level 15 on
        // page 0, and 15 gives level 16 on page 1.
        return (PlayerProgress.getInstance().getLastUnlocked(LevelState.getInstance().worldIndex) + 1) / 16;
    }

    private LevelItem createItem(float xScale, float yScale, int packIndex, int levelIndex) {
        return new LevelItem(pageContainer, xScale, yScale, packIndex, levelIndex
                , PlayerProgress.getInstance().getStars(packIndex, levelIndex),
                levelIndex > (PlayerProgress.getInstance().getLastUnlocked(packIndex) + 1));
    }

    private void initBackground() {
        addChild(background = new CenteredSprite(Textures.getBackground()));
    }

    private void initButtons() {
        addChild(nextPageButton = new TextBubble(ButtonRegions.next));
        nextPageButton.fitInside(0.15f, 0.09f);
        nextPageButton.setCenterScaled(0.6f, 0.83f);
        addChild(prevPageButton = new TextBubble(ButtonRegions.previous));
        prevPageButton.fitInside(0.15f, 0.09f);
        prevPageButton.setCenterScaled(0.4f, 0.83f);
    }


    protected void openItem(LevelItem item) {
        // An unlocked item opens its score dialog; a locked one shows the hint in the current
        // language.
        if (!item.isLocked()) {
            PopupManager.getInstance().show(new ScoreDialog(item.getWorld(), item.getLevel()));
        } else {
            PopupManager.getInstance().show(new MessageDialog(LocalStrings.completePreviousHint[LocalStrings.languageIndex]));
        }
    }

    @Override
    public void update() {
        super.update();

        // While a popup is busy, no buttons, taps or warnings are handled.
        if (PopupManager.getInstance().isBusy()) {
            return;
        }

        if (prevPageButton != null && prevPageButton.playIfReady()) {
            // The lower bound is checked here; nextPage checks the upper bound itself.
            if (currentPage > 0) {
                showPage(currentPage - 1);
            }
        }
        if (nextPageButton != null && nextPageButton.playIfReady()) {
            nextPage();
        }

        checkItemClicks();
        showWarningIfNeeded();
    }

}
