package util;

import android.content.pm.PackageInfo;

import error.ErrorReporter;

public class PackageValidator {
    /** Reports a missing package info; the caller goes on without it. */
    public static void validate(PackageInfo packageInfo) {
        ErrorReporter.reportIfNull("The package info is missing", packageInfo);
    }
}
