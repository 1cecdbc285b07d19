import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Game screen. Each level, chosen by kind, is a run of two boards played one after the other; a
 * board is passed when one peg is left, and the time of the whole run goes to ACView.
 */
public class ACCanvas extends Canvas
{
    /**
     * Boards 2*kind and 2*kind+1 make the run of level kind: ' ' is off the board, '.' an empty
     * hole and 'o' a peg.
     */
    static final String[][] BOARDS = {
        {"  ...  ","  .o.  ","..ooo..","...o...","...o...","  ...  ","  ...  "},//十字
        {"  ...  ","  .o.  ","...o...",".ooooo.","...o...","  .o.  ","  ...  "},//加号
        {"  ooo  ","  ooo  ","..ooo..","..o.o..",".......","  ...  ","  ...  "},//壁炉
        {"  ...  ","  .o.  ","..ooo..",".ooooo.","ooooooo","  ...  ","  ...  "},//金字塔
        {"  .o.  ","  ooo  ",".ooooo.","ooo.ooo",".ooooo.","  ooo  ","  .o.  "},//菱形
        {"  ooo  ","  ooo  ","ooooooo","ooo.ooo","ooooooo","  ooo  ","  ooo  "}//全盘
    };
    ACLogo oACLogo;
    ACView oACView;//成绩界面
    char[][] board = new char[7][7];//当前棋局
    int kind;//当前难度
    int index;//当前棋局在本难度中的下标
    int row,col;//方框位置
    int selRow,selCol;//选中的棋子,selRow为-1时没有选中
    long startTime;//开始时间
    
    public ACCanvas(ACLogo oACLogo)
    {
        this.oACLogo = oACLogo;
        // Back goes to the shared ACLogo listener, which shows the difficulty menu again.
        addCommand(this.oACLogo.cmdBack);
        setCommandListener(this.oACLogo);
    }
    
    public void start(int kind)
    {
        this.kind = kind;
        index = 0;
        loadBoard();
        // The box starts on the centre hole, which exists on every board.
        row = 3;
        col = 3;
        oACLogo.oHour = 0;
        oACLogo.oMinute = 0;
        oACLogo.oSecond = 0;
        startTime = System.currentTimeMillis();
        oACLogo.display.setCurrent(this);
    }
    
    private void loadBoard()
    {
        for(int i=0;i<7;i++)
        {
            // Level kind plays boards kind*2 and kind*2+1, e.g. kind 2 uses boards 4 and 5;
            // toCharArray gives a fresh row, so jumps never touch BOARDS.
            board[i] = BOARDS[kind*2+index][i].toCharArray();
        }
        // Clears the selection so a peg picked on the previous board cannot jump on this one.
        selRow = -1;
    }
    
    public void keyPressed(int keyCode)
    {
        switch(getGameAction(keyCode))
        {
        case UP: if(row>0) row--; break;
        case DOWN: if(row<6) row++; break;
        case LEFT: if(col>0) col--; break;
        case RIGHT: if(col<6) col++; break;
        case FIRE:
            // FIRE on a peg always moves the selection to it; on an empty hole it tries a jump;
            // off the board it does nothing.
            if(board[row][col]=='o')
            {
                selRow = row;
                selCol = col;
            }
            else if(board[row][col]=='.' && selRow>=0 && jump())
            {
                // The peg count is only checked after a jump that succeeded.
                nextBoard();
            }
            break;
        }
        repaint();
    }
    
    /**
     * Jumps the selected peg into the hole under the box when it lies two cells away in the same
     * row or column with a peg between.
     */
    private boolean jump()
    {
        int dr = row-selRow;
        int dc = col-selCol;
        // The move must be exactly two cells straight, e.g. (2,3) to (2,5) gives dr=0, dc=2.
        if(!((Math.abs(dr)==2 && dc==0) || (Math.abs(dc)==2 && dr==0)))
            return false;
        // dr/2 and dc/2 are -1, 0 or 1 here, so this is the cell jumped over.
        if(board[selRow+dr/2][selCol+dc/2]!='o')
            return false;
        board[selRow+dr/2][selCol+dc/2] = '.';
        board[selRow][selCol] = '.';
        board[row][col] = 'o';
        selRow = -1;
        return true;
    }
    
    /**
     * Loads the run's next board once this one is down to one peg; after the last board the
     * time is handed to the result screen.
     */
    private void nextBoard()
    {
        int pegs = 0;
        for(int i=0;i<7;i++)
            for(int j=0;j<7;j++)
                if(board[i][j]=='o')
                    pegs++;
        if(pegs>1)
            return;
        index++;
        // Each run has two boards, so index 2 ends the level.
        if(index<2)
        {
            loadBoard();
            return;
        }
        // startTime is set only in start, so this covers both boards; 3725 seconds gives 1 h 2 min
        // 5 s.
        long seconds = (System.currentTimeMillis()-startTime)/1000;
        oACLogo.oHour = (int)(seconds/3600);
        oACLogo.oMinute = (int)(seconds/60%60);
        oACLogo.oSecond = (int)(seconds%60);
        oACView = new ACView(oACLogo,oACLogo.oHour,oACLogo.oMinute,oACLogo.oSecond,kind);
        oACView.start();
    }
    
    public void paint(Graphics g)
    {
        g.setColor(0,0,0);
        // The screen is painted as a fixed 122 by 150 area whatever the canvas size.
        g.fillRect(0,0,122,150);
        g.setColor(255,132,0);
        g.drawString("单身贵族",0,0,Graphics.TOP|Graphics.LEFT);
        g.drawLine(0,17,122,17);
        g.drawLine(0,18,122,18);
        // Each cell is 17 pixels square, so the 7x7 grid fills x = 1 to 120 and y = 22 to 141.
        for(int i=0;i<7;i++)
        {
            for(int j=0;j<7;j++)
            {
                if(board[i][j]==' ')
                    continue;
                if(i==selRow && j==selCol)
                    g.setColor(255,255,255);
                else
                    g.setColor(255,72,0);
                if(board[i][j]=='o')
                    g.fillArc(4+17*j,25+17*i,11,11,0,360);
                else
                    g.drawArc(6+17*j,27+17*i,6,6,0,360);
            }
        }
        g.setColor(121,143,255);
        // drawRect covers width plus one pixel, so 16 outlines the whole 17-pixel cell.
        g.drawRect(1+17*col,22+17*row,16,16);
    }
}
