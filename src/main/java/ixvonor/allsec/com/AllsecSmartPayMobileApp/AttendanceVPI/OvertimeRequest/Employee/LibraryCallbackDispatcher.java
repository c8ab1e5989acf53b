package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

/**
 * The error listener of the upload requests (kinds 0, 1 and 5). Its other callback cases (library
 * internals and handlers no caller registered it for) were dropped, as no file created it for them.
 */
public final class LibraryCallbackDispatcher implements C2.n_2 {
    public final int kind;

    public LibraryCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kinds 0, 1 and 5 ignore the error. Other kinds only call toString on it, so no kind rethrows
     * it.
     */
    @Override // C2.n_2
    public void e(C2.t_2 error) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 5:
                return;
            default:
                error.toString();
                return;
        }
    }
}
