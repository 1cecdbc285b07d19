/*
 * MIDlet entry point that creates the display, the logo screen and the animation screen, then
 * shows the animation first when the application starts.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class AloneChess extends MIDlet{
    Display display;//显示器
    ACLogo oACLogo;//LOGO界面
    ACAnimate oACAnimate;//动画界面
    public static AloneChess singletone;
    /**
     * 构造函数
     */
    public AloneChess(){
        // Publishes this instance in a static field; each new instance replaces the previous one.
        singletone = this;
        display = Display.getDisplay(this);
        oACLogo = new ACLogo(this);
        oACAnimate = new ACAnimate(display,oACLogo);        
    }
    
    public void startApp(){
        display.setCurrent(oACAnimate);
    }
    
    public void pauseApp(){}
    
    public void destroyApp(boolean unconditional)throws MIDletStateChangeException{
        // A conditional destroy request is refused by throwing, so the application keeps running;
        // an unconditional one returns normally and lets it close.
        if(! unconditional){
            throw new MIDletStateChangeException("please wait for close!");
        }
    }
}
