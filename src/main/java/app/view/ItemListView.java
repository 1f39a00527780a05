/*
 * Declares a raw item list getter and setter, plus snackbar methods.
 */
package app.view;

import java.util.List;

public interface ItemListView extends SnackbarView {
  List getItems();

  void setItems(List items);


}
