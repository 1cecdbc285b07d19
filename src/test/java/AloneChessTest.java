/*
 * Each test drives the game through its public fields and handlers: `select` steps a menu and
 * presses Ok, `waitFor` polls until a given screen is current, and `startLevel` and `jump` build
 * on these to open a difficulty and play moves. The fields set in `startMIDlet` are shared by
 * every helper. Checks read screen fields such as `index`, `kind`, `row` and `board` directly, and
 * the score tests read the stored names and times.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Runs the MIDlet in MicroEmulator's headless host, a fresh one for each test, and drives its
 * screens as the host does.
 */
public class AloneChessTest
{
    AloneChess midlet;
    ACLogo logo;
    /**
     * Off-screen 122x150 graphics, the area `ACCanvas` paints, so `paint` can run without a real
     * screen.
     */
    Graphics g;

    @Before
    public void startMIDlet() throws Exception
    {
        Headless.main(new String[]{"--usesystemclassloader","AloneChess"});
        midlet = AloneChess.singletone;
        logo = midlet.oACLogo;
        // The title animation runs 20 frames of 100 ms, well inside the 5 s `waitFor` allows.
        waitFor(ACAnimate.class);
        waitFor(ACLogo.class);
        g = Image.createImage(122,150).getGraphics();
    }

    private Displayable waitFor(Class<?> screen) throws InterruptedException
    {
        // Polls up to 100 times at 50 ms, about 5 s, then asserts the screen is shown.
        for(int i=0;i<100 && !screen.isInstance(midlet.display.getCurrent());i++)
            Thread.sleep(50);
        assertTrue(screen.getName()+" shown",screen.isInstance(midlet.display.getCurrent()));
        return midlet.display.getCurrent();
    }

    private void select(int entry)
    {
        // Down wraps from 3 to 0, as the wrap test checks, so any entry 0 to 3 is reached.
        while(logo.index!=entry)
            logo.keyPressed(logo.getKeyCode(Canvas.DOWN));
        logo.commandAction(logo.cmdOk,logo);
    }

    private ACCanvas startLevel(int level) throws InterruptedException
    {
        // Entry 0 of the main menu opens the difficulty menu, where `level` picks the board run.
        select(0);
        select(level);
        return (ACCanvas)waitFor(ACCanvas.class);
    }

    private void press(ACCanvas c,int action)
    {
        // `getKeyCode` maps the game action to a key that `getGameAction` maps back inside
        // `keyPressed`.
        c.keyPressed(c.getKeyCode(action));
    }

    private void moveTo(ACCanvas c,int row,int col)
    {
        while(c.row<row) press(c,Canvas.DOWN);
        while(c.row>row) press(c,Canvas.UP);
        while(c.col<col) press(c,Canvas.RIGHT);
        while(c.col>col) press(c,Canvas.LEFT);
    }

    /**
     * `move` is from row, from column, to row, to column: the first FIRE selects the peg, the
     * second jumps it into the hole.
     */
    private void jump(ACCanvas c,int[] move)
    {
        moveTo(c,move[0],move[1]);
        press(c,Canvas.FIRE);
        moveTo(c,move[2],move[3]);
        press(c,Canvas.FIRE);
    }

    @Test
    public void startShowsAnimationThenMainMenu()
    {
        assertEquals(0,logo.kind);
        logo.paint(g);
    }

    @Test
    public void mainMenuWrapsAndOpensDifficultyMenu()
    {
        // Up from entry 0 wraps to the last entry, 3.
        logo.keyPressed(logo.getKeyCode(Canvas.UP));
        assertEquals(3,logo.index);
        logo.keyPressed(logo.getKeyCode(Canvas.DOWN));
        assertEquals(0,logo.index);
        select(0);
        assertEquals(1,logo.kind);
        logo.paint(g);
        select(3);
        assertEquals(0,logo.kind);
    }

    @Test
    public void helpPagesStopAtFirstAndSeventh() throws Exception
    {
        select(2);
        ACHelp help = (ACHelp)waitFor(ACHelp.class);
        assertEquals(0,help.index);
        // Seven presses past six pages leave the index clamped at 6.
        for(int i=0;i<7;i++)
            help.keyPressed(help.getKeyCode(Canvas.DOWN));
        assertEquals(6,help.index);
        for(int i=0;i<7;i++)
            help.keyPressed(help.getKeyCode(Canvas.UP));
        assertEquals(0,help.index);
        logo.commandAction(logo.cmdBack,help);
        waitFor(ACLogo.class);
    }

