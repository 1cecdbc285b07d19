/*
 * Acts as the game's menu screen and the command listener for the screens it opens. `kind` selects
 * the mode: 0 is the main menu of four button images, 1 is a level menu. In both modes Up/Down
 * move a shared `index` cyclically over 0..3. The OK command acts on the pair (`kind`, `index`):
 * it switches mode, opens the score or help screen, exits, or starts the game canvas at a level.
 * Child screens are created on first use and reused, and Back from any of them returns the display
 * to this canvas.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

public class ACLogo extends Canvas implements CommandListener
{
    AloneChess oAloneChess;
   //components
   ACHelp oACHelp;
   ACCanvas oACCanvas;
   ACScore  oACScore;
   //static info
   public ACRms oACRms0 = new ACRms("low",5,1);
   public ACRms oACRms1 = new ACRms("middle",5,1);
   public ACRms oACRms2   = new ACRms("high",5,1);
   /**
    * Its length (4) also sets the selectable range in `keyPressed`.
    */
   public Image[] buttonImg;
   Image logoBackImg;
   Image pImg,sImg;
   //control info
   int logoX,logoY,buttonX,buttonY,logoWidth,logoHeight,
   buttonWidth,buttonHeight,left,top;
   /**
    * `index` is the highlighted row 0..3, shared by both modes; `kind` is 0 for the main menu and
    * 1 for the level menu.
    */
   int oHour,oMinute,oSecond,index,kind;
   public static boolean safeToExit;
   //system component
   public Display display;
   Command cmdBack,cmdOk;
   
    public ACLogo(AloneChess m)
    {
        oAloneChess = m;
        display = oAloneChess.display;
        init();
    }
    
    /**
     * Switches to mode `logoKind` and makes this canvas the current display.
     */
    public void start(Canvas acCanvas,int logoKind)
    {
        acCanvas = null;
        kind = logoKind;
        display.setCurrent(this);
    }
    
    /**
     * Sets the fixed layout used by `paint` and creates the OK command; Back is created here but
     * added only by child screens.
     */
    private void init()
    {
        //init info
        logoWidth = 36;
        logoHeight = 86;
        buttonWidth = 57;
        buttonHeight = 20;
        logoX = 100;
        logoY = 150;
        buttonX = 90;
        buttonY = 25;
        left = 25;
        top  = 30;
        safeToExit = false;
        oHour = 0;
        oMinute = 0;
        oSecond = 0;
        //init command
        cmdBack = new Command("返回",Command.BACK,6);
        cmdOk   = new Command("确认", Command.OK , 1);
        addCommand(cmdOk);
        setCommandListener(this);
        //!!init image!!
       buttonImg = new Image[4];
       // A load failure is only printed; images after the one that failed stay unassigned.
       try
       {
           logoBackImg = Image.createImage("/logoBackImg.png");
           pImg        = Image.createImage("/pointer.png");
           sImg        = Image.createImage("/s.png");
           for(int i=0;i<buttonImg.length;i++)
           {
               buttonImg[i] = Image.createImage("/button"+i+".png");
           }
       }catch(Exception e){System.out.println("load logoImage error");}
    }
    
    public void keyPressed(int keyCode)
    {
        int gameAction = getGameAction(keyCode);
        // Selection wraps: UP at 0 goes to 3 and DOWN at 3 goes to 0.
        int maxIndex   = buttonImg.length-1;
        
        switch(gameAction)
        {
        case UP:
            index--;
            if(index<0)
                index = maxIndex;
            repaint();
            break;
        case DOWN:
            index++;
            if (index>maxIndex)
                index = 0;
            repaint();
            break;
        }
    }
    
    public void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0,0,getWidth(),getHeight());
        if(kind==0)
        {
            drawLogo(g);
            drawButtons(g);
            // Pointer at x = 25+36-10 = 51 and y = 30+5+20*index, so row 2 puts it at y=75, beside
            // the third button.
            g.drawImage(pImg,left+this.logoWidth-10,top+5+(buttonHeight*index),Graphics.TOP|Graphics.LEFT);
        }
        else if(kind==1)
        {
            g.setColor(255,255,255);
            // Level-menu pointer at x = 25+57-62 = 20 and y = 38+20*index; the `sImg` panel is
            // drawn at x=30, y=13.
            g.drawImage(pImg,left+this.buttonWidth-62,top+8+(buttonHeight*index),Graphics.TOP|Graphics.LEFT);
            g.drawImage(sImg,left+this.buttonWidth-52,top-17,Graphics.TOP|Graphics.LEFT);
        }
    }

    private void drawLogo(Graphics g)
    {
        g.drawImage(this.logoBackImg,13,top-3,Graphics.TOP|Graphics.LEFT);
    }

    private void drawButtons(Graphics g)
    {
        g.drawImage(buttonImg[0],left+logoWidth,top,Graphics.TOP|Graphics.LEFT);
        g.drawImage(buttonImg[1],left+logoWidth,top+buttonHeight,Graphics.TOP|Graphics.LEFT);
        g.drawImage(buttonImg[2],left+logoWidth,top+buttonHeight*2,Graphics.TOP|Graphics.LEFT);
        g.drawImage(buttonImg[3],left+logoWidth,top+buttonHeight*3,Graphics.TOP|Graphics.LEFT);
    }
   public void commandAction(Command c,Displayable s)
   {
       // Back from any child screen returns to this menu in whatever mode it was in.
       if(c==cmdBack)
            display.setCurrent(this);
       else if(c==cmdOk)
       {
           if(kind==0)
           {
               switch(index)
               {
               // Switching mode keeps `index` at 0, so the level menu opens with its first row
               // selected.
               case 0:kind=1;repaint();break;
               case 1:
                      if(oACScore==null)
                          oACScore = new ACScore(this);
                      display.setCurrent(oACScore);
                      break;
               case 2:
                      if(oACHelp==null)
                          oACHelp = new ACHelp(this);
                      // Help always reopens at its first page.
                      oACHelp.index =0;
                      display.setCurrent(oACHelp);
                      break;
               case 3:
                try{
                      // The flag is set just before the test, so the else branch runs:
                      // `destroyApp(true)` and then `notifyDestroyed`.
                      ACLogo.safeToExit = true;
                      if(!ACLogo.safeToExit)
                           oAloneChess.destroyApp(false);
                      else
                      {
                          oAloneChess.destroyApp(true);
                          oAloneChess.notifyDestroyed();
                      }
                       
                    }catch(MIDletStateChangeException me)
                    {safeToExit=true;}
                       break;
               }
           }
           else if(kind==1)
           {
               switch(index)
               {
               // Rows 0..2 start one shared game canvas at level 0, 1 or 2.
               case 0:
                   if(oACCanvas==null)
                       oACCanvas = new ACCanvas(this);
                    oACCanvas.start(0);
                    break;
               case 1:
                   if(oACCanvas==null)
                       oACCanvas = new ACCanvas(this);
                   oACCanvas.start(1);
                   break;
               case 2:
                   if(oACCanvas==null)
                       oACCanvas = new ACCanvas(this);
                   oACCanvas.start(2);
                   break;
               case 3:
                       // Row 3 of the level menu returns to the main menu.
                       kind=0;
                       repaint();
                       break;
               }
           }
       }
   }
}
