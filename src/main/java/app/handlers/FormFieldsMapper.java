/*
 * Builds the next phone login state from a phone verification result. consume casts the Result and
 * delegates to reduce. reduce carries the phone number and code over from the current state d, and
 * takes a value from the result wherever the result has one. A null d is treated as having no
 * phone number and no code.
 */
package app.handlers;

import app.appointmentstate.PhoneLoginState;
import app.appointmentstate.PhoneVerificationResult;
import app.intent2.MessageConsumer;
import app.intent2.Result;
import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

public final class FormFieldsMapper implements MessageConsumer<PhoneLoginState, Result> {
    @Override
    public Object consume(PhoneLoginState display, Result result, Continuation continuation) {
        // Throws ClassCastException for any Result that is not a PhoneVerificationResult.
        return reduce(display, (PhoneVerificationResult) result, continuation);
    }

    public Object reduce(PhoneLoginState d, PhoneVerificationResult r, Continuation continuation) {
        PhoneLoginState next;
        // The loaded number replaces the old one and the typed code is kept. For example, d with
        // code "12" and a loaded "555" gives SignedOut("555", "12").
        if (r instanceof PhoneVerificationResult.PhoneNumberLoaded) {
            String phone = ((PhoneVerificationResult.PhoneNumberLoaded) r).getPhoneNumber();
            // A null d or null code becomes "", so SignedOut gets non-null strings here.
            String code = d != null ? d.getCode() : null;
            next = new PhoneLoginState.SignedOut(phone, code != null ? code : "");
        } else if (r instanceof PhoneVerificationResult.VerificationCodeUpdated) {
            String phone = d != null ? d.getPhoneNumber() : null;
            next = new PhoneLoginState.SignedOut(phone != null ? phone : "", ((PhoneVerificationResult.VerificationCodeUpdated) r).getCode());
        } else if (r instanceof PhoneVerificationResult.PhoneVerificationReset) {
            String phone = d != null ? d.getPhoneNumber() : null;
            String code = d != null ? d.getCode() : null;
            // Reset moves to SigningIn and keeps both fields, with nulls turned into "".
            next = new PhoneLoginState.SigningIn(phone != null ? phone : "", code != null ? code : "");
        } else if (r instanceof PhoneVerificationResult.PhoneVerificationIdle) {
            String phone = d != null ? d.getPhoneNumber() : null;
            String code = d != null ? d.getCode() : null;
            // Idle moves to SignedIn and keeps the phone number and code from d.
            next = new PhoneLoginState.SignedIn(phone != null ? phone : "", code != null ? code : "");
        } else if (r instanceof PhoneVerificationResult.PhoneVerificationFailed) {
            // Unlike the other branches, a null d or null field is passed on as null rather than
            // replaced by "".
            next = new PhoneLoginState.DisplayingError(d != null ? d.getPhoneNumber() : null, d != null ? d.getCode() : null, ((PhoneVerificationResult.PhoneVerificationFailed) r).getMessage());
        } else {
            // Reached for a null r or an unmatched PhoneVerificationResult subtype.
            throw new NoWhenBranchMatchedException();
        }
        return next;
    }
}