    @Test
    public void scoresShowTableAndReturn() throws Exception
    {
        select(1);
        ACScore score = (ACScore)waitFor(ACScore.class);
        score.paint(g);
        score.commandAction(score.cmdOk,score);
        assertTrue(score.showScore);
        score.commandAction(score.cmdOk,score);
        assertFalse(score.showScore);
        score.keyPressed(score.getKeyCode(Canvas.UP));
        score.commandAction(score.cmdOk,score);
        waitFor(ACLogo.class);
        assertEquals(0,logo.kind);
    }

    @Test
    public void exitEndsMIDlet() throws Exception
    {
        select(3);
        for(int i=0;i<100 && !(MIDletBridge.getCurrentMIDlet() instanceof Launcher);i++)
            Thread.sleep(50);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void scoreTableKeepsOrderInRecordStore()
    {
        // Five entries, each defaulting to 6000, so 6001 cannot enter but 90 can.
        ACRms rms = new ACRms("test",5,1);
        assertFalse(rms.isLowScore(6001));
        assertTrue(rms.isLowScore(90));
        rms.addLowScore("a","90");
        assertTrue(rms.isLowScore(120));
        rms.addLowScore("b","120");
        assertTrue(rms.isLowScore(90));
        // A time equal to a stored one goes ahead of it, so "c" lands before "a".
        rms.addLowScore("c","90");
        // A second instance reads the table back from the store.
        ACRms read = new ACRms("test",5,1);
        assertArrayEquals(new String[]{"c","a","b","无名英雄","无名英雄"},read.names);
        assertArrayEquals(new String[]{"90","90","120","6000","6000"},read.scores);
    }

    @Test
    public void levelPlayedToResultIsSaved() throws Exception
    {
        ACCanvas game = startLevel(0);
        // Cross has 6 pegs and takes 5 jumps, plus has 9 and takes 8, each ending on one peg.
        int[][] cross = {{2,3,2,5},{4,3,2,3},{2,2,2,4},{2,5,2,3},{2,3,0,3}};
        int[][] plus = {{3,4,3,6},{3,2,3,4},{5,3,3,3},{3,3,3,5},{3,6,3,4},{1,3,3,3},{3,4,3,2},{3,1,3,3}};
        for(int[] move:cross)
            jump(game,move);
        assertEquals(1,game.index);
        game.paint(g);
        for(int[] move:plus)
            jump(game,move);
        Form form = (Form)waitFor(Form.class);
        game.oACView.tfName.setString("ann");
        game.oACView.commandAction(game.oACView.cmdOk,form);
        assertEquals("ann",logo.oACRms0.names[0]);
        // The stored score is total seconds, hours*3600 + minutes*60 + seconds.
        assertEquals(String.valueOf((logo.oHour*60+logo.oMinute)*60+logo.oSecond),logo.oACRms0.scores[0]);
        waitFor(ACLogo.class);
        assertEquals(0,logo.kind);
    }

    @Test
    public void illegalJumpsLeaveBoardAndBackReturns() throws Exception
    {
        ACCanvas game = startLevel(0);
        char[][] before = copy(game.board);
        // A diagonal move, a jump over the empty (2,5), and a move onto a peg are all rejected;
        // the last only reselects (2,4).
        jump(game,new int[]{2,4,0,2});//斜跳
        jump(game,new int[]{2,4,2,6});//中间没有棋子
        jump(game,new int[]{2,2,2,4});//跳到棋子上
        assertTrue(Arrays.deepEquals(before,game.board));
        moveTo(game,0,0);
        // The box is clamped at row and column 0, so the sum stays 0.
        press(game,Canvas.UP);
        press(game,Canvas.LEFT);
        assertEquals(0,game.row+game.col);
        logo.commandAction(logo.cmdBack,game);
        waitFor(ACLogo.class);
        // Back from a game returns to the difficulty menu, `kind` 1.
        assertEquals(1,logo.kind);
    }

    @Test
    public void resultCountsHoursInScore()
    {
        // 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
        ACView view = new ACView(logo,1,2,5,0);
        view.start();
        view.tfName.setString("ann");
        view.commandAction(view.cmdOk,view.fm);
        assertEquals("3725",logo.oACRms0.scores[0]);
    }

    private static char[][] copy(char[][] board)
    {
        char[][] copy = new char[board.length][];
        // Copies each row, since `jump` changes rows in place and would change a shallow copy too.
        for(int i=0;i<board.length;i++)
            copy[i] = board[i].clone();
        return copy;
    }
}
