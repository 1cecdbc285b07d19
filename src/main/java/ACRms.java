/*
 * Keeps a fixed-size leaderboard of name/score strings in a named RMS record store. The
 * constructor opens the store and reads the first `maxRecords` records into `names`/`scores` if
 * any exist; otherwise it writes default entries. It then closes the store. `isHighScore` or
 * `isLowScore` finds where a score belongs and stores it in `insertIndex`. `addHighScore` and
 * `addLowScore` then shift entries down and rewrite the whole store, so one of the checks must run
 * before an add.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class ACRms
{
    private String rmsName;
    /**
     * Chooses the default fill for an empty store: 0 writes "0", 1 writes "6000", any other value
     * writes nothing.
     */
    private int orderBy;
    private int nameIndex,scoreIndex;
    private int maxLength;
    /**
     * Set only by `isHighScore`/`isLowScore` and read by `addHighScore`; it starts at 0.
     */
    private int insertIndex;
    public int maxRecords;
    public String [] names,scores;
    public RecordStore rs;
    public RecordEnumeration re;
    
    public ACRms() { this("default",5,0); }
    public ACRms(String rmsName)
    {
       this(rmsName,5,0);
    }
    
    public ACRms(String rmsName,int maxRecords)
    {
        this(rmsName,maxRecords,0);
    }
    
    public ACRms(String rmsName,int maxRecords,int orderBy)
    {
        this.rmsName = rmsName;
        this.maxRecords = maxRecords;
        this.orderBy   = orderBy;
        
        try
        {
            rs = RecordStore.openRecordStore(this.rmsName,true);
            names  = new String[this.maxRecords];
            scores = new String[this.maxRecords];
            // Each default is appended as a new record while `rs` is still open; a fresh store
            // gives these records IDs 1..maxRecords, which `getRecordList` relies on.
            if(rs.getNumRecords()>0)
            {
                getRecordList();
            }
            else
            {
                setRecordList();
            }
            rs.closeRecordStore();
        }catch(Exception e)
        {
            System.out.println("Rms create error: "+e.getMessage());
        }
    }
    
    private void setRecordList()
    {
        switch(orderBy)
        {
        case 0:
            initLow();
            break;
        case 1:
            initHigh();
            break;
        }
    }
    
    private void initLow(){
        for(int i=0;i<maxRecords;i++)
        {
            names[i] = "无名英雄";
            scores[i] = "0";
            saveScore(names[i],scores[i]);
        }
    }
    
    private void initHigh()
    {
        for(int i=0;i<maxRecords;i++)
          {
              names[i]  = "无名英雄";
              scores[i] = "6000";
              saveScore(names[i],scores[i]);
          }
    }
    
     /**
      * Record format is two `writeUTF` strings, name then score, matching the two `readUTF` calls
      * in `getRecordList`. Each call appends one record.
      */
     private void saveScore(String name,String score)
     {
         ByteArrayOutputStream bos     = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(bos);
         try
         {
             dos.writeUTF(name);
             dos.writeUTF(score);
             dos.flush();
             byte [] bt = bos.toByteArray();
             rs.addRecord(bt,0,bt.length);
             bos.reset();
         }catch(Exception e){System.out.println("saveScore error: "+e.getMessage());}
     }
     
     private void getRecordList()
     {
         int i;
         byte [] record=null;
         if (rs!=null)
         {
             try
             {
                 // Reads record IDs 1..maxRecords; an exception ends the loop and leaves the
                 // remaining entries as they were.
                 for(i=0;i<maxRecords;i++)
                 {
                    record = rs.getRecord(i+1);
                    ByteArrayInputStream bis = new ByteArrayInputStream(record);
                    DataInputStream dis = new DataInputStream(bis);
                    names[i]  = dis.readUTF();
                    scores[i] = dis.readUTF();
                    System.out.println("score integer = "+Integer.parseInt(scores[i]));
                 }
             }catch(Exception e){System.out.println(e.getMessage());}
         }
     }
     
     /**
      * For tables sorted with larger scores first: the first entry strictly below `score` is the
      * slot. With 6000,5000,... and score 5500, `insertIndex` becomes 1. Returns false when no
      * entry is lower or a stored score does not parse.
      */
     public boolean isHighScore(int score)
     {
         int i;
         try
         {
             for(i=0;i<maxRecords;i++)
             {
                 if(score>Integer.parseInt(scores[i]))
                 {
                     insertIndex = i;
                     return true;
                 }
             }
             return false;
         }catch(Exception e)
         {
             System.out.println("isHighScore error: orderBy "+orderBy+" score "+score);
             return false;
         }
     }
     
     /**
      * For tables where smaller is better: the first entry at or above `score` is the slot, so
      * ties go before existing entries. With 100,200,300 and score 200, `insertIndex` becomes 1.
      */
     public boolean isLowScore(int score)
     {
         int i;
         System.out.println("test is loe score now !");
         System.out.println("load score "+score);
         try
         {
             for(i=0;i<maxRecords;i++)
             {
        System.out.println("test is low score record score = "+Integer.parseInt(scores[i]));
                 if(score<=Integer.parseInt(scores[i]))
                 {
                     insertIndex = i;
                     return true;
                 }
             }
             return false;
         }catch(Exception e)
         {
             System.out.println("isLowScore error: orderBy "+orderBy+" score "+score);
             return false;
         }
     }
     
     public void addHighScore(String name,String score)
     {
         int i;
         try
         {
            if(insertIndex != -1)
            {
                // Shifts from the bottom up so nothing is overwritten before it is copied; the
                // last entry drops off. With 5 records and `insertIndex` 1, entries 1..3 move to
                // 2..4 and the old entry 4 is lost.
                for(i=maxRecords-1;i>insertIndex;i--)
                {
                    names[i] = names[i - 1];
                    scores[i] = scores[i - 1];
                }
             
                names[insertIndex]  = name;
                scores[insertIndex] = score;
                saveScoreList();
            }
         }catch(Exception e){System.out.println("addHightScore error: "+e.getMessage());}
     }
     
     /**
      * Uses the same insertion; the ordering comes from whichever check set `insertIndex`.
      */
     public void addLowScore(String name,String score)
     {
         addHighScore(name,score);
     }
     
     private void saveScoreList()
     {
         int i;
         try
         {
             // Deleting and recreating the store restarts record IDs at 1, so the rewritten list
             // again occupies IDs 1..maxRecords in table order.
             RecordStore.deleteRecordStore(rmsName);
             rs = RecordStore.openRecordStore(rmsName,true);
             for(i=0;i<maxRecords;i++)
             {
                 saveScore(names[i],scores[i]);
             }
             rs.closeRecordStore();
         }catch(Exception e){System.out.println("saveScore= "+e.getMessage());}
     }
     
     private void deleteScoreList()
     {
         try
         {
             for(int i=1;i<rs.getNumRecords();i++)
             {
                 rs.deleteRecord(i);
             }
         }catch(Exception e){System.out.println("deleteScore error"+e.getMessage());}
     }
}
