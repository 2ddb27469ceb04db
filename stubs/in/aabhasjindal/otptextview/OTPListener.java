/*
 * Stand-in for the OtpTextView library, which is not served here: told of every change to the code
 * and of the code once it is complete.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
