/*
 * Callback specialized to a raw String response body.
 */
package com.zeus.core.impl.base.net;

public interface RequestCallback extends Callback<String> {
}
