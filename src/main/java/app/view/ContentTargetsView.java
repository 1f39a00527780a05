/*
 * Declares a raw target list getter and a total content services count setter.
 */
package app.view;

import java.util.List;

public interface ContentTargetsView {
  List getTargets();

  void setTotalContentServicesCount(int totalContentServicesCount);
}
