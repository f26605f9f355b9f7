/*
 * Sends product ids to the billing service for redemption and reports the outcome with a toast and
 * an optional listener. init stores the context and listener, and start then registers with the
 * event bus, gets the local broadcast manager and binds the service. Once the service is
 * connected, redeem calls go straight to it; before that, they are pushed onto pendingRedeems. The
 * result comes back as a local broadcast, handled by transactionReceiver, which is registered on
 * each direct redeem. destroy unbinds the service and drops the receiver, the manager and the
 * listener.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppConfig;
import com.paperlit.billing.services.BillingSPService;
import com.paperlit.paperlitcore.domain.PurchasedTransactionList;
import com.tecnichenuove.olivoeolio.R;

import app.binder.BillingBinder;
import app.events.EventBus;

import java.util.Stack;

/**
 * Redeems purchased transactions through {@link BillingSPService}, queueing requests until the service is bound.
 */

public class PurchaseRedeemer {

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, and redeem uses it to
     * test whether the service is connected.
     */
    private BillingSPService billingService;

    private ServiceConnection serviceConnection;
    private boolean bound;

    private Context context;
    private RedeemListener listener;

    LocalBroadcastManager broadcastManager;

    private Stack pendingRedeems = new Stack();

    // BroadcastReceivers
    private BroadcastReceiver transactionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing flag counts as failure, because the default passed here is false.
            if (intent.getBooleanExtra("BillingService.transactionResult", false)) {
                PurchasedTransactionList transactionList = intent.getParcelableExtra("BillingService.transactionList");
                // The redeem message from AppConfig is a format string that receives the number of
                // transactions in the list.
                String message = String.format(context.getString(new AppConfig().getRedeemMessageId(context)), transactionList.getCount());
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                if (listener != null)
                    listener.onRedeemSucceeded();
            } else {
                Toast.makeText(context, context.getString(R.string.sp_something_wrong), Toast.LENGTH_LONG).show();
                if (listener != null)
                    listener.onRedeemFailed();
            }
        }
    };

    private void enqueueRedeem(String productId) {
        pendingRedeems.add(productId);
    }


    private void bindService(Context context) {
        serviceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                BillingBinder binder = (BillingBinder) service;
                billingService = binder.getService();
                // Requests made before binding were queued, so one queued id is sent as soon as
                // the service becomes available.
                redeemNext();
            }

            public void onServiceDisconnected(ComponentName className) {
                billingService = null;
            }
        };

        bound = BillingSPService.bind(context, serviceConnection);
    }

    private void redeemNext() {
        if (!pendingRedeems.isEmpty()) {
            redeem((String) pendingRedeems.pop());
        }
    }

    private void start() {
        EventBus.register(this);
        // The manager is set before binding because onServiceConnected can lead to redeem, which
        // registers the receiver through it.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        bindService(context);
    }

    public void destroy() {
        if (serviceConnection != null && bound) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        // broadcastManager is set only in start, so destroy requires init to have run first.
        broadcastManager.unregisterReceiver(transactionReceiver);
        broadcastManager = null;
        listener = null;
    }

    public void init(Context context, RedeemListener redeemListener) {
        this.context = context;
        listener = redeemListener;
        start();
    }

    public void redeem(String productId) {
        if (billingService != null) {
            broadcastManager.registerReceiver(transactionReceiver,
                    new IntentFilter("BillingService.transactionsRedeem"));
            billingService.redeemTransaction(productId);
        } else {
            enqueueRedeem(productId);
        }
    }

    public interface RedeemListener {
        void onRedeemSucceeded();
        void onRedeemFailed();
    }
}
