/*
 * Holds typed references to a title TextView and seven Buttons found beneath a given root view.
 * Callers pass an already-inflated root to bind, which looks up each child by its ViewIds constant
 * in a fixed order. It either builds a binding whose fields never change or throws on the first
 * child it cannot find. getRoot returns the same root that was passed in, so the binding and the
 * view hierarchy share the same view objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a plain View because this class never casts it to a layout
   * type.
   */
  private final View rootView;

  public final TextView titleText;

  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  public final Button button6;

  public final Button button7;

  private ButtonPanelBinding(View rootView, TextView titleText, Button button1, Button button2,
      Button button3, Button button4, Button button5, Button button6, Button button7) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ButtonPanelBinding bind(View rootView) {
    // Read only after a break, and every break sets it first, so the initial 0 never reaches
    // getResourceName.
    int missingId = 0;
    // Labelled block: the success path returns from inside it, so the code after the block runs
    // only when a lookup failed and jumped out.
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.titleTextId);
      if (titleText == null) {
        missingId = ViewIds.titleTextId;
        break missingId;
      }
      Button button1 = ViewBindings.findChildViewById(rootView, ViewIds.button1Id);
      if (button1 == null) {
        missingId = ViewIds.button1Id;
        break missingId;
      }
      Button button2 = ViewBindings.findChildViewById(rootView, ViewIds.button2Id);
      if (button2 == null) {
        missingId = ViewIds.button2Id;
        break missingId;
      }
      Button button3 = ViewBindings.findChildViewById(rootView, ViewIds.button3Id);
      if (button3 == null) {
        missingId = ViewIds.button3Id;
        break missingId;
      }
      Button button4 = ViewBindings.findChildViewById(rootView, ViewIds.button4Id);
      if (button4 == null) {
        missingId = ViewIds.button4Id;
        break missingId;
      }
      Button button5 = ViewBindings.findChildViewById(rootView, ViewIds.button5Id);
      if (button5 == null) {
        missingId = ViewIds.button5Id;
        break missingId;
      }
      Button button6 = ViewBindings.findChildViewById(rootView, ViewIds.button6Id);
      if (button6 == null) {
        missingId = ViewIds.button6Id;
        break missingId;
      }
      Button button7 = ViewBindings.findChildViewById(rootView, ViewIds.button7Id);
      if (button7 == null) {
        missingId = ViewIds.button7Id;
        break missingId;
      }
      return new ButtonPanelBinding(rootView, titleText, button1, button2, button3, button4, button5,
          button6, button7);
    }
    // Example: if titleText and button1 are found but button2 is not, missingId is
    // ViewIds.button2Id and the message ends with that ID's resource name. Only the first missing
    // view in lookup order is reported.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
