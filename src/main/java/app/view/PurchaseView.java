/*
 * Declares purchase screen methods for receipt, info, success, status, error and note, plus
 * progress and snackbar.
 */
package app.view;

public interface PurchaseView extends ProgressView, SnackbarView {
  void showReceipt(String receipt);

  void showPurchaseInfo(String purchaseInfo);

  void showPurchaseSuccess();

  void showPurchaseStatus(String status);

  void hidePurchaseStatus();

  void showPurchaseError(String message);

  void showPurchaseNote(String note);
}
