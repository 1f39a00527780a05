/*
 * Declares no members of its own, so implementers supply only the BaseApi calls under this
 * distinct type.
 */
package app.api;

public interface DeviceApi extends BaseApi {
}
