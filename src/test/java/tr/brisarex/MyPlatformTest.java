/*
 * Checks MyPlatform's non-ad calls by what they leave behind: activities started on the
 * Robolectric shadow, the latest toast, the SDK logs and the game messages. Payments go through
 * the ZeusPay singleton, whose paying flag some tests switch on and LaunchedApp.unpaid switches
 * off after each. ZeusPlatform then reports the orders or recovers them.
 */
package tr.brisarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zeus.core.api.ZeusPlatform;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class MyPlatformTest extends LaunchedApp {
    /**
     * The item the game buys; its price 600 and id gold_100 reappear in the paid total and in the
     * game message.
     */
    private static final String GOLD =
            "{\"iapPrice\":600,\"iapProductId\":\"gold_100\",\"iapName\":\"Gold\",\"iapInfor\":\"100 gold\"}";

    /**
     * getNextStartedActivity hands back and removes the earliest intent started, or null when
     * there is none.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void exitDialogExitsGame() {
        MyPlatform.ShowExitDialog();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marketOpensAndRewardsRating() {
        // ZeusPlatform.gotoMarket starts the store view and calls onReward at once, which the game
        // is expected to get as the rating award.
        MyPlatform.GotoMarket();
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=tr.brisarex", market.getDataString());
        assertEquals(Arrays.asList("TipsCanvas.getRateAwarde()"), unity());
    }

    @Test
    public void userCenterQqAndCannotPay() {
        MyPlatform.ShowUserCenter();
        assertTrue(logs("ZeusPlatform").contains("showUserCenter"));
        // Under Robolectric no installed app takes the QQ chat intent, so skipQQChat returns false
        // and this failure toast is expected.
        MyPlatform.skipQQChat("10001");
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        MyPlatform.ShowCannotPay();
        assertEquals("计费暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionNameComesFromManifest() {
        assertEquals("1.2.0", MyPlatform.GetVersionName());
    }

    @Test
    public void purchaseNullAndUnpaidSendNothing() {
        // The toast count before and after expects a null item to give no toast at all, while GOLD
        // with paying off gives the failure toast and no game message.
        int toasts = ShadowToast.shownToastCount();
        MyPlatform.PurchaseItem(null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        MyPlatform.PurchaseItem(GOLD);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), unity());
    }

    @Test
    public void paidPurchaseReachesGameAndIsReported() {
        // The paid total lives in the ZeusPay singleton across tests, so it is checked against its
        // earlier value: 0 before gives 600 after.
        float paidBefore = MyPlatform.getPayAmount();
        ZeusPay.getInstance().setPayingForTest(true);
        MyPlatform.PurchaseItem(GOLD);
        assertEquals(Arrays.asList("Sdk.onPurchaseItemComplete(0,gold_100)"), unity());
        assertEquals("支付成功 ", ShadowToast.getTextOfLatestToast());
        // false marks the direct path; reportOrderComplete also drops the order from ZeusPay's
        // unreported list, so the checkPay below finds nothing.
        assertTrue(logs("ZeusPlatform").contains("reportOrderComplete gold_100 false"));
        assertEquals(paidBefore + 600, MyPlatform.getPayAmount(), 0);
        assertEquals(12, MyPlatform.getNoADPayAmount(), 0);

        MyPlatform.checkPay();
        assertEquals(1, unity().size());
    }

    @Test
    public void checkPayRecoversUnreportedOrder() {
        ZeusPay.getInstance().setPayingForTest(true);
        PayParams params = new PayParams();
        params.setPrice(300);
        params.setProductId("no_ads");
        // Paying straight through ZeusPay with a listener that does nothing leaves a paid order
        // that nobody reports.
        ZeusPay.getInstance().pay(activity, params, new OnPayListener() {
            @Override
            public void onPaySuccess(PayOrderInfo info) {
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onPayFailed(int code, String msg) {
            }
        });
        // queryPayOrderInfo hands checkPay the unreported order; the report marks it recovered and
        // removes it, so the second checkPay sends nothing.
        MyPlatform.checkPay();
        assertEquals(Arrays.asList("Sdk.onPurchaseItemComplete(0,no_ads)"), unity());
        assertTrue(logs("ZeusPlatform").contains("reportOrderComplete no_ads true"));
        MyPlatform.checkPay();
        assertEquals(1, unity().size());
    }

    @Test
    public void callTelDials() {
        MyPlatform.callTel();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
    }

    @Test
    public void analyticsGetEvents() {
        // Level "3" is expected to reach the analytics as level_3, started as main; the map prints
        // through Map.toString as {shop=open}.
        Map<String, String> values = Collections.singletonMap("shop", "open");
        MyPlatform.onPlayerlevel(7);
        MyPlatform.StatisticsStartLevel("3");
        MyPlatform.StatisticsFailLevel("3");
        MyPlatform.StatisticsFinishLevel("3");
        MyPlatform.StatisticsCustomEvent("tap");
        MyPlatform.StatisticsCustomEvent("tap", values);
        MyPlatform.StatisticsCustomEvent("tap", values, 2);
        // The whole log is compared, so each call must log once and in order, and launch must log
        // nothing under this tag.
        assertEquals(Arrays.asList("onUserLv 7", "onLevelStart level_3 main", "onLevelFailed level_3",
                "onLevelFinish level_3", "customEvent tap", "customEvent tap {shop=open}",
                "customEventValue tap {shop=open} 2"), logs("ZeusAnalytics"));
    }

    @Test
    public void shareOpensChooser() {
        MyPlatform.ShowShare();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getTitle(), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("我想和你们分享这个游戏"));
    }

    @Test
    public void incentiveSwitchIsRenamedOnlyByGetSwichState() {
        // ZeusPlatform.getSwitchState parses the setting of the given name; as the test's name
        // says, only getSwichState looks incentive_ad up under another name, so the two answers
        // differ.
        assertTrue(MyPlatform.getSwichState("incentive_ad"));
        assertFalse(MyPlatform.switchState("incentive_ad"));
    }

    @Test
    public void openWxLogsConfigAndSendsRequest() {
        MyPlatform.openWX("order-1", "customer-1");
        assertEquals(Arrays.asList("appID: wx5f2c0de15a1b0001 user_name: gh_3a9d1e0b7c21 path: pages/index/index?from=game"),
                logs(">>ZeusRemoteConfig<<"));
    }

    @Test
    public void redemptionCodes() {
        // useCdKey fails with "empty code" or "unknown code", and the toast is expected to carry
        // that message after a fixed prefix.
        MyPlatform.useRedemoTionCode("");
        assertEquals("兑换失败:empty code", ShadowToast.getTextOfLatestToast());
        MyPlatform.useRedemoTionCode("NOPE-0000");
        assertEquals("兑换失败:unknown code", ShadowToast.getTextOfLatestToast());
        // Added codes stay in the ZeusPlatform singleton until redeemed; useCdKey removes each one
        // that succeeds, so both are spent here. open_5 is expected to reach the game as a level
        // to open, and gold as a purchase.
        ZeusPlatform.getInstance().addCdKeyForTest("LEVEL-5", "open_5");
        ZeusPlatform.getInstance().addCdKeyForTest("GOLD-1", "gold");
        MyPlatform.useRedemoTionCode("LEVEL-5");
        MyPlatform.useRedemoTionCode("GOLD-1");
        assertEquals(Arrays.asList("Sdk.onOpenLevel(open_5)", "Sdk.onPurchaseItemComplete(0,gold)"), unity());
    }

    @Test
    public void adTipAndMail() {
        assertTrue(MyPlatform.showAdTip());
        MyPlatform.sendEmailTo();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@studio.example", mail.getDataString());
        assertEquals("标题", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
