/*
 * Maps a service kind and a size flag to an integer activity id. Each of the four public lookups
 * picks the GJ constant set when tye is 0 and the SZ set when tye is 1, then takes the BIG or
 * SMALL constant by the big flag. Any other tye returns 0. The lookups keep no state and read only
 * the constants below.
 */
package com.zalvitor.mvp.help;

public class BalanceStatisticsUtils {
    /**
     * The SZ and GJ sets hold the same values for wash, polishing and wax, so for those kinds tye
     * changes nothing. Only steam differs: 4102 here against 3021 in GJ.
     */
    private static final int SZ_SMALL_CAR_WASH=81;//洗车
    private static final int SZ_BIG_CAR_WASH=3000;//洗车
    private static final int SZ_SMALL_POLISHING=3023;//抛光
    private static final int SZ_BIG_POLISHING=3024;//抛光
    private static final int SZ_SMALL_WAX=82;//打蜡
    private static final int SZ_BIG_WAX=3020;//打蜡
    /**
     * Big and small steam share one id, so the big flag makes no difference in
     * getActivityIdFromSN.
     */
    private static final int SZ_SMALL_STEAM=4102;//蒸汽
    private static final int SZ_BIG_STEAM=4102;//蒸汽

    private static final int GJ_SMALL_CAR_WASH=81;//洗车
    private static final int GJ_BIG_CAR_WASH=3000;//洗车
    private static final int GJ_SMALL_POLISHING=3023;//抛光
    private static final int GJ_BIG_POLISHING=3024;//抛光
    private static final int GJ_SMALL_WAX=82;//打蜡
    private static final int GJ_BIG_WAX=3020;//打蜡
    private static final int GJ_SMALL_STEAM=3021;//蒸汽
    private static final int GJ_BIG_STEAM=3021;//蒸汽

    public static int getActivityIdFromXC(int tye,boolean big){
        // 0 is the result for any tye other than 0 or 1. Example: getActivityIdFromXC(1, true)
        // takes case 1 and returns SZ_BIG_CAR_WASH, which is 3000.
        int id=0;
        switch (tye){
            case 0:
                id=big?GJ_BIG_CAR_WASH:GJ_SMALL_CAR_WASH;
                break;
            case 1:
                id=big?SZ_BIG_CAR_WASH:SZ_SMALL_CAR_WASH;
                break;
            default:
                break;
        }
        return id;
    }
    public static int getActivityIdFromDL(int tye,boolean big){
        int id=0;
        switch (tye){
            case 0:
                id=big?GJ_BIG_WAX:GJ_SMALL_WAX;
                break;
            case 1:
                id=big?SZ_BIG_WAX:SZ_SMALL_WAX;
                break;
            default:
                break;
        }
        return id;
    }
    public static int getActivityIdFromSN(int tye,boolean big){
        int id=0;
        switch (tye){
            case 0:
                id=big?GJ_BIG_STEAM:GJ_SMALL_STEAM;
                break;
            case 1:
                id=big?SZ_BIG_STEAM:SZ_SMALL_STEAM;
                break;
            default:
                break;
        }
        return id;
    }
    public static int getActivityIdFromPG(int tye,boolean big){
        int id=0;
        switch (tye){
            case 0:
                id=big?GJ_BIG_POLISHING:GJ_SMALL_POLISHING;
                break;
            case 1:
                id=big?SZ_BIG_POLISHING:SZ_SMALL_POLISHING;
                break;
            default:
                break;
        }
        return id;
    }
}
