package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

// The name AttendanceTouchListener gives DialogClickHandler for its pickers (actions 2, 14, 15, 18,
// 21 and 24, each with the touch listener as target).
public final class ChoiceClickHandler extends DialogClickHandler {
    public ChoiceClickHandler(int action, Object target) {
        super(action, target);
    }
}
