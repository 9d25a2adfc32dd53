// Stand-in for Tapjoy's user-id listener (see Tapjoy.java).
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();
    void onSetUserIDFailure(String message);
}
