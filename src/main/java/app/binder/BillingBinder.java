package app.binder;

import android.os.Binder;

import com.paperlit.billing.services.BillingSPService;

/**
 * Hands the bound billing service to its client in the same process.
 */
public class BillingBinder extends Binder {
    private final BillingSPService service;

    public BillingBinder(BillingSPService service) {
        this.service = service;
    }

    public BillingSPService getService() {
        return service;
    }
}
