/*
 * Holds one shared offset between the server and device clocks, so getServerDate can estimate the
 * server's current time.
 */
package it.mxm345.core;

import it.mxm345.utils.Logger;

import java.util.Calendar;
import java.util.Date;

public class TimeManager {
    private int timeDifference=0;
    private static TimeManager instance;

    public static TimeManager getInstance() {
        if(instance==null){
            instance=new TimeManager();
        }
        return instance;
    }

    /**
     * For example, a server 5000 ms ahead stores 5000, which getServerDate adds to now. If parsing
     * fails, the previous offset stays.
     */
    public void setTimeDifference(String serverTime){
        try {
            Date serverDate=new Date(serverTime);
            timeDifference=(int)(serverDate.getTime() - new Date().getTime());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public Date getServerDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MILLISECOND, timeDifference);
        return calendar.getTime();
    }
}
