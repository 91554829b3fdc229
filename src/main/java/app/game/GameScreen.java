/*
 * Runs one gem-board level screen on top of GemBoard through a three-phase loop in updateState.
 * Phase 0 waits for the intro dialog and then fades the board in. Phase 1 moves the camera through
 * the levels, and phase 2 completes the fade and calls onLevelStart once. The GemBoard hooks for
 * spawning, scoring, failure, decay and bonus effects record progress in PlayerProgress, queue
 * dialogs on PopupManager and send results to the analytics service from ServiceLocator. Several
 * hooks return at once when DebugFlags.disabled is set.
 */
package app.game;

import java.util.ArrayList;

import app.player2.GemPiece;
import app.dialog.StarChestDialog;
import app.dialog.ResultDialog;
import app.dialog.RewardDialog;
import app.dialog.StageDialog;
import app.dialog.LevelIntroDialog;
import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.graphics.Textures;
import app.player.PlayerProgress;
import app.sprites.CenteredSprite;
import app.text.AudioManager;
import app.text.LocalStrings;
import ui.popup.PopupManager;
import analytics.LevelState;
import app.data.LevelCache;
import app.util2.Settings;
import controls.MainGame;
import overlay.FadeOverlay;
import effect.DelayEffect;
import effect.Popup;
import debug.DebugFlags;
import gem.board.GemBoard;
import explosion.BlastEffect;
import explosion.LineEffect;
import explosion.RingEffect;
import app.context.GameContext;
import booster.Booster;
import hud.HudInfo;
import level.LevelData;
import floating.FloatingText;
import scene.SceneNode;
import ui.panel.AnimatedPanel;

public class GameScreen extends GemBoard
{
    /**
     * Set to 0 by tickGame, to 1 by beginLevel and to 2 by advanceLevel. isBusy reports busy until
     * it is 2 and the board is fully opaque.
     */
    private int boardPhase = 0;
    /**
     * Set when advanceLevel wraps back to level 0, so the walkthrough ends after one full pass.
     */
    private boolean cycleDone = false;
    private boolean extraGranted = false;
    private boolean startNotified = false;
    /**
     * Guards onFail so that the fail count in PlayerProgress is raised at most once per screen.
     */
    private boolean increaseFailed = false;
    /**
     * Holds the intro dialog queued by startIntro. It stays null when a subclass queues none.
     */
    private AnimatedPanel introTask;
    private RewardDialog extraMovesDialog;
    private StageDialog stageDialog;
    private SceneNode bonusSprite;
    /**
     * Set by initBoard during the first spawnNewItems call. That first call spawns nothing.
     */
    private boolean started = false;
    /**
     * Once true, updateCountdown raises the board alpha every phase-0 frame.
     */
    private boolean countingDown = false;
    /**
     * Counts spawnNewItems calls after setup. From the fourth call on, a three-star rating stops
     * further spawning.
     */
    private int refillCount = 0;

    public GameScreen()
    {
        AudioManager.playMusic(AudioManager.musicHaven);
    }

