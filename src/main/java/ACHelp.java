/*
 * Shows a seven-page help text on a fixed 122x150 black area and lets the player page through it.
 * `keyPressed` moves `index` up or down, clamps it to 0..6 and repaints. `paint` then draws the
 * shared title, rule and page counter, and dispatches to the one draw method for the current page.
 * The owning menu canvas resets `index` to 0 before showing this screen and handles its Back
 * command.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class ACHelp extends Canvas
{
    /**
     * Menu canvas that owns this screen; it supplies the Back command and receives its events.
     */
    ACLogo oACLogo;
    /**
     * Current page, kept in 0..6 by `keyPressed`; `ACLogo` sets it to 0 each time it opens help.
     */
    public int index;
    
    /**
     * Registers the owner's `cmdBack` with the owner as listener, so Back is handled by
     * `ACLogo.commandAction`, which shows the menu again.
     */
    public ACHelp(ACLogo oACLogo)
    {
        this.oACLogo = oACLogo;
        addCommand(this.oACLogo.cmdBack);
        setCommandListener(this.oACLogo);
    }
    
    public void paint(Graphics g)
    {
        g.setColor(0,0,0);
        // Clears a fixed 122x150 area rather than `getWidth`/`getHeight`; every text coordinate
        // below uses the same fixed layout.
        g.fillRect(0,0,122,150);
        g.setColor(255,132,0);
        g.drawString("单身贵族",0,0,Graphics.TOP|Graphics.LEFT);
        // Two adjacent one-pixel lines at y=17 and y=18 form a two-pixel rule under the title.
        g.drawLine(0,17,122,17);
        g.drawLine(0,18,122,18);
        // The counter is 1-based: `index` 3 is drawn as "4/7" at x=100 on the hint row y=125.
        g.drawString((index+1)+"/7",100,125,Graphics.TOP|Graphics.LEFT);
        // An `index` outside 0..6 matches no case and draws only the header; `keyPressed` keeps it
        // in range.
        switch(index)
        {
        case 0:draw0(g);break;
        case 1:draw1(g);break;
        case 2:draw2(g);break;
        case 3:draw3(g);break;
        case 4:draw4(g);break;
        case 5:draw5(g);break;
        case 6:draw6(g);break;
        }

    }
    
    /**
     * Body lines start at y=20 and step by 15 down to y=110, leaving y=125 free for the navigation
     * hints. The first page shows only the DOWN hint because there is no page above.
     */
    private void draw0(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("1: 游戏介绍",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("单身贵族起源于法",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("国，是风靡世界的益",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("智游戏，与中国的华",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("容道和匈牙利的魔",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("方并称为智力游戏",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("界的三大不可思议,",1,110,Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Middle pages draw both hints in blue, UP at x=20 and DOWN at x=50, then switch to orange for
     * the body text.
     */
    private void draw1(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("布局多样,极富趣味",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("性和挑战性。",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("2.游戏规则",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("游戏玩法如跳棋，但",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("不能走步，只能跳。",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("走棋时棋子跳过相",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("邻棋子到空位上，",1,110,Graphics.TOP|Graphics.LEFT);
    }
    
    private void draw2(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("并且把跳过的棋子”,",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("吃掉。棋子可沿棋",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("盘格线横跳、纵跳，",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("但是不能斜跳。",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("跳动棋子方法是：",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("移动方框选中要移",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("动的棋子。再移动",1,110,Graphics.TOP|Graphics.LEFT);
    }
    
    private void draw3(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("方框到棋子需要跳",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("到的位置。点击确",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("认键使棋子跳动。",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("3.评判办法",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("游戏一共设有三个",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("难度，每个难度都要",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("求连破棋局才能获",1,110,Graphics.TOP|Graphics.LEFT);
    }
    
    private void draw4(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("胜，通过每个棋局的",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("标准是：走到只剩",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("下一颗棋子。游戏",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("按照完成棋局的时",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("间评判玩家游戏能",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("力：时间越短，成绩",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("越高。",1,110,Graphics.TOP|Graphics.LEFT);
    }
    
    private void draw5(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("DOWN",50,125,Graphics.TOP|Graphics.LEFT);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("4.智慧榜说明",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("游戏设三难度：初",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("试锋芒,小试牛刀,大",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("展身手。每个难度",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("分别对应不同的智",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("慧榜。",1,95,Graphics.TOP|Graphics.LEFT);
        g.drawString("5.游戏开发者",1,110,Graphics.TOP|Graphics.LEFT);

    }
    
    /**
     * The last page shows only the UP hint because there is no page below.
     */
    private void draw6(Graphics g)
    {
        g.setColor(121,143,255);
        g.drawString("UP",20,125,Graphics.TOP|Graphics.LEFT);
        g.setColor(255,72,0);
        g.drawString("本游戏是由示例软",1,20,Graphics.TOP|Graphics.LEFT);
        g.drawString("件工作室",1,35,Graphics.TOP|Graphics.LEFT);
        g.drawString("开发。",1,50,Graphics.TOP|Graphics.LEFT);
        g.drawString("www.studio.example",1,65,Graphics.TOP|Graphics.LEFT);
        g.drawString("Email:",1,80,Graphics.TOP|Graphics.LEFT);
        g.drawString("contact@studio.example",1,95,Graphics.TOP|Graphics.LEFT);

    }
    
    public void keyPressed(int keyCode)
    {
        // Mapping to game actions lets both arrow keys and a joystick move the page.
        int gameAction = getGameAction(keyCode);
        switch(gameAction)
        {
        case UP: index--;break;
        case DOWN: index++;break;
        }
        // Clamping after the switch bounds paging: DOWN on page 6 raises `index` to 7, and this
        // sets it back to 6. Other keys leave `index` unchanged but still repaint.
        if(index<0){index=0;}
        if(index>6){index=6;}
        repaint();
    }
}
