/*
 * Billing stand-in for the store's billing service, which is not rebuilt. It knows no purchase
 * unless a test's own call gives it one, so every redeem answers unpaid (false) by default.
 */
package com.paperlit.billing.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.paperlit.paperlitcore.domain.PurchasedTransactionList;

import java.util.HashMap;
import java.util.Map;

import app.binder.BillingBinder;

public class BillingSPService extends Service {
    private final Map<String, PurchasedTransactionList> purchases = new HashMap<>();

    public static boolean bind(Context context, ServiceConnection connection) {
        return context.bindService(new Intent(context, BillingSPService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new BillingBinder(this);
    }

    /** For tests only: the transactions that a redeem of this product finds. */
    public void setPurchasedTransactions(String productId, PurchasedTransactionList transactions) {
        purchases.put(productId, transactions);
    }

    /** Broadcasts the result locally: true with the transactions when the product was bought. */
    public void redeemTransaction(String productId) {
        PurchasedTransactionList transactions = purchases.get(productId);
        Intent result = new Intent("BillingService.transactionsRedeem")
                .putExtra("BillingService.transactionResult", transactions != null && transactions.getCount() > 0)
                .putExtra("BillingService.transactionList", transactions);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
