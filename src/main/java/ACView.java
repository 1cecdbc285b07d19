/*
 * Post-game result screen, shown as a Form rather than drawn on the canvas. The constructor turns
 * the played time into a total in seconds. start then asks the record holder for the current kind
 * whether that total qualifies. If it does, the form offers a name field and a save command;
 * otherwise it offers only a back command. Saving passes the name and the seconds, as text, to the
 * same record holder, and both commands then hand control back to the logo screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

public class ACView extends Canvas
                    implements CommandListener{
    TextField tfName = null;//名字文本框
    Form     fm = null;
    String tempStr;
    ACLogo oACLogo;//记录控制器
    
    int score;//当前成绩
    int w;
    int h;
    int kind;//当前威望力
    int min;//分钟
    int se;
    int index;//当前下标
    Command cmdOk;
    Command cmdBack;
    
    public ACView(ACLogo oACLogo , int hour , int minute , int se , int kind){
       this.oACLogo = oACLogo;
       // Names are capped at five characters.
       tfName = new TextField("姓名" , null , 5 , TextField.ANY);
       // min adds whole hours as minutes, and score is the whole time in seconds. For 1 h 2 min
       // 5 s, min is 62 and score is 3725.
       min = hour * 60 + minute;
       this.se = se;
       score = min * 60 + se;
       this.kind = kind;
       cmdOk = new Command("保存" , Command.SCREEN , 0);
       cmdBack= new Command("返回" , Command.SCREEN , 1);
       
    }
    
    public void start(){   
        fm = new Form("成绩点评");        
        if(isLowScore()){
            tempStr = new StringBuffer("您的成绩是:")
			.append(String.valueOf(min))
			.append("分")
			.append(String.valueOf(se))
			.append("秒").append("\n")
			.append("的成绩真是太棒了！")
			.append("已经成为我们英雄榜的一员，请赶快输入姓名吧!").toString();
            fm.append(tempStr);
            fm.addCommand(cmdOk);
            fm.addCommand(cmdBack);
            fm.append(tfName);
            fm.setCommandListener(this);
        }
        else{
            tempStr =new StringBuffer("您的成绩是:")
			.append(String.valueOf(min))
			.append("分")
			.append(String.valueOf(se))
			.append("秒").append("\n")
			.append("很遗憾您这次无法登入我们的英雄榜")
			.append("请再接再厉相信您一定会成功的")
			.toString();
            fm.append(tempStr);
            fm.addCommand(cmdBack);
            fm.setCommandListener(this);
        }
        oACLogo.display.setCurrent(fm);
    }
    
    /**
     *判断是否如果是在英雄榜成绩表中
     */
    private boolean isLowScore(){
        // Kinds 0 to 2 select the matching record holder; any other kind never qualifies, so the
        // player only gets the back command.
        switch(kind){
            case 0:{
                if(oACLogo.oACRms0.isLowScore(score)) {
                    return true;
                }
                else {
                    return false;
                }                 
            }
            case 1:{
                if(oACLogo.oACRms1.isLowScore(score)) {
                    return true;
                }
                else {
                    return false;
                }
            }
            case 2:{
                if(oACLogo.oACRms2.isLowScore(score)) {
                    return true;
                }
                else {
                    return false;
                }
            }
            default:
                return false;
        }        
    }

    /**
     * Nothing is drawn here, because start puts the form on the display instead.
     */
    public void paint(Graphics g){
    }
    
    /**
     * A kind outside 0 to 2 saves nothing on OK but still returns to the logo screen.
     */
    public void commandAction(Command com , Displayable dis){
        if(com == cmdOk){
            switch(kind){
                case 0:{
                    // The score is stored as its decimal text, the same form the leaderboard reads
                    // back with Integer.parseInt.
                    oACLogo.oACRms0.addLowScore(tfName.getString() , 
                                                String.valueOf(score));
		    break;
                }
                case 1:{                     
                    oACLogo.oACRms1.addLowScore(tfName.getString() , 
                                                String.valueOf(score));
                    break;
                }
                case 2:{
                    oACLogo.oACRms2.addLowScore(tfName.getString() , 
                                                String.valueOf(score));
                    break;
                }
            }
            oACLogo.start(this,0);
        }
        else if(com == cmdBack){
            oACLogo.start(this,0);
        }
    }
}
