/*
 * Builds and binds the scrolling form, whose root must be a ScrollView. inflate creates it from
 * StringIds.scrollFormLayout and passes the root to bind. bind fetches sixteen required children:
 * five text inputs, each paired with its TextInputLayout, a SilentRadioGroup, a nested layout, two
 * RadioButtons and two CheckboxCells. The nested layout is not stored as a raw view; it is wrapped
 * by RootOnlyBinding.bind during the same pass. A ScrollFormBinding is created only when every
 * lookup succeeds, and the first missing ID raises a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CheckboxCell;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.SilentRadioGroup;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CustomTextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final CustomTextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final CustomTextInputEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final CustomTextInputEditText fourthInput;

    public final TextInputLayout fourthInputLayout;

    public final CustomTextInputEditText fifthInput;

    public final TextInputLayout fifthInputLayout;

    public final SilentRadioGroup optionGroup;

    /**
     * Holds the result of RootOnlyBinding.bind for the view found under scrollFormInnerLayout, not
     * that view itself.
     */
    public final RootOnlyBinding innerBinding;

    public final RadioButton firstRadio;

    public final CheckboxCell firstCheckbox;

    public final CheckboxCell secondCheckbox;

    public final RadioButton secondRadio;

    /**
     * The constructor is private, so instances come only from bind, after all sixteen lookups have
     * returned non-null.
     */
    private ScrollFormBinding(ScrollView rootView, CustomTextInputEditText firstInput,
            TextInputLayout firstInputLayout, CustomTextInputEditText secondInput,
            TextInputLayout secondInputLayout, CustomTextInputEditText thirdInput,
            TextInputLayout thirdInputLayout, CustomTextInputEditText fourthInput,
            TextInputLayout fourthInputLayout, CustomTextInputEditText fifthInput,
            TextInputLayout fifthInputLayout, SilentRadioGroup optionGroup,
            RootOnlyBinding innerBinding, RadioButton firstRadio,
            CheckboxCell firstCheckbox, CheckboxCell secondCheckbox,
            RadioButton secondRadio) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.optionGroup = optionGroup;
        this.innerBinding = innerBinding;
        this.firstRadio = firstRadio;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.secondRadio = secondRadio;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it so the parent can supply layout parameters,
        // then added by hand when attachToParent is true. In that case parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(StringIds.scrollFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFormBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure exit. Every step first sets id, then searches,
        // and breaks out on null. The reported ID is therefore the first absent one in this order.
        // For example, if scrollFormThirdInput is missing, the message names it, and none of the
        // eleven lookups after it run.
        missingId: {
            id = ViewIds.scrollFormFirstInput;
            CustomTextInputEditText firstInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFirstInputLayout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollFormSecondInput;
            CustomTextInputEditText secondInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.scrollFormSecondInputLayout;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollFormThirdInput;
            CustomTextInputEditText thirdInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.scrollFormThirdInputLayout;
            TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFourthInput;
            CustomTextInputEditText fourthInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFourthInputLayout;
            TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFifthInput;
            CustomTextInputEditText fifthInput = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFifthInputLayout;
            TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollFormOptionGroup;
            // This cast throws ClassCastException if the view under this ID is some other radio
            // group or view class; only absence leads to the NullPointerException path.
            SilentRadioGroup optionGroup = (SilentRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = ViewIds.scrollFormInnerLayout;
            // The view is fetched as a plain View first, so a missing nested layout goes through
            // the shared missing-ID path with scrollFormInnerLayout in id. Only a found view is
            // passed to RootOnlyBinding.bind.
            View innerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (innerBindingView == null) {
                break missingId;
            }
            // This runs before the remaining four lookups, so the nested binding is still created
            // when a later lookup fails and the whole result is discarded. Any exception thrown by
            // RootOnlyBinding.bind propagates out of this method unchanged.
            RootOnlyBinding innerBinding = RootOnlyBinding.bind(innerBindingView);

            id = ViewIds.scrollFormFirstRadio;
            // Like every other child, the radio buttons are looked up from rootView, not from
            // optionGroup.
            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = ViewIds.scrollFormFirstCheckbox;
            CheckboxCell firstCheckbox = (CheckboxCell) ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) {
                break missingId;
            }

            id = ViewIds.scrollFormSecondCheckbox;
            CheckboxCell secondCheckbox = (CheckboxCell) ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) {
                break missingId;
            }

            id = ViewIds.scrollFormSecondRadio;
            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups have succeeded; the root cast requires a
            // ScrollView at the top of the layout.
            return new ScrollFormBinding((ScrollView) rootView, firstInput, firstInputLayout,
                    secondInput, secondInputLayout, thirdInput, thirdInputLayout, fourthInput,
                    fourthInputLayout, fifthInput, fifthInputLayout, optionGroup, innerBinding,
                    firstRadio, firstCheckbox, secondCheckbox, secondRadio);
        }
        // Turns the ID of the failed step into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