    private void startLoading()
    {
        try
        {
            // Rendering is switched on only around the capture of the board into the background
            // texture. The board is then hidden at alpha 0 for the fade-in.
            setRenderingEnabled(true);
            boardSprites.setClipArea(null);
            boardSprites.renderToTexture(background);
            setRenderingEnabled(false);
            boardSprites.setAlpha(0.0f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On any failure, the buffer is dropped and the board is left fully opaque instead of
            // hidden.
            boardSprites.disposeBuffer();
            boardSprites.setAlpha(1.0f);
        }
    }

    private void reportLevelComplete(int starCount, boolean firstTime)
    {
        // The chest dialog is queued first, then stats are flushed, then the result and session
        // time go to analytics.
        postLevelEvent(starCount);
        ServiceLocator.getInstance().getStats().flush();
        ServiceLocator.getInstance().getAnalytics().onLevelResult(LevelState.getInstance().worldIndex,
            LevelState.getInstance().levelIndex, wasTurnStarted(), isRoundWon(), getBonusCount(),
                firstTime, sessionTime);
    }

    private void postLevelEvent(int starCount)
    {
        // With no player progress available, no chest dialog is queued. reportLevelComplete still
        // flushes stats and reports analytics.
        if (!PlayerProgress.getInstance().isAvailable())
            return;

        PopupManager.getInstance().enqueue(new StarChestDialog(starCount));
    }

    private void finishCountdown()
    {
        // A null introTask counts as finished, so a subclass that queues no intro starts the fade
        // on the first phase-0 frame.
        if (introTask == null || introTask.isFinished())
        {
            introTask = null;
            countingDown = true;
        }
    }

    private void initBoard()
    {
        if (started)
            return;

        started = true;

        Booster booster = levelSession.getActiveBooster();
        // Without an active booster holding at least one charge, no overlay or delay is added.
        if (booster == null || booster.getCount() == 0)
            return;

        multiplier = 1;
        // isBusy stays true until this overlay finishes.
        bonusSprite = new FadeOverlay();
        addSprite(bonusSprite);
        addEffect(new DelayEffect(60));
    }

    private void tickGame()
    {
        if (DebugFlags.disabled)
            return;

        // Capturing the board, queueing the intro and resetting to phase 0 makes updateState
        // replay the whole intro and fade sequence.
        startLoading();
        startIntro();
        boardPhase = 0;
    }

    private void beginLevel()
    {
        boardPhase = 1;
        // Called once the fade reaches full alpha. It drops the captured buffer, clips drawing to
        // the game area and resets input before phase 1.
        boardSprites.disposeBuffer();
        boardSprites.setClipArea(GameContext.getInstance().gameArea);
        resetInputHandlers();
    }

    private void offerExtraMoves()
    {
        Booster booster = levelSession.getBooster(1);

        // Kept in extraMovesDialog so that updateReward can drop the reference once the dialog
        // finishes.
        extraMovesDialog = new RewardDialog(getBombCounters(), booster, this);
        PopupManager.getInstance().enqueue(extraMovesDialog);
    }

    private void updateCountdown()
    {
        if (!countingDown)
            return;

        // Steps of 0.035 take 29 frames to go from 0 to at least 1.0, since 28 steps give only
        // 0.98.
        boardSprites.setAlpha(boardSprites.getAlpha() + 0.035f);

        if (boardSprites.getAlpha() >= 1.0f)
            beginLevel();
    }

    private void advanceLevel()
    {
        // Nothing advances until the camera has reached its target.
        if (!isCameraAtTarget())
            return;

        // Switches to the final fade when no columns remain or one full pass has been made.
        if (!hasMoreColumns() || cycleDone)
        {
            boardPhase = 2;
            return;
        }

        // While scrollToCurrentLevel returns true, no new level is loaded on this frame.
        if (scrollToCurrentLevel())
            return;

        // Example with 3 levels: indices go 0, 1, 2, then back to 0 with cycleDone set. The next
        // call then moves to phase 2.
        if (getLevelIndex() < getLevelCount() - 1)
        {
            loadLevelAt(getLevelIndex() + 1);
        }
        else
        {
            loadLevelAt(0);
            cycleDone = true;
        }
    }

    @Override
    protected void setScreenOverlay()
    {
        addChild(background = new CenteredSprite(Textures.getBackground()));
    }

    @Override
    protected void updateState()
    {
        // 0: intro and fade-in, 1: level walkthrough, 2: final fade-in
        switch (boardPhase)
        {
            case 0: finishCountdown(); updateCountdown(); break;
            case 1: advanceLevel(); break;
            case 2:
                // Continues the fade at the same rate as phase 0 until the board is fully opaque.
                if (boardSprites.getAlpha() < 1.0f)
                {
                    boardSprites.setAlpha(boardSprites.getAlpha() + 0.035f);
                }
                else
                {
                    // startNotified makes onLevelStart run only once after the final fade completes.
                    if (!startNotified)
                    {
                        startNotified = true;
                        onLevelStart();
                    }
                }
                break;
        }
    }

    @Override
    protected void initLayers()
    {
        hudInfo = new HudInfo(this, getBombCounters(), levelSession);
        // The HUD receives the score thresholds of tiers 1 to 3 from scoreForTier.
        hudInfo.setTiers(scoreForTier(1), scoreForTier(2), scoreForTier(3));
        cursorSprites.addChild((SceneNode) hudInfo);
    }

    /**
     * Empty hook that updateState calls once after the phase-2 fade completes. PuzzleGame
     * overrides it.
     */
    protected void onLevelStart()
    {
    }

    public void markExtra()
    {
        extraGranted = true;
    }

    protected void startIntro()
    {
        // The dialog is also stored in introTask so that finishCountdown can wait for it.
        PopupManager.getInstance().enqueue(introTask = new LevelIntroDialog());
    }

    @Override
    protected boolean isBusy()
    {
        // An unfinished booster overlay keeps the screen busy in every phase.
        if (bonusSprite != null && !bonusSprite.isFinished())
            return true;

        // Busy until the final phase has faded in completely
        return boardPhase != 2 || boardSprites.getAlpha() < 1.0f;
    }

    @Override
    protected float getSpacing()
    {
        // The reserved height is the top atlas piece fitted to width 1 and doubled in height, plus
        // the bottom piece fitted to width 1, plus the banner height.
        SceneNode top = new SceneNode(AtlasRegions.atlasRegionN);
        top.fitWidth(1);
        top.setHeight(top.getHeight() * 2);

        SceneNode bottom = new SceneNode(AtlasRegions.atlasRegionB);
        bottom.fitWidth(1);

        return top.getHeight() + bottom.getHeight() + Settings.bannerHeight;
    }

    @Override
    protected void updateReward()
    {
        if (DebugFlags.disabled)
            return;

        // Drops a finished extra-moves dialog reference.
        if (extraMovesDialog != null && extraMovesDialog.isFinished())
            extraMovesDialog = null;

        Booster booster = levelSession.getBooster(1);

        // While booster 1 still holds charges, the animation is finished with true and no result
        // dialog is queued.
        if (booster.getCount() > 0)
        {
            finishAnimation(true);
            return;
        }

        // The result dialog is queued only when PopupManager reports idle. Otherwise the method
        // retries on a later call.
        if (!PopupManager.getInstance().isIdle())
            return;

        PopupManager.getInstance().enqueue(new ResultDialog(getLastTurnType()));
    }

    @Override
    public int getGameId()
    {
        return 7;
    }

    @Override
    protected LevelData createLevelData()
    {
        // Debug mode builds the level from MainGame.debugInfo instead of loading it from the cache
        // for the current world and level.
        if (MainGame.debugMode)
            return new LevelData(MainGame.debugInfo);

        return LevelCache.obtain(LevelState.getInstance().worldIndex,
            LevelState.getInstance().levelIndex);
    }

    @Override
    public float getBoardCenterY()
    {
        return 0.49f;
    }

    @Override
    public float getTileAlpha()
    {
        return 1;
    }

    @Override
    protected boolean spawnNewItems()
    {
        if (DebugFlags.disabled)
            return false;

        // The first call only runs initBoard and returns true, without collecting any gems.
        if (!started)
        {
            initBoard();
            return true;
        }

        ArrayList<GemPiece> result = new ArrayList<>();
        result.addAll(collectCeilGems());

        Booster booster = levelSession.getActiveBooster();

        if (booster != null && booster.getCount() > 0)
        {
            int bombCount = booster.getCount();
            // At most 6 charges are spent per call. For example, with 9 charges, use is called
            // with 6.
            if (bombCount > 6) bombCount = 6;
            booster.use(bombCount);
            ArrayList<GemPiece> pieces = collectReadyGems();

            // Each picked gem is removed from pieces, so no gem is upgraded twice. Upgrade levels
            // alternate 1, 2, 1, 2, and the loop stops early if ready gems run out.
            for (int i = 0; i < bombCount && pieces.size() != 0; i++)
            {
                int index = (int) Math.floor(Math.random() * pieces.size());
                pieces.get(index).upgrade(i % 2 == 0 ? 1 : 2);
                result.add(pieces.get(index));
                pieces.remove(index);
            }
        }

        // This test comes after the booster charges are spent. Charges used on this call are
        // therefore spent even when it returns false.
        if (++refillCount > 3 && getStarRating() == 3)
            return false;

        // The first Popup argument grows by 5 per gem: 5, 10, 15, and so on.
        for (int i = 0; i < result.size(); i++)
            addEffect(new Popup((i + 1) * 5, result.get(i).getTileX(),
                result.get(i).getTileY(), false));

        return result.size() > 0;
    }

    @Override
    protected void submitScore()
    {
        if (DebugFlags.disabled)
            return;

        int oldStars = PlayerProgress.getInstance().getStars(LevelState.getInstance().worldIndex,
            LevelState.getInstance().levelIndex);
        // firstTime is true only when no stars were stored before. Stars are written only when the
        // new rating beats the stored one.
        boolean firstTime = oldStars == 0;

        int starCount = getStarRating();

        if (oldStars < starCount)
            PlayerProgress.getInstance().setStarsIfHigher(LevelState.getInstance().worldIndex,
                LevelState.getInstance().levelIndex, starCount);

        PlayerProgress.getInstance().releaseEnergy();

        stageDialog = new StageDialog(starCount, totalScore);
        PopupManager.getInstance().enqueue(stageDialog);

        // The star rating is passed on as the star chest dialog amount and to the analytics record.
        reportLevelComplete(starCount, firstTime);
    }

    @Override
    public int getMode()
    {
        return 8;
    }

    @Override
    protected void onFail()
    {
        if (!increaseFailed)
        {
            PlayerProgress.getInstance().increaseFail(LevelState.getInstance().worldIndex,
                LevelState.getInstance().levelIndex);
            System.out.println("INCREASE FAIL");
            increaseFailed = true;
        }

        // When the round was won, the extra-moves dialog is offered and the failure logged. Otherwise
        // the result dialog is shown.
        if (isRoundWon())
        {
            offerExtraMoves();
            // isRoundWon is always true inside this branch, so analytics always receives true
            // here.
            ServiceLocator.getInstance().getAnalytics().onRewardClaimed(LevelState.getInstance().worldIndex,
                LevelState.getInstance().levelIndex, isRoundWon(), sessionTime);
        }
        else
        {
            PopupManager.getInstance().enqueue(new ResultDialog(getLastTurnType()));
        }
    }

    @Override
    protected void applyDecay()
    {
        // decayPool shrinks by power times the stored fail count and is floored at 0. Example:
        // world 0, level 20, 4 fails gives 0.5 × 4 = 2 removed.
        if (decayPool > 0)
        {
            int fails = PlayerProgress.getInstance().getFails(LevelState.getInstance().worldIndex, LevelState.getInstance().levelIndex);
            float power;

            if (LevelState.getInstance().worldIndex == 0)
            {
                if (LevelState.getInstance().levelIndex < 15)
                    power = 1;
                else if (LevelState.getInstance().levelIndex < 40)
                    power = 0.5f;
                else if (LevelState.getInstance().levelIndex < 80)
                    power = 0.25f;
                else if (LevelState.getInstance().levelIndex < 100)
                    power = 0.1f;
                else
                    power = 0.05f;
            }
            else
            {
                power = 0.05f;
            }

            decayPool -= power * fails;

            if (decayPool < 0)
                decayPool = 0;
        }

        // tickGame runs even when decayPool is already 0, which restarts the intro and fade
        // sequence.
        tickGame();
    }

    @Override
    protected void onGemsCollected()
    {
        super.onGemsCollected();

        AudioManager.playCollectGem(getMultiplierValue());
    }

    @Override
    protected void onSwap()
    {
        AudioManager.playSound(AudioManager.gemSwish);
    }

    @Override
    protected void onShuffle()
    {
        // The message is taken from LocalStrings.noTurns at the current language index.
        PopupManager.getInstance().enqueueEffect(new FloatingText(LocalStrings.noTurns[LocalStrings.languageIndex], 0.5f, 0.5f, 60));
    }

    @Override
    protected void onItemsUpdated(int num, ArrayList<GemPiece> items)
    {
    }

    @Override
    protected void checkDailyBonus()
    {
        try
        {
            // Applies only in world 0 before any turn is made. The stored level value becomes
            // booster 1's stored and maximum charges, and values outside 8 to 60 leave the booster
            // unchanged. Any exception is printed and ignored.
            if (LevelState.getInstance().turnCount == 0 && LevelState.getInstance().worldIndex == 0)
            {
                int bombs = ServiceLocator.getInstance().getProgress().getLevelValue(LevelState.getInstance().levelIndex);
                if (bombs < 8 || bombs > 60)
                    return;

                levelSession.getBooster(1).setStored(bombs);
                levelSession.getBooster(1).setMax(bombs);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBonusFired(int type, int x, int y)
    {
        if (DebugFlags.disabled)
            return;

        // Types 1 to 5 each add effects. Type 4 is a blast with the extra argument 1.7, and type 5
        // adds both a line and a ring. Any other type adds nothing.
        switch (type)
        {
            case 1: addEffect(new LineEffect(x, y)); break;
            case 2: addEffect(new RingEffect(x, y));  break;
            case 3: addEffect(new BlastEffect(x, y)); break;
            case 4: addEffect(new BlastEffect(x, y, 1.7f)); break;
            case 5:
                addEffect(new LineEffect(x, y));
                addEffect(new RingEffect(x, y));
                break;
        }
    }
}
