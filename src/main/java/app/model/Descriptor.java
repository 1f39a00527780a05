/*
 * A SymbolElement that also exposes a ConfigSpec through getConfig.
 */
package app.model;

import app.config.ConfigSpec;

import app.symbols.SymbolElement;

public interface Descriptor extends SymbolElement {
    ConfigSpec getConfig();
}
