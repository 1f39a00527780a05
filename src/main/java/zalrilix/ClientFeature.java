/*
 * Marker subtype of PluginFeature that adds no methods of its own.
 */
package zalrilix;

import app.http.PluginFeature;

public interface ClientFeature extends PluginFeature {
}
