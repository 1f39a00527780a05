/*
 * Contract for a client plugin: it has an attribute key, builds an instance from a suspend block,
 * and installs into an HttpClient.
 */
package app.http;

import app.attributes.AttributeKey;
import app.functions.SuspendFunction1;

import app.client.HttpClient;

public interface PluginFeature {

    AttributeKey getKey();

    Object create(SuspendFunction1 block);

    void install(Object plugin, HttpClient scope);
}
