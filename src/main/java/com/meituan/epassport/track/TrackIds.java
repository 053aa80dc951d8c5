/*
 * Groups constant tracking identifier strings into five nested interfaces. As interface fields,
 * they are implicitly public, static and final, so they are read as, for example, HomeIds.firstBid
 * without an instance. The Cid and Bid names match the cid and bid parameters of StatUtil's
 * methods, but nothing here records which bid belongs with which cid.
 */
package com.meituan.epassport.track;

public interface TrackIds {

    interface HomeIds {
        String firstBid = "40629386";
        String firstCid = "c_ixt46yhz";
        String secondBid = "b_ldu4k6qk";
        String thirdBid = "b_d4hfacso";
        String fourthBid = "40629449";
        String secondCid = "c_iydqno8j";
        String fifthBid = "b_dhj1scn4";
        String sixthBid = "b_o48097xs";
        String seventhBid = "b_tehpo78b";
    }

    interface LoginIds {
        String firstBid = "40629587";
        String firstCid = "c_zcfttpbk";
        String secondBid = "40629592";
        String secondCid = "c_f67equv8";
        String thirdBid = "40629595";
        String thirdCid = "c_pgewb66i";
        String fourthBid = "b_pjocosgo";
    }

    interface RegisterIds {
        String firstBid = "40629561";
        String firstCid = "c_urq7mieh";
        String secondBid = "40629565";
        String secondCid = "c_fas57u0t";
        String thirdBid = "40629573";
        String thirdCid = "c_r9unl5q4";
        String fourthBid = "b_0kxsp3ib";
    }

    interface ForgetIds {
        String firstBid = "40629537";
        String firstCid = "c_30t2kapa";
        String secondBid = "40629545";
        String secondCid = "c_8ru3gypf";
    }

    interface BindIds {
        String firstBid = "40629608";
        String firstCid = "c_zh5uep1k";
        String secondBid = "b_6ciybp5j";
        /**
         * Holds the same string as firstCid in this group, so events using either one report under
         * a single cid.
         */
        String secondCid = "c_zh5uep1k";
        String thirdBid = "b_ne4kyo73";
    }
}
