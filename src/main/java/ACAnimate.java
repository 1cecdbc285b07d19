import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * Start screen: the title falls from the top of the screen to its middle in 20 frames 100 ms
 * apart, then the logo menu is shown.
 */
public class ACAnimate extends Canvas implements Runnable
{
    Display display;
    ACLogo oACLogo;
    int frame;//当前帧
    
    public ACAnimate(Display display,ACLogo oACLogo)
    {
        this.display = display;
        this.oACLogo = oACLogo;
        new Thread(this).start();
    }
    
    public void run()
    {
        for(int i=0;i<20;i++)
        {
            frame = i;
            repaint();
            try{Thread.sleep(100);}catch(InterruptedException e){}
        }
        display.setCurrent(oACLogo);
    }
    
    public void paint(Graphics g)
    {
        g.setColor(0,0,0);
        g.fillRect(0,0,getWidth(),getHeight());
        g.setColor(255,132,0);
        // The top drops from 0 at frame 0 to half the height at frame 19, e.g. 75 on a 150-pixel
        // screen; dividing by 19, not 20, lands the last frame on the middle.
        g.drawString("单身贵族",getWidth()/2,getHeight()/2*frame/19,Graphics.TOP|Graphics.HCENTER);
    }
}
