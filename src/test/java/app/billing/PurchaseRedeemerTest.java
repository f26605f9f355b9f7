/*
 * Checks PurchaseRedeemer against the library's BillingSPService running in-process. init binds to
 * the service and registers the listener. A redeem made before the connection arrives is held
 * until the main looper delivers it, and each outcome reaches the listener and a toast. The
 * service answers with the transactions stored through setPurchasedTransactions for a product id.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.paperlit.billing.services.BillingSPService;
import com.paperlit.paperlitcore.domain.PurchasedTransactionList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRedeemerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setupService creates the service and runs its onCreate, so its binder is ready for the
     * binding in setUp.
     */
    private final BillingSPService service = Robolectric.setupService(BillingSPService.class);
    private final PurchaseRedeemer redeemer = new PurchaseRedeemer();
    /**
     * Records the listener's callbacks in the order they arrive.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The host's part: binding reaches the billing service through its own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BillingSPService.class), service.onBind(null));
        // The connection is delivered on the main looper, so right after init the service is not
        // yet bound.
        redeemer.init(app, new PurchaseRedeemer.RedeemListener() {
            @Override
            public void onRedeemSucceeded() {
                results.add("succeeded");
            }

            @Override
            public void onRedeemFailed() {
                results.add("failed");
            }
        });
    }

    private static void idle() {
        // Runs every pending main-looper task, such as the service connection and local
        // broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void redeemsPurchasedTransactionsQueuedUntilTheServiceIsBound() {
        service.setPurchasedTransactions("yearly", new PurchasedTransactionList(Arrays.asList("t-1", "t-2")));
        // Called before any idle, so this redeem can only be queued; no callback is possible yet.
        redeemer.redeem("yearly");
        assertTrue(results.isEmpty());

        idle();
        assertEquals(Arrays.asList("succeeded"), results);
        // The toast carries the number of transactions found, two here.
        assertEquals("2 purchases restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsOnlyTheLastQueuedRedeemWhenTheServiceConnects() {
        service.setPurchasedTransactions("yearly", new PurchasedTransactionList(Arrays.asList("t-1")));
        redeemer.redeem("monthly");
        // The second redeem replaces the queued first one, so when the service connects only
        // "yearly" is sent and the "monthly" one never reports a failure.
        redeemer.redeem("yearly");

        idle();
        assertEquals(Arrays.asList("succeeded"), results);
        assertEquals("1 purchases restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failsWhenTheServiceFindsNoPurchase() {
        // Idling first lets the service connect, so the redeem below goes straight to it.
        idle();
        redeemer.redeem("monthly");
        idle();
        // No transactions were stored for "monthly", so the listener's failure path runs and the
        // generic error toast is shown.
        assertEquals(Arrays.asList("failed"), results);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyUnbindsAndStopsListening() {
        idle();
        redeemer.redeem("monthly");
        idle();
        redeemer.destroy();
        // destroy releases exactly one binding.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // A broadcast with the action the redeemer listened for no longer adds a result, which
        // shows that destroy also unregistered the receiver.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("BillingService.transactionsRedeem"));
        idle();
        assertEquals(Arrays.asList("failed"), results);
    }
}
