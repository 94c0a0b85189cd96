/*
 * Maps the SIM's operator code (MCC followed by MNC, as getSimOperator returns it) to a carrier
 * number for the billing code, with -1 when no SIM is ready.
 */
package com.dravora;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class Util {

    /**
     * The SIM's operator: -1 no SIM ready, 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any
     * other.
     */
    public static int getOperatorType(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Checked before the switch, so an absent or locked SIM gives -1 whatever getSimOperator
        // would return.
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return -1;
        }
        // A ready SIM with "46001" matches the second list and gives 2, while a code in no list,
        // such as "31026", falls to default and gives 0.
        switch (tm.getSimOperator()) {
        case "46000": case "46002": case "46004": case "46007": case "46008":
            return 1;
        case "46001": case "46006": case "46009":
            return 2;
        case "46003": case "46005": case "46011":
            return 3;
        default:
            return 0;
        }
    }

}
