/*
 * Provider whose get() simply forwards to the volatile delegate b.
 */
package com.google.firebase.components;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher;

import com.google.firebase.inject.Provider;

public final class s_2 implements Provider {
    public static final LibraryCallbackDispatcher c = new LibraryCallbackDispatcher(11);
    public static final EmptyOptionalProvider d = new EmptyOptionalProvider(1);

    public LibraryCallbackDispatcher a;
    public volatile Provider b;

    @Override
    public final Object get() {
        // b must be assigned before get() is called, or a NullPointerException is thrown.
        return b.get();
    }
}
