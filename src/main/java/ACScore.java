/*
 * Leaderboard screen with two modes that the OK command switches between. In selection mode, Up
 * and Down move a pointer over four entries. In table mode, it lists the stored names and times
 * for the chosen entry. selectKind picks which of the logo screen's three record holders (oACRms0
 * to oACRms2) feeds the table, and its value 3 sends control back to the logo screen instead of
 * switching modes. paint dispatches on showScore, and each state change ends in repaint so the
 * next paint reflects it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class ACScore extends Canvas
                     implements CommandListener {
    RecordStore rs;//记录库
    Command cmdOk;//选择
    boolean showScore;//是否显示成绩
    int w;
    int h;
    /**
     * Number of rows drawn; each record holder's names and scores arrays need at least this many
     * entries.
     */
    int maxRecords;//最大记录个数
    /**
     * Ranges from 0 to 3: values 0 to 2 pick a record holder, and 3 is the return entry.
     */
    int selectKind = 0;//当前威望力成绩    
    int minutes;
    int seconds;
    Image pImg;
    Image sImg;
    ACLogo oACLogo;
    ACRms oACRms;
    
    public ACScore(ACLogo oACLogo) {
        this.oACLogo = oACLogo;
        showScore = false;
        w = this.getWidth();
        h = this.getHeight();
        cmdOk = new Command("确认",Command.OK,0);
        addCommand(cmdOk);
        setCommandListener(this);
        maxRecords = 5;
        try {
            // The same two images that the logo menu draws for its difficulty list.
            pImg = Image.createImage("/pointer.png");
            sImg = Image.createImage("/s.png");
        } catch (Exception ex) {
            System.out.println("load score select image error");
        }
    }
    
    public void paint(Graphics g) {
        g.setColor(0,0,0);
        g.fillRect(0,0,w + 1,h + 1);
        g.setColor(255,132,0);
        g.drawString("智慧榜", 0,0,Graphics.TOP|Graphics.LEFT);
        g.drawLine(0 , 17 , 122 , 17);
        g.drawLine(0 , 18 , 122 , 18);
        if (!showScore) {
            drawSelect(g);
        }
        else {
            drawShow(g);
        }
    }
    
    private void drawSelect(Graphics g) {
        g.setColor(255,255,255);
        g.fillRect(0,0,w + 1,h + 1);
        g.setColor(255,72,0);
        // The dot and the pointer move 20 pixels per entry, so entry 2 puts the pointer at y = 78.
        g.fillRoundRect(30,35 + 20 * selectKind , 5 , 5 , 10 , 10);
        g.drawImage(pImg , 20 , 38 + 20 * selectKind , Graphics.TOP|Graphics.LEFT);
        g.drawImage(sImg , 30 , 13 , Graphics.TOP|Graphics.LEFT);
    }
    
    private void drawShow(Graphics g) {
        try {
            g.setColor(0,0,0);
            // Fills the whole canvas, which is why the title and divider lines are drawn again
            // here.
            g.fillRect(0,0,w + 1,h + 1);
            g.setColor(255,132,0);
            g.drawString("智慧榜", 0,0,Graphics.TOP|Graphics.LEFT);
            String[] names = null;
            String[] scores = null;
            switch(selectKind) {
                case 0:
                    names = oACLogo.oACRms0.names;
                    scores = oACLogo.oACRms0.scores;
                    break;
                case 1:
                    names = oACLogo.oACRms1.names;
                    scores = oACLogo.oACRms1.scores;
                    break;
                case 2:
                    names = oACLogo.oACRms2.names;
                    scores = oACLogo.oACRms2.scores;
                    break;
            }
            g.drawLine(0 , 17 , 122 , 17);
            g.drawLine(0 , 18 , 122 , 18);
            g.setColor(121,143,255);
            g.drawString("名次",0,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("姓  名",40,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("分 数",85,20,Graphics.TOP|Graphics.LEFT);
            g.setColor(255,72,0);
            // Row i sits at y = 20 + 15 * (i + 1), so the five rows land at 35, 50, 65, 80 and 95,
            // below the header at 20.
            for (int i = 0; i < maxRecords; i++) {
                g.drawString(String.valueOf(i + 1) , 10 , 20 + 15 * (i + 1) , Graphics.TOP|Graphics.LEFT);
                g.drawString(names[i] , 30 , 20 + 15 * (i + 1) , Graphics.TOP|Graphics.LEFT);
                // Scores are stored as seconds in text, so "125" gives 2 minutes and 5 seconds,
                // drawn as 2'5''.
                minutes = Integer.parseInt(scores[i]) / 60;
                seconds = Integer.parseInt(scores[i]) % 60;
                g.drawString(minutes + "'" + seconds + "''" , 93 , 20 + 15 * (i + 1) , Graphics.TOP|Graphics.LEFT);
            }
        } catch (Exception ex) {
            System.out.println("drawScore error now" + ex.getMessage());
        }
    }
    
    /**
     * Keys are ignored while the table is shown, so the selection can change only in selection
     * mode.
     */
    public void keyPressed(int key) {
        if (!showScore) {
            switch(getGameAction(key)) {
                case UP:
                    // Wraps around: Up from 0 goes to 3, and Down from 3 goes to 0.
                    if (--selectKind < 0) {
                        selectKind = 3;
                    }
                    repaint();
                    break;
                case DOWN:
                    if (++selectKind > 3) {
                        selectKind = 0;
                    }
                    repaint();
                    break;
            }
        }
    }
    
    public void commandAction(Command c , Displayable d) {
        if (c == cmdOk) {
            // the fourth entry returns to the logo screen
            if (selectKind == 3) {
                oACLogo.start(this,0);
            }
            else {
                // OK in selection mode opens the table, and OK in table mode returns to selection.
                showScore = !showScore;
                repaint();
            }
        }
    }
}
