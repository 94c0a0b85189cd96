/*
 * Tests PayUtil.pay and start-up. The carrier is steered through the shadow TelephonyManager and
 * each SDK's answer through the static paid flags of the three billing classes. Each case checks
 * the list of results its callback received. Together the cases expect this order: no ready SIM
 * fails at once, a paid unified SDK succeeds on any carrier, and otherwise China Mobile's or China
 * Telecom's SDK decides while China Unicom fails.
 */
package com.galdalia.xiyou.utils;

import static com.galdalia.xiyou.GameHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.dravora.PayInterface;
import com.dravora.Util;
import com.galdalia.xiyou.data.Data;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    /**
     * Static flags outlive a test, so they go back to their defaults; a paid left true would let
     * later purchases succeed.
     */
    @After
    public void unpaid() {
        PayInterface.paid = false;
        GameInterface.paid = false;
        GameInterface.musicEnabled = true;
        EgamePay.paid = false;
    }

    private static void sim(String operator) {
        sim(TelephonyManager.SIM_STATE_READY, operator);
    }

    private static void sim(int state, String operator) {
        ShadowTelephonyManager tm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        tm.setSimState(state);
        tm.setSimOperator(operator);
    }

    /** The results the callback got, after the main looper has run what the purchase posted. */
    private static List<Boolean> pay(Activity activity) {
        List<Boolean> results = new ArrayList<>();
        PayUtil.pay(activity, PayUtil.PayType.ReviveGift, results::add);
        // Draining the main looper lets results that the purchase posted through a handler reach
        // the list before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void noSimFailsAtOnce() {
        sim(TelephonyManager.SIM_STATE_ABSENT, "");
        // paid is true so that a success could show; the false must therefore come from the SIM
        // check, before any SDK is asked.
        PayInterface.paid = true;
        assertEquals(List.of(false), pay(launch()));
    }

    @Test
    public void unifiedSdkPaidNeedsNoCarrier() {
        // A China Unicom code with no carrier SDK paid, so only PayInterface can produce the true.
        sim("46001");
        PayInterface.paid = true;
        assertEquals(List.of(true), pay(launch()));
    }

    @Test
    public void chinaMobileDecidesWhenUnifiedUnpaid() {
        // PayInterface stays unpaid, so the true has to come from GameInterface, the China Mobile
        // SDK.
        sim("46000");
        GameInterface.paid = true;
        assertEquals(List.of(true), pay(launch()));
    }

    @Test
    public void chinaUnicomUnpaidFails() {
        sim("46001");
        // No flag set: the unified SDK answers unpaid, and no China Unicom SDK is there to turn it
        // into a success.
        assertEquals(List.of(false), pay(launch()));
    }

    @Test
    public void chinaTelecomDecidesWhenUnifiedUnpaid() {
        sim("46003");
        EgamePay.paid = true;
        assertEquals(List.of(true), pay(launch()));
    }

    @Test
    public void chinaMobileMusicSettingSetsSoundAtStart() {
        sim("46000");
        // With China Mobile's music setting off, start-up is expected to switch Data.isSoundOn off
        // as well.
        GameInterface.musicEnabled = false;
        launch();
        assertFalse(Data.isSoundOn);
    }

    @Test
    public void operatorTypes() {
        Activity activity = launch();
        // The SIM changes after launch, which works because getOperatorType reads it on every
        // call.
        sim(TelephonyManager.SIM_STATE_ABSENT, "");
        assertEquals(-1, Util.getOperatorType(activity));
        // Row type - 1 holds the codes expected to give type, so row 0 lists the ones expected to
        // give 1.
        String[][] operators = { { "46000", "46002", "46004", "46007", "46008" }, { "46001", "46006", "46009" }, { "46003", "46005", "46011" } };
        for (int type = 1; type <= 3; type++) {
            for (String operator : operators[type - 1]) {
                sim(operator);
                // The operator code serves as the assertion message, so a failure names the code.
                assertEquals(operator, type, Util.getOperatorType(activity));
            }
        }
        // A code in none of the three rows, expected to give 0.
        sim("31026");
        assertEquals(0, Util.getOperatorType(activity));
    }
}
