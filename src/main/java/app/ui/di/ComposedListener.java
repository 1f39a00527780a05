package app.ui.di;

import bb.c_2;

/**
 * Adds no members of its own; it only names the c_2 contract.
 */
public interface ComposedListener extends c_2 {
}
