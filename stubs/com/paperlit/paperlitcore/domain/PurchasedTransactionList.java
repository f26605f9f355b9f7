/*
 * Stand-in for the core library's PurchasedTransactionList, which is not published: the ids of
 * the purchased transactions that a redeem found.
 */
package com.paperlit.paperlitcore.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PurchasedTransactionList implements Parcelable {
    private final ArrayList<String> transactionIds;

    public PurchasedTransactionList(List<String> transactionIds) {
        this.transactionIds = new ArrayList<>(transactionIds);
    }

    public int getCount() {
        return transactionIds.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(transactionIds);
    }

    public static final Creator<PurchasedTransactionList> CREATOR = new Creator<PurchasedTransactionList>() {
        @Override
        public PurchasedTransactionList createFromParcel(Parcel source) {
            return new PurchasedTransactionList(source.createStringArrayList());
        }

        @Override
        public PurchasedTransactionList[] newArray(int size) {
            return new PurchasedTransactionList[size];
        }
    };
}
