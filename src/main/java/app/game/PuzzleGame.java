/*
 * Endless variant of GameScreen with a fixed built-in level, no intro dialog, no scoring, no
 * result or fail handling, and canEnd always false. Gems spawn at random cells: three once the
 * level starts, then more after each cascade.
 */
package app.game;

import java.util.ArrayList;

import app.player2.GemPiece;
import game.actor.Cell;
import spawn.GemSpawn;
import level.LevelData;

public class PuzzleGame extends GameScreen
{
    private void spawnRandomGems(int count)
    {
        for (int i = 0; i < count; i++)
        {
            // Cells that come back null are skipped, so fewer than count spawns can happen.
            int x = (int) (Math.random() * gridColumns);
            int y = (int) (Math.random() * gridRows);
            Cell cell = getCellAt(x, y);

            if (cell == null)
                continue;

            addEffect(new GemSpawn(cell));
        }
    }

    @Override
    protected void onLevelStart()
    {
        super.onLevelStart();

        spawnRandomGems(3);
    }

    @Override
    protected void startIntro()
    {
    }

    @Override
    protected boolean isBusy()
    {
        return super.isBusy();
    }

    @Override
    protected int calculateScore(ArrayList<GemPiece> items)
    {
        return 0;
    }

    @Override
    protected LevelData createLevelData()
    {
        return new LevelData("LEVEL 0\nGRAVITY 0\nWIDTH 8\nHEIGHT 10\nSCORE_NEEDED 0\n" +
            "SCORE 10\nSCORE_COEF 2 150\nSCORE_COEF 3 200\nTYPES_TO_COMPLETE ALL\nGEM_TYPES 5\n" +
            "GRID\nEND_GRID\nEND_LEVEL");
    }

    @Override
    protected void submitScore()
    {
    }

    @Override
    protected void onFail()
    {
    }

    @Override
    protected void runCascade()
    {
        super.runCascade();

        // Spawns grow with totalScore, which this method raises by one per cascade. At totalScore
        // 4, for example, 3 spawns are attempted.
        spawnRandomGems(totalScore / 2 + 1);

        totalScore++;
    }

    @Override
    protected boolean canEnd()
    {
        return false;
    }
}
