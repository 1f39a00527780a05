/*
 * Gives access to the Toolbar that its implementer holds.
 */
package app.ui.di;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarHolder {
    Toolbar getToolbar();
}
